/*
 * View binding for the encrypt-data top-bar layout, whose root is a ConstraintLayout, holding the
 * cancel button, revoke button and loading image in final fields. Both inflate overloads load the
 * layout and hand the root to bind. bind resolves each child by id in a fixed order and either
 * returns a complete binding or throws, so a binding never holds a missing view.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class EncryptDataTopBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnRevoke;

  @NonNull
  public final ImageView ivReviewLoading;

  private EncryptDataTopBarBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnRevoke, @NonNull ImageView ivReviewLoading) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnRevoke = btnRevoke;
    this.ivReviewLoading = ivReviewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EncryptDataTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EncryptDataTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so a given parent only supplies layout params and attaching is
    // done below.
    View root = inflater.inflate(R.layout.zm_encrypt_data_activity_top_bar, parent, false);
    // With attachToParent true the parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EncryptDataTopBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks run cancel, revoke, loading image, so the first absent view in that order is the
    // one reported.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnRevoke;
      Button btnRevoke = ViewBindings.findChildViewById(rootView, id);
      if (btnRevoke == null) {
        break missingId;
      }

      id = R.id.ivReviewLoading;
      ImageView ivReviewLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewLoading == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root throws
      // ClassCastException even when all children exist.
      return new EncryptDataTopBarBinding((ConstraintLayout) rootView, btnCancel, btnRevoke,
          ivReviewLoading);
    }
    // Reached only through a break. For example, if the revoke button is absent, id still holds
    // R.id.btnRevoke and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
