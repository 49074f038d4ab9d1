/*
 * Shows the virtual background lifecycle fragment as a rounded dialog. onCreateDialog builds the
 * dialog. onViewCreated pads the content and, when the fragment is shown as an AlertDialog, places
 * the view inside it and resizes the dialog whenever the view lays out again. show creates and
 * displays an instance carrying a route_request_code argument.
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

public class VirtualBackgroundDialogFragment extends VirtualBackgroundLifecycleFragment {

    public static final String TAG = "VirtualBackgroundLifecycleDialogFragment";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return DialogFactory.createRoundedDialog(requireContext(), 0.7F);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Resources res = VideoBoxApplication.getNonNullInstance().getResources();
        // setPadding replaces all four sides, so any left, top or right padding from the layout is
        // reset to 0.
        view.setPadding(
                0, 0, 0, res.getDimensionPixelSize(R.dimen.zm_padding_small_size));

        Dialog dialog = getDialog();
        if (dialog instanceof AlertDialog) {
            if (getShowsDialog()) {
                // hand the content view to the dialog
                ((AlertDialog) dialog).setView(view);

                view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        // Runs on every layout pass, including passes whose bounds did not change.
                        adjustDialogSize(dialog);
                    }
                });
            }
        }
    }

    public static void show(@NonNull FragmentManager fragmentManager, int route_request_code) {
        if (!ZMDialogFragment.shouldShow(fragmentManager, TAG, null)) {
            return;
        }
        VirtualBackgroundDialogFragment fragment = new VirtualBackgroundDialogFragment();
        Bundle args = new Bundle();
        args.putInt("route_request_code", route_request_code);
        fragment.setArguments(args);
        // showNow commits the transaction immediately, so the fragment is attached by the time
        // this returns.
        fragment.showNow(fragmentManager, TAG);
    }
}
