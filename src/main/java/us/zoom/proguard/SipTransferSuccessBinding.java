/*
 * Binds the SIP transfer-success layout. That layout has no child views to look up, so the binding
 * holds only its LinearLayout root.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.Objects;

import us.zoom.videomeetings.R;

public final class SipTransferSuccessBinding implements ViewBinding {
   private final LinearLayout rootView;

   private SipTransferSuccessBinding(LinearLayout rootView) {
      this.rootView = rootView;
   }

   public static SipTransferSuccessBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static SipTransferSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated unattached, then added to parent only when attachToParent is true.
      View root = inflater.inflate(R.layout.zm_sip_transfer_suc_ac, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static SipTransferSuccessBinding bind(View rootView) {
      // There are no children to check, so the only failure is a null root, which throws a
      // NullPointerException with the message "rootView".
      Objects.requireNonNull(rootView, "rootView");
      // The cast requires the layout root to be a LinearLayout.
      return new SipTransferSuccessBinding((LinearLayout)rootView);
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
