/*
 * Shows an error as an alert with a title, a message and an OK button. `show` packs an `ErrorInfo`
 * into the fragment's arguments. `onCreateDialog` and `onDismiss` each read it back from there.
 * When the info asks for it, any dismissal finishes the hosting activity.
 */
package com.belrozo.videobox.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.io.Serializable;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/** An error to confirm: its title and description; dismissing it may finish the screen beneath. */
public class ErrorMsgConfirmDialog extends DialogFragment {
    private static final String ARG_ERROR = "error";

    /** The error shown: title, description, the caller's error code, and whether dismissing finishes the screen. */
    public static class ErrorInfo implements Serializable {
        private final String title;
        private final String description;
        private final int errorCode;
        /**
         * Starts true, so an error finishes its screen on dismiss unless the caller turns this off
         * before calling show.
         */
        private boolean finishActivityOnDismiss = true;

        public ErrorInfo(String title, String description, int errorCode) {
            this.title = title;
            this.description = description;
            this.errorCode = errorCode;
        }

        public void setFinishActivityOnDismiss(boolean finishActivityOnDismiss) {
            this.finishActivityOnDismiss = finishActivityOnDismiss;
        }
    }

    /**
     * A null activity or null info shows nothing and throws nothing.
     */
    public static void show(ZMActivity activity, ErrorInfo info) {
        if (activity == null || info == null) {
            return;
        }
        Bundle args = new Bundle();
        // The info travels in the arguments rather than a field, so a dialog that the fragment
        // manager recreates still finds it.
        args.putSerializable(ARG_ERROR, info);
        ErrorMsgConfirmDialog dialog = new ErrorMsgConfirmDialog();
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), ErrorMsgConfirmDialog.class.getName());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ErrorInfo info = (ErrorInfo) requireArguments().getSerializable(ARG_ERROR);
        return new AlertDialog.Builder(requireContext()).setTitle(info.title).setMessage(info.description)
                .setPositiveButton(R.string.zm_btn_ok, null).create();
    }

    /**
     * Runs for the OK button too, because that button has no listener and the alert dismisses
     * itself; back and outside taps also end here.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        ErrorInfo info = (ErrorInfo) requireArguments().getSerializable(ARG_ERROR);
        // The activity check skips the finish when the fragment is already detached from its
        // activity.
        if (info.finishActivityOnDismiss && getActivity() != null) {
            getActivity().finish();
        }
    }
}
