/*
 * Shows a dialog carrying a route request code, at most once under a shared tag, built by a helper
 * and resized whenever its content view lays out again.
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

public class RouteRequestDialog extends NotificationAddContactFragment {
    /**
     * Uses the parent class's name, so this dialog shares its tag with
     * NotificationAddContactFragment dialogs.
     */
    public static final String dialogTag = NotificationAddContactFragment.class.getName();

    /**
     * The request code is stored under "route_request_code"; showNow adds the fragment at once
     * rather than later.
     */
    public static void showDialog(@NonNull FragmentManager fragmentManager, int requestCode) {
        if (ZMDialogFragment.shouldShow(fragmentManager, dialogTag, null)) {
            RouteRequestDialog routeRequestDialog = new RouteRequestDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("route_request_code", requestCode);
            routeRequestDialog.setArguments(bundle);
            routeRequestDialog.showNow(fragmentManager, dialogTag);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle bundle) {
        return AlertDialogHelper.createDialog(requireContext(), 0.7f);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Adds small bottom padding before the view is placed into the dialog.
        view.setPadding(0, 0, 0, VideoBoxApplication.getNonNullInstance().getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));
        Dialog dialog = getDialog();
        // Only when shown as an AlertDialog: the view becomes its content, and every layout change
        // re-runs adjustDialogSize.
        if (dialog instanceof androidx.appcompat.app.AlertDialog && getShowsDialog()) {
            ((androidx.appcompat.app.AlertDialog) dialog).setView(view);
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(final View view, final int n, final int n2, final int n3, final int n4, final int n5, final int n6, final int n7, final int n8) {
                    RouteRequestDialog.this.adjustDialogSize(dialog);
                }
            });
        }
    }
}
