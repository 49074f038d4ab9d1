/*
 * A dialog fragment shown without a title in the ZMDialog style; show stores the call id under the
 * "hangoutNumber" argument and adds the dialog using its class name as the tag.
 */
package us.zoom.proguard;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import us.zoom.videomeetings.R;

public class HangoutNumberDialog extends ZMDialogFragment {
   public HangoutNumberDialog() {
      this.setStyle(1, R.style.ZMDialog);
   }

   public static void show(FragmentManager fragmentManager, String callId, String email) {
      HangoutNumberDialog dlg = new HangoutNumberDialog();
      Bundle args = new Bundle();
      args.putString("hangoutNumber", callId);
      dlg.setArguments(args);
      dlg.show(fragmentManager, HangoutNumberDialog.class.getName());
   }
}
