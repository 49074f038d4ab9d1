/*
 * Dialog for choosing a dial-in country and audio option, which returns its results through
 * fragment results and a second selection dialog. When an audio option is chosen, it copies its
 * own arguments and adds the selection and a close-route action. It then posts that bundle under
 * two route keys on the type-1 fragment manager before dismissing. setDialInCountries instead
 * packs the country list and current selection into route arguments and opens
 * SelectDialInCountryDialog on the parent manager. When shown as an AlertDialog, onViewCreated
 * puts the view into the dialog and resizes it after every layout change.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.confapp.meeting.AudioOptionParcelItem;
import com.belrozo.videobox.fragment.schedule.ZmBaseSelectDialInCountryFragment;

import java.util.ArrayList;
import java.util.List;

import us.zoom.videomeetings.R;

public class DialInCountrySelectDialog extends BaseDialInCountryDialog {

    /**
     * The class name is the tag for both shouldShow and showNow, so the duplicate check and the
     * shown fragment use the same key.
     */
    public static final String getFragmentTag() {
        return DialInCountrySelectDialog.class.getName();
    }

    /**
     * Shows the dialog synchronously under its class-name tag, and only when
     * ZMDialogFragment.shouldShow allows it for that tag.
     */
    public static void show(FragmentManager fragmentManager, Bundle bundle) {
        if (ZMDialogFragment.shouldShow(fragmentManager, getFragmentTag(), null)) {
            DialInCountrySelectDialog dialog = new DialInCountrySelectDialog();
            dialog.setArguments(bundle);
            dialog.showNow(fragmentManager, getFragmentTag());
        }

    }

    @Override
    protected void onAudioOptionItemSelected(AudioOptionParcelItem item) {
        // Does nothing when there are no arguments or once the fragment is no longer added to its
        // host.
        Bundle resultBundle = getArguments();
        if (resultBundle != null && isAdded()) {
            // Copying leaves the fragment's own arguments unchanged while the result bundle gains
            // extra keys.
            Bundle replaceBundle = new Bundle(resultBundle);
            replaceBundle.putParcelable("RESULT_SELECT_AUDIO_OPTION_ITEM", item);
            replaceBundle.putString("route_action", "fragment_route_close_from_dialog");
            FragmentManager fm = getFragmentManagerByType(1);
            if (fm != null) {
                // The same bundle goes under both route keys, so a listener registered for either
                // key receives the selection.
                fm.setFragmentResult("TABLET_PMI_EDIT_FRAGMENT_ROUTE", replaceBundle);
                fm.setFragmentResult("TABLET_SCHEDULE_FRAGMENT_ROUTE", replaceBundle);
            }
            // Dismissal applies only in dialog mode. When the fragment is embedded, it stays in
            // place.
            if (getShowsDialog()) {
                super.dismiss();
            }
        }
    }

    @Override
    public void setDialInCountries(ArrayList<ZmBaseSelectDialInCountryFragment.DialInCountryItem> dialinCountries, List<String> selectedCountries) {
        // A fragment that is not added has no parent manager to show the next dialog on, and
        // getParentFragmentManager would throw IllegalStateException.
        if (!isAdded()) {
            return;
        }
        Bundle resultBundle = DataRegionsRepository.putRouteArgs(new Bundle(), getFragmentTag(), 1, true);
        // A null input leaves the list empty. Otherwise the list holds one country item per entry,
        // in input order.
        ArrayList nameList = new ArrayList<>();
        if (dialinCountries != null) {
            for (int i = 0; i < dialinCountries.size(); i++) {
                nameList.add(dialinCountries.get(i).getCountryItem());
            }
        }
        resultBundle.putParcelableArrayList("ARG_DIALIN_COUNTRIES", nameList);
        ArrayList<String> selectedNameList = new ArrayList<>();
        // The selection is copied into a new list, so a null or empty input becomes an empty list
        // rather than a missing key.
        if (selectedCountries != null && !selectedCountries.isEmpty()) {
            selectedNameList.addAll(selectedCountries);
        }
        resultBundle.putStringArrayList("ARG_DIALIN_SELECT_COUNTRIES", selectedNameList);


        SelectDialInCountryDialog.showDialog(getParentFragmentManager(), resultBundle);

    }




    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle bundle) {
        Dialog dialog = DialogFactory.createRoundedDialog(requireContext(), 0.7F);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        Dialog dialog = getDialog();
        // Applies only in dialog mode with an AlertDialog. Bottom padding is added, the view
        // becomes the dialog's content, and adjustDialogSize runs again after every layout pass.
        if (dialog instanceof AlertDialog && getShowsDialog()) {
            view.setPadding(0, 0, 0, requireContext().getResources().getDimensionPixelSize(R.dimen.zm_margin_large_size));
            ((AlertDialog) dialog).setView(view);
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(@NonNull View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    DialInCountrySelectDialog.this.adjustDialogSize(dialog);
                }
            });
        }
    }

}
