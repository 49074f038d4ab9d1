/*
 * Dialog fragment built on a rounded dialog from DialogFactory, shown only when
 * ZMDialogFragment.shouldShow allows it for TAG. Once its view exists it pads the bottom, places
 * the view into the AlertDialog and resizes the dialog whenever the view's layout changes.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;

import us.zoom.videomeetings.R;

public class PasswordEditDialogFragment extends ZMDialogFragment {
    public static final String TAG = "PasswordEditDialogFragment";

    public static void show(FragmentManager fragmentManager) {
        if (ZMDialogFragment.shouldShow(fragmentManager, TAG, null)) {
            // showNow commits the transaction immediately, so the fragment is already in the
            // manager when this returns.
            new PasswordEditDialogFragment().showNow(fragmentManager, TAG);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        return DialogFactory.createRoundedDialog(requireContext(), 0.7f);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        view.setPadding(0, 0, 0, VideoBoxApplication.getNonNullInstance().getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));
        Dialog dialog = getDialog();
        // The remaining setup applies only to an AlertDialog that is actually shown as a dialog;
        // in any other case the view keeps just its bottom padding.
        if (!(dialog instanceof AlertDialog) || !getShowsDialog()) {
            return;
        }
        ((AlertDialog) dialog).setView(view);
        // Every layout pass of the view, including size changes caused by its content, re-runs
        // adjustDialogSize on the captured dialog.
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View changedView, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                PasswordEditDialogFragment.this.adjustDialogSize(dialog);
            }
        });
    }
}
