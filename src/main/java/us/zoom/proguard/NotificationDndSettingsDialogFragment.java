/*
 * Shows the notification DND settings fragment as a rounded dialog. show creates and shows a new
 * instance only when RouteDialogFragment.shouldShow allows the tag. onCreateDialog supplies the
 * rounded dialog. onViewCreated pads the content, places it inside an AlertDialog and resizes the
 * dialog on every layout change of the content.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;

import us.zoom.videomeetings.R;

public class NotificationDndSettingsDialogFragment extends NotificationDndSettingsFragment {
    public static final String TAG = "MMNotificationDndSettingsDialogFragment";

    public static void show(FragmentManager fragmentManager) {
        if (RouteDialogFragment.shouldShow(fragmentManager, TAG, null)) {
            // showNow commits synchronously, so the fragment is attached under TAG, the same tag
            // shouldShow checked, by the time show returns.
            new NotificationDndSettingsDialogFragment().showNow(fragmentManager, TAG);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        return DialogFactory.createRoundedDialog(requireContext(), 0.7f);
    }

    @Override
    public void onViewCreated(final View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        view.setPadding(0, 0, 0, VideoBoxApplication.getNonNullInstance().getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));
        final Dialog dialog = getDialog();
        // The bottom padding above applies in every case, but the content is moved into the dialog
        // only when the dialog is an AppCompat AlertDialog and the fragment is actually shown as a
        // dialog.
        if ((dialog instanceof androidx.appcompat.app.AlertDialog) && getShowsDialog()) {
            ((androidx.appcompat.app.AlertDialog) dialog).setView(view);
            // Each layout pass of the content re-runs adjustDialogSize, so the dialog follows
            // later content size changes.
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override // android.view.View.OnLayoutChangeListener
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    NotificationDndSettingsDialogFragment.this.adjustDialogSize(dialog);
                }
            });
        }
    }
}
