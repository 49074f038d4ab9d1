/*
 * View binding for a time-zone list row with a city text and a GMT text. inflate inflates the
 * layout and passes the root to bind, which finds both texts and throws naming the first missing
 * id.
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

public final class TimeZoneListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView gmtText;

  /**
   * Only bind creates instances, after both views have been found.
   */
  private TimeZoneListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView cityText,
      @NonNull TextView gmtText) {
    this.rootView = rootView;
    this.cityText = cityText;
    this.gmtText = gmtText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeZoneListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeZoneListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.zm_time_zone_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeZoneListItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the failure message names the missing view; txtCity is
    // checked before txtGMT.
    int id;
    missingId: {
      id = R.id.txtCity;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.txtGMT;
      TextView gmtText = ViewBindings.findChildViewById(rootView, id);
      if (gmtText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new TimeZoneListItemBinding((LinearLayout) rootView, cityText, gmtText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
