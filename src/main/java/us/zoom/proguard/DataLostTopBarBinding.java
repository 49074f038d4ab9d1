/*
 * Binds the data-lost top bar layout, whose root is a ConstraintLayout, to its cancel button,
 * confirm button and loading image. inflate creates the layout and can attach it to a parent, then
 * hands the root to bind. bind looks up each child by id and throws NullPointerException naming
 * the first id it cannot find.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class DataLostTopBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView reviewLoadingImage;

  private DataLostTopBarBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancelButton,
      @NonNull Button confirmButton, @NonNull ImageView reviewLoadingImage) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.reviewLoadingImage = reviewLoadingImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataLostTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataLostTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, then added manually when attachToParent is true, so parent must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.zm_encrypt_data_data_lost_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataLostTopBarBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the latest lookup, so after a break it names the view that was
    // missing.
    missingId: {
      id = R.id.btnCancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.ivReviewLoading;
      ImageView reviewLoadingImage = ViewBindings.findChildViewById(rootView, id);
      if (reviewLoadingImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new DataLostTopBarBinding((ConstraintLayout) rootView, cancelButton, confirmButton,
          reviewLoadingImage);
    }
    // The message uses the full resource name of the missing id, which comes from the root view's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
