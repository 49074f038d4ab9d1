/*
 * Shows the search filter screen as a rounded dialog and routes its results to two route screens.
 * show packs the filter type, session id, filter params, request code and target class into
 * arguments. It then either shows this fragment directly or, when the calling route dialog has no
 * container and openInContainer is set, opens a ContainerDialogFragment with those arguments
 * instead. Results go through the container when one is set and otherwise through the
 * fragment-result API. Inside a container, the fragment also listens for
 * TABLET_IM_SEARCH_FRAGMENT_ROUTE results and replays them as activity results.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.view.mm.MMSearchFilterParams;

import us.zoom.videomeetings.R;

public class SearchFiltersDialogFragment extends MMSearchFilterFragment {
    public static void show(Fragment fragment, String filtersSessionId, int filtersType, MMSearchFilterParams mMSearchFilterParams, int requestCode, String targetClassName, boolean openInContainer) {
        FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
        if (RouteDialogFragment.shouldShow(parentFragmentManager, "MMSearchFiltersFragment", null)) {
            // Null filter params cancel the show even when shouldShow allows it.
            if (mMSearchFilterParams == null) {
                return;
            }
            SearchFiltersDialogFragment searchFiltersDialogFragment = new SearchFiltersDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("filtersType", filtersType);
            bundle.putString("filtersSessionId", filtersSessionId);
            bundle.putSerializable("filterParams", mMSearchFilterParams);
            bundle.putInt("route_request_code", requestCode);
            bundle.putString("route_target_classname", targetClassName);
            searchFiltersDialogFragment.setArguments(bundle);
            // Only a caller that is itself a RouteDialogFragment passes on its container; for any
            // other caller this fragment is shown directly.
            if (fragment instanceof RouteDialogFragment) {
                ContainerDialogFragment containerFragment = ((RouteDialogFragment) fragment).getContainerFragment();
                searchFiltersDialogFragment.setContainer(containerFragment);
                // In this case the new instance is not shown; ContainerDialogFragment.show
                // receives the class name and the same bundle instead.
                if (containerFragment == null && openInContainer) {
                    ContainerDialogFragment.show(parentFragmentManager, SearchFiltersDialogFragment.class.getName(), bundle);
                    return;
                }
            }
            searchFiltersDialogFragment.showNow(parentFragmentManager, "MMSearchFiltersFragment");
        }
    }

    @Override
    public void dismiss() {
        // dismiss goes through finishFragment(true) instead of the standard dialog dismissal.
        finishFragment(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        return DialogFactory.createRoundedDialog(requireContext(), 0.7f);
    }

    @Override
    public void onFragmentResult(Bundle bundle) {
        super.onFragmentResult(bundle);
        if (bundle == null) {
            return;
        }
        // The received bundle is changed in place to carry the close route action before it is
        // forwarded.
        bundle.putString("route_action", "fragment_route_close_from_dialog");
        ContainerDialogFragment containerFragment = getContainerFragment();
        if (containerFragment != null) {
            // With a container, both route keys are sent through it, and nothing is posted on a
            // fragment manager.
            containerFragment.sendResultToContainer("TABLET_IM_SEARCH_FRAGMENT_ROUTE", bundle, this);
            containerFragment.sendResultToContainer("tablet_chats_fragment_route", bundle, this);
            return;
        }
        FragmentManager fragmentManagerByType = getFragmentManagerByType(1);
        if (fragmentManagerByType != null) {
            fragmentManagerByType.setFragmentResult("TABLET_IM_SEARCH_FRAGMENT_ROUTE", bundle);
            fragmentManagerByType.setFragmentResult("tablet_chats_fragment_route", bundle);
        }
    }

    @Override
    public void onViewCreated(final View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        view.setPadding(0, 0, 0, VideoBoxApplication.getNonNullInstance().getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));
        final Dialog dialog = getDialog();
        if ((dialog instanceof androidx.appcompat.app.AlertDialog) && getShowsDialog()) {
            ((androidx.appcompat.app.AlertDialog) dialog).setView(view);
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override // android.view.View.OnLayoutChangeListener
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    SearchFiltersDialogFragment.this.adjustDialogSize(dialog);
                }
            });
        }
        // The listener is registered only when there is a container, and it is bound to this
        // fragment's lifecycle, so it is removed when the fragment is destroyed.
        if (getContainerFragment() != null) {
            FragmentManager fragmentManagerByType = getFragmentManagerByType(2);
            if (fragmentManagerByType != null) {
                fragmentManagerByType.setFragmentResultListener("TABLET_IM_SEARCH_FRAGMENT_ROUTE", this, new FragmentResultListener() {
                    @Override // androidx.fragment.app.FragmentResultListener
                    public void onFragmentResult(String requestKey, Bundle result) {
                        Intent intent = new Intent();
                        intent.putExtras(result);
                        // Each result becomes an activity result with code -1
                        // (Activity.RESULT_OK), an Intent holding all its extras, and the request
                        // code from route_request_code, which is 0 when that key is absent.
                        SearchFiltersDialogFragment.this.onActivityResult(result.getInt("route_request_code"), -1, intent);
                    }
                });
            }
        }
    }
}
