/*
 * Shows a non-cancelable alert with a title, a message and one OK button whose listener does
 * nothing. The static show method decides whether to add the dialog at all, and onCreateDialog
 * builds the alert from the hosting activity.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class OriginalSoundPromptDialog extends ZMDialogFragment {
  /**
   * Returns without showing anything when ZMDialogFragment.shouldShow rejects the tag it is given.
   * Otherwise the dialog is added under this class's name.
   */
  public static void show(ZMActivity activity) {
    FragmentManager fragmentManager = activity.getSupportFragmentManager();
    if (!ZMDialogFragment.shouldShow(fragmentManager, RecordingDisclaimerDialogFragment.class.getName(), null)) {
      return;
    }
    OriginalSoundPromptDialog dialog = new OriginalSoundPromptDialog();
    dialog.show(fragmentManager, OriginalSoundPromptDialog.class.getName());
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    FragmentActivity analysisActivity = getActivity();
    if (analysisActivity == null) {
      // Without an activity there is nothing to build the alert with, so a placeholder from
      // createEmptyDialog is returned.
      return createEmptyDialog();
    }
    return new CustomAlertDialog.Builder(analysisActivity)
        .setCancelable(false)
        .setTitle(R.string.zm_msg_enable_original_sound_prompt_title_118397)
        .setMessage(R.string.zm_msg_enable_original_sound_prompt_msg_118397)
        .setPositiveButton(R.string.zm_btn_ok, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {}
        }).create();
  }
}
