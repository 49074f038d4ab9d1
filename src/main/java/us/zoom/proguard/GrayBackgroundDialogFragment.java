/*
 * Dialog form of BoRoomSelectFragment shown in a rounded window with a gray background that does
 * not close on outside touches. showDialog adds it only when ZMDialogFragment.shouldShow allows it
 * for the class-name tag. Once the content view exists it gets bottom padding and is placed into
 * the AlertDialog.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import us.zoom.videomeetings.R;

public class GrayBackgroundDialogFragment extends BoRoomSelectFragment {
    public static final String getFragmentTag() {
        return GrayBackgroundDialogFragment.class.getName();
    }

    public static void showDialog(FragmentManager fragmentManager) {
        if (ZMDialogFragment.shouldShow(fragmentManager, getFragmentTag(), null)) {
            // showNow adds the fragment synchronously instead of scheduling the transaction for
            // later.
            new GrayBackgroundDialogFragment().showNow(fragmentManager, getFragmentTag());
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = DialogFactory.createRoundedDialog(requireContext(), 0.7f);
        dialog.setCanceledOnTouchOutside(false);
        final Window win = dialog.getWindow();
        if (win != null) {
            win.setBackgroundDrawableResource(R.color.zm_v1_gray_1800);
        }
        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Dialog dialog = getDialog();
        // The view is moved into the dialog only when the dialog is an AlertDialog and the
        // fragment is actually shown as a dialog; when embedded, the view keeps its normal place
        // and has no extra padding.
        if (dialog instanceof androidx.appcompat.app.AlertDialog && getShowsDialog()) {
            view.setPadding(0, 0, 0, requireContext().getResources().getDimensionPixelSize(R.dimen.zm_margin_large_size));
            ((androidx.appcompat.app.AlertDialog) dialog).setView(view);
        }
    }
}
