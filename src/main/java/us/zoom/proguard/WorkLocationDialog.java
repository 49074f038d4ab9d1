/*
 * Shows the work-location screen of WorkLocationFragment as a rounded dialog. show adds it under
 * TAG when ZMDialogFragment.shouldShow allows. For an AlertDialog shown as a dialog, onViewCreated
 * installs the content view and keeps the dialog sized to it.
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

public class WorkLocationDialog extends WorkLocationFragment {

    public static final String TAG = "WorkLocationDialogFragment";

    @SuppressWarnings("SameParameterValue")
    public static void show(@NonNull FragmentManager fragmentManager) {
        if (!ZMDialogFragment.shouldShow(fragmentManager, TAG, null)) {
            return;
        }
        WorkLocationDialog dialog = new WorkLocationDialog();
        // showNow commits the transaction immediately, so the fragment is added by the time show
        // returns.
        dialog.showNow(fragmentManager, TAG);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return DialogFactory.createRoundedDialog(requireContext(), 0.7f);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only the bottom edge gets padding, zm_padding_small_size from the application resources.
        // The other sides are set to zero, replacing any padding the layout gave them.
        view.setPadding(0, 0, 0, VideoBoxApplication.getNonNullInstance().getResources().getDimensionPixelSize(
                R.dimen.zm_padding_small_size));

        final Dialog dialog = getDialog();
        // Only an AlertDialog that is actually shown as a dialog gets the view and the resize
        // listener; embedded use skips both.
        if (dialog instanceof AlertDialog && getShowsDialog()) {
            AlertDialog d = (AlertDialog) dialog;
            d.setView(view);
            // resize the dialog whenever the content is laid out again
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                        int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    adjustDialogSize(dialog);
                }
            });
        }
    }
}
