/*
 * View binding for the work location list item layout. It inflates the layout or wraps an existing
 * root, then looks up the divider, the select icon and the label, and fails at once if any is
 * missing. The root must be a LinearLayout, since bind casts it.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class WorkLocationItemBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final View divider;
   @NonNull
   public final ImageView selectIcon;
   @NonNull
   public final TextView labelView;

   private WorkLocationItemBinding(@NonNull LinearLayout rootView, @NonNull View divider, @NonNull ImageView selectIcon, @NonNull TextView labelView) {
      this.rootView = rootView;
      this.divider = divider;
      this.selectIcon = selectIcon;
      this.labelView = labelView;
   }

   @NonNull
   public static WorkLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static WorkLocationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates without attaching and adds the view by hand when asked, so parent must be
      // non-null whenever attachToParent is true.
      View root = inflater.inflate(R.layout.zm_work_location_list_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static WorkLocationItemBinding bind(@NonNull View rootView) {
      // id always holds the lookup in progress, so on failure the message names the first missing
      // child. For example, with a divider present but no ivSelect, id is R.id.ivSelect when the
      // exception is built.
      int id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider != null) {
         id = R.id.ivSelect;
         ImageView selectIcon = (ImageView)ViewBindings.findChildViewById(rootView, id);
         if (selectIcon != null) {
            id = R.id.txtLabel;
            TextView labelView = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (labelView != null) {
               return new WorkLocationItemBinding((LinearLayout)rootView, divider, selectIcon, labelView);
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
