/*
 * Shows a skin-tone picker as a rounded dialog, carries the caller's request code in its
 * arguments, and re-sizes the dialog whenever its content is laid out again.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;

import us.zoom.videomeetings.R;

public class EmojiSkinToneDialogFragment extends ZMDialogFragment {
  public static final String TAG = "EmojiReactionSkinToneDialogFragment";

  /**
   * Does nothing when ZMDialogFragment.shouldShow returns false for this tag; showNow commits the
   * fragment synchronously.
   */
  public static void show(@NonNull FragmentManager fragmentManager, int requestCode) {
    if (ZMDialogFragment.shouldShow(fragmentManager, TAG, null)) {
      EmojiSkinToneDialogFragment dialog = new EmojiSkinToneDialogFragment();
      Bundle args = new Bundle();
      args.putInt("route_request_code", requestCode);
      dialog.setArguments(args);
      dialog.showNow(fragmentManager, TAG);
    }
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    return DialogFactory.createRoundedDialog(requireContext(), 0.7f);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Sets a small bottom padding and zeroes the other three sides, replacing any padding the view
    // already had.
    int pad = VideoBoxApplication.getNonNullInstance().getResources().
        getDimensionPixelSize(R.dimen.zm_padding_small_size);
    view.setPadding(0, 0, 0, pad);
    // The view is installed into the dialog, and a layout listener added, only for an AppCompat
    // AlertDialog shown as a dialog; each later layout change of the view calls adjustDialogSize
    // on that dialog.
    Dialog currentDialog = getDialog();
    if (currentDialog instanceof androidx.appcompat.app.AlertDialog && getShowsDialog()) {
      androidx.appcompat.app.AlertDialog alertDialog = (androidx.appcompat.app.AlertDialog) currentDialog;
      alertDialog.setView(view);
      view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right,
            int bottom, int oldLeft, int oldTop, int oldRight,
            int oldBottom) {
          adjustDialogSize(currentDialog);
        }
      });
    }
  }
}
