/*
 * Shows a track-value picker as a rounded dialog that tapping outside does not close, and forwards
 * the picked value together with a close-route action as a fragment result. showFragment creates
 * and shows an instance only when ZMDialogFragment.shouldShow allows it. The arguments bundle it
 * is given is later copied and extended in onValueSelected. onViewCreated moves the content view
 * into the AlertDialog and resizes the dialog on each layout change.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import us.zoom.videomeetings.R;

public class CloseRouteDialogFragment extends AbstractTrackValueFragment {

    public static final String getDialogTag() {
        return CloseRouteDialogFragment.class.getName();
    }

    public static void showFragment(FragmentManager fragmentManager, Bundle bundle) {
        // Both the check and showNow use the same tag from getDialogTag, which is the class name.
        boolean canShow = ZMDialogFragment.shouldShow(fragmentManager, getDialogTag(), null);
        if (canShow) {
            CloseRouteDialogFragment newInstance = new CloseRouteDialogFragment();
            newInstance.setArguments(bundle);
            newInstance.showNow(fragmentManager, getDialogTag());
        }
    }

    @Override
    protected void onValueSelected(String value) {
        Bundle arguments = getArguments();
        // Without arguments or once detached there is nothing to forward, so the selection is
        // dropped silently.
        if (arguments == null) {
            return;
        }
        if (!isAdded()) {
            return;
        }
        // The copy keeps the two extra keys out of this fragment's own arguments bundle.
        Bundle finalBundle = new Bundle(arguments);
        finalBundle.putString("RESULT_SELECT_TRACK_FIELD_ITEM", value);
        finalBundle.putString("route_action", "fragment_route_close_from_dialog");

        FragmentManager fm = getFragmentManagerByType(1);
        if (fm != null) {
            // The same bundle is sent under both the PMI edit and schedule result keys, so a
            // listener registered on either key receives it.
            fm.setFragmentResult("TABLET_PMI_EDIT_FRAGMENT_ROUTE", finalBundle);
            fm.setFragmentResult("TABLET_SCHEDULE_FRAGMENT_ROUTE", finalBundle);
        }

        // 支持dialog和非dialog
        if (getShowsDialog()) {
            // When embedded rather than shown as a dialog, the fragment stays in place here.
            super.dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = DialogFactory.createRoundedDialog(requireContext(), 0.7f);
        // The dialog is not dismissed by touches outside it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog r = getDialog();
        // Only an appcompat AlertDialog that is shown as a dialog gets the bottom padding and
        // setView; any other dialog keeps its default view.
        if(r instanceof androidx.appcompat.app.AlertDialog && getShowsDialog()) {
            int margin = requireContext().getResources().getDimensionPixelSize(R.dimen.zm_margin_large_size);
            view.setPadding(0, 0, 0, margin);
            androidx.appcompat.app.AlertDialog cr = (androidx.appcompat.app.AlertDialog)r;
            cr.setView(view);

            // The dialog size is recomputed each time the content's bounds change, not only once
            // at creation.
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    adjustDialogSize(r);
                }
            });
        }
    }
}
