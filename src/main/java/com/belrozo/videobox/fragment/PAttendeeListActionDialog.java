/*
 * Offers a one-item action list for a webinar attendee. Choosing the item opens a chat with that
 * attendee. The attendee id reaches the click handler through the fragment's arguments.
 */
package com.belrozo.videobox.fragment;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import us.zoom.proguard.MeetingUtils;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/** The actions on a webinar attendee of the participant list: chat with the attendee. */
public class PAttendeeListActionDialog extends DialogFragment {
    /**
     * The id is kept in the arguments, so the click still has it after the dialog is recreated.
     */
    private static final String ARG_ATTENDEE_ID = "attendeeId";

    public static void show(FragmentManager fm, long attendeeId) {
        Bundle args = new Bundle();
        args.putLong(ARG_ATTENDEE_ID, attendeeId);
        PAttendeeListActionDialog dialog = new PAttendeeListActionDialog();
        dialog.setArguments(args);
        dialog.show(fm, PAttendeeListActionDialog.class.getName());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setItems(new String[] {getString(R.string.zm_mi_chat)}, (dialog, which) -> {
                    // A detached fragment has a null activity, which fails this check, so a late
                    // click does nothing.
                    if (getActivity() instanceof ZMActivity) {
                        MeetingUtils.openChatWithUser((ZMActivity) getActivity(), requireArguments().getLong(ARG_ATTENDEE_ID));
                    }
                }).create();
    }
}
