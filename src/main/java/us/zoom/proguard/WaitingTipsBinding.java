/*
 * Binds the zm_notification_waiting_tips_s layout: its LinearLayout root plus one required
 * TextView, call_name. inflate creates the view tree and passes it to bind, which looks up
 * call_name and builds the binding. A caller that already holds an inflated view can call bind
 * directly.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class WaitingTipsBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final TextView callName;

   private WaitingTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView callName) {
      this.rootView = rootView;
      this.callName = callName;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static WaitingTipsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static WaitingTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false, so parent only supplies layout params here; attaching happens in
      // the next step and needs a non-null parent whenever attachToParent is true.
      View root = inflater.inflate(R.layout.zm_notification_waiting_tips_s, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static WaitingTipsBinding bind(@NonNull View rootView) {
      // findChildViewById searches the root's children and their subtrees, so call_name must be a
      // descendant and cannot be the root itself.
      int missingId = R.id.call_name;
      TextView callName = (TextView)ViewBindings.findChildViewById(rootView, missingId);
      // When call_name is absent, getResourceName renders the id as package:type/entry for the
      // message; a non-TextView match fails the cast above with ClassCastException instead.
      if (callName == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
      }
      // The root must be a LinearLayout or this cast throws ClassCastException after the lookup
      // has succeeded.
      return new WaitingTipsBinding((LinearLayout)rootView, callName);
   }
}
