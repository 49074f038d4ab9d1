/*
 * Shows an AddContactFragment screen as a rounded dialog that carries routing details. show packs
 * the jid, the contact, a target class name and a request code into the arguments. A fragment
 * result that comes back is tagged with a route action and forwarded to another fragment manager
 * under a fixed key. The dialog resizes itself each time its view is laid out.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.model.ZmBuddyMetaInfo;

import us.zoom.videomeetings.R;

public class ZmRouteDialogFragment extends AddContactFragment {
  /**
   * Does nothing unless ZMDialogFragment.shouldShow allows the "ZMDialogFragment" tag. showNow
   * commits synchronously, so the fragment is already added when this returns.
   */
  public static void show(final FragmentManager fragmentManager, final String targetClassName, final String jid, final ZmBuddyMetaInfo zmBuddyMetaInfo, final int requestCode) {
    if (ZMDialogFragment.shouldShow(fragmentManager, "ZMDialogFragment", null)) {
      ZmRouteDialogFragment zmRouteDialogFragment = new ZmRouteDialogFragment();
      Bundle bundle = new Bundle();
      bundle.putString("jid", jid);
      bundle.putSerializable("contact", zmBuddyMetaInfo);
      bundle.putString("route_target_classname", targetClassName);
      bundle.putInt("route_request_code", requestCode);
      zmRouteDialogFragment.setArguments(bundle);
      zmRouteDialogFragment.showNow(fragmentManager, "ZMDialogFragment");
    }
  }

  /**
   * Dismissal goes through finishFragment(true) instead of the dialog's own dismiss.
   */
  @Override
  public void dismiss() {
    finishFragment(true);
  }

  @Override
  public Dialog onCreateDialog(Bundle bundle) {
    return DialogFactory.createRoundedDialog(requireContext(), 0.7f);
  }

  /**
   * A null bundle is ignored. Otherwise the bundle is marked with the close-from-dialog route
   * action and set as the "tablet_chats_fragment_route" result, but only if
   * getFragmentManagerByType(1) returns a manager.
   */
  @Override
  public void onFragmentResult(Bundle bundle) {
    if (bundle == null) {
      return;
    }
    FragmentManager fragmentManager = getFragmentManagerByType(1);
    if (fragmentManager != null) {
      bundle.putString("route_action", "fragment_route_close_from_dialog");
      fragmentManager.setFragmentResult("tablet_chats_fragment_route", bundle);
    }
  }

  @Override
  public void onViewCreated(final View view, Bundle bundle) {
    super.onViewCreated(view, bundle);
    // The bottom padding is read from the application's resources, not from this fragment's
    // context.
    view.setPadding(0, 0, 0, VideoBoxApplication.getNonNullInstance().getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));
    final Dialog dialog = getDialog();
    // Only an AlertDialog that is being shown as a dialog gets the view and the resize listener;
    // in any other case the view is left as it is.
    if (dialog instanceof androidx.appcompat.app.AlertDialog && getShowsDialog()) {
      ((androidx.appcompat.app.AlertDialog) dialog).setView(view);
      view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
          ZmRouteDialogFragment.this.adjustDialogSize(dialog);
        }
      });
    }
  }
}
