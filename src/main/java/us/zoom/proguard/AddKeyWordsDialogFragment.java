/*
 * Shows this dialog fragment and fits its inflated view into the dialog: show passes the request
 * code in the arguments, onCreateDialog builds the dialog, and onViewCreated attaches the view and
 * re-sizes the dialog after layout changes.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;

import us.zoom.videomeetings.R;

public class AddKeyWordsDialogFragment extends BaseNotificationDialogFragment {
    public static final String TAG = "MMNotificationsAddKeyWordsDialogFragment";

    public static void show(FragmentManager fragmentManager, int requestCode) {
        // When shouldShow returns false for this tag, no fragment is created and the call does
        // nothing.
        if (ZMDialogFragment.shouldShow(fragmentManager, TAG, null)) {
            AddKeyWordsDialogFragment addKeyWordsDialogFragment = new AddKeyWordsDialogFragment();
            Bundle args = new Bundle();
            args.putInt("route_request_code", requestCode);
            addKeyWordsDialogFragment.setArguments(args);
            // showNow commits at once, so the fragment is in the manager under TAG when this
            // returns.
            addKeyWordsDialogFragment.showNow(fragmentManager, TAG);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return DialogFactory.createRoundedDialog(requireContext(), 0.7f);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int paddingSize = VideoBoxApplication.getNonNullInstance().getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size);
        view.setPadding(0, 0, 0, paddingSize);
        final Dialog dialog = this.getDialog();
        // The view is handed to the dialog only when it is an AlertDialog and the fragment is
        // shown as a dialog; otherwise only the bottom padding applies.
        if (dialog instanceof AlertDialog && this.getShowsDialog()) {
            AlertDialog alertDialog = (AlertDialog)dialog;
            alertDialog.setView(view);
            // The listener stays attached, so adjustDialogSize runs after every layout pass, not
            // just the first.
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    AddKeyWordsDialogFragment.this.adjustDialogSize(dialog);
                }
            });
        }
    }
}
