/*
 * Host key dialog that, on re-entry, opens HostKeyEnterConfirmDialog with the meeting host name on
 * the hosting ZMActivity's fragment manager.
 */
package us.zoom.proguard;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import us.zoom.uicommon.activity.ZMActivity;

public class HostKeyEnterDialog extends HostKeyErrorDialog {

   public static void show(FragmentManager fragmentManager) {
      // A null manager makes show a no-op; the class name serves as the fragment tag.
      if (fragmentManager != null) {
         Bundle args = new Bundle();
         HostKeyEnterDialog dialog = new HostKeyEnterDialog();
         dialog.setArguments(args);
         dialog.show(fragmentManager, HostKeyEnterDialog.class.getName());
      }
   }

   @Override
   protected void onReenterHostKey() {
      if (getActivity() == null) {
         return;
      }
      ZMActivity activity;
      // A host that is not a ZMActivity is reported as a ClassCastException and the confirm dialog
      // is not shown; nothing is thrown.
      if (getActivity() instanceof ZMActivity) {
         activity = (ZMActivity) getActivity();
      } else {
         ErrorReporter.reportRuntimeException(new ClassCastException("ZMDialogFragment-> showHostKeyEnterDialog: " + getActivity()));
         return;
      }

      if (activity != null) {
         String name = MeetingUtils.getMeetingHostName();
         HostKeyEnterConfirmDialog.show(activity.getSupportFragmentManager(), name, HostKeyEnterConfirmDialog.class.getName());
      }
   }
}
