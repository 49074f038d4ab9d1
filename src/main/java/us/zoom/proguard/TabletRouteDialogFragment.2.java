package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import us.zoom.videomeetings.R;

public class TabletRouteDialogFragment extends BaseEncryptionFragment {
    public static final String getFragmentTag() {
        return TabletRouteDialogFragment.class.getName();
    }

    public static void show(FragmentManager fragmentManager, Bundle bundle) {
        // A null Bundle is passed to shouldShow, not the caller's arguments, so whether to show
        // depends only on the manager and the fragment tag.
        if (BaseDialogFragment9.shouldShow(fragmentManager, getFragmentTag(), (Bundle) null)) {
            TabletRouteDialogFragment tabletRouteDialogFragment = new TabletRouteDialogFragment();
            tabletRouteDialogFragment.setArguments(bundle);
            // showNow commits synchronously, so the dialog is attached before this method returns.
            tabletRouteDialogFragment.showNow(fragmentManager, getFragmentTag());
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog createRoundedDialog = DialogUtils2.createRoundedDialog(requireContext(), 0.7f);
        // Outside touches do not cancel, so the dialog closes only through onBackClicked or
        // another explicit path.
        createRoundedDialog.setCanceledOnTouchOutside(false);
        return createRoundedDialog;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Dialog dialog = getDialog();
        // The layout listener re-runs adjustDialogSize on every layout pass, so the dialog size
        // follows the content view as it changes.
        if ((dialog instanceof androidx.appcompat.app.AlertDialog) && getShowsDialog()) {
            view.setPadding(0, 0, 0, requireContext().getResources().getDimensionPixelSize(R.dimen.zm_margin_large_size));
            ((androidx.appcompat.app.AlertDialog) dialog).setView(view);
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    TabletRouteDialogFragment.this.adjustDialogSize(dialog);
                }
            });
        }
    }

    @Override
    protected void onBackClicked(boolean selectResult) {
        // Nothing is sent or dismissed when there are no arguments or the fragment is detached.
        Bundle arguments = getArguments();
        if (arguments != null && isAdded()) {
            // Copying the arguments keeps the fragment's own Bundle unchanged when the result keys
            // are added.
            Bundle bundle = new Bundle(arguments);
            bundle.putBoolean("ARG_SELECT_E2E_RESULT_TYPE", selectResult);
            bundle.putString("route_action", "fragment_route_close_from_dialog");
            // Notify the tablet PMI edit and schedule screens of the result
            FragmentManager fragmentManagerByType = getFragmentManagerByType(1);
            if (fragmentManagerByType != null) {
                // Both route keys receive the same Bundle, so either screen that is listening gets
                // the result.
                fragmentManagerByType.o1("TABLET_PMI_EDIT_FRAGMENT_ROUTE", bundle);
                fragmentManagerByType.o1("TABLET_SCHEDULE_FRAGMENT_ROUTE", bundle);
            }
            if (getShowsDialog()) {
                dismiss();
            }
        }
    }
}
