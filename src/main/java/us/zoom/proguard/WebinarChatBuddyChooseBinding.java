/*
 * A view binding for the webinar chat buddy chooser layout, holding the root LinearLayout and five
 * children: back button, title bar, title text, right-hand view and buddy list. inflate delegates
 * to bind, which finds each child by id in turn and throws, naming the first id not found. getRoot
 * returns the root passed to bind.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ConfChatBuddyListView;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class WebinarChatBuddyChooseBinding implements androidx.viewbinding.ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final Button btnBack;
   @NonNull
   public final ZMIOSStyleTitlebarLayout panelTitleBar;
   @NonNull
   public final ZMDynTextSizeTextView titleText;
   @NonNull
   public final View rightView;
   @NonNull
   public final ConfChatBuddyListView buddyListView;

   @NonNull
   public static WebinarChatBuddyChooseBinding inflate(@NonNull LayoutInflater inflater) {
      // Passes no parent, so nothing is attached and the layout parameters on the XML root are not
      // applied.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static WebinarChatBuddyChooseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
   ) {
      // The view is inflated unattached so that inflate returns it rather than the parent; a true
      // attachToParent then adds it by hand and needs a non-null parent.
      View root = inflater.inflate(R.layout.zm_webinar_chat_buddychoose, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static WebinarChatBuddyChooseBinding bind(@NonNull View rootView) {
      // Tracks the id being looked up so that a failed lookup reports the right resource name in
      // the exception.
      int id = R.id.btnBack;
      Button btnBack = (Button)ViewBindings.findChildViewById(rootView, id);
      if (btnBack != null) {
         id = R.id.panelTitleBar;
         ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout)ViewBindings.findChildViewById(rootView, id);
         if (panelTitleBar != null) {
            id = R.id.txtTitle;
            ZMDynTextSizeTextView titleText = (ZMDynTextSizeTextView)ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
               id = R.id.viewRight;
               // This child is kept as a plain View, so any view type with this id satisfies the
               // check.
               View rightView = ViewBindings.findChildViewById(rootView, id);
               if (rightView != null) {
                  id = R.id.webinarChatBuddyListView;
                  ConfChatBuddyListView buddyListView = (ConfChatBuddyListView)ViewBindings.findChildViewById(rootView, id);
                  if (buddyListView != null) {
                     // All five children were found, so the constructor receives no nulls; the
                     // root cast requires the layout's root to be a LinearLayout.
                     return new WebinarChatBuddyChooseBinding(
                        (LinearLayout)rootView, btnBack, panelTitleBar, titleText, rightView, buddyListView
                     );
                  }
               }
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   private WebinarChatBuddyChooseBinding(
      @NonNull LinearLayout rootView,
      @NonNull Button btnBack,
      @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
      @NonNull ZMDynTextSizeTextView titleText,
      @NonNull View rightView,
      @NonNull ConfChatBuddyListView buddyListView
   ) {
      this.rootView = rootView;
      this.btnBack = btnBack;
      this.panelTitleBar = panelTitleBar;
      this.titleText = titleText;
      this.rightView = rightView;
      this.buddyListView = buddyListView;
   }
}
