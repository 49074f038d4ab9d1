/*
 * Typed binding for the dashboard tab indicator item layout, whose single required child is the
 * type-name TextView. inflate creates the layout, and bind validates it and wraps it.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class DashboardTabIndicatorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView typeNameText;

  private DashboardTabIndicatorItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView typeNameText) {
    this.rootView = rootView;
    this.typeNameText = typeNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardTabIndicatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardTabIndicatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent only to get its layout params, then attached by hand, so
    // bind sees the inflated root and not the parent.
    View root = inflater.inflate(R.layout.zm_dashboard_tab_indicator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardTabIndicatorItemBinding bind(@NonNull View rootView) {
    int id;
    // With one required child, this block either returns the binding or falls through with id
    // still set to R.id.tvTypeName for the error message.
    missingId: {
      id = R.id.tvTypeName;
      TextView typeNameText = ViewBindings.findChildViewById(rootView, id);
      if (typeNameText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DashboardTabIndicatorItemBinding((LinearLayout) rootView, typeNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
