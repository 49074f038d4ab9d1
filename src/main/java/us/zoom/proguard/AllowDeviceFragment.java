/*
 * Shows a screen with a back button and two link texts. One link calls
 * requestResendOtpNotification and starts a 60-second countdown; the other calls verifyViaOtp and
 * moves to the OTP login activity. The countdown runs on a main-thread handler, where
 * countdownRunnable and updateResendState post each other once a second until it ends, and
 * resetCountdown or onDestroyView stop it. onPTAppEvent reacts to login events from outside: it
 * shows a waiting dialog under WAIT_TAG, or a deny alert that stops the countdown, or on success
 * clears three stored flags and leaves for the IM screen. The view fields are only set in
 * onViewCreated, so every countdown path checks them for null first.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.belrozo.videobox.login.ZmAllowDeviceActivity;
import com.belrozo.videobox.login.ZmOTPLoginActivity;
import com.belrozo.videobox.ptapp.ZmPTApp;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.videomeetings.R;

public class AllowDeviceFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = "ZmAllowDeviceFragment";
    public static final String WAIT_TAG = "ZmAllowDeviceFragmentwait";
    private ImageButton backButton;
    private TextView notificationText;
    private TextView resendText;
    private TextView verifyOtpText;
    /**
     * Bound to the main looper, so countdown ticks run on the UI thread and may touch views.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Seconds left in the resend countdown; 60 is restored when the countdown ends, when it is
     * reset and when the view is created.
     */
    private int remainingSeconds = 60;
    /**
     * Each tick lowers the count by one, then either shows it and queues the next tick or, at
     * zero, ends the countdown. Trace: after a resend tap the text shows 60, the ticks show 59
     * down to 1, and the tick that reaches 0 hides it again, about 60 seconds in all.
     */
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (resendText == null || notificationText == null) return;
            remainingSeconds--;
            if (remainingSeconds > 0) {
                updateResendState(true);
            } else {
                updateResendState(false);
            }
        }
    };

    /**
     * Appends linkStr after a space and makes only that part clickable, forwarding taps to this
     * fragment's onClick with the TextView, so the view's id picks the action.
     */
    private void buildTextView(TextView view, String text, String linkStr) {
        ZMLog.d(TAG, StringConcatHelper.concat("buildTextView: str = ", text, ", linkStr = ", linkStr));
        try {
            SpannableString spannableString = new SpannableString(text + " " + linkStr);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    AllowDeviceFragment.this.onClick(widget);
                }
            }, text.length() + 1, spannableString.length(), 33);
            view.setText(spannableString);
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
            view.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception exc) {
            // If building the span throws, plain text is shown and the whole view becomes the
            // click target instead.
            view.setText(text + " " + linkStr);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AllowDeviceFragment.this.onClick(v);
                }
            });
        }
    }

    /**
     * true shows the remaining seconds, hides the resend link and queues the next tick one second
     * later; false shows the link again, drops any queued tick and restores 60.
     */
    private void updateResendState(boolean showResend) {
        if (resendText == null || notificationText == null) return;
        if (showResend) {
            resendText.setVisibility(View.VISIBLE);
            resendText.setText(getString(R.string.zm_description_resend_code_seconds_109213, remainingSeconds));
            notificationText.setVisibility(View.GONE);
            // Each call queues one tick, so the chain stops as soon as the false branch or
            // removeCallbacks runs.
            handler.postDelayed(countdownRunnable, 1000);
        } else {
            resendText.setVisibility(View.GONE);
            notificationText.setVisibility(View.VISIBLE);
            handler.removeCallbacks(countdownRunnable);
            remainingSeconds = 60;
        }
    }

    /**
     * Stops the countdown like updateResendState(false), but leaves both the link and the
     * countdown text hidden.
     */
    private void resetCountdown() {
        if (resendText == null || notificationText == null) return;
        resendText.setVisibility(View.GONE);
        notificationText.setVisibility(View.GONE);
        handler.removeCallbacks(countdownRunnable);
        remainingSeconds = 60;
    }

    /**
     * Ignores every event once the fragment has no activity.
     */
    public void onPTAppEvent(int event, long result) {
        ZMLog.d(TAG, "onPTAppEvent, event = " + event + ", result = " + result);
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (event == 98) {
            if (result == 1240 || result == 1241) {
                // These two results of event 98 are only logged; no view changes.
                ZMLog.d(TAG, StringConcatHelper.concat("onResend fail: ", result));
            }
        } else if (event == 0) {
            // The waiting dialog is closed for any result of event 0, before the result is
            // checked.
            ZMDialogFragment.dismiss(getParentFragmentManager(), WAIT_TAG);
            if (result == 0) {
                // On result 0, three stored flags are cleared before the IM screen opens and both
                // this activity and the login activity are finished.
                PreferenceUtil.saveBooleanValue("timed_chat", false);
                PreferenceUtil.saveBooleanValue("timed_chat_mynote", false);
                PreferenceUtil.saveBooleanValue("out_of_storage_alert", false);
                LoginHelper.showImActivityForContext(activity, false);
                activity.finish();
                LoginHelper.finishLoginActivity();
            }
        } else if (event == 100) {
            if (result == 0) {
                // Waiting
                DialogFactory.showWaitingDialog(getParentFragmentManager(), R.string.zm_msg_waiting, WAIT_TAG);
            } else if (result == 1244) {
                // Denied
                new CustomAlertDialog.Builder(activity)
                        .setTitle(R.string.zm_allow_device_deny_title_382015)
                        .setMessageRes(R.string.zm_allow_device_deny_msg_382015)
                        .setPositiveButtonRes(R.string.zm_btn_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .create()
                        .show();
                // Reset countdown
                resetCountdown();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the view id: the two link TextViews reach here through buildTextView, and
        // the back button through its own listener.
        int viewId = view.getId();
        if (viewId == R.id.txtNotification) {
            ZmPTApp.getInstance().getLoginApp().requestResendOtpNotification("");
            // Starting the countdown also hides the link, so it can't be tapped again until the
            // count ends.
            updateResendState(true);
        } else if (viewId == R.id.txtVerifyOTP) {
            final Activity activity = getActivity();
            // The OTP request is sent whatever the host is, but the switch to ZmOTPLoginActivity
            // and the finish only happen inside ZmAllowDeviceActivity, which supplies the verify
            // target.
            ZmPTApp.getInstance().getLoginApp().verifyViaOtp("");
            if (activity instanceof ZmAllowDeviceActivity) {
                ZmAllowDeviceActivity allowDeviceActivity = (ZmAllowDeviceActivity) activity;
                ZmOTPLoginActivity.show(allowDeviceActivity, allowDeviceActivity.getVerifyTarget());
                activity.finish();
            }
        } else if (viewId == R.id.btnBack) {
            final Activity activity = getActivity();
            if (activity instanceof ZmAllowDeviceActivity) {
                // Back is handled only when hosted by ZmAllowDeviceActivity.
                activity.onBackPressed();
            }
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.zm_layout_allow_device, container, false);
    }

    @Override
    public void onDestroyView() {
        // Ends the countdown before the views go away; the removeCallbacks below still runs when
        // the views were never bound, because updateResendState returns early then.
        updateResendState(false);
        handler.removeCallbacks(countdownRunnable);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.backButton = view.findViewById(R.id.btnBack);
        this.notificationText = view.findViewById(R.id.txtNotification);
        this.resendText = view.findViewById(R.id.txtResend);
        this.verifyOtpText = view.findViewById(R.id.txtVerifyOTP);
        // Only the back button gets a plain listener here; the two link texts get theirs through
        // buildTextView, and resendText has no click handler.
        this.backButton.setOnClickListener(this);
        String string = getString(R.string.zm_allow_device_no_notification_382015);
        String resendLink = getString(R.string.zm_msg_resend_70707);
        buildTextView(notificationText, string, resendLink);
        buildTextView(verifyOtpText, getString(R.string.zm_allow_device_or_382015), getString(R.string.zm_allow_device_verify_382015));
        // Starts idle: link visible, countdown hidden, count at 60.
        notificationText.setVisibility(View.VISIBLE);
        resendText.setVisibility(View.GONE);
        remainingSeconds = 60;
    }
}
