/*
 * Shows one contact's details as a dialog on top of another fragment. Both static entry points
 * build the same argument bundle, with the contact, the routing target and the dialog flag. They
 * first ask ZMDialogFragment.shouldShow about the "AddrBookItemDetailsFragment" tag, and then
 * either add the fragment to an enclosing ContainerDialogFragment or call showNow. From onCreate
 * to onDestroy the instance is subscribed to the default EventBus. It closes itself when a
 * VideoOptionState event reports visible. Close requests, dismiss and back navigation all end in
 * finishFragment(true) or in the container's popOrDismiss.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.fragment.AddrBookItemDetailsFragment;
import com.belrozo.videobox.model.ZmBuddyMetaInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import us.zoom.videomeetings.R;

public class AddrBookItemDialogFragment extends AddrBookItemDetailsFragment {
    /**
     * A null parent fragment does nothing. The dialog is attached through the parent's own parent
     * fragment manager.
     */
    public static void showFromParentFragment(Fragment parentFragment, ZmBuddyMetaInfo contact,
            boolean isFromOneToOneChat, boolean needSaveOpenTime,
            String routeTargetClassName, int routeRequestCode) {
        if (parentFragment == null) {
            return;
        }
        FragmentManager fragmentManager = parentFragment.getParentFragmentManager();
        if (ZMDialogFragment.shouldShow(fragmentManager, "AddrBookItemDetailsFragment", null)) {
            AddrBookItemDialogFragment addrBookItemDialogFragment = new AddrBookItemDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isFromOneToOneChat", isFromOneToOneChat);
            bundle.putBoolean("needSaveOpenTime", needSaveOpenTime);
            // isShownAsDialog is set to true on both show paths.
            bundle.putBoolean("isShownAsDialog", true);
            bundle.putSerializable("contact", contact);
            bundle.putString("route_target_classname", routeTargetClassName);
            bundle.putInt("route_request_code", routeRequestCode);
            addrBookItemDialogFragment.setArguments(bundle);
            // The check looks at the grandparent, not the parent. Only when it is a
            // ContainerDialogFragment is the new fragment pushed into that container instead of
            // being shown on its own.
            Fragment parent = parentFragment.getParentFragment();
            if (parent instanceof ContainerDialogFragment) {
                ((ContainerDialogFragment) parent).addFragment(addrBookItemDialogFragment);
            } else {
                addrBookItemDialogFragment.showNow(fragmentManager, "AddrBookItemDetailsFragment");
            }
        }
    }

    /**
     * Builds the same bundle as showFromParentFragment but always uses showNow on the given
     * manager, never a container.
     */
    public static void show(FragmentManager fragmentManager, ZmBuddyMetaInfo contact,
            boolean isFromOneToOneChat, boolean needSaveOpenTime,
            String routeTargetClassName, int routeRequestCode) {
        if (!ZMDialogFragment.shouldShow(fragmentManager, "AddrBookItemDetailsFragment", null)) {
            return;
        }
        AddrBookItemDialogFragment addrBookItemDialogFragment =
                new AddrBookItemDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromOneToOneChat", isFromOneToOneChat);
        bundle.putBoolean("needSaveOpenTime", needSaveOpenTime);
        bundle.putBoolean("isShownAsDialog", true);
        bundle.putSerializable("contact", contact);
        bundle.putString("route_target_classname", routeTargetClassName);
        bundle.putInt("route_request_code", routeRequestCode);
        addrBookItemDialogFragment.setArguments(bundle);
        addrBookItemDialogFragment.showNow(fragmentManager, "AddrBookItemDetailsFragment");
    }

    @Override
    public void onCloseRequested() {
        dismiss();
    }

    /**
     * Inside a container, back pops the container's stack or dismisses it. Otherwise the fragment
     * finishes itself.
     */
    @Override
    protected void handleBackNavigation() {
        ContainerDialogFragment containerDialogFragment = getContainerFragment();
        if (containerDialogFragment != null) {
            containerDialogFragment.popOrDismiss(true);
        } else {
            finishFragment(true);
        }
    }

    /**
     * DialogFragment's default dismiss is replaced by finishFragment(true). onCloseRequested and
     * the EventBus handler both close through here.
     */
    @Override
    public void dismiss() {
        finishFragment(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered guard avoids EventBus rejecting a second registration of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return DialogFactory.createRoundedDialog(requireContext(), 0.7f);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onFragmentResult(Bundle bundle) {
        if (bundle == null) {
            return;
        }

        // A null bundle is dropped. The caller's bundle is changed in place before it is
        // forwarded, and nothing is sent when no manager of type 1 is found.
        FragmentManager fragmentManager = getFragmentManagerByType(1);
        if (fragmentManager != null) {
            // Mark the result as coming from the dialog before passing it on
            bundle.putString("route_action", "fragment_route_close_from_dialog");
            fragmentManager.setFragmentResult("tablet_chats_fragment_route", bundle);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VideoOptionState event) {
        // Events that arrive after the fragment is detached are ignored. ThreadMode.MAIN delivers
        // them on the UI thread.
        if (!this.isAdded()) {
            return;
        }
        if (event.isVisible()) {
            dismiss();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the bottom padding is set, and the left, top and right padding are reset to zero.
        view.setPadding(0, 0, 0, VideoBoxApplication.getNonNullInstance().getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));
        Dialog dialog = getDialog();
        // Resizing applies only to an AppCompat AlertDialog shown as a dialog. The layout listener
        // calls adjustDialogSize again after every layout change.
        if (dialog instanceof androidx.appcompat.app.AlertDialog && getShowsDialog()) {
            ((androidx.appcompat.app.AlertDialog) dialog).setView(view);
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    adjustDialogSize(dialog);
                }
            });
        }
    }
}
