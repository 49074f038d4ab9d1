/*
 * Holds typed references to the whiteboard share screen's views. inflate builds the layout and
 * passes its root to bind, which looks up 24 required children by id and wraps them with the root
 * RelativeLayout. bind checks the children in a fixed order and throws NullPointerException naming
 * the first missing id, so a returned binding has every field set. The private constructor is
 * reached only from bind, and its argument order must match the call there.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.belrozo.annotate.share.ZmWhiteboardAvatarView;

import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

public final class WhiteboardShareBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it receives to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClose;

  /**
   * Bound from R.id.btn_make_permanent, so search the layout for that id rather than for the field
   * name.
   */
  @NonNull
  public final Button btnMakePermanent;

  /**
   * Bound from R.id.btnSetting, singular, although the field name ends in an s.
   */
  @NonNull
  public final ImageButton btnSettings;

  @NonNull
  public final ZMSettingsCategory catLocation;

  @NonNull
  public final ConstraintLayout clTemoprary;

  @NonNull
  public final FrameLayout flLoading;

  /**
   * Typed as a plain TextView, so only TextView methods are available through this field.
   */
  @NonNull
  public final TextView inputEdit;

  @NonNull
  public final ImageView ivLinkSetting;

  @NonNull
  public final ImageView ivTempPermission;

  /**
   * Declared as AppCompatImageView, so the layout element must be that type or a subclass of it,
   * otherwise bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivTempTip;

  @NonNull
  public final LinearLayout llLinkSetting;

  @NonNull
  public final LinearLayout llSetting;

  /**
   * A ConstraintLayout despite the ll prefix shared by the LinearLayout fields.
   */
  @NonNull
  public final ConstraintLayout llShareLink;

  /**
   * Bound from R.id.ll_share_other_wb.
   */
  @NonNull
  public final LinearLayout llShareOtherWb;

  @NonNull
  public final LinearLayout llTempPermission;

  /**
   * This class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView sharedList;

  @NonNull
  public final ZmWhiteboardAvatarView temporaryAvatarList;

  /**
   * Bound from R.id.title_bar.
   */
  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvCopyLink;

  @NonNull
  public final TextView tvCopyLinkRole;

  @NonNull
  public final TextView tvTempPermission;

  @NonNull
  public final TextView tvTemporaryHeader;

  /**
   * Bound from R.id.txt_invitees_label.
   */
  @NonNull
  public final TextView txtInviteesLabel;

  @NonNull
  public final TextView txtTitle;

  /**
   * Parameters follow the same order as the lookups in bind; adding a view means changing both
   * places together.
   */
  private WhiteboardShareBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnMakePermanent, @NonNull ImageButton btnSettings,
      @NonNull ZMSettingsCategory catLocation, @NonNull ConstraintLayout clTemoprary,
      @NonNull FrameLayout flLoading, @NonNull TextView inputEdit, @NonNull ImageView ivLinkSetting,
      @NonNull ImageView ivTempPermission, @NonNull AppCompatImageView ivTempTip,
      @NonNull LinearLayout llLinkSetting, @NonNull LinearLayout llSetting,
      @NonNull ConstraintLayout llShareLink, @NonNull LinearLayout llShareOtherWb,
      @NonNull LinearLayout llTempPermission, @NonNull RecyclerView sharedList,
      @NonNull ZmWhiteboardAvatarView temporaryAvatarList, @NonNull ConstraintLayout titleBar,
      @NonNull TextView tvCopyLink, @NonNull TextView tvCopyLinkRole,
      @NonNull TextView tvTempPermission, @NonNull TextView tvTemporaryHeader,
      @NonNull TextView txtInviteesLabel, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnMakePermanent = btnMakePermanent;
    this.btnSettings = btnSettings;
    this.catLocation = catLocation;
    this.clTemoprary = clTemoprary;
    this.flLoading = flLoading;
    this.inputEdit = inputEdit;
    this.ivLinkSetting = ivLinkSetting;
    this.ivTempPermission = ivTempPermission;
    this.ivTempTip = ivTempTip;
    this.llLinkSetting = llLinkSetting;
    this.llSetting = llSetting;
    this.llShareLink = llShareLink;
    this.llShareOtherWb = llShareOtherWb;
    this.llTempPermission = llTempPermission;
    this.sharedList = sharedList;
    this.temporaryAvatarList = temporaryAvatarList;
    this.titleBar = titleBar;
    this.tvCopyLink = tvCopyLink;
    this.tvCopyLinkRole = tvCopyLinkRole;
    this.tvTempPermission = tvTempPermission;
    this.tvTemporaryHeader = tvTemporaryHeader;
    this.txtInviteesLabel = txtInviteesLabel;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the same RelativeLayout passed to the constructor, the view to attach or set as
   * content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhiteboardShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhiteboardShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the parent only supplies layout params; the root is
    // added below when requested.
    View root = inflater.inflate(R.layout.zm_whiteboard_share, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all 24 ids; it does not check which layout produced the
   * view.
   */
  @NonNull
  public static WhiteboardShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out with id still set to that view's id; for example, if both
    // flLoading and txtTitle are missing, the message names flLoading's id because it is checked
    // earlier.
    missingId: {
      id = R.id.btnClose;
      // The generic lookup is cast to the declared local type at assignment, so a layout element
      // of another type fails with ClassCastException instead of reaching the null check.
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_make_permanent;
      Button btnMakePermanent = ViewBindings.findChildViewById(rootView, id);
      if (btnMakePermanent == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      ImageButton btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.catLocation;
      ZMSettingsCategory catLocation = ViewBindings.findChildViewById(rootView, id);
      if (catLocation == null) {
        break missingId;
      }

      id = R.id.clTemoprary;
      ConstraintLayout clTemoprary = ViewBindings.findChildViewById(rootView, id);
      if (clTemoprary == null) {
        break missingId;
      }

      id = R.id.flLoading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.inputEdit;
      TextView inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.ivLinkSetting;
      ImageView ivLinkSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkSetting == null) {
        break missingId;
      }

      id = R.id.ivTempPermission;
      ImageView ivTempPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivTempPermission == null) {
        break missingId;
      }

      id = R.id.ivTempTip;
      AppCompatImageView ivTempTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTempTip == null) {
        break missingId;
      }

      id = R.id.llLinkSetting;
      LinearLayout llLinkSetting = ViewBindings.findChildViewById(rootView, id);
      if (llLinkSetting == null) {
        break missingId;
      }

      id = R.id.llSetting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.llShareLink;
      ConstraintLayout llShareLink = ViewBindings.findChildViewById(rootView, id);
      if (llShareLink == null) {
        break missingId;
      }

      id = R.id.ll_share_other_wb;
      LinearLayout llShareOtherWb = ViewBindings.findChildViewById(rootView, id);
      if (llShareOtherWb == null) {
        break missingId;
      }

      id = R.id.llTempPermission;
      LinearLayout llTempPermission = ViewBindings.findChildViewById(rootView, id);
      if (llTempPermission == null) {
        break missingId;
      }

      id = R.id.sharedList;
      RecyclerView sharedList = ViewBindings.findChildViewById(rootView, id);
      if (sharedList == null) {
        break missingId;
      }

      id = R.id.temporaryAvatarList;
      ZmWhiteboardAvatarView temporaryAvatarList = ViewBindings.findChildViewById(rootView, id);
      if (temporaryAvatarList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCopyLink;
      TextView tvCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyLink == null) {
        break missingId;
      }

      id = R.id.tvCopyLinkRole;
      TextView tvCopyLinkRole = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyLinkRole == null) {
        break missingId;
      }

      id = R.id.tvTempPermission;
      TextView tvTempPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvTempPermission == null) {
        break missingId;
      }

      id = R.id.tvTemporaryHeader;
      TextView tvTemporaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTemporaryHeader == null) {
        break missingId;
      }

      id = R.id.txt_invitees_label;
      TextView txtInviteesLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtInviteesLabel == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeed; the root must be a RelativeLayout or the cast
      // throws.
      return new WhiteboardShareBinding((RelativeLayout) rootView, btnClose, btnMakePermanent,
          btnSettings, catLocation, clTemoprary, flLoading, inputEdit, ivLinkSetting,
          ivTempPermission, ivTempTip, llLinkSetting, llSetting, llShareLink, llShareOtherWb,
          llTempPermission, sharedList, temporaryAvatarList, titleBar, tvCopyLink, tvCopyLinkRole,
          tvTempPermission, tvTemporaryHeader, txtInviteesLabel, txtTitle);
    }
    // Turns the numeric id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
