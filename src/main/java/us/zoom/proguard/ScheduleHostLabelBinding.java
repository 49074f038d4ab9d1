/*
 * View binding for the schedule host label row. Both inflate overloads inflate the layout and pass
 * its root to bind. bind casts the root to RelativeLayout and fails fast if the txtLabel text view
 * is absent. The root is stored twice, as rootView and container.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ScheduleHostLabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView and getRoot().
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ZMCommonTextView labelView;

  private ScheduleHostLabelBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ZMCommonTextView labelView) {
    this.rootView = rootView;
    this.container = container;
    this.labelView = labelView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleHostLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleHostLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view manually afterwards. A null parent with
    // attachToParent true throws here.
    View root = inflater.inflate(R.layout.zm_item_schedule_host_by_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleHostLabelBinding bind(@NonNull View rootView) {
    // The layout root must be a RelativeLayout; any other type throws ClassCastException.
    RelativeLayout container = (RelativeLayout) rootView;

    ZMCommonTextView labelView = ViewBindings.findChildViewById(rootView, R.id.txtLabel);
    if (labelView == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.txtLabel);
      // The message ends with the full resource name of the missing view, which points to the
      // layout that lacks it.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ScheduleHostLabelBinding((RelativeLayout) rootView, container, labelView);
  }
}
