/*
 * Shows the inherited open source screen inside a rounded dialog. show adds an instance under TAG
 * only when ZMDialogFragment.shouldShow allows it, and onViewCreated places the content view into
 * the dialog and resizes the dialog after each layout change.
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

public class OpenSourceDialogFragment extends OpenSourceFragment {
   public static final String TAG = "OpenSourceDialogFragment";

   public static void show(FragmentManager manager) {
      if (ZMDialogFragment.shouldShow(manager, TAG, (Bundle)null)) {
         (new OpenSourceDialogFragment()).showNow(manager, TAG);
      }
   }

   @Override
   @NonNull
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      // The 0.7 value is passed to the dialog factory unchanged.
      return DialogFactory.createRoundedDialog(this.requireContext(), 0.7F);
   }

   @Override
   public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Adds bottom padding from the small padding dimension before the view is handed to the
      // dialog.
      view.setPadding(0, 0, 0, VideoBoxApplication.getNonNullInstance().getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));
      final Dialog dialog = this.getDialog();
      // Only an AppCompat AlertDialog shown as a dialog gets the view and the listener; in every
      // other case the view is left as it is.
      if (dialog instanceof androidx.appcompat.app.AlertDialog && this.getShowsDialog()) {
         ((androidx.appcompat.app.AlertDialog)dialog).setView(view);
         view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View changedView, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
               // Runs on every layout pass, keeping the dialog's size in step with its content.
               OpenSourceDialogFragment.this.adjustDialogSize(dialog);
            }
         });
      }

   }
}
