/*
 * View binding for the common alert layout, which exposes three images, an inner LinearLayout and
 * a text view. inflate builds the view tree and passes it to bind. bind looks up each child by id
 * in a fixed order and stops at the first one it cannot find. The returned object keeps the root
 * and the children, so callers reach them without repeated lookups.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class CommonAlertViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAlert;

  @NonNull
  public final ImageView imgAlertClose;

  @NonNull
  public final ImageView imgDivider;

  @NonNull
  public final LinearLayout linAlert;

  @NonNull
  public final TextView txtAlert;

  private CommonAlertViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAlert,
      @NonNull ImageView imgAlertClose, @NonNull ImageView imgDivider,
      @NonNull LinearLayout linAlert, @NonNull TextView txtAlert) {
    this.rootView = rootView;
    this.imgAlert = imgAlert;
    this.imgAlertClose = imgAlertClose;
    this.imgDivider = imgDivider;
    this.linAlert = linAlert;
    this.txtAlert = txtAlert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonAlertViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonAlertViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params, but false keeps the view
    // detached. The explicit addView attaches it afterwards, so attachToParent true with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.zm_common_alert_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonAlertViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so when a break leaves the block, id names exactly the
    // child that is missing. For example, a layout without imgDivider passes the first two checks
    // and reports imgDivider.
    missingId: {
      id = R.id.imgAlert;
      ImageView imgAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgAlert == null) {
        break missingId;
      }

      id = R.id.imgAlertClose;
      ImageView imgAlertClose = ViewBindings.findChildViewById(rootView, id);
      if (imgAlertClose == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      ImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.linAlert;
      LinearLayout linAlert = ViewBindings.findChildViewById(rootView, id);
      if (linAlert == null) {
        break missingId;
      }

      id = R.id.txtAlert;
      TextView txtAlert = ViewBindings.findChildViewById(rootView, id);
      if (txtAlert == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root is cast to LinearLayout, the layout's
      // top element.
      return new CommonAlertViewBinding((LinearLayout) rootView, imgAlert, imgAlertClose,
          imgDivider, linAlert, txtAlert);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
