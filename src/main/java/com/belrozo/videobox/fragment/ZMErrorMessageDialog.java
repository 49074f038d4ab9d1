/*
 * Shows an alert with a title, the given messages joined one per line, and an OK button. Both
 * title and messages travel in the fragment's arguments, so a recreated dialog rebuilds the same
 * text.
 */
package com.belrozo.videobox.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import us.zoom.videomeetings.R;

/** An error: its title and its messages, one a line. */
public class ZMErrorMessageDialog extends DialogFragment {
    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGES = "messages";

    /**
     * The tag is the caller's, so callers can find or replace a shown dialog by it.
     */
    public static void show(FragmentManager fm, String title, ArrayList<String> messages, String tag) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putStringArrayList(ARG_MESSAGES, messages);
        ZMErrorMessageDialog dialog = new ZMErrorMessageDialog();
        dialog.setArguments(args);
        dialog.show(fm, tag);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        ArrayList<String> messages = args.getStringArrayList(ARG_MESSAGES);
        // Messages ["Bad code", "Retry later"] become "Bad code\nRetry later"; a null list shows
        // an empty message.
        return new AlertDialog.Builder(requireContext()).setTitle(args.getString(ARG_TITLE))
                .setMessage(messages == null ? "" : TextUtils.join("\n", messages))
                .setPositiveButton(R.string.zm_btn_ok, null).create();
    }
}
