/*
 * Shows the presence fragment inside a rounded dialog. show adds it only when the shared
 * shouldShow check allows the tag, and commits at once with showNow. Once the view exists, it is
 * placed into the AlertDialog, which is resized on every layout change.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;

import us.zoom.videomeetings.R;

public class PresenceDialogFragment extends PresenceFragment {
    public static final String TAG = "PresenceDialogFragment";

    public static void show(FragmentManager fragmentManager) {
        // showNow commits the fragment synchronously instead of scheduling the transaction.
        if (ZMDialogFragment.shouldShow(fragmentManager, TAG, null)) {
            new PresenceDialogFragment()
                    .showNow(fragmentManager, TAG);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return DialogFactory.createRoundedDialog(
                requireContext(), 0.7F);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Adds small bottom padding only; the other sides are set to zero.
        view.setPadding(0, 0, 0, VideoBoxApplication.getNonNullInstance().getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));
        Dialog dialog = getDialog();
        // Only when shown as a dialog and the dialog is an AlertDialog; embedded use skips the
        // setView and the resize listener.
        if (dialog instanceof AlertDialog && getShowsDialog()) {
            ((AlertDialog)dialog).setView(view);

            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Runs on every layout pass of the view, so the dialog size follows content
                    // changes.
                    adjustDialogSize(dialog);
                }
            });

        }
    }

}
