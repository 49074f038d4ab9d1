/*
 * View binding for the zm_app_users_bottom_sheet_header layout. inflate inflates the layout,
 * optionally adds it to a parent and passes the root to bind. bind looks up the app icon avatar
 * and the info text by id and wraps them together with the root LinearLayout. If either child is
 * missing, bind throws a NullPointerException naming the missing resource.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class AppUsersBottomSheetHeaderBinding implements androidx.viewbinding.ViewBinding {
  private final LinearLayout rootView;

  public final AvatarView imgAppIcon;

  public final ZMCommonTextView txtAppInfo;

  private AppUsersBottomSheetHeaderBinding(LinearLayout rootView, AvatarView imgAppIcon,
      ZMCommonTextView txtAppInfo) {
    this.rootView = rootView;
    this.imgAppIcon = imgAppIcon;
    this.txtAppInfo = txtAppInfo;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppUsersBottomSheetHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppUsersBottomSheetHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach off so the parent can still supply layout params. When
    // attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.zm_app_users_bottom_sheet_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppUsersBottomSheetHeaderBinding bind(View rootView) {
    // On a missing child view, id holds its id for the error message below.
    int id;
    // The labeled block allows any failed lookup to jump straight to the throw, with id still
    // holding that view's id.
    missingId: {
      id = R.id.imgAppIcon;
      AvatarView imgAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAppIcon == null) {
        break missingId;
      }

      id = R.id.txtAppInfo;
      ZMCommonTextView txtAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtAppInfo == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or the cast throws ClassCastException.
      return new AppUsersBottomSheetHeaderBinding((LinearLayout) rootView, imgAppIcon, txtAppInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
