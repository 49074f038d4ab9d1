/*
 * Shows a CommunityStandardsDialog subclass as a rounded dialog and passes a mode through its
 * arguments. show creates the dialog only when ZMDialogFragment.shouldShow allows its tag.
 * onViewCreated pads the view, places it into the AlertDialog and resizes the dialog whenever the
 * view's layout changes.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;

import us.zoom.videomeetings.R;

public class SettingAboutUrlLoaderDialog extends CommunityStandardsDialog {
  public static final String TAG = "SettingAboutUrlLoaderDialogFragment";

  public static void show(FragmentManager manager, int mode) {
    if (ZMDialogFragment.shouldShow(manager, "SettingAboutUrlLoaderDialogFragment", null)) {
      SettingAboutUrlLoaderDialog dialog = new SettingAboutUrlLoaderDialog();
      Bundle args = new Bundle();
      args.putInt("mode", mode);
      dialog.setArguments(args);
      // showNow commits synchronously, so the dialog is added by the time show returns.
      dialog.showNow(manager, "SettingAboutUrlLoaderDialogFragment");
    }

  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    return DialogFactory.createRoundedDialog(this.requireContext(), 0.7F);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The bottom padding is read from application resources, not from the fragment's context.
    view.setPadding(0, 0, 0, VideoBoxApplication.getNonNullInstance().getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));
    Dialog dialog = this.getDialog();
    // Only an appcompat AlertDialog that is shown as a dialog gets the view and the resize
    // listener; in any other case the view keeps just its padding.
    if (dialog instanceof androidx.appcompat.app.AlertDialog && this.getShowsDialog()) {
      ((androidx.appcompat.app.AlertDialog)dialog).setView(view);
      view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
          // The listener fires each time the view's layout bounds change, so the dialog size
          // follows the content.
          SettingAboutUrlLoaderDialog.this.adjustDialogSize(dialog);
        }
      });
    }

  }
}
