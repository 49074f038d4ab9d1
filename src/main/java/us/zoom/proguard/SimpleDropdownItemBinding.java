/*
 * Binds the two text views of the zm_simple_dropdown_item_1line layout under a LinearLayout root.
 * inflate creates the layout, and bind finds txtId and txtTopic or throws for the first one
 * missing.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class SimpleDropdownItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the view with id txtId; the field name differs from the id.
   */
  @NonNull
  public final TextView idText;

  /**
   * Bound from the view with id txtTopic.
   */
  @NonNull
  public final TextView topicText;

  private SimpleDropdownItemBinding(@NonNull LinearLayout rootView, @NonNull TextView idText,
      @NonNull TextView topicText) {
    this.rootView = rootView;
    this.idText = idText;
    this.topicText = topicText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the new root rather than the parent comes back. With
    // attachToParent true, the root is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.zm_simple_dropdown_item_1line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleDropdownItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.txtId;
      TextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.txtTopic;
      TextView topicText = ViewBindings.findChildViewById(rootView, id);
      if (topicText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SimpleDropdownItemBinding((LinearLayout) rootView, idText, topicText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
