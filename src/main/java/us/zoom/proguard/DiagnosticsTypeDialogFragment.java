/*
 * Shows a dialog fragment under a fixed tag, using a rounded dialog window. Once the content view
 * exists, it is padded at the bottom, placed into the dialog, and the dialog is re-sized on every
 * layout change.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;

import us.zoom.videomeetings.R;

public class DiagnosticsTypeDialogFragment extends ZMDialogFragment {

    public static final String TAG = "DiagnosticsTypeDialogFragment";

    public static void show(@NonNull FragmentManager fragmentManager) {
        // showNow commits synchronously, so the fragment is added before show returns. The
        // shouldShow check decides whether a new instance is created at all.
        if (ZMDialogFragment.shouldShow(fragmentManager, TAG, null)) {
            new DiagnosticsTypeDialogFragment().showNow(fragmentManager, TAG);
        }
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return DialogFactory.createRoundedDialog(requireContext(), 0.7f);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = VideoBoxApplication.getNonNullInstance();
        view.setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));
        Dialog dialog = getDialog();
        // The view is moved into the dialog only when that dialog is an AppCompat AlertDialog
        // shown as a dialog. Otherwise no size listener is registered.
        if (dialog instanceof androidx.appcompat.app.AlertDialog && this.getShowsDialog()) {
            ((androidx.appcompat.app.AlertDialog) dialog).setView(view);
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
