/*
 * Inflates or wraps the call-control item layout and keeps typed references to its app-name and
 * duration text views. Both inflate overloads end in bind, and callers holding an existing root
 * can call bind directly. bind finds every child before it calls the private constructor, so a
 * binding that is returned always has both views.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

public final class CallControlItemBinding implements ViewBinding {
  @NonNull
  private final ZMSettingsCategory rootView;

  @NonNull
  public final ZMCommonTextView tvAppName;

  @NonNull
  public final ZMCommonTextView tvDuration;

  private CallControlItemBinding(@NonNull ZMSettingsCategory rootView,
      @NonNull ZMCommonTextView tvAppName, @NonNull ZMCommonTextView tvDuration) {
    this.rootView = rootView;
    this.tvAppName = tvAppName;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public ZMSettingsCategory getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static CallControlItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallControlItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params.
    // Attaching is done by the addView below so that bind receives the inflated root, not the
    // parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.zm_item_call_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallControlItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches. When a child is missing, the break leaves id holding
    // the first absent view's id, and tvAppName is checked before tvDuration.
    missingId: {
      id = R.id.tvAppName;
      ZMCommonTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      ZMCommonTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // The root is cast to ZMSettingsCategory, so a root of any other type throws
      // ClassCastException here instead of the missing-view error.
      return new CallControlItemBinding((ZMSettingsCategory) rootView, tvAppName, tvDuration);
    }
    // Turns the failing id into its resource name for the exception text. For example, a missing
    // duration view reports the entry name of R.id.tvDuration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
