/*
 * Asks the user to confirm deleting a personal contact group and, on confirmation, deletes it
 * through the messenger. newInstance stores only the group's ID in the fragment arguments, so the
 * dialog can be rebuilt from its Bundle. onCreateDialog reads that ID back and uses it in the
 * Delete button's handler.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.belrozo.videobox.ptapp.mm.MMZoomBuddyGroup;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

import us.zoom.videomeetings.R;

public class DeleteGroupDialog extends ZMDialogFragment {

    private static final String GROUP_KEY = "GROUP";

    /**
     * Returns null instead of a dialog when the group is null or has no buddies, so callers must
     * check the result before showing it.
     */
    public static DeleteGroupDialog newInstance(MMZoomBuddyGroup  zoomBuddyGroup) {
        if (zoomBuddyGroup == null || zoomBuddyGroup.getBuddyCount() == 0) {
            return null;
        }
        DeleteGroupDialog dialog = new DeleteGroupDialog();
        dialog.setCancelable(true);
        Bundle bundle = new Bundle();
        // Only the value from getXmppGroupID is kept, not the group object, so the handler works
        // from this string alone.
        bundle.putString(GROUP_KEY, zoomBuddyGroup.getXmppGroupID());
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // A missing arguments Bundle leaves groupId null, and that null is passed as is to
        // deletePersonalBuddyGroup.
        String groupId = arguments == null ? null : arguments.getString(GROUP_KEY);
        return new CustomAlertDialog.Builder(getActivity())
                    .setTitle(R.string.zm_msg_custom_group_not_empty_68451)
                    .setPositiveButtonRes(R.string.zm_mm_lbl_delete_group_68451,new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
                            // With no messenger available the click does nothing.
                            if (zoomMessenger == null) return;
                            zoomMessenger.deletePersonalBuddyGroup(groupId);
                        }
                    } )
                .setNegativeButtonRes(R.string.zm_btn_cancel, null)
                    .create();
    }
}
