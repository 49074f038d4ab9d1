/*
 * Shows a blocking alert after an archive failure, with one of two messages. The static show
 * method packs its inputs into the fragment arguments and shows the dialog at once. onCreateDialog
 * reads the chat-disabled flag and the archived-content text back from those arguments and uses
 * them to pick the title and message.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class ArchiveFailedDialog extends ZMDialogFragment {

    private static String TAG = ArchiveFailedDialog.class.getName();
    private static final String KEY_OPTION = "option";
    private static final String KEY_CHAT_DISABLED = "isMeetingChatDisabled";
    private static final String KEY_ARCHIVING_CONTENT = "archivingContent";

    /**
     * Set in the constructor so that every instance, including one the framework recreates,
     * ignores back presses and outside touches.
     */
    public ArchiveFailedDialog() {
        setCancelable(false);
    }

    public static void show(ZMActivity zMActivity, long option, boolean isMeetingChatDisabled, String archivingContent) {

        FragmentManager fragmentManager = zMActivity.getSupportFragmentManager();

        // Skips creating a dialog when shouldShow returns false for this TAG.
        if (!shouldShow(fragmentManager, TAG, null)) {
            return;
        }

        ArchiveFailedDialog dialog = new ArchiveFailedDialog();
        Bundle arguments = new Bundle();
        arguments.putLong(KEY_OPTION, option);
        arguments.putBoolean(KEY_CHAT_DISABLED, isMeetingChatDisabled);
        arguments.putString(KEY_ARCHIVING_CONTENT, archivingContent);
        dialog.setArguments(arguments);
        // showNow commits the transaction at once, so the fragment is in the manager when show
        // returns.
        dialog.showNow(fragmentManager, TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            // Without a host activity there is no context for the builder, so a placeholder dialog
            // is returned.
            return createEmptyDialog();
        }

        Bundle arguments = getArguments();
        // These defaults apply when no arguments were set, and they select the chat-disabled
        // wording.
        String archivingContent = "";
        boolean isMeetingChatDisabled = false;

        if (arguments != null) {
            archivingContent = arguments.getString(KEY_ARCHIVING_CONTENT);
            isMeetingChatDisabled = arguments.getBoolean(KEY_CHAT_DISABLED);
        }

        String title = getString(R.string.zm_archive_failed_chat_disabled_title_262229);
        String msg = getString(R.string.zm_archive_failed_chat_disabled_msg_262229);

        // For example, isMeetingChatDisabled=false replaces both strings and formats
        // archivingContent into the message. With true, the content is never shown.
        if (!isMeetingChatDisabled) {
            title = getString(R.string.zm_archive_failed_title_262229);
            msg = getString(R.string.zm_archive_failed_msg_262229, archivingContent);
        }

        // The OK button has a null listener, so pressing it only closes the dialog.
        return new CustomAlertDialog.Builder(activity)
                .setMessage(msg)
                .setTitleText(title)
                .setCancelable(false)
                .setPositiveButtonRes(R.string.zm_btn_ok, null)
                .create();
    }
}
