/*
 * Shows poll results as a tablet dialog. It supplies the tablet layout, a rounded dialog that
 * outside touches do not cancel, and a key listener bound to that dialog. The static show and
 * dismissIfShowing both find the dialog by its class name used as a tag, so show adds at most one
 * instance.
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

import us.zoom.videomeetings.R;

public class PollingResultDialog extends BasePollingResultFragment {
    private static final String CLASS_NAME = PollingResultDialog.class.getName();


  @Override protected int getLayoutResId() {
    return R.layout.zm_polling_result_fragment_tablet;
  }

  @Override
  protected void refreshLayout() {
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = DialogFactory.createRoundedDialog(requireContext(), 0.70f);
    dialog.setCanceledOnTouchOutside(false);
    bindKeyListener(dialog);
    return dialog;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The view is set into the dialog only when the dialog is an AlertDialog and the fragment is
    // shown as a dialog.
    Dialog dialog = getDialog();
    if (dialog instanceof AlertDialog) {
      if (getShowsDialog()) {
        ((AlertDialog)dialog).setView(view);
      }
    }
  }

  public static void show(FragmentManager fragmentManager, boolean isFinishActivity) {
    // showNow commits at once, so a second call finds the tag and adds nothing.
    if (fragmentManager.findFragmentByTag(CLASS_NAME) == null) {
      if (ZMDialogFragment.shouldShow(fragmentManager, CLASS_NAME, null)) {
        Bundle args = new Bundle();
        args.putBoolean(
            "IS_FINISH_ACTIVITY", isFinishActivity);
        PollingResultDialog dialogFragment = new PollingResultDialog();
        dialogFragment.setArguments(args);
        dialogFragment.showNow(fragmentManager, CLASS_NAME);
      }
    }
  }

  public static void dismissIfShowing(FragmentManager fragmentManager) {
    if (fragmentManager == null) {
      return;
    }

    Fragment fragment = fragmentManager.findFragmentByTag(CLASS_NAME);
    // instanceof is false for null, so a missing fragment, or one of another type under the tag,
    // is left alone.
    if (fragment instanceof PollingResultDialog) {
      PollingResultDialog dialogFragment = (PollingResultDialog) fragment;
      if (dialogFragment != null) {
        dialogFragment.dismiss();
      }
    }
  }
}
