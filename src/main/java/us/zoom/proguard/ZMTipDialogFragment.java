/*
 * Builds a tip dialog from its arguments. create stores the message text and title, newInstance
 * stores a message string resource, and setButtonText adds a button label. onCreateDialog reads
 * these back into a CustomAlertDialog whose positive button has a null listener.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import us.zoom.videomeetings.R;

/**
 * A tip: a dialog with a message, an optional title and one button that closes it.
 */
public class ZMTipDialogFragment extends ZMDialogFragment {
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_TITLE = "title";
    private static final String ARG_BUTTON = "button";
    private static final String ARG_MESSAGE_RES = "messageRes";

    public static ZMTipDialogFragment create(String message, String title) {
        ZMTipDialogFragment fragment = new ZMTipDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    /** A tip whose message is a string resource. */
    public static ZMTipDialogFragment newInstance(int messageRes) {
        ZMTipDialogFragment fragment = new ZMTipDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_MESSAGE_RES, messageRes);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only onCreateDialog reads this key, so it must be called before the dialog is built.
     * setArguments throws once the fragment is added and its state is saved.
     */
    public void setButtonText(int resId) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        args.putInt(ARG_BUTTON, resId);
        setArguments(args);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        // Missing arguments give an empty Bundle, so the dialog still builds with a null message.
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(requireActivity())
                .setMessage(args.containsKey(ARG_MESSAGE_RES) ? getString(args.getInt(ARG_MESSAGE_RES)) : args.getString(ARG_MESSAGE))
                .setPositiveButton(args.getInt(ARG_BUTTON, R.string.zm_btn_ok), null);
        String title = args.getString(ARG_TITLE);
        // A tip from newInstance has no title key, so no title is set.
        if (title != null) {
            builder.setTitle(title);
        }
        return builder.create();
    }
}
