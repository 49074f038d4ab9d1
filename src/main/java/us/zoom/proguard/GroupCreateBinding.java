/*
 * Binds the views of the zm_mm_create_new_group layout to typed final fields, giving callers
 * direct access to its buttons, checkboxes, panels and text views. Callers get an instance from
 * inflate, which inflates the layout and then calls bind, or call bind on a view they inflated
 * themselves. bind looks up each child by id in a fixed order and builds the binding only when
 * every lookup succeeds; otherwise it throws a NullPointerException naming the first missing id.
 * The root must be a LinearLayout, because bind casts it to one.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

public final class GroupCreateBinding implements ViewBinding {
  /**
   * The view passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is assigned once from bind's lookups, and since bind never constructs a
   * binding with a missing view, none is null.
   */
  @NonNull
  public final ZMSettingsCategory PanelAccessHistory;

  @NonNull
  public final ZMSettingsCategory PanelClassificationLevel;

  @NonNull
  public final LinearLayout advancedPermissionBtn;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout btnPassword;

  @NonNull
  public final ZMCheckedTextView chkAccessHistory;

  @NonNull
  public final ZMCheckedTextView chkOnlyOrganization;

  @NonNull
  public final EditText edtGroupName;

  @NonNull
  public final ImageView imgPrivateGroupType;

  @NonNull
  public final ImageView imgPublicGroupType;

  /**
   * Backed by the snake-case id layout_txt_classification_level; the two classification text views
   * below likewise map from txt_classification_level and txt_default_classification_level.
   */
  @NonNull
  public final LinearLayout layoutTxtClassificationLevel;

  @NonNull
  public final LinearLayout optionClassificationLevel;

  @NonNull
  public final LinearLayout optionOnlyOrganization;

  @NonNull
  public final LinearLayout panelPrivateGroup;

  @NonNull
  public final LinearLayout panelPublicGroup;

  @NonNull
  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  @NonNull
  public final TextView tvPrivate;

  @NonNull
  public final TextView tvPublic;

  @NonNull
  public final TextView txtClassificationLevel;

  @NonNull
  public final TextView txtDefaultClassificationLevel;

  @NonNull
  public final ZMDynTextSizeTextView txtTitle;

  @NonNull
  public final TextView txtUnreadHintDes;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private GroupCreateBinding(@NonNull LinearLayout rootView,
      @NonNull ZMSettingsCategory PanelAccessHistory,
      @NonNull ZMSettingsCategory PanelClassificationLevel,
      @NonNull LinearLayout advancedPermissionBtn, @NonNull Button btnCancel,
      @NonNull Button btnNext, @NonNull LinearLayout btnPassword,
      @NonNull ZMCheckedTextView chkAccessHistory,
      @NonNull ZMCheckedTextView chkOnlyOrganization, @NonNull EditText edtGroupName,
      @NonNull ImageView imgPrivateGroupType, @NonNull ImageView imgPublicGroupType,
      @NonNull LinearLayout layoutTxtClassificationLevel,
      @NonNull LinearLayout optionClassificationLevel,
      @NonNull LinearLayout optionOnlyOrganization,
      @NonNull LinearLayout panelPrivateGroup, @NonNull LinearLayout panelPublicGroup,
      @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull TextView tvPrivate,
      @NonNull TextView tvPublic, @NonNull TextView txtClassificationLevel,
      @NonNull TextView txtDefaultClassificationLevel,
      @NonNull ZMDynTextSizeTextView txtTitle, @NonNull TextView txtUnreadHintDes) {
    this.rootView = rootView;
    this.PanelAccessHistory = PanelAccessHistory;
    this.PanelClassificationLevel = PanelClassificationLevel;
    this.advancedPermissionBtn = advancedPermissionBtn;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.btnPassword = btnPassword;
    this.chkAccessHistory = chkAccessHistory;
    this.chkOnlyOrganization = chkOnlyOrganization;
    this.edtGroupName = edtGroupName;
    this.imgPrivateGroupType = imgPrivateGroupType;
    this.imgPublicGroupType = imgPublicGroupType;
    this.layoutTxtClassificationLevel = layoutTxtClassificationLevel;
    this.optionClassificationLevel = optionClassificationLevel;
    this.optionOnlyOrganization = optionOnlyOrganization;
    this.panelPrivateGroup = panelPrivateGroup;
    this.panelPublicGroup = panelPublicGroup;
    this.panelTitleBar = panelTitleBar;
    this.tvPrivate = tvPrivate;
    this.tvPublic = tvPublic;
    this.txtClassificationLevel = txtClassificationLevel;
    this.txtDefaultClassificationLevel = txtDefaultClassificationLevel;
    this.txtTitle = txtTitle;
    this.txtUnreadHintDes = txtUnreadHintDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static GroupCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent can still supply layout params, then adds
    // the root itself only when asked.
    View root = inflater.inflate(R.layout.zm_mm_create_new_group, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupCreateBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it identifies the view that was
    // missing.
    int id;
    // A failed lookup breaks out of this labeled block, skipping construction and falling through
    // to the exception below.
    missingId: {
      id = R.id.PanelAccessHistory;
      // ViewBindings.findChildViewById searches the children of rootView, returning null when no
      // descendant has the id.
      ZMSettingsCategory PanelAccessHistory = ViewBindings.findChildViewById(rootView, id);
      if (PanelAccessHistory == null) {
        break missingId;
      }

      id = R.id.PanelClassificationLevel;
      ZMSettingsCategory PanelClassificationLevel = ViewBindings.findChildViewById(rootView, id);
      if (PanelClassificationLevel == null) {
        break missingId;
      }

      id = R.id.advancedPermissionBtn;
      LinearLayout advancedPermissionBtn = ViewBindings.findChildViewById(rootView, id);
      if (advancedPermissionBtn == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are missing only the first one
      // encountered is reported.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPassword;
      LinearLayout btnPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnPassword == null) {
        break missingId;
      }

      id = R.id.chkAccessHistory;
      ZMCheckedTextView chkAccessHistory = ViewBindings.findChildViewById(rootView, id);
      if (chkAccessHistory == null) {
        break missingId;
      }

      id = R.id.chkOnlyOrganization;
      ZMCheckedTextView chkOnlyOrganization = ViewBindings.findChildViewById(rootView, id);
      if (chkOnlyOrganization == null) {
        break missingId;
      }

      id = R.id.edtGroupName;
      EditText edtGroupName = ViewBindings.findChildViewById(rootView, id);
      if (edtGroupName == null) {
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

      // The id is snake case while the field is camel case.
      id = R.id.layout_txt_classification_level;
      LinearLayout layoutTxtClassificationLevel = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtClassificationLevel == null) {
        break missingId;
      }

      id = R.id.optionClassificationLevel;
      LinearLayout optionClassificationLevel = ViewBindings.findChildViewById(rootView, id);
      if (optionClassificationLevel == null) {
        break missingId;
      }

      id = R.id.optionOnlyOrganization;
      LinearLayout optionOnlyOrganization = ViewBindings.findChildViewById(rootView, id);
      if (optionOnlyOrganization == null) {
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

      id = R.id.tvPrivate;
      TextView tvPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivate == null) {
        break missingId;
      }

      id = R.id.tvPublic;
      TextView tvPublic = ViewBindings.findChildViewById(rootView, id);
      if (tvPublic == null) {
        break missingId;
      }

      id = R.id.txt_classification_level;
      TextView txtClassificationLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtClassificationLevel == null) {
        break missingId;
      }

      id = R.id.txt_default_classification_level;
      TextView txtDefaultClassificationLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtDefaultClassificationLevel == null) {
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

      // Reached only after all 23 lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new GroupCreateBinding((LinearLayout) rootView, PanelAccessHistory,
          PanelClassificationLevel, advancedPermissionBtn, btnCancel, btnNext, btnPassword,
          chkAccessHistory, chkOnlyOrganization, edtGroupName, imgPrivateGroupType,
          imgPublicGroupType, layoutTxtClassificationLevel, optionClassificationLevel,
          optionOnlyOrganization, panelPrivateGroup, panelPublicGroup, panelTitleBar, tvPrivate,
          tvPublic, txtClassificationLevel, txtDefaultClassificationLevel, txtTitle,
          txtUnreadHintDes);
    }
    // getResourceName gives the full "package:id/entry" name, so the message reads like "Missing
    // required view with ID: <package>:id/btnNext".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
