/*
 * View binding for the container dialog layout: inflate builds the view, and bind wraps its root,
 * a LinearLayout that also serves as the public container field.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;

public final class ContainerDialogBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final LinearLayout container;

   private ContainerDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container) {
      this.rootView = rootView;
      this.container = container;
   }

   @NonNull
   public static ContainerDialogBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ContainerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The layout is inflated with attachToParent false and added by hand, so bind always
      // receives the inflated root and not the parent. parent must be non-null when attachToParent
      // is true.
      View root = inflater.inflate(R.layout.zm_container_dialog_fragment, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ContainerDialogBinding bind(@NonNull View rootView) {
      // Java callers can ignore @NonNull, so a null view is turned into an explicit
      // NullPointerException that names the argument.
      if (rootView == null) {
         throw new NullPointerException("rootView");
      } else {
         // A root that is not a LinearLayout throws ClassCastException. The same object becomes
         // both rootView and container.
         LinearLayout layout = (LinearLayout)rootView;
         return new ContainerDialogBinding(layout, layout);
      }
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
