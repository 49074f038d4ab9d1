/*
 * Shows the privacy policy fragment as a dialog under a fixed tag. The dialog is built by
 * DialogFactory, and its content view is attached and resized after the view is created.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;

import us.zoom.videomeetings.R;

public class PrivacyPolicyDialog extends PrivacyPolicyFragment {

    public static final String TAG = "PrivacyPolicyDialogFragment";

    public static void show(@NonNull FragmentManager fragmentManager) {
        if (ZMDialogFragment.shouldShow(fragmentManager, TAG, null)) {
            new PrivacyPolicyDialog().showNow(fragmentManager, TAG);
        }
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The 0.7f is passed through to the helper as is; its meaning lives in DialogFactory.
        return DialogFactory.createRoundedDialog(requireContext(), 0.7f);
    }

    /**
     * setPadding replaces all four sides, so any left, top and right padding from the layout is
     * reset to zero. Only the bottom gets the small padding dimension from application resources.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Resources res = VideoBoxApplication.getNonNullInstance().getResources();

        view.setPadding(0, 0, 0, res.getDimensionPixelSize(R.dimen.zm_padding_small_size));

        final Dialog dialog = getDialog();
        // The view is installed and the resize listener added only for an appcompat AlertDialog
        // shown as a dialog.
        if (dialog instanceof androidx.appcompat.app.AlertDialog && getShowsDialog()) {
            ((androidx.appcompat.app.AlertDialog) dialog).setView(view);

            // Resize the dialog whenever the content is laid out again.
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    adjustDialogSize(dialog);
                }
            });
        }
    }
}
