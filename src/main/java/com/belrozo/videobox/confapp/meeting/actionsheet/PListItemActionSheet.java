/*
 * Shows one participant's actions as a simple item list in an AlertDialog. The ids and the meeting
 * instance type go into the fragment arguments in show and are read back in onCreateDialog, where
 * the loader turns them into actions and their labels.
 */
package com.belrozo.videobox.confapp.meeting.actionsheet;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.view.PListActionItem;

import java.util.List;

import us.zoom.proguard.PListActionLoader;

/** The actions on one participant of the participant list (chat, mute, make host, ...). */
public class PListItemActionSheet extends DialogFragment {
    private static final String TAG = "adminitem";
    private static final String ARG_USER_ID = "userId";
    private static final String ARG_NODE_ID = "nodeId";
    private static final String ARG_CONF_INST_TYPE = "confInstType";

    /**
     * The ids are stored as arguments rather than fields, so the fragment manager can recreate the
     * dialog with the same participant.
     */
    public static void show(FragmentManager fm, long nodeId, long userId, int confInstType) {
        Bundle args = new Bundle();
        args.putLong(ARG_USER_ID, userId);
        args.putLong(ARG_NODE_ID, nodeId);
        args.putInt(ARG_CONF_INST_TYPE, confInstType);
        PListItemActionSheet sheet = new PListItemActionSheet();
        sheet.setArguments(args);
        sheet.show(fm, TAG);
    }

    /**
     * Only dismisses a fragment of this type; a missing fragment or one of another type under that
     * tag is left alone.
     */
    public static void dismiss(FragmentManager fm, String tag) {
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment instanceof PListItemActionSheet) {
            ((PListItemActionSheet) fragment).dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws if the sheet was created without going through show.
        Bundle args = requireArguments();
        List<PListActionItem> actions = PListActionLoader.getActions(args.getInt(ARG_CONF_INST_TYPE),
                args.getLong(ARG_NODE_ID), args.getLong(ARG_USER_ID), false);
        // The labels keep the loader's order, so item i of the dialog matches actions.get(i).
        String[] labels = new String[actions.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = actions.get(i).getLabel();
        }
        return new AlertDialog.Builder(requireContext()).setItems(labels, null).create();
    }
}
