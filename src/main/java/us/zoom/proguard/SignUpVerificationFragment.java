/*
 * Verifies a sign-up email with a code the user types in. Dialog fragment: showVerification adds
 * it over the activity content with email, timeToLive and subscription arguments. onCreateView
 * reads the arguments, and onViewCreated binds the views and starts the expiry countdown. Entering
 * a code calls verifySignUpCode and a resend calls sendSignUpEmail, and both show a waiting
 * dialog. The replies arrive through the PTUI sign-up listener, which is registered only while
 * resumed. They dismiss the waiting dialog and then restart the countdown, show an error, or open
 * CreateAccountDialog. When the countdown finishes, an alert offers to resend the code.
 */
package us.zoom.proguard;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.belrozo.videobox.login.view.ZmVerifySmsCodeView;
import com.belrozo.videobox.ptapp.PTUI;
import com.belrozo.videobox.ptapp.ZmPTApp;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * 直接注册的验证码界面
 */
public class SignUpVerificationFragment extends ZMDialogFragment
        implements View.OnClickListener, ZmVerifySmsCodeView.VerifyCodeListener, PTUI.INotifySignUpListener {
    /**
     * The countdown ticks once per second. A 60-second default applies when no lifetime is known.
     */
    private static final long COUNTDOWN_INTERVAL_MS = 1000;
    private static final long CODE_TIMEOUT_MS = 60000;

    private ImageButton backButton;
    private TextView emailTextView;

    private LinearLayout invalidWarnLayout;

    private TextView countdownTextView;

    private TextView descTextView;

    private TextView resendView;


    private CountDownTimer countDownTimer;

    /**
     * Code lifetime in seconds, where 0 means use CODE_TIMEOUT_MS. It comes from the arguments, is
     * replaced by each successful resend reply, and is reset to 0 when the countdown ends. For
     * example, 90 gives a 90000 ms countdown.
     */
    private long timeToLive = 0;

    private ZmVerifySmsCodeView verifyCodeView;

    private String email = "";

    /**
     * Not used by this screen itself; it is passed on to CreateAccountDialog after a successful
     * verification.
     */
    private boolean subscription = false;

    public SignUpVerificationFragment() {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ZMDialog);
    }

    private void resendCode() {
        // The old timer is cancelled first so it cannot fire onFinish during the resend. A new
        // countdown starts only when onNotifySendSignUpEmail reports result 0.
        cancelCountDown();
        showVerificationWaiting();
        if (verifyCodeView != null) {
            verifyCodeView.clearCode();
        }
        if (invalidWarnLayout != null) {
            invalidWarnLayout.setVisibility(View.GONE);
        }
        ZmPTApp.getInstance().getLoginApp().sendSignUpEmail(email, true);
    }

    private void closeSelf() {
        dismiss();
    }

    private void cancelCountDown() {
        // Clears the reference, so calling it again or with no timer running does nothing.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onInputComplete(String code) {
        // An empty code is only logged. A non-empty code is sent for verification with the stored
        // email, and the UI then waits for onNotifyVerifySignUpCode.
        if (!StringUtils.isEmpty(code)) {
            ZmPTApp.getInstance().getLoginApp().verifySignUpCode(email, code, "");
            if (invalidWarnLayout != null) {
                invalidWarnLayout.setVisibility(View.GONE);
            }
            KeyboardUtils.hideKeyboard(getActivity(), getView());
            showVerificationWaiting();
        } else {
            ZMLog.d("ZMDialogFragment", "onInputComplete: verify code is null");

        }

    }

    private void startCountDown() {
        // Returns without a timer until onViewCreated has bound these views.
        if (resendView == null || descTextView == null || countdownTextView == null) {
            return;
        }
        countdownTextView.setVisibility(View.VISIBLE);
        descTextView.setVisibility(View.VISIBLE);
        if (resendView != null) {
            resendView.setVisibility(View.VISIBLE);
        }
        // For example, timeToLive 0 gives 60000 ms and timeToLive 120 gives 120000 ms.
        long countdown_time = timeToLive == 0 ? CODE_TIMEOUT_MS : timeToLive * 1000;
        countDownTimer = new CountDownTimer(countdown_time, COUNTDOWN_INTERVAL_MS) {
            @Override
            public void onTick(long millisUntilFinished) {
                ZMLog.d("ZMDialogFragment",
                        StringBuilderHelper.createStringBuilder("onTick: mCurTime =")
                                .append(timeToLive)
                                .append(" millisUntilFinished =")
                                .append(millisUntilFinished)
                                .toString());
                Context context = getContext();
                if (context == null) {
                    return;
                }

                if (countdownTextView != null) {
                    // Integer division truncates, so 75000 ms shows "01:15" and 59999 ms shows
                    // "00:59".
                    long seconds = millisUntilFinished / 1000;
                    String time = String.format("%02d:%02d", seconds / 60, seconds % 60);
                    countdownTextView.setText(time);
                    ZMLog.d("ZMDialogFragment", "onTick: time =" + time);
                }

            }

            @Override
            public void onFinish() {
                Context context = getContext();
                if (context == null) {
                    return;
                }
                if (resendView != null) {
                    resendView.setVisibility(View.VISIBLE);
                }
                if (countdownTextView != null) {
                    countdownTextView.setText("00:00");
                }
                // Clearing both fields means a later countdown uses the 60-second default unless a
                // resend reply supplies a new lifetime.
                countDownTimer = null;

                timeToLive = 0;

                dismissVerificationWaiting();

                // The positive button resends the code and the negative button only closes the
                // alert.
                if (context instanceof ZMActivity) {
                    showAlert(
                            (ZMActivity) context,
                            R.string.zm_signup_verify_code_has_expired_tip_442801,
                            R.string.zm_btn_send,
                            R.string.zm_msg_encrypt_remind_later_152173,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    resendCode();
                                }
                            });
                }
            }
        };

        countDownTimer.start();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnBack || id == R.id.btnClose) {
            closeSelf();
        } else if (id == R.id.resend) {
            resendCode();
        }
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reads the arguments here so that email and timeToLive are set before onViewCreated uses
        // them.
        View view = inflater.inflate(R.layout.zm_verification_layout, null);
        Bundle extras = getArguments();
        if (extras != null) {
            timeToLive = extras.getLong("timeToLive", 0);
            email = extras.getString("email");
            subscription = extras.getBoolean("subscription", false);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Stops the timer with the view so onTick and onFinish do not touch destroyed views.
        cancelCountDown();
        super.onDestroyView();
    }

    @Override
    public void onNotifySendSignUpEmail(
            String requestId, int result, int timeToLive, String ssoVanityURL, String errorMessage) {
        ZMLog.d(
                "ZMDialogFragment",
                "onNotifySendSignUpEmail: requestId = "
                        + requestId
                        + " result="
                        + result
                        + " timeToLive ="
                        + timeToLive
                        + " ssoVanityUrl ="
                        + ssoVanityURL
                        + " errorMessage = "
                        + errorMessage);
        dismissVerificationWaiting();
        // On success, the server's lifetime replaces the stored one before the new countdown
        // starts. A failure shows a dialog only when the server sent message text; otherwise it
        // only dismisses the waiting dialog.
        if (result == 0) {
            this.timeToLive = timeToLive;
            if (getActivity() instanceof ZMActivity) {
                showAlert((ZMActivity) getActivity(), R.string.zm_signup_verify_code_resend_tips_442801, R.string.ok, 0, null);
            }
            startCountDown();
        } else if (!TextUtils.isEmpty(errorMessage)) {
            showTipDialog(errorMessage);
        }
    }

    @Override
    public void onNotifySubmitSignUpInfoDone(String requestId, int result, String errorMessage) {
    }

    @Override
    public void onNotifyVerifySignUpCode(
            String requestId, int result, String firstName, String lastName, String pwdRegularExpression,
            String errorMessage) {
        dismissVerificationWaiting();
        ZMLog.d(
                "ZMDialogFragment",
                "onNotifyVerifySignUpCode: requestId = "
                        + requestId
                        + " result="
                        + result
                        + " firstName ="
                        + firstName
                        + " lastName ="
                        + lastName
                        + " pwdRegularExpression = "
                        + pwdRegularExpression
                        + " errorMessage = "
                        + errorMessage);
        // Result 0 stops the timer and opens account creation with the returned names and password
        // pattern. Result 300 shows the invalid-code warning. Result 1050 with a message shows it
        // in a dialog. Other results only dismiss the waiting dialog.
        if (result == 0) {
            cancelCountDown();
            if (getActivity() instanceof ZMActivity) {
                CreateAccountDialog.show((ZMActivity) getActivity(), firstName, lastName, email,
                        pwdRegularExpression, subscription);
            }
        } else if (result == 300) {
            if (invalidWarnLayout != null) {
                invalidWarnLayout.setVisibility(View.VISIBLE);
            }
        } else if (result == 1050 && !TextUtils.isEmpty(errorMessage)) {
            showTipDialog(errorMessage);
        }
    }

    private void showTipDialog(String errorMessage) {
        ConfDialogFactory.newInstance(errorMessage).show(getFragmentManager(),
                ConfDialogFactory.class.getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        // The listener is active only between onResume and onPause, so replies delivered while
        // paused never reach this fragment.
        PTUI.getInstance().removeNotifySignUpListener(this);


    }

    @Override
    public void onResume() {
        super.onResume();
        PTUI.getInstance().addNotifySignUpListener(this);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        backButton = (ImageButton) v.findViewById(R.id.btnBack);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);

        ZMLog.d("ZMDialogFragment", "onViewCreated: mCurTime =" + timeToLive);

        emailTextView = (TextView) v.findViewById(R.id.zm_signup_verification_email_textview);
        emailTextView.setText(getString(R.string.zm_signup_verify_code_tips_442801, email));

        verifyCodeView = (ZmVerifySmsCodeView) v.findViewById(R.id.zm_signup_verification_verifyCode);
        verifyCodeView.setmVerifyCodeListener(this);
        verifyCodeView.setEnabled(true);
        verifyCodeView.requestCodeFocus();
        verifyCodeView.setEnableParseText(true);
        invalidWarnLayout = (LinearLayout) v.findViewById(R.id.zm_signup_verification_invalidwarn_layout);
        invalidWarnLayout.setVisibility(View.GONE);

        countdownTextView = (TextView) v.findViewById(R.id.zm_signup_verification_countdown);

        descTextView = (TextView) v.findViewById(R.id.descText);
        descTextView.setVisibility(View.VISIBLE);
        descTextView.setText(R.string.zm_otp_not_get_code_344945);


        resendView = (TextView) v.findViewById(R.id.resend);
        resendView.setVisibility(View.VISIBLE);
        resendView.setText(R.string.zm_otp_resend_code_344945);
        resendView.setOnClickListener(this);
        startCountDown();
    }

    /**
     * 关闭等待对话框
     */
    public void dismissVerificationWaiting() {
        // Finds the dialog by the tag that showVerificationWaiting uses, in the same parent
        // fragment manager.
        ZMDialogFragment waittingDialog = (WaitingDialog) getParentFragmentManager().findFragmentByTag("Verification_Waiting");
        if (waittingDialog != null) {
            waittingDialog.dismiss();
        }
    }

    /**
     * 显示等待对话框
     */
    public void showVerificationWaiting() {
        WaitingDialog waittingDialog;
        // A new waiting dialog is created on every call, and it can be cancelled by the user.
        waittingDialog = WaitingDialog.newInstance(R.string.zm_msg_waiting, true);
        waittingDialog.setCancelable(true);
        waittingDialog.show(getParentFragmentManager(), "Verification_Waiting");
    }


    private static void onAlertPositiveClick(
            final CustomAlertDialog alert,
            final DialogInterface.OnClickListener listener,
            DialogInterface dlg,
            int which) {
        // Closes the alert before running the caller's listener.
        alert.dismiss();
        if (listener != null) {
            listener.onClick(dlg, which);
        }
    }


    private static void onAlertNegativeClick(
            final CustomAlertDialog alert,
            DialogInterface dlg,
            int which) {
        alert.dismiss();
    }

    public void showAlert(
            final ZMActivity activity,
            int messageId,
            int postiveBtnTextId,
            int negativeBtnTextId,
            final DialogInterface.OnClickListener listener) {
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(activity);
        builder.setMessage(activity.getString(messageId));
        final CustomAlertDialog[] alertHolder = new CustomAlertDialog[1];
        // The dialog is created after the cancelable flag and buttons are set on the builder. The
        // lambdas read the created dialog from alertHolder, so each button dismisses this instance.
        builder.setCancelable(false);
        builder.setPositiveButtonRes(
                postiveBtnTextId,
                (dialogInterface, i) ->
                        onAlertPositiveClick(alertHolder[0], listener, dialogInterface, i));
        // Passing 0 leaves out the negative button, giving a single-button alert such as the
        // resend confirmation.
        if (negativeBtnTextId > 0) {
            builder.setNegativeButtonRes(
                    negativeBtnTextId,
                    (dialogInterface, i) -> onAlertNegativeClick(alertHolder[0], dialogInterface, i));
        }
        final CustomAlertDialog alert = builder.create();
        alertHolder[0] = alert;
        if (alert != null) {
            alert.show();
        }
    }

    /**
     * Adds the fragment over android.R.id.content with its class name as the tag, rather than
     * replacing what is there. The commit is asynchronous.
     */
    public static void showVerification(ZMActivity activity, String email, long timeToLive, boolean subscription) {
        SignUpVerificationFragment fragment = new SignUpVerificationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("email", email);
        bundle.putLong("timeToLive", timeToLive);
        bundle.putBoolean("subscription", subscription);
        fragment.setArguments(bundle);
        activity.getSupportFragmentManager()
                .beginTransaction()
                .add(
                        android.R.id.content, fragment , SignUpVerificationFragment.class.getName()
                )
                .commit();
    }
}
