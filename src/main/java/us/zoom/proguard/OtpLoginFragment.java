/*
 * Drives the one-time-code login screen: onViewCreated sets up the layout to show the app-code
 * entry view with a back button, then starts a 60-second countdown that hides the resend link
 * until it runs out. When the code view reports a complete code, it is sent for verification and a
 * waiting dialog is shown. onWebLogin then applies the result, opening the main view on 0 and
 * otherwise showing an error and either locking input or offering resend again. remainingMillis
 * and resendTimer are the countdown state that onTick, onFinish, onWebLogin, resendCode and
 * onDestroyView read or reset.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.belrozo.videobox.login.ZmOTPLoginActivity;
import com.belrozo.videobox.login.view.ZmVerifySmsCodeView;
import com.belrozo.videobox.ptapp.ZmPTApp;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.videomeetings.R;

public class OtpLoginFragment extends BaseFragment implements View.OnClickListener, ZmVerifySmsCodeView.VerifyCodeListener {
    private static final long COUNTDOWN_MS = 60*1000;
    private static final String TAG = "ZmOTPLoginFragment";

    private ZmVerifySmsCodeView verifyCodeView;
    private TextView invalidWarnView;
    private TextView resendView;
    private View appAuthView;
    private View smsView;
    private View recoveryView;
    private CountDownTimer resendTimer;
    private TextView titleView;
    private Button cancelButton;
    private ImageButton backButton;
    private TextView otherOptionsView;
    private TextView enterCodeByAppView;
    private TextView descView;

    /**
     * Last remaining time seen by the countdown, in milliseconds; 0 means the next countdown
     * starts from a full 60 seconds.
     */
    private long remainingMillis = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.zm_layout_mfa_auth, container, false);
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops further ticks once the views are gone; remainingMillis is left as
        // it was.
        if (resendTimer != null) {
            resendTimer.cancel();
            resendTimer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cancelButton = view.findViewById(R.id.btnCancel);
        cancelButton.setVisibility(View.GONE);

        backButton = view.findViewById(R.id.btnBack);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);

        titleView = view.findViewById(R.id.txtTitle);
        titleView.setText(R.string.zm_otp_title_344945);

        appAuthView = view.findViewById(R.id.appAuthView);
        appAuthView.setVisibility(View.VISIBLE);

        recoveryView = view.findViewById(R.id.recoveryView);
        recoveryView.setVisibility(View.GONE);

        smsView = view.findViewById(R.id.smsView);
        smsView.setVisibility(View.GONE);

        enterCodeByAppView = view.findViewById(R.id.enterCodeByApp);
        // When the host is any other activity, the message placeholder gets an empty string.
        String triple = "";
        if (getActivity() instanceof ZmOTPLoginActivity) {
            triple = ((ZmOTPLoginActivity) getActivity()).getVerifyTarget();
        }
        String desc = getString(R.string.zm_otp_login_need_code_344945, triple);
        enterCodeByAppView.setText(desc);

        verifyCodeView = view.findViewById(R.id.verifyCode);
        verifyCodeView.setmVerifyCodeListener(this);
        verifyCodeView.setEnabled(true);

        invalidWarnView = view.findViewById(R.id.invalidwarn);
        // The warning starts hidden and is shown only by onWebLogin on a nonzero result.
        invalidWarnView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        invalidWarnView.setTextColor(getResources().getColor(R.color.zm_v1_red_A300));
        invalidWarnView.setVisibility(View.GONE);

        otherOptionsView = view.findViewById(R.id.otherOptionsInVerify);
        otherOptionsView.setVisibility(View.GONE);

        descView = view.findViewById(R.id.descText);
        descView.setVisibility(View.VISIBLE);
        descView.setText(R.string.zm_otp_not_get_code_344945);

        resendView = view.findViewById(R.id.resend);
        resendView.setVisibility(View.VISIBLE);
        resendView.setText(R.string.zm_otp_resend_code_344945);
        resendView.setOnClickListener(this);

        // The countdown starts right away, so the resend link is hidden from the first tick.
        startResendCountdown();
    }

    private void startResendCountdown() {
        // Runs only after onViewCreated has set both views; before that, no timer is created.
        if (resendView == null || descView == null) {
            return;
        }
        descView.setVisibility(View.VISIBLE);
        // resumes from the remaining time if a countdown was interrupted
        resendTimer = new CountDownTimer(remainingMillis == 0 ? COUNTDOWN_MS : remainingMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Saved on every tick so a restarted countdown can continue from here; e.g. a tick
                // at 42300 ms shows 42 seconds and stores 42300.
                remainingMillis = millisUntilFinished;
                Context context = getContext();
                if (context == null) {
                    // Once detached there is no context for the string, so the tick only records
                    // the time.
                    return;
                }
                if (descView != null) {
                    descView.setText(context.getString(R.string.zm_description_resend_code_seconds_109213, millisUntilFinished / 1000));
                }
                if (resendView != null) {
                    // Hiding the link on every tick keeps it out of reach for the whole countdown,
                    // so resendCode is reached only after onFinish or after onWebLogin has
                    // cancelled the timer.
                    resendView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinish() {
                Context context = getContext();
                if (context == null) {
                    return;
                }
                if (descView != null) {
                    descView.setText(R.string.zm_otp_not_get_code_344945);
                }
                if (resendView != null) {
                    resendView.setVisibility(View.VISIBLE);
                }
                // Clearing both lets the next startResendCountdown begin a fresh 60 seconds.
                resendTimer = null;
                remainingMillis = 0;
            }
        };
        resendTimer.start();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both click listeners are this fragment, so clicks are told apart by view id.
        if (id == R.id.resend) {
            resendCode();
        } else if (id == R.id.btnBack) {
            goBack();
        }
    }

    @Override
    public void onInputComplete(String verifyCode) {
        // An empty code is only logged: nothing is sent and no dialog opens.
        if (!StringUtils.isEmpty(verifyCode)) {
            ZmPTApp.getInstance().getCommonApp().verifyOTPWithCode(verifyCode, "");
            if (invalidWarnView != null) {
                invalidWarnView.setVisibility(View.GONE);
            }
            KeyboardUtils.hideKeyboard(getActivity(), getView());
            // The dialog is added under the WaitingDialog class name, which is the tag
            // dismissWaitingDialog looks up.
            showWaitingDialog();
        } else {
            ZMLog.d(TAG, "onInputComplete: verify code is null", new Object[0]);
        }
    }

    public void onWebLogin(long ret) {
        if (getContext() == null) {
            return;
        }
        // A result of 0 resets three preference flags to false, closes the login activity and
        // opens the main view.
        if (ret == 0L) {
            PreferenceUtil.saveBooleanValue("timed_chat", false);
            PreferenceUtil.saveBooleanValue("timed_chat_mynote", false);
            PreferenceUtil.saveBooleanValue("out_of_storage_alert", false);

            LoginHelper.finishLoginActivity();
            LoginHelper.showImActivityForContext(getContext(), false);
        } else {
            // For 1222 and 1232 the screen is locked: code entry is disabled, the hint and the
            // resend link are hidden and the countdown is cancelled, so no further code can be
            // entered or requested here.
            if (ret == 1222) {
                if (invalidWarnView != null) {
                    invalidWarnView.setVisibility(View.VISIBLE);
                    invalidWarnView.setText(R.string.zm_otp_code_max_fail_344945);
                }
                if (descView != null) {
                    descView.setVisibility(View.GONE);
                }
                if (resendView != null) {
                    resendView.setVisibility(View.GONE);
                }
                if (verifyCodeView != null) {
                    verifyCodeView.setEnabled(false);
                }
                if (resendTimer != null) {
                    resendTimer.cancel();
                    resendTimer = null;
                }
            } else if (ret == 1232) {
                // token expired
                if (invalidWarnView != null) {
                    invalidWarnView.setVisibility(View.VISIBLE);
                    invalidWarnView.setText(R.string.zm_otp_token_expired_344945);
                }
                if (descView != null) {
                    descView.setVisibility(View.GONE);
                }
                if (resendView != null) {
                    resendView.setVisibility(View.GONE);
                }
                if (verifyCodeView != null) {
                    verifyCodeView.setEnabled(false);
                }
                if (resendTimer != null) {
                    resendTimer.cancel();
                    resendTimer = null;
                }
            } else if (ret == 1223) {
                // 1223 and every other nonzero result show the incorrect-code message and bring
                // the resend link back at once, cancelling any running countdown.
                if (invalidWarnView != null) {
                    invalidWarnView.setVisibility(View.VISIBLE);
                    invalidWarnView.setText(R.string.zm_otp_code_incorrect_344945);
                }
                if (descView != null) {
                    descView.setVisibility(View.VISIBLE);
                    descView.setText(R.string.zm_otp_not_get_code_344945);
                }
                if (resendView != null) {
                    resendView.setVisibility(View.VISIBLE);
                }
                if (resendTimer != null) {
                    resendTimer.cancel();
                    resendTimer = null;
                }
            } else {
                if (invalidWarnView != null) {
                    invalidWarnView.setVisibility(View.VISIBLE);
                    invalidWarnView.setText(R.string.zm_otp_code_incorrect_344945);
                }
                if (descView != null) {
                    descView.setVisibility(View.VISIBLE);
                    descView.setText(R.string.zm_otp_not_get_code_344945);
                }
                if (resendView != null) {
                    resendView.setVisibility(View.VISIBLE);
                }
                if (resendTimer != null) {
                    resendTimer.cancel();
                    resendTimer = null;
                }
            }
            // Every nonzero result ends here, so a later startResendCountdown begins a full 60
            // seconds instead of resuming.
            remainingMillis = 0;
        }
    }

    public void logResendFailure(long errorCode) {
        // Only these two codes are logged; every other code is ignored.
        if (errorCode == 1231 || errorCode == 1232) {
            ZMLog.d(TAG, StringUtils.concatWithLong("onResendCode fail: ", errorCode), new Object[0]);
        }
    }

    public void showWaitingDialog() {
        WaitingDialog.newInstance(R.string.zm_msg_waiting).show(getParentFragmentManager(), WaitingDialog.class.getName());
    }

    public void dismissWaitingDialog() {
        // Cast to WaitingDialog; a fragment of a different type under this tag would throw.
        ZMDialogFragment fragment = (WaitingDialog) getParentFragmentManager().findFragmentByTag(WaitingDialog.class.getName());
        if (fragment != null) {
            fragment.dismiss();
        }
    }

    public void resendCode() {
        // The resend request is made first, then the countdown restarts and hides the link again;
        // if remainingMillis is nonzero, it resumes from that value.
        ZmPTApp.getInstance().getCommonApp().requestResendOTPCode("");
        startResendCountdown();
    }

    public void goBack() {
        Activity activity = getActivity();
        if (activity != null) {
            // With no host activity the press is ignored.
            activity.onBackPressed();
        }
    }
}
