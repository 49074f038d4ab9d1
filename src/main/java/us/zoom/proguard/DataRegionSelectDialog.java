/*
 * Dialog for picking a data region. When a choice arrives, it copies the dialog's arguments, adds
 * the chosen item and a close-route action, and posts that bundle under two fragment-result keys.
 * A listener registered on either key receives it. show creates the dialog only when shouldShow
 * allows the class-name tag. Once the view exists, it is placed in the AlertDialog with bottom
 * padding and resized on every layout change.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.confapp.meeting.DataRegionsParcelItem;

import us.zoom.videomeetings.R;

public class DataRegionSelectDialog extends BaseDataRegionsOptionFragment {

    public static final String getTagName() {
        return DataRegionSelectDialog.class.getName();
    }

    public static void show(FragmentManager fragmentManager, Bundle bundle) {
        if (ZMDialogFragment.shouldShow(fragmentManager, getTagName(), null)) {
            DataRegionSelectDialog dataRegionSelectDialog = new DataRegionSelectDialog();
            dataRegionSelectDialog.setArguments(bundle);
            dataRegionSelectDialog.showNow(fragmentManager, getTagName());
        }
    }
    @Override
    protected void onResultSelected(DataRegionsParcelItem dataRegionsParcelItem) {
        Bundle arguments = getArguments();
        // Without arguments, or once detached, nothing is posted and the dialog stays open.
        if (arguments == null || !isAdded()) {
            return;
        }
        // Copying leaves the caller's arguments unchanged while the result carries them plus the
        // selection.
        Bundle result = new Bundle(arguments);
        result.putParcelable("RESULT_SELECT_DATA_REGIONS_ITEM", dataRegionsParcelItem);
        result.putString("route_action", "fragment_route_close_from_dialog");
        FragmentManager fragmentManager = getFragmentManagerByType(1);
        if (fragmentManager != null) {
            // Both keys get the same bundle, so whichever screen listens on either one receives
            // the choice.
            fragmentManager.setFragmentResult("TABLET_PMI_EDIT_FRAGMENT_ROUTE", result);
            fragmentManager.setFragmentResult("TABLET_SCHEDULE_FRAGMENT_ROUTE", result);
        }
        // Dismissed only when shown as a dialog; when used as a plain fragment it is not dismissed
        // here.
        if (getShowsDialog()) {
            super.dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = DialogFactory.createRoundedDialog(requireContext(), 0.7f);
        // Tapping outside cannot close the dialog, so it stays up until a selection or an explicit
        // dismissal.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog instanceof androidx.appcompat.app.AlertDialog && getShowsDialog()) {
            view.setPadding(0, 0, 0, requireContext().getResources().getDimensionPixelSize(R.dimen.zm_margin_large_size));
            ((androidx.appcompat.app.AlertDialog) dialog).setView(view);
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Runs after each relayout, so the dialog size tracks the current content.
                    adjustDialogSize(dialog);
                }
            });
        }
    }
}
