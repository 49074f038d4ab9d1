/*
 * Builds a cancelable one-button alert whose message is chosen by the isEndMeeting flag given to
 * newInstance. The flag is kept in the fragment arguments, which Android restores when the
 * fragment is recreated.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import us.zoom.videomeetings.R;

/**
 * Tells the meeting that its time is limited because nobody paid for it: that the meeting ends
 * now, or that it will end when the limit is reached.
 */
public class PayerReminderDialog extends ZMDialogFragment {
    private static final String ARG_END_MEETING = "isEndMeeting";

    /**
     * Only creates the dialog and attaches the flag; the caller still has to show it.
     */
    public static PayerReminderDialog newInstance(boolean isEndMeeting) {
        PayerReminderDialog dialog = new PayerReminderDialog();
        Bundle args = new Bundle();
        args.putBoolean(ARG_END_MEETING, isEndMeeting);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return createEmptyDialog();
        }
        Bundle args = getArguments();
        // Missing arguments and a missing key both read as false, which picks the time-limit
        // message rather than the end-meeting one.
        boolean isEndMeeting = args != null && args.getBoolean(ARG_END_MEETING, false);
        return new CustomAlertDialog.Builder(activity)
                .setCancelable(true)
                .setTitle(R.string.zm_inapp_subscription_upgrade_free_meeting_title_287870)
                .setMessageRes(isEndMeeting ? R.string.zm_msg_payer_reminder_end_meeting
                        : R.string.zm_msg_payer_reminder_time_limit)
                .setPositiveButtonRes(R.string.zm_btn_ok, null)
                .create();
    }
}
