/*
 * Binds the zm_top_indicator_sheet layout: a NestedScrollView root with an ImageView and a
 * TextView found by id, made through inflate or bind. bind throws with the missing view's resource
 * name rather than return a binding with null fields.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class TopIndicatorSheetBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView pollIndicator;

  @NonNull
  public final TextView pollText;

  private TopIndicatorSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView pollIndicator, @NonNull TextView pollText) {
    this.rootView = rootView;
    this.pollIndicator = pollIndicator;
    this.pollText = pollText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TopIndicatorSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopIndicatorSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true the root is added by
    // hand, so parent must not be null then.
    View root = inflater.inflate(R.layout.zm_top_indicator_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return TopIndicatorSheetBinding.bind(root);
  }

  @NonNull
  public static TopIndicatorSheetBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.pollIndicator;
      ImageView pollIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pollIndicator == null) {
        break missingId;
      }

      id = R.id.pollText;
      TextView pollText = ViewBindings.findChildViewById(rootView, id);
      if (pollText == null) {
        break missingId;
      }

      // The root is cast only after both children are found; a root that isn't a NestedScrollView
      // throws ClassCastException here.
      return new TopIndicatorSheetBinding((NestedScrollView) rootView, pollIndicator, pollText);
    }
    // id still holds the child lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
