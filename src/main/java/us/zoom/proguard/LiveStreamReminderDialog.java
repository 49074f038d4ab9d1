/*
 * Shows a dialog that cannot be cancelled, reminding the user that the meeting is live streamed.
 * The choice is recorded through the default conference instance. "Got it" agrees to the
 * disclaimer, while the negative button declines it and may leave the meeting.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import us.zoom.videomeetings.R;

public class LiveStreamReminderDialog extends ZMDialogFragment {
    private static final String LOG_TAG = "ZMLiveStreamReminderDialog";

    public LiveStreamReminderDialog() {
        // Back presses and outside touches do not dismiss the dialog, so the user must press one
        // of its two buttons to record a choice.
        setCancelable(false);
    }

    public static void show(FragmentManager fragmentManager) {
        String tag = LOG_TAG;
        // The log tag doubles as the fragment tag. The dialog is shown only when shouldShow allows
        // it for that tag, and showNow adds it right away rather than at a later commit.
        if (ZMDialogFragment.shouldShow(fragmentManager, tag, null)) {
            new LiveStreamReminderDialog().showNow(fragmentManager, tag);
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle bundle) {
        final Activity activity = getActivity();
        if (activity == null) {
            // Without an activity there is nothing to build the alert on, so an empty dialog is
            // returned.
            return createEmptyDialog();
        }
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(activity).setNegativeButtonRes(R.string.zm_bo_btn_leave_meeting, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // Declining records the disclaimer as not agreed before leaving; leaving happens
                // only when the activity implements ClosableMeetingActivity.
                ConfInstMgr.getInstance().getDefaultConfInst().agreeLiveStreamDisclaimer(false);
                if (activity instanceof ClosableMeetingActivity) {
                    ZmMeetingHelper.leaveMeetingWithStatus((ClosableMeetingActivity) activity);
                }
            }
        }).setPositiveButtonRes(R.string.zm_btn_got_it, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // Agreeing only records consent. The user stays in the meeting.
                ConfInstMgr.getInstance().getDefaultConfInst().agreeLiveStreamDisclaimer(true);
            }
        });
        builder.setTitle(R.string.zm_alert_remind_livestreamed_title_meeting_267230);
        builder.setMessageRes(R.string.zm_alert_remind_livestreamed_content_meeting_2_267230);
        return builder.create();
    }
}
