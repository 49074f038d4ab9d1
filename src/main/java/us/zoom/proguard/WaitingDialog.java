/*
 * Builds a progress dialog from a string resource id stored in its arguments, so the message
 * survives the fragment being recreated; the two factories differ only in the cancelable flag.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * An indeterminate progress dialog showing one message.
 */
public class WaitingDialog extends ZMDialogFragment {
    static final String ARG_MESSAGE = "message";

    public static WaitingDialog newInstance(int messageRes) {
        WaitingDialog dialog = new WaitingDialog();
        Bundle args = new Bundle();
        args.putInt(ARG_MESSAGE, messageRes);
        dialog.setArguments(args);
        return dialog;
    }

    public static WaitingDialog newInstance(int messageRes, boolean cancelable) {
        WaitingDialog dialog = newInstance(messageRes);
        // The one-argument factory keeps the DialogFragment default, which is cancelable.
        dialog.setCancelable(cancelable);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(requireContext());
        // requireArguments throws if the fragment was created without a factory, and a missing key
        // gives id 0, for which getString throws.
        dialog.setMessage(getString(requireArguments().getInt(ARG_MESSAGE)));
        dialog.setIndeterminate(true);
        return dialog;
    }
}
