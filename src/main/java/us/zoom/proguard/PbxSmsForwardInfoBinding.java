/*
 * View binding for the zm_pbx_sms_conversation_forward_info layout. inflate builds the view tree,
 * and bind resolves nine required child views by id in a fixed order, throwing
 * NullPointerException that names the first one missing. The returned object exposes those views
 * as final fields, with the inflated LinearLayout as root.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.uicommon.widget.view.ZMSettingsLayout;
import us.zoom.videomeetings.R;

public final class PbxSmsForwardInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView forwardTypeTitleText;

  @NonNull
  public final ZMSettingsCategory layoutDirectNumber;

  @NonNull
  public final LinearLayout layoutExtension;

  @NonNull
  public final ZMSettingsLayout panelDirectNumber;

  @NonNull
  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  @NonNull
  public final TextView txtExtension;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final ZMDynTextSizeTextView txtTitle;

  private PbxSmsForwardInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull TextView forwardTypeTitleText, @NonNull ZMSettingsCategory layoutDirectNumber,
      @NonNull LinearLayout layoutExtension, @NonNull ZMSettingsLayout panelDirectNumber,
      @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull TextView txtExtension,
      @NonNull TextView txtName, @NonNull ZMDynTextSizeTextView txtTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.forwardTypeTitleText = forwardTypeTitleText;
    this.layoutDirectNumber = layoutDirectNumber;
    this.layoutExtension = layoutExtension;
    this.panelDirectNumber = panelDirectNumber;
    this.panelTitleBar = panelTitleBar;
    this.txtExtension = txtExtension;
    this.txtName = txtName;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PbxSmsForwardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root comes back detached and the
    // caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PbxSmsForwardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching is left to the check below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.zm_pbx_sms_conversation_forward_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PbxSmsForwardInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Lookups run in declaration order and stop at the first null, so reaching the constructor
    // call means all nine views exist. Example: with layoutExtension and txtName both absent, only
    // layoutExtension is reported.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById is generic, so if the layout holds a different view class under this id,
      // the assignment throws ClassCastException.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.forwardTypeTitleText;
      TextView forwardTypeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (forwardTypeTitleText == null) {
        break missingId;
      }

      id = R.id.layoutDirectNumber;
      ZMSettingsCategory layoutDirectNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutDirectNumber == null) {
        break missingId;
      }

      id = R.id.layoutExtension;
      LinearLayout layoutExtension = ViewBindings.findChildViewById(rootView, id);
      if (layoutExtension == null) {
        break missingId;
      }

      id = R.id.panelDirectNumber;
      ZMSettingsLayout panelDirectNumber = ViewBindings.findChildViewById(rootView, id);
      if (panelDirectNumber == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.txtExtension;
      TextView txtExtension = ViewBindings.findChildViewById(rootView, id);
      if (txtExtension == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Every argument here is non-null, matching the @NonNull fields.
      return new PbxSmsForwardInfoBinding((LinearLayout) rootView, btnBack, forwardTypeTitleText,
          layoutDirectNumber, layoutExtension, panelDirectNumber, panelTitleBar, txtExtension,
          txtName, txtTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
