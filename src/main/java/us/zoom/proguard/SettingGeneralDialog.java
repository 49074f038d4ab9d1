/*
 * Shows the general settings screen of its parent class inside a dialog. showDialog marks the
 * arguments with show_as_dialog and shows the fragment at once under TAG. onCreateDialog supplies
 * a rounded dialog. onViewCreated adds bottom padding, sets the view into the dialog, and re-sizes
 * the dialog on each layout change.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;

import us.zoom.videomeetings.R;

public class SettingGeneralDialog extends GeneralSettingsFragment {
    public static final String TAG = "SettingGeneralDialogFragment";

    public static void showDialog(FragmentManager fragmentManager) {
        if (ZMDialogFragment.shouldShow(fragmentManager, TAG, null)) {
            SettingGeneralDialog settingGeneralDialog = new SettingGeneralDialog();
            Bundle bundle = new Bundle();
            // The only argument set here is show_as_dialog, so the parent class gets no other
            // options from this entry point.
            bundle.putBoolean("show_as_dialog", true);
            settingGeneralDialog.setArguments(bundle);
            settingGeneralDialog.showNow(fragmentManager, TAG);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        return DialogFactory.createRoundedDialog(requireContext(), 0.7f);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Only the bottom is padded. Left, top and right are set to 0, which replaces any padding
        // from the layout.
        view.setPadding(0, 0, 0, VideoBoxApplication.getNonNullInstance().getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));
        final Dialog dialog = getDialog();
        // The view is installed and resized only for an androidx AlertDialog shown as a dialog. In
        // every other case only the padding applies.
        if ((dialog instanceof androidx.appcompat.app.AlertDialog) && getShowsDialog()) {
            ((androidx.appcompat.app.AlertDialog) dialog).setView(view);
            // Each layout pass calls adjustDialogSize, so the dialog follows the content's current
            // size.
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    SettingGeneralDialog.this.adjustDialogSize(dialog);
                }
            });
        }
    }
}
