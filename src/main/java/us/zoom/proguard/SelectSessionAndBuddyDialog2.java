/*
 * Hosts MMSelectSessionAndBuddyFragment's content in a rounded dialog and relays its result to
 * several fragment-result keys. show packs every option into the arguments bundle and displays the
 * fragment at once under a fixed tag. onCreateDialog builds the dialog, and onViewCreated pads the
 * content and places it in the dialog. onFragmentResult forwards the result bundle through the
 * manager returned by getFragmentManagerByType(1).
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;

import us.zoom.videomeetings.R;

public class SelectSessionAndBuddyDialog2 extends MMSelectSessionAndBuddyFragment {

    public static void show(
            FragmentManager fragmentManager,
            String routeTargetClassName,
            Bundle resultData,
            boolean containE2E,
            boolean containBlock,
            boolean containMyNotes,
            int uiModeSelectSession,
            boolean contain3rdGroup,
            int requestCode,
            boolean showOnlyNonFileIntegrationChannels,
            boolean hasFiles
    ) {
        // The tag checked here is the same one passed to showNow below; the check gates creating
        // the fragment and its arguments at all.
        if (ZMDialogFragment.shouldShow(fragmentManager, "MMSelectSessionAndBuddyFragment", null)) {
            SelectSessionAndBuddyDialog2 selectSessionAndBuddyDialog = new SelectSessionAndBuddyDialog2();
            Bundle bundle = new Bundle();
            // resultData is both merged flat into the arguments and stored whole under resultData,
            // so its keys are readable either way. A null resultData adds neither. The option keys
            // written after the merge overwrite any same-named keys it carried.
            if (resultData != null) {
                bundle.putAll(resultData);
                bundle.putBundle("resultData", resultData);
            }
            bundle.putBoolean("containE2E", containE2E);
            bundle.putBoolean("containBlock", containBlock);
            bundle.putBoolean("containMyNotes", containMyNotes);
            bundle.putInt("uiModeSelectSession", uiModeSelectSession);
            bundle.putBoolean("Contain3rdGroup", contain3rdGroup);
            bundle.putBoolean("showOnlyNonFileIntegrationChannels", showOnlyNonFileIntegrationChannels);
            bundle.putBoolean("hasFiles", hasFiles);
            bundle.putString("route_target_classname", routeTargetClassName);
            bundle.putInt("route_request_code", requestCode);
            selectSessionAndBuddyDialog.setArguments(bundle);
            selectSessionAndBuddyDialog.showNow(fragmentManager, "MMSelectSessionAndBuddyFragment");
        }
    }

    /**
     * Overrides the dialog's dismiss without calling super, sending it through
     * finishFragment(true) instead.
     */
    @Override
    public void dismiss() {
        finishFragment(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return DialogFactory.createRoundedDialog(requireContext(), 0.7f);
    }

    @Override
    public void onFragmentResult(Bundle bundle) {
        super.onFragmentResult(bundle);
        // super sees the bundle first, even when it's null; a null result then goes no further, so
        // no route key receives it.
        if (bundle == null) {
            return;
        }
        FragmentManager fragmentManagerByType = getFragmentManagerByType(1);
        if (fragmentManagerByType != null) {
            // The bundle is changed in place before being sent to five result keys, so the
            // caller's bundle also gains the route_action entry.
            bundle.putString("route_action", "fragment_route_close_from_dialog");
            fragmentManagerByType.setFragmentResult("tablet_settings_fragment_route", bundle);
            fragmentManagerByType.setFragmentResult("content_file_viewer_fragment_route", bundle);
            fragmentManagerByType.setFragmentResult("tablet_chats_fragment_route", bundle);
            fragmentManagerByType.setFragmentResult("TABLET_MM_THREAD_FRAGMENT_ROUTE", bundle);
            fragmentManagerByType.setFragmentResult("TABLET_IM_SEARCH_FRAGMENT_ROUTE", bundle);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bottom padding is resolved from zm_padding_small_size through the application's
        // resources, not the fragment's context; the other three sides are set to zero.
        view.setPadding(0, 0, 0, VideoBoxApplication.getNonNullInstance().getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));
        Dialog dialog = getDialog();
        // The view is moved into the dialog only when the dialog is an appcompat AlertDialog and
        // the fragment is showing as a dialog; otherwise it stays as the super call left it.
        if ((dialog instanceof androidx.appcompat.app.AlertDialog) && getShowsDialog()) {
            ((androidx.appcompat.app.AlertDialog) dialog).setView(view);
            // Every layout change of the content calls adjustDialogSize again, so the dialog's
            // size is recomputed as the content's bounds change.
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    adjustDialogSize(dialog);
                }
            });
        }
    }
}
