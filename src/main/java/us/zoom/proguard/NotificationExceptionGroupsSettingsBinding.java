/*
 * Binds the views of the zm_notification_exception_groups_settings layout to typed fields. inflate
 * creates the view tree and passes its root to bind. bind resolves fourteen required children by
 * id, in field order, and builds a holder that keeps the root for getRoot. Callers use the public
 * final fields to reach the title bar, its buttons, the two ZMSearchBar instances, the hidden
 * EditText and the settings list view. If any child is absent, no holder is built and an exception
 * naming that child's resource is thrown instead.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMSearchBar;
import com.belrozo.videobox.view.mm.MMNotificationExceptionGroupSettingsListView;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class NotificationExceptionGroupsSettingsBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind fills it by casting the view it is
   * given, so that view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final ZMSearchBar edtSearch;

  @NonNull
  public final EditText edtUnVisible;

  @NonNull
  public final FrameLayout leftButton;

  @NonNull
  public final MMNotificationExceptionGroupSettingsListView listView;

  @NonNull
  public final FrameLayout panelListView;

  @NonNull
  public final RelativeLayout panelSearch;

  @NonNull
  public final RelativeLayout panelSearchBar;

  @NonNull
  public final ZMSearchBar panelSearchBarReal;

  @NonNull
  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  @NonNull
  public final ZMDynTextSizeTextView txtTitle;

  /**
   * Private, so instances come only from bind, after every child has been found. Each argument is
   * stored unchanged in the field of the same name.
   */
  private NotificationExceptionGroupsSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull Button btnCancel, @NonNull Button btnClose,
      @NonNull Button btnRight, @NonNull ZMSearchBar edtSearch, @NonNull EditText edtUnVisible,
      @NonNull FrameLayout leftButton,
      @NonNull MMNotificationExceptionGroupSettingsListView listView,
      @NonNull FrameLayout panelListView, @NonNull RelativeLayout panelSearch,
      @NonNull RelativeLayout panelSearchBar, @NonNull ZMSearchBar panelSearchBarReal,
      @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull ZMDynTextSizeTextView txtTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnRight = btnRight;
    this.edtSearch = edtSearch;
    this.edtUnVisible = edtUnVisible;
    this.leftButton = leftButton;
    this.listView = listView;
    this.panelListView = panelListView;
    this.panelSearch = panelSearch;
    this.panelSearchBar = panelSearchBar;
    this.panelSearchBarReal = panelSearchBarReal;
    this.panelTitleBar = panelTitleBar;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the returned root has no
   * parent until the caller adds it.
   */
  @NonNull
  public static NotificationExceptionGroupsSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationExceptionGroupsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root rather than the parent.
    // The parent is still passed, and attaching is done afterwards by hand only when requested.
    // Either way bind gets the layout root.
    View root = inflater.inflate(R.layout.zm_notification_exception_groups_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationExceptionGroupsSettingsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. id is
    // assigned just before each lookup, so after a break it holds the id that was not found.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnRight;
      Button btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      // edtSearch and panelSearchBarReal are both ZMSearchBar but are resolved from different ids,
      // so each must exist separately in the layout.
      ZMSearchBar edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.edtUnVisible;
      EditText edtUnVisible = ViewBindings.findChildViewById(rootView, id);
      if (edtUnVisible == null) {
        break missingId;
      }

      id = R.id.leftButton;
      FrameLayout leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.listView;
      // The lookup's result is assigned straight to this list view type. If the view under this id
      // has another class, this line fails with a cast error, not with the missing-view exception.
      MMNotificationExceptionGroupSettingsListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.panelListView;
      FrameLayout panelListView = ViewBindings.findChildViewById(rootView, id);
      if (panelListView == null) {
        break missingId;
      }

      id = R.id.panelSearch;
      RelativeLayout panelSearch = ViewBindings.findChildViewById(rootView, id);
      if (panelSearch == null) {
        break missingId;
      }

      id = R.id.panelSearchBar;
      RelativeLayout panelSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (panelSearchBar == null) {
        break missingId;
      }

      id = R.id.panelSearchBarReal;
      ZMSearchBar panelSearchBarReal = ViewBindings.findChildViewById(rootView, id);
      if (panelSearchBarReal == null) {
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

      // This point is reached only when all fourteen lookups returned non-null, so every field of
      // the holder is set.
      return new NotificationExceptionGroupsSettingsBinding((LinearLayout) rootView, btnBack,
          btnCancel, btnClose, btnRight, edtSearch, edtUnVisible, leftButton, listView,
          panelListView, panelSearch, panelSearchBar, panelSearchBarReal, panelTitleBar, txtTitle);
    }
    // getResourceName turns the failed id into its full resource name for the message. This path
    // runs only after a break, at the first missing child in field order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
