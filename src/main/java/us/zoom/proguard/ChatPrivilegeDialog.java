/*
 * Shows a single-choice list of chat privilege codes for a meeting or a webinar, pre-checks the
 * current one, and applies the picked code through the SDK chat helper before closing. showDialog
 * packs type and privilege into the arguments and skips showing when shouldShow rejects the tag.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import us.zoom.internal.jni.helper.ZoomMeetingSDKChatHelper;

/** Picks the attendee chat privilege; type 1 is a webinar, 0 a meeting. */
public class ChatPrivilegeDialog extends DialogFragment {
    /**
     * Codes in list order. Each label is built from the matching position, so the order here is
     * the order the user sees.
     */
    private static final int[] MEETING_CODES = {4, 3, 5, 1};
    private static final int[] WEBINAR_CODES = {4, 2, 1};

    public static void showDialog(FragmentManager fm, int type, int privilege) {
        String tag = ChatPrivilegeDialog.class.getName();
        if (ZMDialogFragment.shouldShow(fm, tag, null)) {
            Bundle args = new Bundle();
            args.putInt("type", type);
            args.putInt("privilege", privilege);
            ChatPrivilegeDialog dialog = new ChatPrivilegeDialog();
            dialog.setArguments(args);
            dialog.show(fm, tag);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // This throws if the dialog was created without arguments.
        Bundle args = requireArguments();
        boolean webinar = args.getInt("type") == 1;
        int[] codes = webinar ? WEBINAR_CODES : MEETING_CODES;
        String[] labels = new String[codes.length];
        // Stays -1 when the current privilege is not in the list, which leaves no item checked.
        int checked = -1;
        for (int i = 0; i < codes.length; i++) {
            Enum<?> e = webinar ? MeetingUserInfoHelper.toWebinarChatPrivilege(codes[i]) : MeetingUserInfoHelper.toMeetingChatPrivilege(codes[i]);
            // Underscores in the enum name become spaces, for example A_B is shown as A B.
            labels[i] = e.name().replace('_', ' ');
            if (codes[i] == args.getInt("privilege")) {
                checked = i;
            }
        }
        return new AlertDialog.Builder(requireContext())
                .setSingleChoiceItems(labels, checked, (dialog, which) -> {
                    // which is a list position, and it indexes codes directly because the labels
                    // were built in the same order.
                    ZoomMeetingSDKChatHelper.getInstance().setParticipantsChatPrivilege(codes[which]);
                    dialog.dismiss();
                })
                .create();
    }
}
