package us.zoom.proguard;

import android.os.Bundle;

import com.belrozo.videobox.ptapp.ZmPTApp;

/**
 * Asks before leaving the call in progress to start a scheduled meeting; on confirm the current
 * call is left and the scheduled meeting started.
 */
public class ScheduledMeetingDialog extends SwitchMeetingDialog {
    private static final String ARG_MEETING_NO = "meetingNo";
    private static final String ARG_MEETING_ID = "meetingId";

    /**
     * The meeting number and id go into the arguments, so they survive when the fragment is
     * recreated.
     */
    public static ScheduledMeetingDialog newInstance(long meetingNo, String meetingId) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_START, true);
        args.putLong(ARG_MEETING_NO, meetingNo);
        args.putString(ARG_MEETING_ID, meetingId);
        ScheduledMeetingDialog dialog = new ScheduledMeetingDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void onConfirmSwitch(String screenName, String urlAction, boolean isStart) {
        Bundle args = getArguments();
        // Without arguments, nothing is left and nothing is started.
        if (args == null) {
            return;
        }
        // Leaves the current call before starting. The meeting comes from the arguments, not from
        // the parameters.
        ZmPTApp.getInstance().getConfApp().forceSyncLeaveCurrentCall();
        ZmPTApp.getInstance().getConfApp().startMeeting(args.getLong(ARG_MEETING_NO), args.getString(ARG_MEETING_ID));
    }
}
