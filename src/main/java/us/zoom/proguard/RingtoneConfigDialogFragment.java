/*
 * Shows the SettingRingtoneConfigFragment screen inside a dialog. show creates an instance and
 * shows it under TAG only when ZMDialogFragment.shouldShow allows it for that tag. onCreateDialog
 * takes the dialog from DialogFactory.createRoundedDialog. onViewCreated adds bottom padding and,
 * when the dialog is an AppCompat AlertDialog and the fragment is shown as a dialog, puts the view
 * into it and calls adjustDialogSize after each layout change.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.fragment.settings.ringtone.SettingRingtoneConfigFragment;

import us.zoom.videomeetings.R;

public class RingtoneConfigDialogFragment extends SettingRingtoneConfigFragment {
    public static final String TAG = "SettingRingtoneConfigDialogFragment";

    public static void show(FragmentManager fm) {
        // showNow commits the transaction synchronously, so the fragment is in fm as soon as show
        // returns.
        if (ZMDialogFragment.shouldShow(fm, TAG, null)) {
            new RingtoneConfigDialogFragment().showNow(fm, TAG);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return DialogFactory.createRoundedDialog(requireContext(), 0.7f);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setPadding replaces all four sides, so any left, top or right padding the view already
        // had is reset to 0.
        view.setPadding(0, 0, 0,
                VideoBoxApplication.getNonNullInstance().getResources().getDimensionPixelSize(
                        R.dimen.zm_padding_small_size));
        Dialog dialog = getDialog();
        // When the dialog is not an AppCompat AlertDialog, or the fragment is not shown as a
        // dialog, the view is neither set on a dialog nor given the layout listener.
        if (dialog instanceof androidx.appcompat.app.AlertDialog && getShowsDialog()) {
            ((androidx.appcompat.app.AlertDialog) dialog).setView(view);
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int nleft, int ntop, int nright, int nbottom) {
                    // Runs on every layout change of the view, so the dialog is resized each time
                    // the content's bounds are laid out again.
                    RingtoneConfigDialogFragment.this.adjustDialogSize(dialog);
                }
            });
        }
    }
}
