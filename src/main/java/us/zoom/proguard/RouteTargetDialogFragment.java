/*
 * Dialog fragment with rounded corners, shown with a target class name and a request code in its
 * arguments. On view creation it pads the bottom. When it is shown as an AppCompat AlertDialog, it
 * also puts the view into the dialog and resizes the dialog on every layout change. dismiss goes
 * through finishFragment(true) instead of the dialog's own dismissal.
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

public class RouteTargetDialogFragment extends ZMDialogFragment {

    public static void show(@NonNull FragmentManager manager, @NonNull String className, int requestCode) {
        // shouldShow and showNow both use this fixed tag rather than the class name.
        String fragmentTag = "AddContactGroupFragment";
        if (ZMDialogFragment.shouldShow(manager, fragmentTag, null)) {
            RouteTargetDialogFragment dialogFragment = new RouteTargetDialogFragment();
            Bundle arg = new Bundle();
            // Arguments are stored under "route_target_classname" and "route_request_code".
            arg.putString("route_target_classname", className);
            arg.putInt("route_request_code", requestCode);
            dialogFragment.setArguments(arg);
            dialogFragment.showNow(manager, fragmentTag);
        }
    }

    @Override
    public void dismiss() {
        super.finishFragment(true);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return DialogFactory.createRoundedDialog(requireContext(), 0.7f);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bottom padding comes from the zm_padding_small_size dimension.
        view.setPadding(0, 0, 0,
                VideoBoxApplication.getNonNullInstance().getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));

        Dialog dialog = getDialog();
        // Both conditions must hold; other dialog types or embedded use get only the padding.
        if (dialog instanceof androidx.appcompat.app.AlertDialog && getShowsDialog()) {
            androidx.appcompat.app.AlertDialog modalBottomSheet = (androidx.appcompat.app.AlertDialog)dialog;
            modalBottomSheet.setView(view);
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Resizes on every layout pass, so the dialog follows content size changes.
                    adjustDialogSize(dialog);
                }
            });
        }
    }
}
