/*
 * Pairs a room from a code the user types. show stores the optional scheduled meeting in the
 * arguments and displays SharingCodeDialog; its OK button sends the typed code to the room manager
 * and then, if a meeting was stored, opens the join-room dialog for it. The outer class only holds
 * this static entry point.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.ptapp.ZmZRMgr;
import com.belrozo.videobox.view.ScheduledMeetingItem;

import us.zoom.videomeetings.R;

/**
 * Pairs a room by the sharing code on its screen, for when finding it by ultrasound failed or the
 * microphone is not allowed. With a scheduled meeting, the meeting then joins from the room.
 */
public class PermissionDialog {
    private static final String KEY_SCHEDULED_ITEM = "scheduledItem";

    public static void show(FragmentManager fragmentManager, @Nullable ScheduledMeetingItem scheduledItem) {
        SharingCodeDialog dialog = new SharingCodeDialog();
        Bundle args = new Bundle();
        // A null item is stored as null, and pair then skips the join step.
        args.putSerializable(KEY_SCHEDULED_ITEM, scheduledItem);
        dialog.setArguments(args);
        dialog.show(fragmentManager, SharingCodeDialog.class.getName());
    }

    public static class SharingCodeDialog extends ZMDialogFragment {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            SetSharingCodeBinding binding = SetSharingCodeBinding.inflate(LayoutInflater.from(requireContext()));
            // The OK lambda captures the binding, so the input text is read when OK is pressed,
            // not when the dialog is built.
            return new CustomAlertDialog.Builder(requireContext())
                    .setTitle(R.string.zm_action_sheet_pair_zr_by_share_code_400226)
                    .setView(binding.getRoot())
                    .setNegativeButton(R.string.zm_btn_cancel, null)
                    .setPositiveButton(R.string.zm_btn_ok, (dialog, which) -> pair(binding.shareCodeInput.getText().toString()))
                    .create();
        }

        private void pair(String sharingCode) {
            ZmZRMgr.getInstance().detectZoomRoomForZRC(sharingCode, "");
            // Reads back the item stored by show; requireArguments throws for a dialog created
            // without arguments, which show never does.
            ScheduledMeetingItem item = (ScheduledMeetingItem) requireArguments().getSerializable(KEY_SCHEDULED_ITEM);
            if (item != null) {
                JoinRoomDialog.showByScheduledItem(getParentFragmentManager(), item);
            }
        }
    }
}
