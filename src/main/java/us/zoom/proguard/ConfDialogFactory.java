/*
 * Builds an alert with only an OK button. Its message and title come either as strings or as
 * resource ids stored in the arguments, so the dialog can be recreated from them. onCreateDialog
 * resolves them and prefers the strings.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import us.zoom.videomeetings.R;

/**
 * A message dialog with an optional title and an OK button, from strings or string resources.
 */
public class ConfDialogFactory extends ZMDialogFragment {
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE_RES = "messageRes";
    private static final String ARG_TITLE_RES = "titleRes";

    public static ConfDialogFactory newInstance(int messageRes) {
        // A title resource of 0 means no title.
        return newInstance(messageRes, 0);
    }

    public static ConfDialogFactory newInstance(int messageRes, int titleRes) {
        Bundle args = new Bundle();
        args.putInt(ARG_MESSAGE_RES, messageRes);
        args.putInt(ARG_TITLE_RES, titleRes);
        return create(args);
    }

    public static ConfDialogFactory newInstance(String message) {
        return newInstance(message, null);
    }

    public static ConfDialogFactory newInstance(String message, @Nullable String title) {
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        args.putString(ARG_TITLE, title);
        return create(args);
    }

    public static ConfDialogFactory newMessageDialog(String message, boolean cancelable) {
        ConfDialogFactory dialog = newInstance(message);
        // cancelable controls whether the back key or a tap outside can close the dialog.
        dialog.setCancelable(cancelable);
        return dialog;
    }

    private static ConfDialogFactory create(Bundle args) {
        ConfDialogFactory dialog = new ConfDialogFactory();
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args == null) {
            // An instance made without a factory method has no arguments and gets
            // createEmptyDialog.
            return createEmptyDialog();
        }
        String message = args.getString(ARG_MESSAGE);
        String title = args.getString(ARG_TITLE);
        int messageRes = args.getInt(ARG_MESSAGE_RES);
        int titleRes = args.getInt(ARG_TITLE_RES);
        // getInt returns 0 for an absent key, so a string-built dialog skips the lookup:
        // newInstance("Hi") keeps "Hi", while newInstance(resId) has a null string and loads
        // resId.
        if (message == null && messageRes != 0) {
            message = getString(messageRes);
        }
        if (title == null && titleRes != 0) {
            title = getString(titleRes);
        }
        // A null click listener still closes the dialog when OK is tapped.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setPositiveButton(R.string.zm_btn_ok, null);
        // A null or empty title leaves the dialog without a title area.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        return builder.create();
    }
}
