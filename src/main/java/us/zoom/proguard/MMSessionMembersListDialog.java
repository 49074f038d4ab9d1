package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;

import us.zoom.videomeetings.R;

/**
 * Members list shown as a rounded dialog. Its result is forwarded to the tablet chat and search
 * routes.
 */
public class MMSessionMembersListDialog extends SearchMembersFragment {
    /**
     * str is the group JID, i is the UI mode, str2 is the selected buddy JID, and i2 and str3 are
     * the route request code and the target class name. All of them go into the arguments bundle.
     */
    public static void show(Fragment fragment, String str, int i, String str2, int i2, String str3) {
        FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
        // This uses the same tag that showNow uses below, so a second call does not stack another
        // copy while one is already showing.
        if (BaseDialogFragment9.shouldShow(parentFragmentManager, "MMSessionMembersListFragment", (String) null)) {
            MMSessionMembersListDialog mMSessionMembersListDialog = new MMSessionMembersListDialog();
            Bundle createBundle = BundleUtils.createBundle("groupJid", str, "uiMode", i);
            createBundle.putString("selectedBuddyJid", str2);
            createBundle.putInt("route_request_code", i2);
            createBundle.putString("route_target_classname", str3);
            mMSessionMembersListDialog.setArguments(createBundle);
            // A container is passed on only when the caller is itself a BaseDialogFragment9.
            // Otherwise onFragmentResult falls back to the fragment manager path.
            if (fragment instanceof BaseDialogFragment9) {
                mMSessionMembersListDialog.setContainer(((BaseDialogFragment9) fragment).getContainerFragment());
            }
            // showNow commits synchronously, so the tag check above sees this instance on the next
            // call.
            mMSessionMembersListDialog.showNow(parentFragmentManager, "MMSessionMembersListFragment");
        }
    }

    /**
     * Closing goes through finishFragment instead of the default dialog dismiss, so the
     * container's back stack handling applies.
     */
    @Override
    public void dismiss() {
        finishFragment(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // 0.7f is passed to the rounded dialog factory as its size parameter.
        return DialogFactory.createRoundedDialog(requireContext(), 0.7f);
    }

    @Override
    public void onFragmentResult(Bundle resultBundle) {
        super.onFragmentResult(resultBundle);
        // A null result is not forwarded anywhere.
        if (resultBundle != null) {
            // Both routes receive the same bundle, now tagged so that receivers can tell the close
            // came from this dialog.
            resultBundle.putString("route_action", "fragment_route_close_from_dialog");
            ContainerDialogFragment containerFragment = getContainerFragment();
            // The container path returns early, so the result is never sent through both paths.
            if (containerFragment != null) {
                containerFragment.sendResultToContainer("TABLET_IM_SEARCH_FRAGMENT_ROUTE", resultBundle, this);
                containerFragment.sendResultToContainer("tablet_chats_fragment_route", resultBundle, this);
                return;
            }
            FragmentManager fragmentManagerByType = getFragmentManagerByType(1);
            if (fragmentManagerByType != null) {
                fragmentManagerByType.setFragmentResult("TABLET_IM_SEARCH_FRAGMENT_ROUTE", resultBundle);
                fragmentManagerByType.setFragmentResult("tablet_chats_fragment_route", resultBundle);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This adds a small bottom padding; the top, left and right padding are reset to 0.
        view.setPadding(0, 0, 0, VideoBoxApplication.getNonNullInstance().getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));
        final Dialog dialog = getDialog();
        // The view is handed to the dialog and resized on every layout change only when the
        // fragment is really shown as that dialog type.
        if ((dialog instanceof androidx.appcompat.app.AlertDialog) && getShowsDialog()) {
            ((androidx.appcompat.app.AlertDialog) dialog).setView(view);
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    MMSessionMembersListDialog.this.adjustDialogSize(dialog);
                }
            });
        }
    }
}
