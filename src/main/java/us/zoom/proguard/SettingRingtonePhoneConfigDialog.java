/*
 * Shows a rounded dialog only when ZMDialogFragment.shouldShow allows its tag. onViewCreated then
 * pads the content at the bottom and, when the fragment is hosted in an AppCompat AlertDialog,
 * installs the view in it and resizes the dialog after layout changes.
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

public class SettingRingtonePhoneConfigDialog extends ZMDialogFragment {
    public static final String TAG = "SettingRingtonePhoneConfigDialogFragment";
    public static void show(FragmentManager fragmentManager) {
        if (!ZMDialogFragment.shouldShow(fragmentManager, TAG, null)) {
            return;
        }

        SettingRingtonePhoneConfigDialog dialog = new SettingRingtonePhoneConfigDialog();
        // showNow commits synchronously, so the fragment is in the manager as soon as this
        // returns.
        dialog.showNow(fragmentManager, TAG);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return DialogFactory.createRoundedDialog(requireContext(), 0.7f);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final View decorView = view;
        decorView.setPadding(0, 0, 0, VideoBoxApplication.getNonNullInstance().getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));
        final Dialog dialog = getDialog();
        // getShowsDialog is false when the fragment is embedded as a plain view, in which case
        // there is no dialog to resize.
        if (dialog instanceof androidx.appcompat.app.AlertDialog && getShowsDialog()) {
            ((androidx.appcompat.app.AlertDialog)dialog).setView(view);
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Runs after each layout of the view, so the dialog size is recomputed from
                    // the view's current bounds.
                    adjustDialogSize(dialog);
                }
            });
        }
    }
}
