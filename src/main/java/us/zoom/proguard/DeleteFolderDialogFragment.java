/*
 * Shows a cancelable confirmation dialog that deletes one personal messenger folder. newInstance
 * stores the folder id and display name in the fragment arguments, and onCreateDialog reads them
 * back, puts the name into the message and wires the buttons. On confirm, the click handler checks
 * the messenger connection first: a good connection leads to deleteFolderById, otherwise a
 * network-failure dialog is shown and nothing is deleted. Cancel has no listener and just closes
 * the dialog.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.ptapp.mm.ZoomPersonalFolderMgr;

import us.zoom.videomeetings.R;

public class DeleteFolderDialogFragment extends ZMDialogFragment {
    private static final String FOLDER_ID_KEY = "folder_id";
    private static final String FOLDER_NAME_KEY = "folder_name";

    /**
     * Each guard returns silently, so a missing messenger, a missing folder manager or an empty id
     * leaves the folder untouched and gives the user no feedback.
     */
    private void deleteFolderById(String folderId) {
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return;
        }
        ZoomPersonalFolderMgr personalFolderMgr = zoomMessenger.getZoomPersonalFolderMgr();
        if (personalFolderMgr == null) {
            return;
        }
        if (StringUtils.isEmpty(folderId)) {
            return;
        }
        personalFolderMgr.deleteFolder(folderId);
    }

    /**
     * The values go through the arguments Bundle rather than fields, so they are still there when
     * the system recreates the fragment.
     */
    public static DeleteFolderDialogFragment newInstance(String folderId, String folderName) {
        DeleteFolderDialogFragment dlg = new DeleteFolderDialogFragment();
        dlg.setCancelable(true);
        Bundle args = new Bundle();
        args.putString(FOLDER_ID_KEY, folderId);
        args.putString(FOLDER_NAME_KEY, folderName);
        dlg.setArguments(args);
        return dlg;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Without arguments or an attached activity no builder can run, so an empty dialog is
        // returned instead of null.
        if (args == null || getActivity() == null) {
            return createEmptyDialog();
        }
        final String folderId = args.getString(FOLDER_ID_KEY);
        String folderName = args.getString(FOLDER_NAME_KEY);
        return new CustomAlertDialog.Builder(getActivity()).setMessageText((CharSequence) getString(R.string.zm_mm_delete_folder_dialog_message_357393, folderName)).setTitle(R.string.zm_mm_delete_folder_357393).setPositiveButtonRes(R.string.zm_mm_delete_folder_357393, (DialogInterface.OnClickListener) new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
                if (zoomMessenger != null) {
                    // A null messenger makes the click do nothing at all, not even show the
                    // network message.
                    if (zoomMessenger.isConnectionGood()) {
                        DeleteFolderDialogFragment.this.deleteFolderById(folderId);
                    } else if (DeleteFolderDialogFragment.this.getActivity() != null) {
                        ConfDialogFactory.newInstance(R.string.zm_mm_folder_network_failed_357393).show(DeleteFolderDialogFragment.this.getActivity().getSupportFragmentManager(), "deleteFolderNetwork");
                    }
                }
            }
        }).setNegativeButtonRes(R.string.zm_btn_cancel_160917, (DialogInterface.OnClickListener) null).create();
    }
}
