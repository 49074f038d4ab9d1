/*
 * Holds the single divider view of an inflated list item with a LinearLayout root. inflate
 * inflates the layout, and bind resolves the divider or throws with its resource name if it is
 * absent.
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

import us.zoom.videomeetings.R;

/**
 * View Binding wrapper class for layout: R.layout.zm_polling_list_item_answer_divider.
 */
public final class PollingListAnswerDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  private PollingListAnswerDividerBinding(
      @NonNull LinearLayout rootView,
      @NonNull View divider
  ) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PollingListAnswerDividerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached, without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PollingListAnswerDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.zm_polling_list_item_answer_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PollingListAnswerDividerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one lookup, so every failure reports R.id.divider.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayout.
      return new PollingListAnswerDividerBinding((LinearLayout) rootView, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
