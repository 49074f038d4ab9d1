/*
 * Shows the display-name screen as a rounded dialog and passes its result on to a settings route.
 * show creates the fragment only when ZMDialogFragment.shouldShow allows it for FRAGMENT_TAG, and
 * it passes the request code and target class name as arguments. onViewCreated places the view
 * inside the dialog and resizes the dialog on layout changes. onFragmentResult relays a non-null
 * result bundle after adding a close action to it.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;

import us.zoom.videomeetings.R;

public class DisplayNameDialogFragment extends DisplayNameFragment {
    public static final String FRAGMENT_TAG = "DisplayNameDialogFragment";

    public static void show(@Nullable FragmentManager fragmentManager, int requestCode,
            @Nullable String targetClassName) {
        // When shouldShow returns false, nothing is created and the call has no effect.
        if (ZMDialogFragment.shouldShow(fragmentManager, FRAGMENT_TAG, null)) {
            DisplayNameDialogFragment fragment = new DisplayNameDialogFragment();
            Bundle args = new Bundle();
            args.putInt("route_request_code", requestCode);
            args.putString("route_target_classname", targetClassName);
            fragment.setArguments(args);
            // showNow commits synchronously, so the fragment has been added by the time show
            // returns.
            fragment.showNow(fragmentManager, FRAGMENT_TAG);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Replaces the default dialog with a rounded one; the 0.7f factor is passed through to
        // DialogFactory.
        return DialogFactory.createRoundedDialog(requireContext(), 0.7f);
    }

    @Override
    public void onFragmentResult(@Nullable Bundle args) {
        super.onFragmentResult(args);
        // A null result is ignored, after the superclass has already handled it.
        if (args == null) {
            return;
        }
        FragmentManager fragmentManager = getFragmentManagerByType(1);
        if (fragmentManager != null) {
            // The incoming bundle is changed in place: route_action is added, and the same bundle
            // is then posted under the tablet settings route key. If no fragment manager is
            // returned, nothing is posted.
            args.putString("route_action", "fragment_route_close_from_dialog");
            fragmentManager.setFragmentResult("tablet_settings_fragment_route", args);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Resources res = VideoBoxApplication.getNonNullInstance().getResources();
        // Only the bottom gets padding, using the small padding dimension read from the
        // application's resources.
        int padding = res.getDimensionPixelSize(R.dimen.zm_padding_small_size);
        view.setPadding(0, 0, 0, padding);
        Dialog dialog = getDialog();
        // The view is set on the dialog only when the fragment is shown as a dialog and the dialog
        // is an AlertDialog. A layout listener then calls adjustDialogSize after each layout pass,
        // so the dialog follows changes in the view's size.
        if ((dialog instanceof AlertDialog) && getShowsDialog()) {
            ((AlertDialog) dialog).setView(view);
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                        int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    adjustDialogSize(dialog);
                }
            });
        }
    }
}
