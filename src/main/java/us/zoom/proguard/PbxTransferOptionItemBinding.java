/*
 * Binds the two text views of a transfer-option row layout to typed fields, either from a freshly
 * inflated layout or from an existing root view.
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

import us.zoom.videomeetings.R;

public final class PbxTransferOptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView subLabelText;

  private PbxTransferOptionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView labelText, @NonNull TextView subLabelText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.subLabelText = subLabelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PbxTransferOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false and adds the root by hand when asked, so the view is
   * attached before binding; in that case parent must be non-null.
   */
  @NonNull
  public static PbxTransferOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_pbx_transfer_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id holds the last id looked up, so leaving the labeled block names the first missing view by
   * its resource name. The root must be a LinearLayout, or the cast fails.
   */
  @NonNull
  public static PbxTransferOptionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txtLabel;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.txtSubLabel;
      TextView subLabelText = ViewBindings.findChildViewById(rootView, id);
      if (subLabelText == null) {
        break missingId;
      }

      return new PbxTransferOptionItemBinding((LinearLayout) rootView, labelText, subLabelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
