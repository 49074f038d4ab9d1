/*
 * Shows the session files screen as a rounded dialog. showSessionFiles packs the session id, file
 * mode, optional folder and request code into the arguments and shows the dialog right away.
 * onViewCreated adds bottom padding, and for an AppCompat alert dialog shown as a dialog it sets
 * the view as content and resizes the dialog after each layout change.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.model.ZmFolder;
import com.belrozo.videobox.view.mm.MMSessionFilesFragment;

import us.zoom.videomeetings.R;

public class SessionFilesDialog extends MMSessionFilesFragment {
    /**
     * The tag is the parent class's name, so shouldShow checks against any fragment registered
     * under that name.
     */
    private static final String TAG = MMSessionFilesFragment.class.getName();

    public static void showSessionFiles(FragmentManager fragmentManager, String sessionId, int fileMode, @Nullable ZmFolder zmFolder, int requestCode) {
        if (ZMDialogFragment.shouldShow(fragmentManager, TAG, null)) {
            SessionFilesDialog dialog = new SessionFilesDialog();
            // The keys here are the argument names this dialog's fragment code reads.
            Bundle args = BundleUtils.createBundle(
                    "sessionId", sessionId, "fileMode", fileMode
            );
            if (zmFolder != null) {
                // The folder is stored only when given, so code that reads the arguments must
                // handle its absence.
                args.putSerializable("fileStorageInfo", zmFolder);
            }
            // Stored as route_request_code so the request code travels with the arguments.
            args.putInt("route_request_code", requestCode);

            dialog.setArguments(args);
            dialog.showNow(fragmentManager, TAG);
        }
    }

    @Override
    public void dismiss() {
        // Closing goes through finishFragment(true) instead of the plain dialog dismissal.
        finishFragment(true);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return DialogFactory.createRoundedDialog(requireContext(), 0.7F);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bottom padding comes from a dimension resource read through the application's
        // resources rather than the fragment's context.
        view.setPadding(0, 0, 0, VideoBoxApplication.getNonNullInstance().getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));
        final Dialog dialog = getDialog();
        if (dialog instanceof androidx.appcompat.app.AlertDialog && getShowsDialog()) {
            ((androidx.appcompat.app.AlertDialog) dialog).setView(view);
            // After every layout pass, adjustDialogSize resizes the dialog so it follows changes
            // in the content size.
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    adjustDialogSize(dialog);
                }
            });
        }
    }
}
