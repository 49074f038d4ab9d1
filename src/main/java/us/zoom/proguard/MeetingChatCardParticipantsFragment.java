/*
 * Shows the participant list of a chat meeting card as a rounded dialog. show() copies the session
 * and message IDs from the message item into the arguments. It adds the meeting ID, topic and
 * participant count only when the item carries meeting info, then shows the fragment under a fixed
 * tag. onViewCreated applies bottom padding, installs the view into the AlertDialog and resizes
 * the dialog after every layout change.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.view.mm.MMMessageItem;

import us.zoom.libtools.ZmBaseApplication;
import us.zoom.videomeetings.R;

public class MeetingChatCardParticipantsFragment extends MeetingChatCardParticipantsFragment2 {
    /**
     * The layout coordinates are accepted only to match the listener signature; only the dialog is
     * used.
     */
    private void adjustDialogSizeOnLayout(@NonNull Dialog dialog, View v, int l, int t, int r, int b,
            int oldL, int oldT, int oldR, int oldB) {
        adjustDialogSize(dialog);
    }

    /**
     * item must be non-null; its session and message IDs are read without checks.
     */
    public static void show(@NonNull FragmentManager fragmentManager, MMMessageItem item) {
        if (ZMDialogFragment.shouldShow(
                fragmentManager, "MeetingChatCardParticipantsFragment", null)) {
            MeetingChatCardParticipantsFragment fragment = new MeetingChatCardParticipantsFragment();
            Bundle args = new Bundle();
            args.putString("sessionID", item.sessionId);
            args.putString("messageID", item.messageId);
            MeetingChatCardInfo meetingInfo = item.getMeetingInfo();
            // Without meeting info the three meeting keys are left out of the arguments entirely.
            if (meetingInfo != null) {
                args.putString("meetingID", meetingInfo.meetingId);
                args.putString("meetingTopic", meetingInfo.topic);
                args.putInt("meetingParticipantsCount", meetingInfo.participantCount);
            }
            fragment.setArguments(args);
            fragment.showNow(fragmentManager, "MeetingChatCardParticipantsFragment");
        }
    }

    @Override
    public void dismiss() {
        // Closes through finishFragment(true) instead of the default DialogFragment dismissal.
        finishFragment(true);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return DialogFactory.createRoundedDialog(requireContext(), 0.7f);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Context context = ZmBaseApplication.getAppContext();
        // With no application context the method returns before applying the padding or setting up
        // the dialog.
        if (context == null) {
            return;
        }

        view.setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));

        Dialog dialog = getDialog();
        // Skips dialog setup when there is no AlertDialog or the fragment is embedded rather than
        // shown as a dialog.
        if (!(dialog instanceof AlertDialog) || !getShowsDialog()) {
            return;
        }
        ((AlertDialog) dialog).setView(view);

        view.addOnLayoutChangeListener(
                (v, l, t, r, b, oldL, oldT, oldR, oldB) -> adjustDialogSizeOnLayout(
                        dialog, v, l, t, r, b, oldL, oldT, oldR, oldB));
    }
}
