/*
 * Presents a domain-list picker as a rounded dialog and sends the chosen domains back through the
 * fragment-result API. show attaches the caller's Bundle as arguments. When domains are selected,
 * a copy of those arguments carrying the selection and a close route action is posted under two
 * result keys on the manager returned by getFragmentManagerByType(1). onViewCreated embeds the
 * content in the AlertDialog and resizes it on layout changes.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.fragment.schedule.ZmBaseScheduleDomainListFragment;

import us.zoom.videomeetings.R;

public class ScheduleDomainListDialogFragment extends ZmBaseScheduleDomainListFragment {
    /**
     * The fully qualified class name serves as the tag, both for the shouldShow check and for
     * showNow.
     */
    public static final String getFragmentTag() {
        return ScheduleDomainListDialogFragment.class.getName();
    }

    public static void show(FragmentManager fragmentManager, Bundle bundle) {
        if (RouteDialogFragment.shouldShow(fragmentManager, getFragmentTag(), null)) {
            ScheduleDomainListDialogFragment scheduleDomainListDialogFragment = new ScheduleDomainListDialogFragment();
            scheduleDomainListDialogFragment.setArguments(bundle);
            scheduleDomainListDialogFragment.showNow(fragmentManager, getFragmentTag());
        }
    }

    @Override // com.belrozo.videobox.fragment.schedule.ZmBaseScheduleDomainListFragment
    protected void onDomainsSelected(String domains) {
        Bundle arguments = getArguments();
        // Nothing is sent if the fragment has no arguments or is no longer added.
        if (arguments != null && isAdded()) {
            // The copy leaves this fragment's own arguments unchanged, so the added keys do not
            // end up in them.
            Bundle bundle = new Bundle(arguments);
            bundle.putString("extra_specified_domains", domains);
            bundle.putString("route_action", "fragment_route_close_from_dialog");
            FragmentManager fragmentManagerByType = getFragmentManagerByType(1);
            if (fragmentManagerByType != null) {
                // The same bundle is posted under both keys, so whichever route screen listens on
                // this manager receives it; a result with no listener yet stays stored until a
                // listener for that key is set.
                fragmentManagerByType.setFragmentResult("TABLET_PMI_EDIT_FRAGMENT_ROUTE", bundle);
                fragmentManagerByType.setFragmentResult("TABLET_SCHEDULE_FRAGMENT_ROUTE", bundle);
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog createRoundedDialog = DialogFactory.createRoundedDialog(requireContext(), 0.7f);
        // Taps outside the dialog do not cancel it.
        createRoundedDialog.setCanceledOnTouchOutside(false);
        return createRoundedDialog;
    }

    @Override // com.belrozo.videobox.fragment.schedule.ZmBaseScheduleDomainListFragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        final Dialog dialog = getDialog();
        if ((dialog instanceof androidx.appcompat.app.AlertDialog) && getShowsDialog()) {
            // Unlike the content setup, the bottom padding here is applied only when the content
            // is shown in an AlertDialog.
            view.setPadding(0, 0, 0, requireContext().getResources().getDimensionPixelSize(R.dimen.zm_margin_large_size));
            ((androidx.appcompat.app.AlertDialog) dialog).setView(view);
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override // android.view.View.OnLayoutChangeListener
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    ScheduleDomainListDialogFragment.this.adjustDialogSize(dialog);
                }
            });
        }
    }
}
