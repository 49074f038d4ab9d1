/*
 * Dialog fragment that is opened with an intent stored in its arguments under actionSendIntent.
 * The static show method drops a null intent, asks ZMDialogFragment.shouldShow whether a dialog
 * under the MMSelectSessionFragment tag may be shown, and then shows it synchronously with
 * showNow. Once the view exists it gets bottom padding. When it is hosted by an AppCompat
 * AlertDialog, the view is set as that dialog's view and adjustDialogSize is called on each layout
 * change.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;

import us.zoom.videomeetings.R;

public class MMSelectSessionDialog extends ZMDialogFragment {

    public static void show(@NonNull FragmentManager fragmentManager, @Nullable Intent intent) {
        if (intent == null) {
            return;
        }
        if (ZMDialogFragment.shouldShow(fragmentManager, "MMSelectSessionFragment", null)) {
            MMSelectSessionDialog dialog = new MMSelectSessionDialog();
            Bundle args = new Bundle();
            args.putParcelable("actionSendIntent", intent);
            dialog.setArguments(args);
            dialog.showNow(fragmentManager, "MMSelectSessionFragment");
        }
    }

    @Override
    public void dismiss() {
        // Dismissal goes through finishFragment(true) instead of the base DialogFragment path.
        finishFragment(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return DialogFactory.createRoundedDialog(requireContext(), 0.7F);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setPadding(0, 0, 0, VideoBoxApplication.getNonNullInstance().getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));
        final Dialog dialog = getDialog();
        if (dialog instanceof androidx.appcompat.app.AlertDialog && getShowsDialog()) {
            ((androidx.appcompat.app.AlertDialog) dialog).setView(view);
            // The listener fires after every layout of the view, including passes where the bounds
            // did not change, so adjustDialogSize runs each time.
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    adjustDialogSize(dialog);
                }
            });
        }
    }
}
