/*
 * Shows a rounded dialog for picking a time and passes the choice back as a fragment result.
 * showIfNeeded creates and shows it only when shouldShow allows it for the class-name tag. When a
 * time is chosen, the dialog's arguments are copied, extended with the selection and a close route
 * action, and posted under TABLET_SCHEDULE_FRAGMENT_ROUTE to the manager returned by
 * getFragmentManagerByType(1).
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import us.zoom.videomeetings.R;

public class JbhTimeSelectDialogFragment extends ZMDialogFragment {

    @NonNull
    public static final String getFragmentTag() {
        return JbhTimeSelectDialogFragment.class.getName();
    }

    public static void showIfNeeded(@NonNull FragmentManager fragmentManager, @Nullable Bundle args) {
        if (ZMDialogFragment.shouldShow(fragmentManager, getFragmentTag(), null)) {
            JbhTimeSelectDialogFragment dialog = new JbhTimeSelectDialogFragment();
            dialog.setArguments(args);
            // showNow adds the fragment synchronously under the same tag used in the check above.
            dialog.showNow(fragmentManager, getFragmentTag());
        }
    }

    @Override
    protected void onJbhTimeSelected(int timestamp, boolean isThirdParty) {
        Bundle args = getArguments();
        // With no arguments, or once detached, nothing is posted and the dialog is not dismissed
        // here.
        if (args == null || !isAdded()) {
            return;
        }
        // Copying keeps every original argument in the result alongside the three new keys.
        Bundle result = new Bundle(args);
        result.putInt("selected_jbh_time", timestamp);
        result.putBoolean("selected_jbh_status", isThirdParty);
        result.putString("route_action", "fragment_route_close_from_dialog");
        FragmentManager fragmentManager = getFragmentManagerByType(1);
        if (fragmentManager != null) {
            fragmentManager.setFragmentResult("TABLET_SCHEDULE_FRAGMENT_ROUTE", result);
        }
        // Dismisses only when the fragment is actually shown as a dialog.
        if (getShowsDialog()) {
            super.dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Dialog dialog = DialogFactory.createRoundedDialog(requireContext(), 0.7f);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Dialog dialog = getDialog();
        // Applies only to an AlertDialog shown as a dialog: the view gets bottom padding and
        // becomes the dialog content, and every layout change resizes the dialog to fit.
        if (dialog instanceof androidx.appcompat.app.AlertDialog && getShowsDialog()) {
            view.setPadding(0, 0, 0, requireContext().getResources().getDimensionPixelSize(R.dimen.zm_margin_large_size));
            ((androidx.appcompat.app.AlertDialog) dialog).setView(view);
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    adjustDialogSize(dialog);
                }
            });
        }
    }
}
