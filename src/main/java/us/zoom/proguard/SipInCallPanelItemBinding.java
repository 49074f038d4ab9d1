/*
 * Binds a SIP in-call panel item: a LinearLayout root holding an image and a text. inflate builds
 * the layout and passes its root to bind, which checks that both children exist. The root is also
 * exposed as container, so both fields refer to the same view.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class SipInCallPanelItemBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final LinearLayout container;
   public final ImageView panelImage;
   public final TextView panelText;

   /**
    * The parameter order differs from the field order; callers pass the root first and again last,
    * as container.
    */
   private SipInCallPanelItemBinding(LinearLayout rootView, ImageView panelImage, TextView panelText, LinearLayout container) {
      this.rootView = rootView;
      this.panelImage = panelImage;
      this.panelText = panelText;
      this.container = container;
   }

   public static SipInCallPanelItemBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static SipInCallPanelItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated unattached, then added to parent only when attachToParent is true.
      View root = inflater.inflate(R.layout.zm_sip_in_call_panel_item_view, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static SipInCallPanelItemBinding bind(View rootView) {
      // The image is looked up first, so if both children are missing the exception names
      // panelImage.
      int id = R.id.panelImage;
      ImageView panelImage = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (panelImage != null) {
         id = R.id.panelText;
         TextView panelText = (TextView)ViewBindings.findChildViewById(rootView, id);
         if (panelText != null) {
            // The root is cast to LinearLayout and used for both root and container, so the layout
            // root must be a LinearLayout.
            LinearLayout container = (LinearLayout)rootView;
            return new SipInCallPanelItemBinding(container, panelImage, panelText, container);
         }
      }

      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
