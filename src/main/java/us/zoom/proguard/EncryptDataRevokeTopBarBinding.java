/*
 * Binds a top bar layout holding a revoke button, a back icon and a loading image to typed fields.
 * Both inflate overloads create the view and hand it to bind. bind looks up each required child by
 * ID and builds the binding, and getRoot returns the ConstraintLayout that bind was given.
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

public final class EncryptDataRevokeTopBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Button btnRevoke;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView ivReviewLoading;

  private EncryptDataRevokeTopBarBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Button btnRevoke, @NonNull ImageView icBack, @NonNull ImageView ivReviewLoading) {
    this.rootLayout = rootLayout;
    this.btnRevoke = btnRevoke;
    this.icBack = icBack;
    this.ivReviewLoading = ivReviewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EncryptDataRevokeTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EncryptDataRevokeTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching
    // happens separately below, so when attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.zm_encrypt_data_revoke_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EncryptDataRevokeTopBarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path while id still
    // holds the ID that was not found. The checks run in field order, so only the first missing
    // view is reported.
    missingId: {
      id = R.id.btnRevoke;
      Button btnRevoke = ViewBindings.findChildViewById(rootView, id);
      if (btnRevoke == null) {
        break missingId;
      }

      id = R.id.icBack;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ivReviewLoading;
      ImageView ivReviewLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewLoading == null) {
        break missingId;
      }

      return new EncryptDataRevokeTopBarBinding((ConstraintLayout) rootView, btnRevoke, icBack,
          ivReviewLoading);
    }
    // Reached only through a break; the failed ID is turned into its resource name for the
    // exception message, for example the name of btnRevoke when that lookup fails first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
