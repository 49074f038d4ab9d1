/*
 * Shows the PmiModifyIdFragment content as a dialog. show adds at most one instance under TAG, and
 * onCreateDialog supplies a rounded dialog from DialogFactory. onViewCreated adds bottom padding
 * to the content. When the dialog is an AppCompat AlertDialog shown as a dialog, it sets the view
 * on it and resizes the dialog whenever the content's layout changes.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;

import us.zoom.videomeetings.R;

public class PmiModifyIdDialog extends PmiModifyIdFragment {
    public static final String TAG = "PMIModifyIDDialogFragment";

    public static void show(FragmentManager fragmentManager) {
        // shouldShow decides whether a new instance is added; showNow then commits it at once
        // under TAG.
        if (ZMDialogFragment.shouldShow(fragmentManager, TAG, null)) {
            PmiModifyIdDialog newInstance = new PmiModifyIdDialog();
            newInstance.showNow(fragmentManager, TAG);
        }
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return DialogFactory.createRoundedDialog(requireContext(), 0.7f);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the bottom padding is replaced; the other three sides are set to zero, overriding
        // any padding from the layout.
        view.setPadding(0, 0, 0,
                VideoBoxApplication.getNonNullInstance().getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));
        Dialog dialog = getDialog();
        // Both checks must pass: when the fragment is embedded or the factory returns another
        // dialog type, the view is left as it is and no resize listener is added.
        if (dialog instanceof androidx.appcompat.app.AlertDialog && getShowsDialog()) {
            ((androidx.appcompat.app.AlertDialog) dialog).setView(view);
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right,
                                           int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Runs on every layout pass that fires the listener, so the dialog follows
                    // content size changes, for example when inner views change visibility.
                    adjustDialogSize(dialog);
                }
            });
        }
    }
}
