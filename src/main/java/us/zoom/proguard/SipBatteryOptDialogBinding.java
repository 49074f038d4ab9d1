/*
 * Binds the views of the SIP battery-optimisation dialog layout: a LinearLayout root with two text
 * views and a message text. inflate builds the layout and passes its root to bind, which checks
 * each required child and returns an instance holding all of them, or throws naming the first one
 * missing.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class SipBatteryOptDialogBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final TextView tv1;
   public final TextView tv2;
   public final TextView tvMessage;

   private SipBatteryOptDialogBinding(LinearLayout rootView, TextView tv1, TextView tv2, TextView tvMessage) {
      this.rootView = rootView;
      this.tv1 = tv1;
      this.tv2 = tv2;
      this.tvMessage = tvMessage;
   }

   public static SipBatteryOptDialogBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static SipBatteryOptDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated without attaching and then added by hand when attachToParent is true, so parent
      // supplies layout parameters either way.
      View root = inflater.inflate(R.layout.zm_sip_battery_opt_dialog, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static SipBatteryOptDialogBinding bind(View rootView) {
      // id always holds the id of the last lookup, so if tv2 is missing the checks stop there and
      // the message names tv2, not tvMessage.
      int id = R.id.tv1;
      TextView tv1 = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tv1 != null) {
         id = R.id.tv2;
         TextView tv2 = (TextView)ViewBindings.findChildViewById(rootView, id);
         if (tv2 != null) {
            id = R.id.tvMessage;
            TextView tvMessage = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tvMessage != null) {
               // The cast requires the layout root to be a LinearLayout.
               return new SipBatteryOptDialogBinding((LinearLayout)rootView, tv1, tv2, tvMessage);
            }
         }
      }

      // Resolves the failing id to its resource name for the exception message.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
