/*
 * Shows a custom-status dialog fragment, with show() as its entry point. onCreateDialog builds a
 * rounded dialog through DialogFactory. Once the view exists, onViewCreated pads it, puts it
 * inside that dialog and keeps the dialog sized to it by calling adjustDialogSize after every
 * layout change.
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

public class CustomStatusDialogFragment extends ZMDialogFragment {

    public static final String TAG = "CustomStatusDialogFragment";

    /**
     * Shows the dialog only when ZMDialogFragment.shouldShow allows it for this TAG; showNow
     * commits synchronously.
     */
    public static void show(@NonNull FragmentManager fragmentManager) {
        if (ZMDialogFragment.shouldShow(fragmentManager, TAG, null)) {
            new CustomStatusDialogFragment()
                    .showNow(fragmentManager, TAG);
        }
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The 0.7f argument is passed through to DialogFactory as it is.
        return DialogFactory.createRoundedDialog(requireContext(), 0.7f);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the bottom padding is set, from the app-wide resources rather than the fragment's
        // context.
        view.setPadding(0, 0, 0, VideoBoxApplication.getNonNullInstance().getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));
        Dialog dialog = getDialog();
        // The view goes into the dialog only for an appcompat AlertDialog shown as a dialog;
        // otherwise it stays as the fragment's plain view and no listener is added.
        if (dialog instanceof androidx.appcompat.app.AlertDialog && getShowsDialog()) {
            ((androidx.appcompat.app.AlertDialog) dialog).setView(view);
            // A listener is added on each onViewCreated, and it fires on every layout pass.
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    CustomStatusDialogFragment.this.adjustDialogSize(dialog);
                }
            });
        }
    }
}
