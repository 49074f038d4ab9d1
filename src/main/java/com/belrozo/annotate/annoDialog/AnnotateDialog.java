/*
 * A dialog fragment that shows one of three fixed messages with a single OK button. Callers get an
 * instance through getInstance and set two flags that are kept in the fragment's arguments.
 * onCreateDialog reads those flags only when the dialog is built. The error flag takes precedence
 * over the saved flag.
 */
package com.belrozo.annotate.annoDialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import us.zoom.proguard.ZMDialogFragment;
import us.zoom.proguard.CustomAlertDialog;
import us.zoom.videomeetings.R;

/**
 * Tells the result of saving the annotated share to the album (saved or not), or, as the error
 * dialog, that annotating failed. One instance under the class name.
 */
public class AnnotateDialog extends ZMDialogFragment {
    /**
     * Keys in the arguments bundle. A key that was never written reads as false.
     */
    private static final String KEY_ERROR = "KEY_ERROR";
    private static final String KEY_SAVED = "KEY_SAVED";

    /** The dialog already shown, else a new one. */
    public static AnnotateDialog getInstance(FragmentManager manager) {
        // The lookup finds only a fragment that was added under the class name as its tag.
        // Anything else under that tag, or no fragment at all, yields a fresh, unshown instance.
        Fragment fragment = manager.findFragmentByTag(AnnotateDialog.class.getName());
        return fragment instanceof AnnotateDialog ? (AnnotateDialog) fragment : new AnnotateDialog();
    }

    /**
     * Creates and attaches an empty bundle on first use, so the setters can be called on a new
     * instance before it is shown.
     */
    private Bundle args() {
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
            setArguments(args);
        }
        return args;
    }

    public void setIsShowErrowDialog(boolean showError) {
        args().putBoolean(KEY_ERROR, showError);
    }

    public void setIsSaveSuccess(boolean saved) {
        args().putBoolean(KEY_SAVED, saved);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        int message;
        // Example: with no flags set, both reads are false, so the save-failed message is shown.
        // With error true, the saved flag is not read.
        if (args().getBoolean(KEY_ERROR)) {
            message = R.string.zm_alert_unknown_error;
        } else {
            message = args().getBoolean(KEY_SAVED) ? R.string.zm_mm_msg_saved_to_album
                    : R.string.zm_mm_msg_saved_to_album_failed_102727;
        }
        return new CustomAlertDialog.Builder(requireActivity()).setMessage(message)
                .setPositiveButton(R.string.zm_btn_ok, null).create();
    }
}
