/*
 * View binding for the PMI meeting context-menu title layout: inflate builds the view, and bind
 * finds the meeting-number and vanity-URL text views and stores them with the LinearLayout root.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class PmiContextMenuTitleBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final ZMCommonTextView txtMeetingNo;
   @NonNull
   public final ZMCommonTextView txtVanityUrl;

   private PmiContextMenuTitleBinding(@NonNull LinearLayout rootView, @NonNull ZMCommonTextView txtMeetingNo, @NonNull ZMCommonTextView txtVanityUrl) {
      this.rootView = rootView;
      this.txtMeetingNo = txtMeetingNo;
      this.txtVanityUrl = txtVanityUrl;
   }

   @NonNull
   public static PmiContextMenuTitleBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static PmiContextMenuTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates without attaching and then adds the view by hand, so bind works on the inflated
      // root. parent must be non-null when attachToParent is true.
      View root = inflater.inflate(R.layout.zm_pmi_meeting_context_menu_title, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static PmiContextMenuTitleBinding bind(@NonNull View rootView) {
      // id holds the id currently being looked up. If txtMeetingNo is missing, the error names it;
      // if only txtVanityURL is missing, the error names that one.
      int id = R.id.txtMeetingNo;
      ZMCommonTextView txtMeetingNo = (ZMCommonTextView)ViewBindings.findChildViewById(rootView, id);
      if (txtMeetingNo != null) {
         id = R.id.txtVanityURL;
         ZMCommonTextView txtVanityUrl = (ZMCommonTextView)ViewBindings.findChildViewById(rootView, id);
         if (txtVanityUrl != null) {
            // The root must be a LinearLayout. The id txtVanityURL is stored in the field
            // txtVanityUrl.
            return new PmiContextMenuTitleBinding((LinearLayout)rootView, txtMeetingNo, txtVanityUrl);
         }
      }

      // Reached only when a lookup returned null, and reports the resource name of the id that
      // failed.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
