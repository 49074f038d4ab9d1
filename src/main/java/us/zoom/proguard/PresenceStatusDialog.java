/*
 * Presents presence status content in a rounded dialog; show does nothing when shouldShow refuses
 * the tag.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;

import us.zoom.videomeetings.R;

@Deprecated
public class PresenceStatusDialog extends BasePresenceDialog {
    public static final String TAG = "PresenceStatusDialogFragment";

    public static void show(FragmentManager fm) {
        if (ZMDialogFragment.shouldShow(fm, TAG, null)) {
            new PresenceStatusDialog().showNow(fm, TAG);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return DialogFactory.createRoundedDialog(requireContext(), 0.7f);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Adds a small bottom padding. It places the view into the dialog only when the dialog is
        // an AppCompat AlertDialog and the fragment shows as a dialog; otherwise the view is left
        // as is.
        int paddingBottom = VideoBoxApplication.getNonNullInstance().getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size);
        view.setPadding(0, 0, 0, paddingBottom);
        Dialog dialog = getDialog();
        if (dialog instanceof androidx.appcompat.app.AlertDialog && getShowsDialog()) {
            ((androidx.appcompat.app.AlertDialog) dialog).setView(view);
        }
    }
}
