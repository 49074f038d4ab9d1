/*
 * Picks dial-in regions in a dialog and reports the choice to waiting screens. show opens one copy
 * under the class-name tag with the caller's arguments. showCountrySelector packs every country
 * and the current selection into route arguments and opens the country dialog. onRegionSelected
 * copies the launch arguments, adds the chosen region and a close action, and posts that bundle as
 * a fragment result. The window comes from a rounded-dialog factory, and when it is an AlertDialog
 * it is resized on each layout.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.confapp.meeting.ApproveOrBlockRegionsOptionParcelItem;
import com.belrozo.videobox.fragment.schedule.SelectDialInCountryBaseDialog;
import com.belrozo.videobox.fragment.schedule.ZmBaseSelectDialInCountryFragment;

import java.util.ArrayList;
import java.util.List;

import us.zoom.videomeetings.R;

/**
 * Tablet dial-in country picker shown as a rounded dialog; its choice goes back through fragment
 * results.
 */
public class ApproveOrBlockRegionsDialog extends SelectDialInCountryBaseDialog {
    
    @NonNull
    public static final String getFragmentTag() {
        return ApproveOrBlockRegionsDialog.class.getName();
    }

    /**
     * @param fragmentManager Required fragment manager
     * @param args            Bundle to pass to the fragment
     */
    public static void show(@NonNull FragmentManager fragmentManager,
            @NonNull Bundle args) {
        // Stops a second copy from opening when one is already shown under this tag.
        if (!ZMDialogFragment.shouldShow(fragmentManager, getFragmentTag(), null)) {
            return;
        }

        ApproveOrBlockRegionsDialog dialog2 =
                new ApproveOrBlockRegionsDialog();
        dialog2.setArguments(args);
        // showNow commits synchronously, so the fragment is added before this method returns.
        dialog2.showNow(fragmentManager, getFragmentTag());
    }

    @Override
    protected void onRegionSelected(
            ApproveOrBlockRegionsOptionParcelItem currentSelectedRegion) {
        Bundle bundle = getArguments();
        // With no launch arguments there is nothing to copy, and a detached fragment has no
        // manager to post to, so the selection is dropped.
        if (bundle == null || !isAdded()) {
            return;
        }

        // The result starts as a copy of the launch arguments, so the receivers get the original
        // route data plus the selection.
        Bundle result = new Bundle(bundle);
        result.putParcelable("RESULT_SELECT_REGIONS_ITEM", currentSelectedRegion);
        result.putString("route_action", "fragment_route_close_from_dialog");

        // The manager chosen by type 1 receives both results. When it is null nothing is posted,
        // but a dialog that is showing is still dismissed below.
        FragmentManager fragmentManager = getFragmentManagerByType(1);
        if (fragmentManager != null) {
            // Posted to both the PMI edit and schedule routes; only a listener for the matching
            // key receives it.
            fragmentManager.setFragmentResult("TABLET_PMI_EDIT_FRAGMENT_ROUTE", result);
            fragmentManager.setFragmentResult("TABLET_SCHEDULE_FRAGMENT_ROUTE", result);
        }

        // Dismiss only when displayed as a dialog; embedded use is closed by the route action
        // instead.
        if (getShowsDialog()) {
            super.dismiss();
        }
    }

    @Override
    protected void showCountrySelector(@Nullable ArrayList<ZmBaseSelectDialInCountryFragment.CountryItem> allCountries, @Nullable List<String> selectedCountries) {
        // The parent fragment manager used at the end is only available while the fragment is
        // added.
        if (!isAdded()) {
            return;
        }

        // The route args name this dialog's tag so the country dialog can send its result back to
        // it.
        Bundle bundle = DataRegionsRepository.putRouteArgs(new Bundle(), getFragmentTag(), 1, true);
        // Holds each country's parcel item in the same order as allCountries. A null list gives an
        // empty array rather than no entry.
        ArrayList items = new ArrayList<>();
        if (allCountries != null) {
            for (int i = 0; i < allCountries.size(); i++) {
                items.add(allCountries.get(i).getParcelItem());
            }
        }
        bundle.putParcelableArrayList("ARG_DIALIN_COUNTRIES", items);
        ArrayList<String> selectList = new ArrayList<>();
        // An empty list is always stored, never null, so the receiver can read it without a null
        // check.
        if (selectedCountries != null && !selectedCountries.isEmpty()) {
            selectList.addAll(selectedCountries);
        }
        bundle.putStringArrayList("ARG_DIALIN_SELECT_COUNTRIES", selectList);
        // Opened on the parent manager, next to this dialog rather than as its child.
        SelectDialInCountryDialog.showDialog(getParentFragmentManager(), bundle);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The factory's dialog becomes this fragment's window. onViewCreated places the content
        // into it only when that dialog is an AlertDialog.
        Dialog dialog = DialogFactory.createRoundedDialog(requireContext(), 0.7f);
        // Outside taps do not close it; the user has to pick or cancel.
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Dialog dialog = getDialog();
        // Layout tweaks apply only when the framework dialog is an AlertDialog and this fragment
        // is showing as a dialog.
        if (dialog instanceof AlertDialog && getShowsDialog()) {
            view.setPadding(0, 0, 0, requireContext().getResources().getDimensionPixelSize(R.dimen.zm_margin_large_size));
            AlertDialog dlg = (AlertDialog) dialog;
            // Puts the fragment's view, with the bottom padding just added, into the dialog as its
            // content.
            dlg.setView(view);

            // Re-sizes on every layout pass so the dialog follows content size changes.
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // The dialog captured here is the one getDialog returned when the view was
                    // created. The inherited adjustDialogSize works on it.
                    adjustDialogSize(dialog);
                }
            });
        }
    }
}
