/*
 * Builds and shows the rename dialog. show packs the user id and the current name into the
 * fragment arguments, and onCreateDialog reads them back whenever the dialog is made, including
 * after the fragment is recreated. The OK handler compares the trimmed text with the name read
 * from the arguments, and only a changed, non-blank name reaches the participant helper.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import us.zoom.internal.jni.helper.ZoomMeetingSDKParticipantHelper;
import us.zoom.videomeetings.R;

/**
 * Lets the host rename a participant: an edit box prefilled with the current name; OK sends a
 * changed, non-empty name to the engine. A user in the waiting room is renamed the same way.
 */
public class RenameDialogHelper extends ZMDialogFragment {
    /**
     * Argument keys shared by show, which writes them, and onCreateDialog, which reads them back.
     */
    private static final String ARG_USER_ID = "userId";
    private static final String ARG_NAME = "name";

    public static void show(FragmentManager fragmentManager, long userId, String screenName, boolean inWaitingRoom) {
        // Without a manager there is nothing to show the dialog in, so the call does nothing.
        if (fragmentManager == null) {
            return;
        }
        Bundle args = new Bundle();
        args.putLong(ARG_USER_ID, userId);
        args.putString(ARG_NAME, screenName);
        RenameDialogHelper dialog = new RenameDialogHelper();
        dialog.setArguments(args);
        dialog.show(fragmentManager, RenameDialogHelper.class.getName());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Arguments are missing only if the fragment was made without show; an empty dialog is
        // returned so onCreateDialog still gives a non-null dialog.
        if (args == null) {
            return createEmptyDialog();
        }
        final long userId = args.getLong(ARG_USER_ID);
        final String oldName = StringUtils.safeString(args.getString(ARG_NAME));
        final EditText editText = new EditText(requireContext());
        editText.setSingleLine(true);
        editText.setText(oldName);
        // Puts the cursor after the last character, e.g. at 5 for "Alice", so typing appends to
        // the name.
        editText.setSelection(oldName.length());
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.zm_btn_rename)
                .setView(editText)
                .setNegativeButton(R.string.zm_btn_cancel, null)
                .setPositiveButton(R.string.zm_btn_ok, (dialog, which) -> {
                    // Trimming makes "  Bob  " count as "Bob"; a blank or unchanged name sends
                    // nothing, and the dialog just closes.
                    String newName = editText.getText().toString().trim();
                    if (!newName.isEmpty() && !newName.equals(oldName)) {
                        ZoomMeetingSDKParticipantHelper.getInstance().changeUserName(userId, newName, false);
                    }
                })
                .create();
    }
}
