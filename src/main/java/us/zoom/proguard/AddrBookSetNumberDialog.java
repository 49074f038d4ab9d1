/*
 * Shows a routed dialog fragment carrying a request code and target class name in its arguments,
 * and builds its window as a rounded dialog. Results that reach the dialog are forwarded, tagged
 * with a close action, to another fragment manager under the "tablet_settings_fragment_route" key.
 * When hosted in an appcompat AlertDialog, the content view is installed into it and the dialog is
 * resized after every layout pass.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;

import us.zoom.videomeetings.R;

public class AddrBookSetNumberDialog extends BaseRoutedDialogFragment {
  public static final String TAG = "AddrBookSetNumberDialogFragment";

  public static void show(FragmentManager fragmentManager, int requestCode, String targetClassName) {
    // The tag passed here equals TAG, so the shouldShow check and the showNow call use the same
    // tag.
    if (ZMDialogFragment.shouldShow(fragmentManager, "AddrBookSetNumberDialogFragment", null)) {
      AddrBookSetNumberDialog addrBookSetNumberDialog = new AddrBookSetNumberDialog();
      Bundle bundle = new Bundle();
      bundle.putInt("route_request_code", requestCode);
      bundle.putString("route_target_classname", targetClassName);
      addrBookSetNumberDialog.setArguments(bundle);
      // showNow commits the transaction synchronously, so the fragment is attached before show
      // returns.
      addrBookSetNumberDialog.showNow(fragmentManager, "AddrBookSetNumberDialogFragment");
    }
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    return DialogFactory.createRoundedDialog(requireContext(), 0.7F);
  }

  @Override
  public void onFragmentResult(@Nullable Bundle data) {
    // A null result is ignored and nothing is forwarded.
    if (data == null) {
      return;
    }
    // If no manager comes back for this type, the result is dropped silently.
    FragmentManager fragmentManager = getFragmentManagerByType(1);
    if (fragmentManager != null) {
      // The incoming bundle itself is changed by adding route_action. The same object is then
      // forwarded, so the caller's bundle carries this key afterwards.
      data.putString("route_action", "fragment_route_close_from_dialog");
      fragmentManager.setFragmentResult("tablet_settings_fragment_route", data);
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Replaces any padding from the layout: left, top and right become 0, and bottom becomes the
    // zm_padding_small_size dimension in pixels.
    view.setPadding(0, 0, 0,
      VideoBoxApplication.getNonNullInstance().getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));
    Dialog r = getDialog();
    // Both conditions must hold. When the fragment is embedded rather than shown as a dialog, or
    // the dialog is another type, the view is left unattached here.
    if ((r instanceof androidx.appcompat.app.AlertDialog) && getShowsDialog()) {
      ((androidx.appcompat.app.AlertDialog)r).setView(view);
      view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
          // Runs on every layout change, so the dialog size keeps following the content as it
          // grows or shrinks.
          adjustDialogSize(r);
        }
      });
    }
  }
}
