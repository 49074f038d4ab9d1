/*
 * Shows the search "when" filter as a tablet dialog. show packs the filter type, start and end
 * times, route request code and target class name into arguments and shows the dialog under a
 * fixed tag. A result handed to onFragmentResult is marked as closed from the dialog and forwarded
 * on two route keys, through the container and through a fragment manager. The view gets bottom
 * padding and resizes the dialog whenever its layout changes.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;

import us.zoom.videomeetings.R;

public class SearchFilterWhenDialog extends SearchFilterWhenFragment {
    public static void show(
            @NonNull Fragment parentFragment,
            int whenType,
            long whenStartTime,
            long whenEndTime,
            int routeRequestCode,
            String targetClassName) {
        // Uses the parent's own fragment manager, so the dialog is added beside the parent
        // fragment rather than as its child.
        FragmentManager parentFragmentManager = parentFragment.getParentFragmentManager();
        if (ZMDialogFragment.shouldShow(parentFragmentManager, "MMSearchFilterWhenFragment", null)) {
            SearchFilterWhenDialog searchFilterWhenFragment = new SearchFilterWhenDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("whenType", whenType);
            bundle.putLong("whenStartTime", whenStartTime);
            bundle.putLong("whenEndTime", whenEndTime);
            bundle.putInt("route_request_code", routeRequestCode);
            bundle.putString("route_target_classname", targetClassName);
            searchFilterWhenFragment.setArguments(bundle);
            // Only a ZMDialogFragment parent has a container to hand down. Other parents leave
            // the container unset, so results are then sent only through the fragment manager.
            if (parentFragment instanceof ZMDialogFragment) {
                searchFilterWhenFragment.setContainer(((ZMDialogFragment) parentFragment).getContainerFragment());
            }
            searchFilterWhenFragment.showNow(parentFragmentManager, "MMSearchFilterWhenFragment");
        }
    }

    /**
     * Closing goes through finishFragment(true) rather than the dialog's own dismissal.
     */
    public void dismiss() {
        finishFragment(true);
    }

    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return DialogFactory.createRoundedDialog(requireContext(), 0.7F);
    }

    public void onFragmentResult(@Nullable Bundle bundle) {
        super.onFragmentResult(bundle);
        // A null bundle still reaches the superclass but is not forwarded.
        if (bundle == null) {
            return;
        }
        // Marks the caller's own bundle in place; no copy is made.
        bundle.putString("route_action", "fragment_route_close_from_dialog");
        ContainerDialogFragment containerFragment = this.getContainerFragment();
        // The container and the fragment manager are tried independently, so when both exist each
        // route key gets the same bundle through both.
        if (containerFragment != null) {
            containerFragment.sendResultToContainer("TABLET_IM_SEARCH_FRAGMENT_ROUTE", bundle, this);
            containerFragment.sendResultToContainer("tablet_chats_fragment_route", bundle, this);
        }
        FragmentManager fragmentManager = this.getFragmentManagerByType(1);
        if (fragmentManager != null) {
            fragmentManager.setFragmentResult("TABLET_IM_SEARCH_FRAGMENT_ROUTE", bundle);
            fragmentManager.setFragmentResult("tablet_chats_fragment_route", bundle);
        }
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The padding comes from the application's resources instead of the fragment's context.
        view.setPadding(0, 0, 0, VideoBoxApplication.getNonNullInstance().getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));
        Dialog dialog = getDialog();
        if (dialog instanceof AlertDialog
                && getShowsDialog()) {
            ((AlertDialog)dialog).setView(view);
            // Recomputes the dialog size after every layout pass of the view, so the dialog tracks
            // the view's size as it changes.
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    adjustDialogSize(dialog);
                }
            });
        }
    }
}
