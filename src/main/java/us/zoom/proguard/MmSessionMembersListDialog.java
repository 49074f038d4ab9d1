/*
 * Shows the session members list as a rounded dialog and routes its result back to the chat and
 * search screens. showMembersList packs the group id, UI mode, selected id and route data into
 * arguments and shows the dialog synchronously, unless shouldShow declines for the dialog's tag.
 * When a result arrives, it is marked as a close from the dialog and sent under two route keys. It
 * goes through the container fragment when there is one, or otherwise through the fragment manager
 * returned for type 1.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.view.mm.MMSessionMembersListFragment;

import us.zoom.videomeetings.R;

public class MmSessionMembersListDialog extends MMSessionMembersListFragment {

  public static void showMembersList(Fragment targetFragment, String
      groupId, int scene, String selectedKeyId, int routeRequestCode, String routeTargetClassName) {
    FragmentManager fragmentManager = targetFragment.getParentFragmentManager();
    // The tag checked here is the same one passed to showNow below.
    if (!ZMDialogFragment.shouldShow(fragmentManager, "MMSessionMembersListFragment", null)) {
      return;
    }
    MmSessionMembersListDialog fragment = new MmSessionMembersListDialog();
    Bundle bundle = BundleUtils.createBundle("groupJid", groupId, "uiMode", scene);
    bundle.putString("selectedBuddyJid", selectedKeyId);
    bundle.putInt("route_request_code", routeRequestCode);
    bundle.putString("route_target_classname", routeTargetClassName);
    fragment.setArguments(bundle);
    // Only a ZMDialogFragment caller passes on its container, so results can go back through
    // it; other callers leave the container unset.
    if (targetFragment instanceof ZMDialogFragment) {
      ContainerDialogFragment containerFragment =
          ((ZMDialogFragment) targetFragment).getContainerFragment();
      fragment.setContainer(containerFragment);
    }
    // showNow commits synchronously, so the dialog has been added before this method returns.
    fragment.showNow(fragmentManager, "MMSessionMembersListFragment");
  }

  @Override
  public void dismiss() {
    // Dismissal goes through finishFragment(true) instead of the default dialog dismiss.
    finishFragment(true);
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    Context context = requireContext();
    // The dialog comes from DialogFactory with the factor 0.7F, replacing the default dialog.
    return DialogFactory.createRoundedDialog(context, 0.7F);
  }

  @Override
  public void onFragmentResult(@Nullable Bundle result) {
    super.onFragmentResult(result);
    if (result == null) {
      return;
    }
    // The marker is written into the received bundle itself before either send, so both route keys
    // get the same bundle carrying this route action.
    result.putString("route_action", "fragment_route_close_from_dialog");
    ContainerDialogFragment container = getContainerFragment();
    if (container != null) {
      container.sendResultToContainer("TABLET_IM_SEARCH_FRAGMENT_ROUTE", result, this);
      container.sendResultToContainer("tablet_chats_fragment_route", result, this);
    } else {
      // Without a container, results go through the fragment manager returned for type 1; if that
      // is null, the result is not delivered.
      FragmentManager fm = getFragmentManagerByType(1);
      if (fm != null) {
        fm.setFragmentResult("TABLET_IM_SEARCH_FRAGMENT_ROUTE", result);
        fm.setFragmentResult("tablet_chats_fragment_route", result);
      }
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    view.setPadding(0, 0, 0, VideoBoxApplication.getNonNullInstance()
        .getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));
    Dialog dialog = getDialog();
    // Only when shown as an AlertDialog is the view set as the dialog's content and the dialog
    // resized on every layout change of the view.
    if ((dialog instanceof AlertDialog) && getShowsDialog()) {
      AlertDialog alertDialog = (AlertDialog) dialog;
      alertDialog.setView(view);
      final Dialog finalDialog = dialog;
      view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View view, int left, int top, int right,
            int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
          adjustDialogSize(finalDialog);
        }
      });
    }
  }

}
