/*
 * Binds a sheet layout rooted at a LinearLayout to its divider, recycler list, title text and done
 * text. bind looks up each child by id in a fixed order inside a labeled block. The first child
 * not found breaks out with id still naming it, and that resource name goes into a
 * NullPointerException. inflate inflates without attaching and adds the root to the parent only
 * when asked.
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

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.videomeetings.R;

public final class SecuritySettingsOverviewSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ZMRecyclerView ssoItemList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView doneText;

  private SecuritySettingsOverviewSheetBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ZMRecyclerView ssoItemList, @NonNull TextView titleText,
      @NonNull TextView doneText) {
    this.rootView = rootView;
    this.divider = divider;
    this.ssoItemList = ssoItemList;
    this.titleText = titleText;
    this.doneText = doneText;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecuritySettingsOverviewSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecuritySettingsOverviewSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies its layout params without attaching; with attachToParent
    // true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.zm_security_settings_overview_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecuritySettingsOverviewSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the missing view. For example,
      // if sso_item_list is absent, the message names that id, not line_top.
      id = R.id.line_top;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.sso_item_list;
      ZMRecyclerView ssoItemList = ViewBindings.findChildViewById(rootView, id);
      if (ssoItemList == null) {
        break missingId;
      }

      id = R.id.ssosTxtTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.txtDone;
      TextView doneText = ViewBindings.findChildViewById(rootView, id);
      if (doneText == null) {
        break missingId;
      }

      // All four children were found at this point; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new SecuritySettingsOverviewSheetBinding((LinearLayout) rootView, divider, ssoItemList,
          titleText, doneText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
