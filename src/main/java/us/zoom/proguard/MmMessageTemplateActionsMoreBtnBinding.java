/*
 * View binding for a layout whose root is itself a single TextView, so rootView and textView refer
 * to the same view. inflate always inflates detached, adds the view to the parent itself when
 * asked, and then hands off to bind, which casts the root.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import us.zoom.videomeetings.R;

public final class MmMessageTemplateActionsMoreBtnBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private MmMessageTemplateActionsMoreBtnBinding(@NonNull TextView rootView,
                                                 @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MmMessageTemplateActionsMoreBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent-derived layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MmMessageTemplateActionsMoreBtnBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the explicit addView below rather than by the inflater, so
    // parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.zm_mm_message_template_actions_more_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MmMessageTemplateActionsMoreBtnBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException when the given view is not a TextView.
    TextView textView = (TextView) rootView;

    return new MmMessageTemplateActionsMoreBtnBinding(
        (TextView) rootView, textView);
  }
}
