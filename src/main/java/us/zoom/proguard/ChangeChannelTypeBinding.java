/*
 * Binds the views of the zm_change_channel_type layout to typed final fields, with a LinearLayout
 * as the root. inflate() builds the layout and always hands it to bind(). bind() looks up each
 * required child by id in a fixed order and stops at the first one it cannot find. It then throws
 * a NullPointerException that names the missing resource, so a returned binding always has every
 * field set. Callers reach the root through getRoot() and the children through the public fields.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ChangeChannelTypeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which is the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ImageView imgPrivateGroupType;

  @NonNull
  public final ImageView imgPublicGroupType;

  @NonNull
  public final FrameLayout leftButton;

  @NonNull
  public final LinearLayout panelPrivateGroup;

  @NonNull
  public final LinearLayout panelPublicGroup;

  @NonNull
  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  @NonNull
  public final ZMDynTextSizeTextView txtTitle;

  @NonNull
  public final TextView txtUnreadHintDes;

  @NonNull
  public final View viewRight;

  private ChangeChannelTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull Button btnClose, @NonNull ImageView imgPrivateGroupType,
      @NonNull ImageView imgPublicGroupType, @NonNull FrameLayout leftButton,
      @NonNull LinearLayout panelPrivateGroup, @NonNull LinearLayout panelPublicGroup,
      @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
      @NonNull ZMDynTextSizeTextView txtTitle, @NonNull TextView txtUnreadHintDes,
      @NonNull View viewRight) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.imgPrivateGroupType = imgPrivateGroupType;
    this.imgPublicGroupType = imgPublicGroupType;
    this.leftButton = leftButton;
    this.panelPrivateGroup = panelPrivateGroup;
    this.panelPublicGroup = panelPublicGroup;
    this.panelTitleBar = panelTitleBar;
    this.txtTitle = txtTitle;
    this.txtUnreadHintDes = txtUnreadHintDes;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeChannelTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeChannelTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached; passing parent still lets the root's layout
    // attributes be resolved against it, and attaching happens separately below.
    View root = inflater.inflate(R.layout.zm_change_channel_type, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeChannelTypeBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // A break from this labeled block skips the constructor and falls through to the exception
    // below; only a complete set of lookups reaches the return.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.imgPrivateGroupType;
      ImageView imgPrivateGroupType = ViewBindings.findChildViewById(rootView, id);
      if (imgPrivateGroupType == null) {
        break missingId;
      }

      id = R.id.imgPublicGroupType;
      ImageView imgPublicGroupType = ViewBindings.findChildViewById(rootView, id);
      if (imgPublicGroupType == null) {
        break missingId;
      }

      id = R.id.leftButton;
      FrameLayout leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.panelPrivateGroup;
      LinearLayout panelPrivateGroup = ViewBindings.findChildViewById(rootView, id);
      if (panelPrivateGroup == null) {
        break missingId;
      }

      id = R.id.panelPublicGroup;
      LinearLayout panelPublicGroup = ViewBindings.findChildViewById(rootView, id);
      if (panelPublicGroup == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtUnreadHintDes;
      TextView txtUnreadHintDes = ViewBindings.findChildViewById(rootView, id);
      if (txtUnreadHintDes == null) {
        break missingId;
      }

      id = R.id.viewRight;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type throws ClassCastException here, after
      // all children were found.
      return new ChangeChannelTypeBinding((LinearLayout) rootView, btnBack, btnClose,
          imgPrivateGroupType, imgPublicGroupType, leftButton, panelPrivateGroup, panelPublicGroup,
          panelTitleBar, txtTitle, txtUnreadHintDes, viewRight);
    }
    // getResourceName turns the numeric id into its package:type/name form for a readable message;
    // an id the resources do not know throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
