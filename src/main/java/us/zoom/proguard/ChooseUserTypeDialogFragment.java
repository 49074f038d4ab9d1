/*
 * Shows the schedule user-type chooser in a rounded dialog, passes the chosen auth item on as
 * fragment results, and opens the domain list dialog on request. show attaches it under its
 * class-name tag with the caller's bundle as arguments. onAuthItemSelected copies those arguments
 * into its result, so no result is sent when show was given no bundle.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.fragment.schedule.ZmBaseScheduleChooseUserTypeFragment;
import com.belrozo.videobox.ptapp.dataitem.LoginMeetingAuthItem;

import us.zoom.videomeetings.R;

public class ChooseUserTypeDialogFragment extends ZmBaseScheduleChooseUserTypeFragment {
    /**
     * The class name serves as the tag, passed both to shouldShow and to showNow.
     */
    public static final String getFragmentTag() {
        return ChooseUserTypeDialogFragment.class.getName();
    }

    /**
     * Adds the dialog synchronously with showNow only when shouldShow allows it; bundle becomes
     * the arguments that onAuthItemSelected later copies.
     */
    public static void show(FragmentManager fragmentManager, Bundle bundle) {
        if (ZMDialogFragment.shouldShow(fragmentManager, getFragmentTag(), null)) {
            ChooseUserTypeDialogFragment chooseUserTypeDialogFragment = new ChooseUserTypeDialogFragment();
            chooseUserTypeDialogFragment.setArguments(bundle);
            chooseUserTypeDialogFragment.showNow(fragmentManager, getFragmentTag());
        }
    }

    /**
     * Does nothing, leaving the dialog open, when there are no arguments or the fragment is not
     * added. Otherwise it copies the arguments, adds the item and a close route action, and posts
     * the same bundle under both route result keys before dismissing.
     */
    @Override
    protected void onAuthItemSelected(LoginMeetingAuthItem loginMeetingAuthItem) {
        Bundle arguments = getArguments();
        if (arguments != null && isAdded()) {
            Bundle bundle = new Bundle(arguments);
            bundle.putParcelable("extra_meeting_auth_item", loginMeetingAuthItem);
            bundle.putString("route_action", "fragment_route_close_from_dialog");
            // Results go to the manager returned for type 1; if that is null the item is not
            // delivered, but the dialog still dismisses.
            FragmentManager supportFragmentAdapterByType = getFragmentManagerByType(1);
            if (supportFragmentAdapterByType != null) {
                supportFragmentAdapterByType.setFragmentResult("TABLET_PMI_EDIT_FRAGMENT_ROUTE", bundle);
                supportFragmentAdapterByType.setFragmentResult("TABLET_SCHEDULE_FRAGMENT_ROUTE", bundle);
            }
            super.dismiss();
        }
    }

    /**
     * Skipped when not added; otherwise it builds route args carrying this fragment's tag and code
     * 2007, adds the domain arguments, and shows the domain list from the parent fragment manager.
     */
    @Override
    protected void openDomainSettings(String specifiedDomains, boolean domainEditLock, String userId) {
        if (!isAdded()) {
            return;
        }
        Bundle bundle = DataRegionsRepository.putRouteArgs(new Bundle(), getFragmentTag(), 2007, true);
        bundle.putString("extra_specified_domains", specifiedDomains);
        bundle.putBoolean("extra_domain_edit_lock", domainEditLock);
        bundle.putString("arg_user_id", userId);
        ScheduleDomainListDialogFragment.show(getParentFragmentManager(), bundle);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog roundedDialog = DialogFactory.createRoundedDialog(requireContext(), 0.7f);
        // An outside tap does not close this dialog.
        roundedDialog.setCanceledOnTouchOutside(false);
        return roundedDialog;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        final Dialog dialog = getDialog();
        // Only an AlertDialog shown as a dialog takes the view; bottom padding is added first, and
        // adjustDialogSize runs on every later layout change of the view.
        if (dialog instanceof androidx.appcompat.app.AlertDialog && getShowsDialog()) {
            view.setPadding(0, 0, 0, requireContext().getResources().getDimensionPixelSize(R.dimen.zm_margin_large_size));
            ((androidx.appcompat.app.AlertDialog) dialog).setView(view);
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    ChooseUserTypeDialogFragment.this.adjustDialogSize(dialog);
                }
            });
        }
    }
}
