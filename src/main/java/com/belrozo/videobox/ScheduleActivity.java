package com.belrozo.videobox;

import android.content.Intent;
import android.os.Bundle;

import com.belrozo.videobox.view.ScheduledMeetingItem;

import us.zoom.proguard.ScheduleMeetingDialogFragment;
import us.zoom.uicommon.activity.ZMActivity;

/** Hosts the schedule screen for editing a meeting; the edited meeting goes back as the result. */
public class ScheduleActivity extends ZMActivity {
    public static void showEditMeeting(ZMActivity activity, int requestCode, ScheduledMeetingItem meetingItem) {
        activity.startActivityForResult(new Intent(activity, ScheduleActivity.class).putExtra("meetingItem", meetingItem),
                requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            ScheduleMeetingDialogFragment.showEditMeetingDialog(this,
                    (ScheduledMeetingItem) getIntent().getSerializableExtra("meetingItem"));
        }
    }
}
