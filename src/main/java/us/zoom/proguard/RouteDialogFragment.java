/*
 * Shows a rounded routing dialog for a target class name and request code, and passes its result
 * to a single result key. Results are tagged with a route action and set on the manager returned
 * by getFragmentManagerByType(1). Dismissing goes through finishFragment(true). In dialog mode the
 * view goes into the AlertDialog, and the dialog is resized after each layout pass.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;

import us.zoom.videomeetings.R;

public class RouteDialogFragment extends ZMDialogFragment {

    public static void show(FragmentManager fragmentManager, String targetClassName, int requestCode) {
        // Nothing is shown when shouldShow declines for the "ZMDialogFragment" tag; otherwise
        // showNow adds the dialog at once under that tag.
        if (ZMDialogFragment.shouldShow(fragmentManager, "ZMDialogFragment", null)) {
            RouteDialogFragment routeDialogFragment = new RouteDialogFragment();
            Bundle arguments = new Bundle();
            arguments.putString("route_target_classname", targetClassName);
            arguments.putInt("route_request_code", requestCode);
            routeDialogFragment.setArguments(arguments);
            routeDialogFragment.showNow(fragmentManager, "ZMDialogFragment");
        }
    }

    @Override
    public void onFragmentResult(@Nullable Bundle bundle) {
        if (bundle != null) {
            FragmentManager fragmentManager = getFragmentManagerByType(1);
            // The route action is added only when a manager is found. A null bundle or a missing
            // manager leaves the bundle untouched, and the result is dropped.
            if (fragmentManager != null) {
                bundle.putString("route_action", "fragment_route_close_from_dialog");
                fragmentManager.setFragmentResult("tablet_contacts_fragment_route", bundle);
            }
        }
    }

    @Override
    public void dismiss() {
        finishFragment(true);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle bundle) {
        return DialogFactory.createRoundedDialog(requireContext(), 0.7f);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        view.setPadding(0, 0, 0, VideoBoxApplication.getNonNullInstance().getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));
        final Dialog dialog = getDialog();
        // Only an AlertDialog shown as a dialog gets the view and the resize listener; an embedded
        // fragment keeps just the padding.
        if ((dialog instanceof androidx.appcompat.app.AlertDialog) && getShowsDialog()) {
            ((androidx.appcompat.app.AlertDialog) dialog).setView(view);
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    RouteDialogFragment.this.adjustDialogSize(dialog);
                }
            });
        }
    }
}
