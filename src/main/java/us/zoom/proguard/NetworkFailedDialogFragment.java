/*
 * Shows a non-cancelable network-failure alert whose only button runs an action chosen by an
 * integer type stored in the fragment arguments. showDialog stores the type and shows the fragment
 * under its class name. onCreateDialog reads the type back and builds the dialog, and the button
 * calls performPrimaryAction.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.WelcomeActivity;
import com.belrozo.videobox.ptapp.LogoutHandler;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class NetworkFailedDialogFragment extends ZMDialogFragment {
  private static final String typeKey = "TYPE";
  private int type;

  private void performPrimaryAction() {
    FragmentActivity activity = getActivity();
    // Type 1 logs out from a ZMActivity and, after the logout, opens the welcome screen and
    // finishes the activity. Type 2 leaves the meeting when the host is a ClosableMeetingActivity.
    // Any other type or host does nothing.
    if (type == 1) {
      if (activity instanceof ZMActivity) {
        LogoutHandler.getInstance().startLogout((ZMActivity) activity, new LogoutHandler.IListener() {
          public void afterLogout() {
            WelcomeActivity.show(activity, false, false);
            activity.finish();
          }
        });
      }
    } else if (type == 2 && activity instanceof ClosableMeetingActivity) {
      ConfInstMgr.getInstance().getDefaultConfInst().notifyConfLeaveReason(String.valueOf(1), true);
      ZmMeetingHelper.leaveCall((ClosableMeetingActivity) activity);
    }
  }

  public static void showDialog(ZMActivity activity, int type) {
    Bundle bundle = new Bundle();
    // The int is autoboxed to an Integer, which is why onCreateDialog casts the stored value back
    // to Integer.
    bundle.putSerializable(typeKey, type);
    FragmentManager fragmentManager = activity.getSupportFragmentManager();
    if (ZMDialogFragment.shouldShow(fragmentManager, NetworkFailedDialogFragment.class.getName(), null)) {
      NetworkFailedDialogFragment dialog = new NetworkFailedDialogFragment();
      dialog.setArguments(bundle);
      dialog.showNow(fragmentManager, NetworkFailedDialogFragment.class.getName());
    } 
  }

  /**
   * Dismissal goes through finishFragment(false) instead of the default dismiss.
   */
  public void dismiss() {
    finishFragment(false);
  }

  @NonNull
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    type = (Integer)getArguments().getSerializable(typeKey);
    Dialog dlg = (new CustomAlertDialog.Builder(getActivity()))
      .setMessageRes(R.string.zm_alert_net_failed_133459)
      .setCancelable(false)
      .setWindowFlag(true)
      .setNegativeButtonRes(R.string.zm_btn_ok, new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
          performPrimaryAction();
        }
      })
      .create();
    dlg.setCanceledOnTouchOutside(false);
    dlg.show();
    return dlg;
  }
}
