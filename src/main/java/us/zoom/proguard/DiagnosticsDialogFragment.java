/*
 * Shows a diagnostics dialog fragment carrying a feature code, and only when
 * ZMDialogFragment.shouldShow allows it for this tag. The dialog is built as a rounded dialog.
 * Once its view exists, the view gets bottom padding. When the dialog is an AppCompat AlertDialog
 * shown as a dialog, the view is installed into it and the dialog is re-sized after every layout
 * change of that view.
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

public class DiagnosticsDialogFragment extends ZMDialogFragment {
    public static final String TAG = "DiagnosticsDialogFragment";

    public static void show(FragmentManager fragmentManager, int checkFeature) {
        if (ZMDialogFragment.shouldShow(fragmentManager, TAG, null)) {
            DiagnosticsDialogFragment dlg = new DiagnosticsDialogFragment();
            // A negative feature code returns here, before any arguments are set or anything is
            // shown.
            if (checkFeature < 0) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("feature", checkFeature);
            // This entry point always stores -1 under "type".
            bundle.putInt("type", -1);
            dlg.setArguments(bundle);
            // showNow commits synchronously, so the fragment is attached by the time show returns.
            dlg.showNow(fragmentManager, TAG);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return DialogFactory.createRoundedDialog(requireContext(), 0.7F);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int paddingSmall = VideoBoxApplication.getNonNullInstance().getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size);
        // Only the bottom edge gets padding, the small padding dimension; left, top and right are
        // reset to zero.
        view.setPadding(0, 0, 0, paddingSmall);
        final Dialog dialog = getDialog();
        if (dialog instanceof androidx.appcompat.app.AlertDialog && getShowsDialog()) {
            androidx.appcompat.app.AlertDialog bDialog = (androidx.appcompat.app.AlertDialog) dialog;
            bDialog.setView(view);

            // Fires on every layout pass of the content view, so the dialog size follows later
            // content changes rather than being fixed once.
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    adjustDialogSize(dialog);
                }
            });
        }
    }
}
