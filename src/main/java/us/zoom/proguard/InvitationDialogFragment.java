/*
 * Shows an incoming call invitation, read from the fragment arguments, as a dialog with decline
 * and accept buttons. Accept hands the parsed item to the subclass through onAccept. Decline
 * cancels the dialog, and any cancel, including a back press since the dialog is cancelable,
 * reports the invitation as canceled to IntegrationActivity.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.belrozo.videobox.IntegrationActivity;
import com.belrozo.videobox.ptapp.PTAppProtos;

import org.jetbrains.annotations.NotNull;

import us.zoom.videomeetings.R;

public abstract class InvitationDialogFragment extends ZMDialogFragment {
  private static final String INVITATION_KEY = "invitation";
  /**
   * Set in onCreateDialog. It stays null on a fresh fragment when parsing fails, and the cancel
   * report is then skipped.
   */
  protected PTAppProtos.InvitationItem invitationItem;

  public InvitationDialogFragment() {
    setCancelable(true);
  }

  protected abstract void onAccept(PTAppProtos.InvitationItem invitationItem);

  private void openIntegration(PTAppProtos.InvitationItem invitationItem) {

    Activity activity = getActivity();
    if (activity == null) {
      return;
    }

    IntegrationActivity.onInvitationCanceled(activity.getApplicationContext(), invitationItem);
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    super.onCancel(dialog);

    if (invitationItem != null) {
      openIntegration(invitationItem);
    }
  }

  @NotNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

    String message;
    CustomAlertDialog.Builder builder = null;

    Bundle args = this.getArguments();
    if (args == null) {
      return createEmptyDialog();
    }
    try {
      // Any parse exception is swallowed and leaves invitationItem as it was, so a bad payload
      // yields a plain dialog instead of a crash.
      invitationItem = PTAppProtos.InvitationItem.parseFrom(args.getByteArray(INVITATION_KEY));
    } catch (Exception e) {
    }

    // Without an item the builder gets no title, message or buttons.
    if (invitationItem == null) {
      builder = new CustomAlertDialog.Builder(getActivity());
    } else {
      // The group text is used only when both group ID and group name are non-empty; otherwise the
      // one-to-one text is shown.
      if (TextUtils.isEmpty(invitationItem.getGroupID())
          || TextUtils.isEmpty(invitationItem.getGroupName())) {
        message = getResources().getString(R.string.zm_msg_calling_new_11_54639);
      } else {
        message = getResources()
            .getString(
                R.string.zm_msg_calling_new_group_54639,
                invitationItem.getGroupName(),
                invitationItem.getGroupmembercount());
      }

      builder = new CustomAlertDialog.Builder(getActivity())
          .setTitleText(invitationItem.getFromUserScreenName())
          .setMessage(message)
          .setNegativeButtonRes(
              R.string.zm_btn_decline,
              new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  // Cancel rather than dismiss, so that onCancel runs and the decline is reported.
                  dialog.cancel();
                }
              })
          .setPositiveButtonRes(
              R.string.zm_btn_accept,
              new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  onAccept(invitationItem);
                }
              });
    }
    return builder.create();
  }
}
