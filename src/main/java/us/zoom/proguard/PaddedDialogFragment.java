/*
 * Shows the contact requests fragment inside a rounded dialog, built by DialogFactory with the
 * factor 0.7. show passes a request code under "route_request_code" and adds the dialog under the
 * tag "ZMDialogFragment", but only when shouldShow allows. On tablets the dialog closes itself
 * when an EventBus VideoOptionState event reports visible on the main thread. Once its view
 * exists, the view gets bottom padding, and when shown as an AlertDialog it is attached to that
 * dialog and resized on every layout change.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import us.zoom.videomeetings.R;

public class PaddedDialogFragment extends ContactRequestsFragment {
    public static void show(FragmentManager fragmentManager, int requestCode) {
        if (ZMDialogFragment.shouldShow(fragmentManager, "ZMDialogFragment", null)) {
            PaddedDialogFragment paddedDialogFragment = new PaddedDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("route_request_code", requestCode);
            paddedDialogFragment.setArguments(bundle);
            paddedDialogFragment.showNow(fragmentManager, "ZMDialogFragment");
        }
    }

    @Override
    public void dismiss() {
        // Closes through finishFragment with true, which the event handler relies on.
        finishFragment(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        return DialogFactory.createRoundedDialog(requireContext(), 0.7f);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VideoOptionState share) {
        // Only tablets react to the event; on other devices a visible video-option state leaves
        // the dialog open.
        if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance()) && share.isVisible()) {
            dismiss();
        }
    }

    @Override
    public void onViewCreated(final View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        VideoBoxApplication nonNullInstance = VideoBoxApplication.getNonNullInstance();
        // Sets only the bottom padding and replaces any left, top and right padding with 0.
        view.setPadding(0, 0, 0, nonNullInstance.getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));
        final Dialog dialog = getDialog();
        // The view is attached and resized only when the fragment is shown as a dialog and that
        // dialog is an AlertDialog; otherwise the padding is the only change.
        if ((dialog instanceof AlertDialog) && getShowsDialog()) {
            ((AlertDialog) dialog).setView(view);
            // Keep the dialog size in step with the content layout
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    adjustDialogSize(dialog);
                }
            });
        }
    }
}
