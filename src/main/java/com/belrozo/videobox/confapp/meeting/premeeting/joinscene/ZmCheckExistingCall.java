package com.belrozo.videobox.confapp.meeting.premeeting.joinscene;

import android.app.AlertDialog;

import com.belrozo.videobox.conference.jni.ZmConfApp;
import com.belrozo.videobox.ptapp.ZmPTApp;

import com.belrozo.videobox.view.ScheduledMeetingItem;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * Joins a meeting; while another meeting is on, the user is asked first, and the other meeting is
 * left when the user agrees.
 */
public class ZmCheckExistingCall {
    /** Joins the scheduled meeting by its link. */
    public ZmCheckExistingCall(ZMActivity activity, ScheduledMeetingItem item, String joinUrl) {
        // The join is by link alone, with user name, screen name and tokens all sent as null.
        check(activity, new ZMJoinById(null, joinUrl, null, true, null, null));
    }

    /** Joins the meeting by its number; flowType and extra tell where the join came from. */
    public ZmCheckExistingCall(ZMActivity activity, long number, String id, String flowType, String extra) {
        // The join is by number alone, with names, password, vanity id and tokens all sent as
        // null.
        check(activity, new ZMJoinById(number, null, null, null, null, null, null));
    }

    private static void check(ZMActivity activity, ZMJoinById join) {
        ZmConfApp confApp = ZmPTApp.getInstance().getConfApp();
        // With no engine, or no meeting on, the join starts at once without asking.
        if (confApp == null || !confApp.hasActiveCall()) {
            join.startConfrence(activity);
            return;
        }
        // If the user cancels, nothing happens and the current meeting goes on.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.zm_alert_switch_call_join_new_meeting_title_160917)
                .setMessage(R.string.zm_alert_switch_call_join_new_meeting_message_160917)
                .setPositiveButton(R.string.zm_btn_join, (dialog, which) -> {
                    // The current meeting is left before the new join starts, so the two never
                    // overlap.
                    confApp.forceSyncLeaveCurrentCall();
                    join.startConfrence(activity);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
