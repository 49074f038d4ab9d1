/*
 * Shows a confirmation dialog whose message names the whiteboard document. The dialog is rebuilt
 * in onCreateDialog from its stored arguments, so the name survives recreation. Its positive
 * button clears the paired room info through ZmZRMgr.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.ptapp.ZmZRMgr;

import us.zoom.videomeetings.R;

/** The whiteboard's notices to the user about the room it is paired with. */
public class MeetingNotifier {
    /**
     * This argument key is shared between show, which writes it, and the dialog, which reads it.
     */
    private static final String ARG_DOC_NAME = "docName";

    /** Asks before the whiteboard docName stops showing on the paired room; unpair clears the pairing. */
    public static void showUnpairConfirm(FragmentManager fm, String docName, String docId, boolean isClientPage) {
        UnpairConfirmDialog dialog = new UnpairConfirmDialog();
        Bundle args = new Bundle();
        args.putString(ARG_DOC_NAME, docName);
        dialog.setArguments(args);
        // The class name serves as the fragment tag.
        dialog.show(fm, UnpairConfirmDialog.class.getName());
    }

    public static class UnpairConfirmDialog extends ZMDialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle args = getArguments();
            // When the arguments are missing or the dialog is detached, it returns an empty dialog
            // instead of building the message.
            if (args == null || getActivity() == null) {
                return createEmptyDialog();
            }
            return new CustomAlertDialog.Builder(getActivity())
                    .setMessageText(getString(R.string.zm_msg_unpair_whiteboard, args.getString(ARG_DOC_NAME)))
                    .setPositiveButtonRes(R.string.zm_btn_unpair, (dialog, which) -> ZmZRMgr.getInstance().clearPairedInfo())
                    .setNegativeButtonRes(R.string.zm_btn_cancel, null).create();
        }
    }
}
