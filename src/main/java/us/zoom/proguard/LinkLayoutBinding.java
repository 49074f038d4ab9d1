/*
 * View binding for the zm_link_layout layout. inflate creates the layout, then bind looks up the
 * two required text views by id and wraps them with the LinearLayout root. A missing view raises a
 * NullPointerException that names the resource.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class LinkLayoutBinding implements ViewBinding {
   private final LinearLayout rootView;

   public final ZMCommonTextView btnPolicy;

   public final ZMCommonTextView txtMessage;

   private LinkLayoutBinding(LinearLayout rootView, ZMCommonTextView btnPolicy, ZMCommonTextView txtMessage) {
      this.rootView = rootView;
      this.btnPolicy = btnPolicy;
      this.txtMessage = txtMessage;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   public static LinkLayoutBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static LinkLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
      // Inflation never attaches directly. When attachToParent is true, the view is added by hand
      // afterwards, so parent must then be non-null.
      View root = inflater.inflate(R.layout.zm_link_layout, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static LinkLayoutBinding bind(View rootView) {
      int id;
      // Each failed lookup breaks out of this block with id still holding that view's id, so the
      // exception below names the first missing view.
      missingId: {
         id = R.id.btnPolicy;
         ZMCommonTextView btnPolicy = ViewBindings.findChildViewById(rootView, id);
         if (btnPolicy == null) {
            break missingId;
         }

         id = R.id.txtMessage;
         ZMCommonTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
         if (txtMessage == null) {
            break missingId;
         }

         // The cast requires the layout's root to be a LinearLayout; any other root type throws
         // ClassCastException.
         return new LinkLayoutBinding((LinearLayout) rootView, btnPolicy, txtMessage);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
