/*
 * Presents the meeting chat list fragment as a rounded dialog for one message. show puts the
 * session and message IDs into the arguments, plus the meeting topic and ID when the message has
 * meeting info, and adds the fragment. When the fragment is shown as an AlertDialog, onViewCreated
 * sets its view as the dialog content and resizes the dialog after each layout.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.view.mm.MMMessageItem;

import us.zoom.libtools.ZmBaseApplication;
import us.zoom.videomeetings.R;

public class MessageDetailDialog extends MeetingChatListFragment {

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    return DialogFactory.createRoundedDialog(requireContext(), 0.7f);
  }

  @Override
  public void dismiss() {
    // Dismissal goes through finishFragment(true) instead of the DialogFragment default.
    finishFragment(true);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Context context = ZmBaseApplication.getAppContext();
    if (context == null) {
      // Without an application context, neither the bottom padding nor the dialog content is set
      // up.
      return;
    }
    view.setPadding(0, 0, 0,
        context.getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));
    final Dialog dialog = getDialog();
    // The view is put into the dialog only when the fragment shows as a dialog and that dialog is
    // an appcompat AlertDialog.
    if (dialog instanceof androidx.appcompat.app.AlertDialog && getShowsDialog()) {
      ((androidx.appcompat.app.AlertDialog) dialog).setView(view);
      // Re-fit the dialog whenever the content is laid out again.
      view.addOnLayoutChangeListener(
          (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
              -> onLayoutChanged(dialog, v, left, top, right, bottom, oldLeft,
                  oldTop, oldRight, oldBottom));
    }
  }

  private void onLayoutChanged(Dialog dialog, View v, int left, int top,
      int right, int bottom, int oldLeft, int oldTop, int oldRight,
      int oldBottom) {
    // The layout bounds are ignored, and every layout change triggers a resize.
    adjustDialogSize(dialog);
  }

  public static void show(FragmentManager fm, MMMessageItem messageItem) {
    // The same literal tag is used for this check and for showNow. messageItem must be non-null,
    // since its fields are read unconditionally.
    if (!ZMDialogFragment.shouldShow(fm, "ZMDialogFragment", null)) {
      return;
    }
    MessageDetailDialog dlg = new MessageDetailDialog();
    Bundle args = new Bundle();
    args.putString("sessionID", messageItem.sessionId);
    args.putString("messageID", messageItem.messageId);
    final MeetingChatCardInfo meetingItem = messageItem.getMeetingInfo();
    if (meetingItem != null) {
      args.putString("meetingTopic", meetingItem.topic);
      args.putString("meetingID", meetingItem.meetingId);
    }
    dlg.setArguments(args);
    dlg.showNow(fm, "ZMDialogFragment");
  }
}
