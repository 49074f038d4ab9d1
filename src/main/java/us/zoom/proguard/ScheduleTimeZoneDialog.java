/*
 * Shows a time-zone picker as a rounded dialog and returns the chosen zone to a schedule screen
 * through the fragment-result API. show adds it under its class name when the shouldShow check
 * allows it. A selection copies the launch arguments, adds the chosen name and a close route, and
 * posts the bundle to the FragmentManager from getFragmentManagerByType(1). It then dismisses
 * itself. onViewCreated places the fragment's view inside the AlertDialog and resizes the dialog
 * on each layout change.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import us.zoom.videomeetings.R;

public class ScheduleTimeZoneDialog extends AbstractTimeZonePickerFragment {
    public static final String getClassName() {
        return ScheduleTimeZoneDialog.class.getName();
    }

    /**
     * The class name serves both as the duplicate check key and as the fragment tag, so at most
     * one instance is added per manager when shouldShow rejects existing tags.
     */
    public static void show(@NonNull FragmentManager fm, Bundle args) {
        if (ZMDialogFragment.shouldShow(fm, getClassName(), null)) {
            ScheduleTimeZoneDialog dialog = new ScheduleTimeZoneDialog();
            dialog.setArguments(args);
            dialog.showNow(fm, getClassName());
        }
    }

    @Override
    protected void onTimeZoneSelected(@Nullable String userID) {
        Bundle arguments = getArguments();
        if (arguments != null && isAdded()) {
            // Copying keeps the fragment's own arguments unchanged while the result carries
            // everything the caller passed in, plus two keys.
            Bundle bundle = new Bundle(arguments);
            bundle.putString("time_zone_selected_name", userID);
            bundle.putString("route_action", "fragment_route_close_from_dialog");
            FragmentManager shareDialogFm = getFragmentManagerByType(1);
            if (null != shareDialogFm) {
                // Listeners registered for "TABLET_SCHEDULE_FRAGMENT_ROUTE" on that manager
                // receive the bundle. If the manager is null, the result is silently dropped, but
                // the dialog still closes.
                shareDialogFm.setFragmentResult("TABLET_SCHEDULE_FRAGMENT_ROUTE", bundle);
            }
            if (getShowsDialog()) {
                super.dismiss();
            }
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = DialogFactory.createRoundedDialog(requireContext(), 0.7f);
        // Only an explicit selection or dismissal closes the dialog. A touch outside it does not.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Dialog dialog = getDialog();
        // Embedding runs only when the fragment is shown as a dialog and the dialog is an
        // AlertDialog. When it is not, the view is left as the fragment laid it out.
        if (dialog instanceof AlertDialog && getShowsDialog()) {
            view.setPadding(0, 0, 0, requireContext().getResources().
                getDimensionPixelSize(R.dimen.zm_margin_large_size));
            ((AlertDialog) dialog).setView(view);
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Runs after every layout pass, so the dialog follows the content size as the
                    // list changes.
                    adjustDialogSize(dialog);
                }
            });
        }
    }
}
