/*
 * View binding for the zm_new_plist_header_label layout. inflate inflates the layout, optionally
 * attaching it to a parent, and bind looks up seven child views by id. The result holds them in
 * public final fields, with the RelativeLayout as its root. Binding fails fast with a
 * NullPointerException naming the first missing id instead of returning a partial binding.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMTextButton;
import us.zoom.videomeetings.R;

public final class PlistHeaderLabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ZMTextButton admitAllButton;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final LinearLayout expandLayout;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final TextView txtBoWaitingDes;

  @NonNull
  public final TextView txtLabel;

  /**
   * Private, so instances come only from bind. Parameters are assigned by name: expandIcon gets
   * icExpand and expandLayout gets llExpand, even though the parameter order differs from the
   * field order.
   */
  private PlistHeaderLabelBinding(@NonNull RelativeLayout rootView,
      @NonNull ZMTextButton admitAllButton, @NonNull View divider, @NonNull ImageView icExpand,
      @NonNull ImageView iconMore, @NonNull LinearLayout llExpand,
      @NonNull TextView txtBoWaitingDes, @NonNull TextView txtLabel) {
    this.rootView = rootView;
    this.admitAllButton = admitAllButton;
    this.divider = divider;
    this.expandIcon = icExpand;
    this.moreIcon = iconMore;
    this.expandLayout = llExpand;
    this.txtBoWaitingDes = txtBoWaitingDes;
    this.txtLabel = txtLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlistHeaderLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the root view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlistHeaderLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off and adds the view manually. A given parent still supplies
    // layout params, and with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.zm_new_plist_header_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlistHeaderLabelBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so after a break it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw below.
    missingId: {
      id = R.id.btn_admit_all;
      ZMTextButton admitAllButton = ViewBindings.findChildViewById(rootView, id);
      if (admitAllButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icExpand;
      ImageView icExpand = ViewBindings.findChildViewById(rootView, id);
      if (icExpand == null) {
        break missingId;
      }

      id = R.id.icon_more;
      ImageView iconMore = ViewBindings.findChildViewById(rootView, id);
      if (iconMore == null) {
        break missingId;
      }

      id = R.id.llExpand;
      LinearLayout llExpand = ViewBindings.findChildViewById(rootView, id);
      if (llExpand == null) {
        break missingId;
      }

      id = R.id.txtBoWaitingDes;
      TextView txtBoWaitingDes = ViewBindings.findChildViewById(rootView, id);
      if (txtBoWaitingDes == null) {
        break missingId;
      }

      id = R.id.txtLabel;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new PlistHeaderLabelBinding((RelativeLayout) rootView, admitAllButton, divider,
          icExpand, iconMore, llExpand, txtBoWaitingDes, txtLabel);
    }
    // Turns the numeric id into its full resource name, so the error message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
