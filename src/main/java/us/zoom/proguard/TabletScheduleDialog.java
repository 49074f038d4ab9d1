/*
 * Hosts WaitingRoomScheduleFragment in a dialog. show adds it under its class-name tag. When
 * settings are confirmed, onSettingsConfirmed copies the fragment's arguments, adds the chosen
 * values and a close route action, and sends them as a fragment result under
 * TABLET_SCHEDULE_FRAGMENT_ROUTE before it dismisses. onCreateDialog and onViewCreated shape the
 * window, putting the fragment view into an AlertDialog and resizing it after each layout change.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import us.zoom.videomeetings.R;

/**
 * The wrapper of {@link WaitingRoomScheduleFragment} for
 * showing it in dialog.
 */
public class TabletScheduleDialog extends WaitingRoomScheduleFragment {

    /**
     * The class name serves as the tag, so every instance shares one tag and shouldShow can find
     * an earlier one.
     */
    public static final String getDialogTag() {
        return TabletScheduleDialog.class.getName();
    }

    /**
     * Shows the dialog only when ZMDialogFragment.shouldShow allows it for this tag; showNow
     * commits at once, so a second call sees the first instance under the same tag.
     */
    public static void show(FragmentManager fm, Bundle args) {
        if (ZMDialogFragment.shouldShow(fm, getDialogTag(), null)) {
            final TabletScheduleDialog dialog = new TabletScheduleDialog();
            dialog.setArguments(args);
            dialog.showNow(fm, getDialogTag());
        }
    }
    @Override
    protected void onSettingsConfirmed(int selectedJbhTime, boolean isWrChecked,
            int selectedWrType, int extWrType) {
        final Bundle args = getArguments();
        // Nothing is sent without arguments or once the fragment is detached, and the dialog is
        // then not dismissed here.
        if (args == null || !isAdded()) {
            return;
        }

        // Copying args keeps the caller's keys in the result and leaves the fragment's own
        // arguments unchanged.
        Bundle result = new Bundle(args);
        result.putInt("njf_selected_jbh_time", selectedJbhTime);
        result.putBoolean("njf_selected_wr_state", isWrChecked);
        result.putInt("njf_selected_wr_type", selectedWrType);
        result.putInt("njf_ext_wr_type", extWrType);
        result.putString("route_action",
                "fragment_route_close_from_dialog");

        FragmentManager fm = getFragmentManagerByType(1);
        // With no manager the result is dropped, but the dialog is still dismissed below.
        if (fm != null) {
            fm.setFragmentResult("TABLET_SCHEDULE_FRAGMENT_ROUTE",
                    result);
        }

        if (getShowsDialog()) {
            super.dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Dialog dialog = DialogFactory.createRoundedDialog(requireContext(),
                0.7F);
        // Taps outside the window don't cancel it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Dialog dialog = getDialog();
        // Embedding applies only when shown as a dialog whose window is an AlertDialog; otherwise
        // the view stays as inflated.
        if (!(dialog instanceof androidx.appcompat.app.AlertDialog) || !getShowsDialog()) {
            return;
        }
        view.setPadding(0, 0, 0, requireContext().getResources().getDimensionPixelSize(
                R.dimen.zm_margin_large_size));
        ((androidx.appcompat.app.AlertDialog) dialog).setView(view);
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                    int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Refits the dialog after each layout pass, so content that grows or shrinks
                // changes the window size.
                adjustDialogSize(dialog);
            }
        });

    }
}
