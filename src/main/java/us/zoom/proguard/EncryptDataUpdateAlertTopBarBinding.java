/*
 * Binds the zm_encrypt_data_update_alert_top_bar layout, rooted at a ConstraintLayout, to typed
 * references: an approve button, a something-is-wrong button and a loading image. Both inflate
 * overloads end in bind, which looks up each child and fails fast if one is absent. As a result, a
 * constructed binding holds only non-null views.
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

public final class EncryptDataUpdateAlertTopBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApprove;

  @NonNull
  public final Button btnSomethingIsWrong;

  @NonNull
  public final ImageView ivReviewLoading;

  private EncryptDataUpdateAlertTopBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnApprove, @NonNull Button btnSomethingIsWrong,
      @NonNull ImageView ivReviewLoading) {
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.btnSomethingIsWrong = btnSomethingIsWrong;
    this.ivReviewLoading = ivReviewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EncryptDataUpdateAlertTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EncryptDataUpdateAlertTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets parent supply layout params. The view is
    // then added by hand, so the inflated view, not parent, is what reaches bind.
    View root = inflater.inflate(R.layout.zm_encrypt_data_update_alert_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EncryptDataUpdateAlertTopBarBinding bind(@NonNull View rootView) {
    // id always holds the ID looked up last. When a lookup returns null, breaking out of the
    // labeled block lets the NullPointerException name that exact view's resource.
    int id;
    missingId: {
      id = R.id.btnApprove;
      Button btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btnSomethingIsWrong;
      Button btnSomethingIsWrong = ViewBindings.findChildViewById(rootView, id);
      if (btnSomethingIsWrong == null) {
        break missingId;
      }

      id = R.id.ivReviewLoading;
      ImageView ivReviewLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewLoading == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new EncryptDataUpdateAlertTopBarBinding((ConstraintLayout) rootView, btnApprove,
          btnSomethingIsWrong, ivReviewLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
