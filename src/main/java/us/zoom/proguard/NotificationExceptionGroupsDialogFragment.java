/*
 * Dialog fragment created through the static show method. show adds it under FRAGMENT_TAG only
 * when ZMDialogFragment.shouldShow allows it, and passes a route request code in its arguments.
 * onCreateDialog builds a rounded dialog. onViewCreated adds bottom padding, places the content
 * view in that dialog and keeps resizing it as the layout changes.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;

import us.zoom.videomeetings.R;

public class NotificationExceptionGroupsDialogFragment extends RoundedDialogFragment {
    public static final String FRAGMENT_TAG = "MMNotificationExceptionGroupsSettingsDialogFragment";

    public static void show(FragmentManager fragmentManager, int i) {
        if (ZMDialogFragment.shouldShow(fragmentManager, FRAGMENT_TAG, null)) {
            NotificationExceptionGroupsDialogFragment notificationExceptionGroupsDialogFragment = new NotificationExceptionGroupsDialogFragment();
            Bundle bundle = new Bundle();
            // The request code goes into the arguments bundle under route_request_code. The
            // framework keeps that bundle when it recreates the fragment.
            bundle.putInt("route_request_code", i);
            notificationExceptionGroupsDialogFragment.setArguments(bundle);
            // showNow commits the transaction synchronously instead of queuing it, so the fragment
            // is added by the time show returns.
            notificationExceptionGroupsDialogFragment.showNow(fragmentManager, FRAGMENT_TAG);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        return DialogFactory.createRoundedDialog(requireContext(), 0.7f);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The padding is read from the application's resources, not the fragment's context, and
        // applied to the bottom edge only.
        view.setPadding(0, 0, 0, VideoBoxApplication.getNonNullInstance().getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));
        Dialog dialog = getDialog();
        // Only an AppCompat AlertDialog shown as a dialog receives the view and the layout
        // listener. In any other case the view is left as created.
        if ((dialog instanceof androidx.appcompat.app.AlertDialog) && getShowsDialog()) {
            ((androidx.appcompat.app.AlertDialog) dialog).setView(view);
            // Re-fit the dialog whenever the content view is laid out again
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    NotificationExceptionGroupsDialogFragment.this.adjustDialogSize(dialog);
                }
            });
        }
    }
}
