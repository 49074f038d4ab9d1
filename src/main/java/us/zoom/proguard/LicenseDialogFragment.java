/*
 * Shows the license content as a rounded dialog, reusing LicenseFragment's view and giving it
 * bottom padding. When it runs as an AlertDialog, it also adjusts the dialog size on each layout
 * change.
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

public class LicenseDialogFragment extends LicenseFragment {
    public static final String TAG = "LicenseDialogFragment";

    public static void show(@Nullable FragmentManager fragmentManager) {
        // Stops before any fragment is created when ZMDialogFragment.shouldShow rejects this tag
        // for the given manager.
        if (!ZMDialogFragment.shouldShow(fragmentManager, TAG, null)) {
            return;
        }
        
        LicenseDialogFragment fragment = new LicenseDialogFragment();
        // showNow commits the transaction synchronously, so the dialog is added before this method
        // returns.
        fragment.showNow(fragmentManager, TAG);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return DialogFactory.createRoundedDialog(requireContext(), 0.7f);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        view.setPadding(0, 0, 0, 
            VideoBoxApplication.getNonNullInstance().getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));
        
        Dialog dialog = getDialog();
        // Only when the fragment is shown as an AlertDialog is the view set on that dialog and
        // resized on every layout change; otherwise the view is left as it is after padding.
        if (dialog instanceof AlertDialog && getShowsDialog()) {
            ((AlertDialog) dialog).setView(view);
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    adjustDialogSize(dialog);
                }
            });
        }
    }
}
