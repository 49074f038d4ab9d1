/*
 * Presents the parent class's call-out number selection as a dialog. showDialog stores a route
 * request code and target class name in the arguments and shows the dialog under TAG at once.
 * onCreateDialog supplies a rounded dialog. onViewCreated pads the content and, when the dialog is
 * an AlertDialog, sets the view into it and resizes the dialog after layouts. onFragmentResult
 * forwards results.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;

import us.zoom.videomeetings.R;

public class SelectCallOutNumberDialog extends SelectCallOutNumberFragment {
    public static final String TAG = "SelectCallOutNumberDialogFragment";

    public static void showDialog(FragmentManager fragmentManager, int requestCode, String targetClassName) {
        // showNow commits synchronously, so once this returns the fragment is registered under TAG
        // for the next shouldShow check.
        if (ZMDialogFragment.shouldShow(fragmentManager, TAG, null)) {
            SelectCallOutNumberDialog selectCallOutNumberDialog = new SelectCallOutNumberDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("route_request_code", requestCode);
            bundle.putString("route_target_classname", targetClassName);
            selectCallOutNumberDialog.setArguments(bundle);
            selectCallOutNumberDialog.showNow(fragmentManager, TAG);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        return DialogFactory.createRoundedDialog(requireContext(), 0.7f);
    }

    // Forwards the result to the tablet settings route so it can close this dialog.
    @Override
    public void onFragmentResult(Bundle bundle) {
        super.onFragmentResult(bundle);
        // When the bundle is null, only the parent class's handling runs and nothing is forwarded.
        if (bundle != null) {
            FragmentManager tabletFragmentManager = getFragmentManagerByType(1);
            if (tabletFragmentManager != null) {
                // The bundle received is reused: route_action is added to it before it is sent
                // under the tablet_settings_fragment_route key.
                bundle.putString("route_action", "fragment_route_close_from_dialog");
                tabletFragmentManager.setFragmentResult("tablet_settings_fragment_route", bundle);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Sets bottom padding only. The other three sides become 0, replacing any padding the
        // layout declared.
        view.setPadding(0, 0, 0, VideoBoxApplication.getNonNullInstance().getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));
        final Dialog dialog = getDialog();
        // The view is installed and resized only when the dialog is an androidx AlertDialog and
        // the fragment is showing as a dialog. Otherwise only the padding applies.
        if ((dialog instanceof androidx.appcompat.app.AlertDialog) && getShowsDialog()) {
            ((androidx.appcompat.app.AlertDialog) dialog).setView(view);
            // adjustDialogSize runs after each layout pass of the view, so the dialog size is
            // recomputed whenever the content changes size.
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    SelectCallOutNumberDialog.this.adjustDialogSize(dialog);
                }
            });
        }
    }
}
