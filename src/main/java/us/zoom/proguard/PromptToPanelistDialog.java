/*
 * Shows a non-cancelable prompt offering to join as panelist or stay as attendee. Either button
 * sends the choice through confirmChangeWebinarRole and stops the timer. Static state ties the
 * parts together: the last known FragmentManager, a 25-second countdown timer, and a suppress
 * flag. When the timer finishes it sets the flag and dismisses the dialog, after which show does
 * nothing until stopCountDownTimer clears the flag. Dismissal is queued on the event task manager
 * instead of calling dismiss directly.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.confapp.CustomizeInfo;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

public class PromptToPanelistDialog extends ZMDialogFragment {
    private static final String TAG = "ZmPromptToPanelistDialog";

    /**
     * Static and shared across instances; set by show and onResume, cleared in onDestroy, and read
     * by dismissMyself to find the showing dialog.
     */
    @Nullable
    private static FragmentManager fragmentManager;
    /**
     * True only after the timer has finished; blocks show and makes onCreateDialog return an empty
     * dialog.
     */
    private static boolean suppressPrompt = false;

    @Nullable
    private static CountDownTimer countDownTimer;

    public static void dismissMyself() {
        ZMLog.d(TAG, "dismissMyself: ");
        // Copied to a local so the null check and the lookup use the same reference.
        FragmentManager fragmentManager2 = fragmentManager;
        if (fragmentManager2 == null) {
            return;
        }

        Fragment fragment = fragmentManager2.findFragmentByTag(TAG);
        if (fragment instanceof PromptToPanelistDialog) {
            ((PromptToPanelistDialog) fragment).dismissDialog();
        }
    }

    private void dismissDialog() {
        // Without an event task manager nothing is queued and the dialog stays open.
        if (getEventTaskManager() == null) {
            return;
        }

        // The queued task dismisses only when the element it is run with is a dialog of this type.
        EventAction eventTask = new EventAction("sinkStopChangeWebinarRole") {
            @Override
            public void run(IUIElement iuIElement) {
                if (iuIElement instanceof PromptToPanelistDialog) {
                    ((PromptToPanelistDialog) iuIElement).dismiss();
                }
            }
        };
        getEventTaskManager().push(eventTask);
    }

    public static void startCountDownTimer() {
        // Cancels any running timer first, which also clears suppressPrompt, so restarting
        // re-enables show.
        stopCountDownTimer();
        ZMLog.d(TAG, "startCountDownTimerForChangeWebinarRole, timer = " + countDownTimer);
        // 25 000 ms in total with 1 000 ms ticks; onTick only logs, so only onFinish changes
        // state.
        countDownTimer = new CountDownTimer(25 * 1000L, 1000L) {

            @Override
            public void onTick(long millisUntilFinished) {
                ZMLog.i(TAG, "mCountDownTimer onTick");
            }

            @Override
            public void onFinish() {
                ZMLog.i(TAG, "mCountDownTimer onFinish");
                // The finished timer is dropped so a later stopCountDownTimer has nothing to
                // cancel.
                countDownTimer = null;
                suppressPrompt = true;
                dismissMyself();
            }
        };
        countDownTimer.start();

    }

    public static void stopCountDownTimer() {
        ZMLog.i(TAG, "stopCountDownTimerForChangeWebinarRole");
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // Cleared even when no timer was running, so calling stop alone allows the prompt again.
        suppressPrompt = false;
    }

    public static void show(@NonNull FragmentManager fragmentManager2) {
        // After the timer has expired, show is a no-op until the timer is stopped or restarted.
        if (suppressPrompt) {
            return;
        }
        // Stored before the shouldShow check, so dismissMyself can still reach an instance that is
        // already showing under TAG.
        fragmentManager = fragmentManager2;
        PromptToPanelistDialog promptToPanelistDialog = new PromptToPanelistDialog();
        // showNow commits synchronously, so findFragmentByTag in dismissMyself can find the dialog
        // immediately.
        if (ZMDialogFragment.shouldShow(fragmentManager2, TAG, null)) {
            promptToPanelistDialog.showNow(fragmentManager2, TAG);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle bundle) {
        FragmentActivity activity = getActivity();
        // If no activity is attached or the timer has already finished, an empty dialog is
        // returned instead.
        if (activity != null && !suppressPrompt) {
            String title = getResources().getString(R.string.zm_alert_remind_promote_title_267230);
            String message = getResources().getString(R.string.zm_alert_remind_promote_content_408552);

            // Resource defaults are replaced only by non-empty disclaimer fields, each checked on
            // its own; for example, a disclaimer with a title but an empty description keeps the
            // default message.
            if (ConfInstMgr.getInstance().getDefaultConfContext() != null) {
                IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
                if (confContext.getWebinarPromoteDisclaimer() != null) {
                    CustomizeInfo customizeInfo = confContext.getWebinarPromoteDisclaimer();
                    if (customizeInfo != null && !TextUtils.isEmpty(customizeInfo.getTitle())) {
                        title = customizeInfo.getTitle();
                    }

                    if (customizeInfo != null && !TextUtils.isEmpty(customizeInfo.getDescription())) {
                        message = customizeInfo.getDescription();
                    }
                }
            }

            // Non-cancelable, so back press does not close it; the user must pick a button, or the
            // timer ends it.
            Dialog dialog = new CustomAlertDialog.Builder(activity)
                    .setTitleText((CharSequence) title)
                    .setMessage(message)
                    .setCancelable(false)
                    .setWindowFlag(true)
                    .setPositiveButtonRes(R.string.zm_btn_join_as_panelist_267230, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Stopping the timer after confirming also clears suppressPrompt.
                            ConfInstMgr.getInstance().getDefaultConfInst().confirmChangeWebinarRole(true);
                            stopCountDownTimer();
                        }
                    })
                    .setNegativeButtonRes(R.string.zm_btn_stay_as_attendee_267230, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ConfInstMgr.getInstance().getDefaultConfInst().confirmChangeWebinarRole(false);
                            stopCountDownTimer();
                        }
                    })
                    .create();

            // Also blocks dismissal by touching outside the window.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
        return createEmptyDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the static reference so the destroyed fragment's manager is not reused; onResume
        // sets it again from the activity.
        fragmentManager = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // Refreshed on every resume so dismissMyself uses the current activity's manager.
            fragmentManager = getActivity().getSupportFragmentManager();
        }
    }
}
