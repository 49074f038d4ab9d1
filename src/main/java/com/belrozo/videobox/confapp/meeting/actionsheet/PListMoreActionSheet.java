package com.belrozo.videobox.confapp.meeting.actionsheet;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import us.zoom.proguard.MuteAllBottomSheet;
import us.zoom.videomeetings.R;

/** The more-actions of a participant list section (1 the meeting's list, 2 the green room's): mute all. */
public class PListMoreActionSheet extends DialogFragment {
    public static void show(FragmentManager fm, int listType) {
        new PListMoreActionSheet().show(fm, PListMoreActionSheet.class.getName());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setItems(new String[] {getString(R.string.zm_mi_mute)},
                        (dialog, which) -> MuteAllBottomSheet.show(getParentFragmentManager())).create();
    }
}
