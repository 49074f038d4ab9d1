package com.belrozo.videobox;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.belrozo.videobox.view.ScheduledMeetingItem;

import us.zoom.proguard.ScheduleMeetingDialogFragment;
import us.zoom.uicommon.activity.ZMActivity;

/**
 * Hosts the schedule screen: for a new meeting, or for editing the meeting it is given; the
 * scheduled or edited meeting goes back as the result.
 */
public class ScheduleActivity extends ZMActivity {
    /** Opens the screen for a new meeting; the fragment gets the meeting under "meetingItem". */
    public static void show(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.requireContext(), ScheduleActivity.class), requestCode);
    }

    public static void showEditMeeting(ZMActivity activity, int requestCode, ScheduledMeetingItem meetingItem) {
        activity.startActivityForResult(new Intent(activity, ScheduleActivity.class).putExtra("meetingItem", meetingItem),
                requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the schedule dialog, so the dialog is
        // shown only on first creation.
        if (savedInstanceState != null) {
            return;
        }
        // The extra must be a Serializable ScheduledMeetingItem. Any other type under
        // "meetingItem" fails the cast.
        ScheduledMeetingItem meetingItem = (ScheduledMeetingItem) getIntent().getSerializableExtra("meetingItem");
        // With no meeting given, a new one is scheduled; otherwise the given meeting is edited.
        if (meetingItem == null) {
            ScheduleMeetingDialogFragment.show(this);
        } else {
            ScheduleMeetingDialogFragment.showEditMeetingDialog(this, meetingItem);
        }
    }
}
