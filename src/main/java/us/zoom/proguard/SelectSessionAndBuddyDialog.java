/*
 * Shows the session-and-buddy picker as a rounded dialog and forwards its selection to two route
 * result keys. show packs every caller option into the arguments bundle before display.
 * onFragmentResult stamps the result with a close-from-dialog route action and delivers it either
 * through the container fragment or, when none is set, through a fragment manager. onViewCreated
 * hands the view to the dialog and re-runs sizing on each layout change.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;

import us.zoom.videomeetings.R;

public class SelectSessionAndBuddyDialog extends MMSelectSessionAndBuddyFragment {
    public static void show(Fragment container, Bundle result, 
            boolean containE2E, boolean containBlock, boolean containMyNotes,int searchSelectedUiMode,String searchSelectedSessionId,int searchSourceType, int routeRequestCode, String routeTargetClassname){
        FragmentManager fragmentManager = container.getParentFragmentManager();
        // Nothing is created or shown unless shouldShow approves this tag on the parent manager;
        // the same tag string is passed to showNow below.
        if (ZMDialogFragment.shouldShow(fragmentManager, "MMSelectSessionAndBuddyFragment", null)) {
            SelectSessionAndBuddyDialog dlg = new SelectSessionAndBuddyDialog();
            Bundle args = new Bundle();
            // resultData is only put when a result is given, so readers of the arguments must
            // handle its absence.
            if (result != null) {
                args.putBundle("resultData", result);
            }
            args.putBoolean("containE2E", containE2E);
            args.putBoolean("containBlock", containBlock);
            args.putBoolean("containMyNotes", containMyNotes);
            args.putInt("searchSelectedUiMode", searchSelectedUiMode);
            args.putString("searchSelectedSessionId", searchSelectedSessionId);
            args.putInt("searchSourceType", searchSourceType);
            args.putInt("route_request_code", routeRequestCode);
            args.putString("route_target_classname", routeTargetClassname);
            dlg.setArguments(args);
            // Only a ZMDialogFragment caller can hand over its container; otherwise results
            // fall back to the fragment manager in onFragmentResult.
            if (container instanceof ZMDialogFragment) {
                dlg.setContainer(((ZMDialogFragment)container).getContainerFragment());
            }
            // showNow commits synchronously, so the dialog is added before show returns.
            dlg.showNow(fragmentManager, "MMSelectSessionAndBuddyFragment");
        }
    }

    @Override
    public void dismiss() {
        // Dismissal is routed through finishFragment(true) instead of the default dialog
        // dismissal.
        finishFragment(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = this.requireContext();
        return DialogFactory.createRoundedDialog(context,0.7f);
    }

    @Override
    public void onFragmentResult(Bundle result) {
        // The base handling runs first, even for a null result, which then stops any further
        // routing.
        super.onFragmentResult(result);
        if (result == null) {
            return;
        }
        // The same bundle is mutated and then sent to both keys, so both receivers see the route
        // action.
        result.putString("route_action", "fragment_route_close_from_dialog");
        ContainerDialogFragment containerFragment = getContainerFragment();
        if (containerFragment != null) {
            containerFragment.sendResultToContainer("TABLET_IM_SEARCH_FRAGMENT_ROUTE", result, this);
            containerFragment.sendResultToContainer("tablet_chats_fragment_route", result, this);
        } else {
            // Without a container, the same two keys are set on the manager returned for type 1;
            // if that manager is null the result is dropped.
            FragmentManager fragmentManager = this.getFragmentManagerByType(1);
            if (fragmentManager != null) {
                fragmentManager.setFragmentResult("TABLET_IM_SEARCH_FRAGMENT_ROUTE", result);
                fragmentManager.setFragmentResult("tablet_chats_fragment_route", result);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bottom padding is read from the application resources rather than the fragment's own
        // context.
        view.setPadding(0,0,0,VideoBoxApplication.getNonNullInstance().getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));
        Dialog dialog = getDialog();
        // Sizing only applies when the fragment shows as an AlertDialog; each layout change then
        // calls adjustDialogSize on the dialog captured here.
        if (dialog instanceof AlertDialog && getShowsDialog()) {
            ((AlertDialog)dialog).setView(view);
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    adjustDialogSize(dialog);
                }
            });
        }
    }
}
