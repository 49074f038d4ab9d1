/*
 * Binds the views of the time zone picker layout. inflate inflates the layout and hands the new
 * root to bind. bind finds five required children by ID in a fixed order and builds an instance,
 * or throws a NullPointerException naming the first ID not found. The root must be a LinearLayout.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.listview.TimeZoneListView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class TimeZonePickerLayoutBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  @NonNull
  public final TimeZoneListView timeZoneListView;

  @NonNull
  public final ZMDynTextSizeTextView txtTitle;

  private TimeZonePickerLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull Button btnRight, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
      @NonNull TimeZoneListView timeZoneListView, @NonNull ZMDynTextSizeTextView txtTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRight = btnRight;
    this.panelTitleBar = panelTitleBar;
    this.timeZoneListView = timeZoneListView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeZonePickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeZonePickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the new root, not the parent; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.zm_time_zone_picker_layout, parent, false);
    // Attaching by hand needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeZonePickerLayoutBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup, so a break leaves it pointing at the missing view.
    int id;
    // Reaching the end of the block returns; any break falls through to the throw.
    missingId: {
      id = R.id.btnBack;
      // Searches below the root only; null means no child has this ID.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnRight;
      Button btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.timeZoneListView;
      TimeZoneListView timeZoneListView = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneListView == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Casting throws ClassCastException when the root is not a LinearLayout.
      return new TimeZonePickerLayoutBinding((LinearLayout) rootView, btnBack, btnRight,
          panelTitleBar, timeZoneListView, txtTitle);
    }
    // Resolves the numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
