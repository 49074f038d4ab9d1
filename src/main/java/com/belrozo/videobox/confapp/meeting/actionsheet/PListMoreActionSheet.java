/*
 * A one-item dialog whose item depends on the list type in its arguments, list type 2 giving
 * move-to-main-stage and any other value giving mute-all. Tapping the item opens the matching
 * follow-up sheet.
 */
package com.belrozo.videobox.confapp.meeting.actionsheet;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import us.zoom.proguard.MoveAllGrDialogFragment;
import us.zoom.proguard.MuteAllBottomSheet;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * The more-actions of a participant list section: for the meeting's list (1) mute all, for the
 * green room's (2) move everyone to the webinar.
 */
public class PListMoreActionSheet extends DialogFragment {
    private static final String ARG_LIST_TYPE = "list_type";

    /**
     * The list type goes into the arguments so the dialog can be rebuilt after re-creation; the
     * tag is the class name.
     */
    public static void show(FragmentManager fm, int listType) {
        PListMoreActionSheet sheet = new PListMoreActionSheet();
        Bundle args = new Bundle();
        args.putInt(ARG_LIST_TYPE, listType);
        sheet.setArguments(args);
        sheet.show(fm, PListMoreActionSheet.class.getName());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getInt gives 0 for a missing key, so only an exact 2 picks the move item; 1, 0 or any
        // other value falls through to the mute item.
        if (requireArguments().getInt(ARG_LIST_TYPE) == 2) {
            return new AlertDialog.Builder(requireContext())
                    .setItems(new String[] {getString(R.string.zm_gr_plist_action_move_to_mainstage_267913)},
                            (dialog, which) -> MoveAllGrDialogFragment.show((ZMActivity) requireActivity(), false)).create();
        }
        return new AlertDialog.Builder(requireContext())
                .setItems(new String[] {getString(R.string.zm_mi_mute)},
                        (dialog, which) -> MuteAllBottomSheet.show(getParentFragmentManager())).create();
    }
}
