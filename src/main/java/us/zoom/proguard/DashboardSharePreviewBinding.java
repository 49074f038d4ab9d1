/*
 * Binds the views of the zm_dashboard_share_preview layout into typed public fields so callers
 * avoid repeated findViewById lookups. Both inflate overloads end in bind, which looks up each
 * required child by id and returns a binding only when all fourteen are present. The first missing
 * view stops the search and raises an error naming that id. The scroll view at the top of the
 * layout is kept as the root and returned by getRoot.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMSettingsLayout;
import us.zoom.videomeetings.R;

/**
 * Instances come only from bind, so every public view field is non-null once a binding exists.
 */
public final class DashboardSharePreviewBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final View bottomDivider;

  public final Button btnOpen;

  /**
   * Filled from the view with id chkAllowAccessAfterMeeting; the field name and the layout id
   * differ.
   */
  public final ZMCheckedTextView allowAccessAfterMeetingCheck;

  public final ImageView imgEditType;

  public final ImageView imgViewType;

  public final AppCompatImageView ivToggleTip;

  public final ConstraintLayout panelAllowAccessAfterMeeting;

  public final LinearLayout panelEdit;

  public final LinearLayout panelView;

  public final ZMSettingsLayout settingLayout;

  public final ConstraintLayout titleBar;

  public final TextView tvTempPermission;

  public final TextView tvTitle;

  public final TextView tvToggle;

  /**
   * Private so that the null checks in bind cannot be bypassed.
   */
  private DashboardSharePreviewBinding(NestedScrollView rootView,
      View bottomDivider, Button btnOpen,
      ZMCheckedTextView allowAccessAfterMeetingCheck, ImageView imgEditType,
      ImageView imgViewType, AppCompatImageView ivToggleTip,
      ConstraintLayout panelAllowAccessAfterMeeting, LinearLayout panelEdit,
      LinearLayout panelView, ZMSettingsLayout settingLayout,
      ConstraintLayout titleBar, TextView tvTempPermission,
      TextView tvTitle, TextView tvToggle) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.btnOpen = btnOpen;
    this.allowAccessAfterMeetingCheck = allowAccessAfterMeetingCheck;
    this.imgEditType = imgEditType;
    this.imgViewType = imgViewType;
    this.ivToggleTip = ivToggleTip;
    this.panelAllowAccessAfterMeeting = panelAllowAccessAfterMeeting;
    this.panelEdit = panelEdit;
    this.panelView = panelView;
    this.settingLayout = settingLayout;
    this.titleBar = titleBar;
    this.tvTempPermission = tvTempPermission;
    this.tvTitle = tvTitle;
    this.tvToggle = tvToggle;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached.
   */
  public static DashboardSharePreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  public static DashboardSharePreviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than the
    // parent. That root is what bind needs. The parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.zm_dashboard_share_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast at the end requires the root to be a NestedScrollView, otherwise a ClassCastException
   * is thrown.
   */
  public static DashboardSharePreviewBinding bind(View rootView) {
    int id;
    // Each lookup stores its id in id before searching. A break out of this labelled block
    // therefore leaves the failing id in place for the message below. For example, if
    // bottomDivider is found but btnOpen is not, id still holds R.id.btnOpen when the block exits.
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.btnOpen;
      Button btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.chkAllowAccessAfterMeeting;
      ZMCheckedTextView allowAccessAfterMeetingCheck = ViewBindings.findChildViewById(rootView, id);
      if (allowAccessAfterMeetingCheck == null) {
        break missingId;
      }

      id = R.id.imgEditType;
      ImageView imgEditType = ViewBindings.findChildViewById(rootView, id);
      if (imgEditType == null) {
        break missingId;
      }

      id = R.id.imgViewType;
      ImageView imgViewType = ViewBindings.findChildViewById(rootView, id);
      if (imgViewType == null) {
        break missingId;
      }

      id = R.id.ivToggleTip;
      AppCompatImageView ivToggleTip = ViewBindings.findChildViewById(rootView, id);
      if (ivToggleTip == null) {
        break missingId;
      }

      id = R.id.panelAllowAccessAfterMeeting;
      ConstraintLayout panelAllowAccessAfterMeeting = ViewBindings.findChildViewById(rootView, id);
      if (panelAllowAccessAfterMeeting == null) {
        break missingId;
      }

      id = R.id.panelEdit;
      LinearLayout panelEdit = ViewBindings.findChildViewById(rootView, id);
      if (panelEdit == null) {
        break missingId;
      }

      id = R.id.panelView;
      LinearLayout panelView = ViewBindings.findChildViewById(rootView, id);
      if (panelView == null) {
        break missingId;
      }

      id = R.id.settingLayout;
      ZMSettingsLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvTempPermission;
      TextView tvTempPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvTempPermission == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvToggle;
      TextView tvToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvToggle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded.
      return new DashboardSharePreviewBinding((NestedScrollView) rootView, bottomDivider, btnOpen,
          allowAccessAfterMeetingCheck, imgEditType, imgViewType, ivToggleTip,
          panelAllowAccessAfterMeeting, panelEdit, panelView, settingLayout, titleBar,
          tvTempPermission, tvTitle, tvToggle);
    }
    // Turns the numeric id into its resource name so the exception says which view is absent from
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
