/*
 * View binding for the horizontal photo-picker item layout: inflate builds the view, and bind
 * finds five required children by id and stores them, with the FrameLayout root, in final fields.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.roundedview.RoundedImageView;

import us.zoom.videomeetings.R;

public final class ItemPhotoBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;
   @NonNull
   public final View cover;
   @NonNull
   public final AppCompatImageView ivDelete;
   @NonNull
   public final RoundedImageView ivPhoto;
   @NonNull
   public final RoundedImageView mask;
   @NonNull
   public final TextView txtDuration;

   private ItemPhotoBinding(@NonNull FrameLayout rootView, @NonNull View cover, @NonNull AppCompatImageView ivDelete, @NonNull RoundedImageView ivPhoto, @NonNull RoundedImageView mask, @NonNull TextView txtDuration) {
      this.rootView = rootView;
      this.cover = cover;
      this.ivDelete = ivDelete;
      this.ivPhoto = ivPhoto;
      this.mask = mask;
      this.txtDuration = txtDuration;
   }

   @NonNull
   public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates without attaching and then adds the view by hand, so bind gets the item root.
      // parent must be non-null when attachToParent is true.
      View root = inflater.inflate(R.layout.zm_picker_horizental_item_photov2, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ItemPhotoBinding bind(@NonNull View rootView) {
      // id is reassigned before each lookup, in the order cover, iv_delete, iv_photo, mask,
      // txtDuration. When a lookup returns null, the nested ifs fall through and the exception
      // names exactly the first missing view.
      int id = R.id.cover;
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover != null) {
         id = R.id.iv_delete;
         // ViewBindings.findChildViewById searches only below rootView. A child with the right id
         // but another class throws ClassCastException here instead of the NullPointerException
         // below.
         AppCompatImageView ivDelete = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
         if (ivDelete != null) {
            id = R.id.iv_photo;
            RoundedImageView ivPhoto = (RoundedImageView)ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto != null) {
               id = R.id.mask;
               RoundedImageView mask = (RoundedImageView)ViewBindings.findChildViewById(rootView, id);
               if (mask != null) {
                  id = R.id.txtDuration;
                  TextView txtDuration = (TextView)ViewBindings.findChildViewById(rootView, id);
                  if (txtDuration != null) {
                     // Reached only when all five children were found. The root must be a
                     // FrameLayout.
                     return new ItemPhotoBinding((FrameLayout)rootView, cover, ivDelete, ivPhoto, mask, txtDuration);
                  }
               }
            }
         }
      }

      // getResourceName turns the failing id into its resource name, for example a missing mask
      // view reports the mask id's name in the message.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }
}
