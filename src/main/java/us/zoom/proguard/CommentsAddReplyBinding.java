/*
 * Wraps the root LinearLayout of the zm_comments_add_reply layout as a ViewBinding and exposes
 * none of its child views. Callers either inflate the layout here or pass an already inflated view
 * to bind. Both paths end in the private constructor, which stores the root for getRoot.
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

public final class CommentsAddReplyBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   private CommentsAddReplyBinding(@NonNull LinearLayout rootView) {
      this.rootView = rootView;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static CommentsAddReplyBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static CommentsAddReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false, so parent only supplies layout params during inflation; adding the
      // view to parent happens in the next step.
      View root = inflater.inflate(R.layout.zm_comments_add_reply, parent, false);
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static CommentsAddReplyBinding bind(@NonNull View rootView) {
      // A null argument throws an NPE naming rootView; a root that is not a LinearLayout fails the
      // cast below with ClassCastException instead.
      if (rootView == null) {
         throw new NullPointerException("rootView");
      } else {
         return new CommentsAddReplyBinding((LinearLayout)rootView);
      }
   }
}
