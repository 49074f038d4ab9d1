/*
 * Shows the subscription settings in a rounded dialog while reusing SubscriptionSettingFragment
 * for the content. show adds it under TAG, and onCreateDialog supplies the dialog. When that
 * dialog is an AlertDialog, onViewCreated puts the content view into it and resizes it on each
 * layout change.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;

import us.zoom.videomeetings.R;

public class SubscriptionSettingDialogFragment extends SubscriptionSettingFragment {
    public static final String TAG = "SubscriptionSettingDialogFragment";

    public static void show(FragmentManager fragmentManager) {
        // showNow commits right away, so the fragment is in the manager before show returns;
        // nothing is shown when shouldShow rejects TAG.
        if (ZMDialogFragment.shouldShow(fragmentManager, TAG, null)) {
            new SubscriptionSettingDialogFragment().showNow(fragmentManager, TAG);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        return DialogFactory.createRoundedDialog(requireContext(), 0.7f);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Replaces the layout's padding: left, top and right become 0, and only the bottom keeps a
        // small gap.
        view.setPadding(0, 0, 0, VideoBoxApplication.getNonNullInstance().getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));
        Dialog dialog = getDialog();
        if ((dialog instanceof AlertDialog) && getShowsDialog()) {
            AlertDialog alertDialog = (AlertDialog) dialog;
            alertDialog.setView(view);
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    SubscriptionSettingDialogFragment.this.adjustDialogSize(dialog);
                }
            });
        }
    }
}
