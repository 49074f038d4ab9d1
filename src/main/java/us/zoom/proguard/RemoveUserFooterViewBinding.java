/*
 * Binds a footer layout whose root is a FrameLayout holding one required button. inflate builds
 * the layout and hands its root to bind, which looks up the button by ID. If the button is absent,
 * bind throws instead of returning a binding.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class RemoveUserFooterViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button footerButton;

  private RemoveUserFooterViewBinding(@NonNull FrameLayout rootView, @NonNull Button footerButton) {
    this.rootView = rootView;
    this.footerButton = footerButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoveUserFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since the root is added to it directly.
   */
  @NonNull
  public static RemoveUserFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; parent only supplies layout params here, and the root
    // is added below if requested.
    View root = inflater.inflate(R.layout.zm_remove_user_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoveUserFooterViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw, so the constructor only ever receives
    // a non-null button.
    missingId: {
      id = R.id.footerButton;
      Button footerButton = ViewBindings.findChildViewById(rootView, id);
      if (footerButton == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new RemoveUserFooterViewBinding((FrameLayout) rootView, footerButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
