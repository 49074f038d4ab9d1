/*
 * Gives typed access to the views of the zm_mm_recent_session_buddy_list layout. Both inflate
 * overloads build the layout and pass its root to bind, which looks up seventeen required children
 * by id. bind either returns an instance whose child fields are all non-null or throws naming the
 * first missing id, so holders need no null checks. The binding keeps view references only and no
 * other state.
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
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.mm.MMConnectAlertView;
import com.belrozo.videobox.view.mm.MMSelectRecentSessionAndBuddyListView;

import us.zoom.uicommon.widget.view.ZMEditText;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class RecentSessionBuddyListBinding implements ViewBinding {
  /**
   * The inflated LinearLayout itself. bind casts the root to this type, so the layout's top
   * element must be a LinearLayout.
   */
  private final LinearLayout rootView;

  /**
   * From R.id.btnClose. The text-style close is the separate closeTextButton.
   */
  public final ImageButton closeButton;

  public final Button okButton;

  public final ZMEditText selectedEdit;

  /**
   * Looked up by R.id.edtUnVisible. It is the plain EditText, beside the ZMEditText selectedEdit.
   */
  public final EditText hiddenEdit;

  /**
   * From R.id.emptyLinear. emptyText, from txtEmptyView, is a separate view.
   */
  public final LinearLayout emptyLayout;

  /**
   * A FrameLayout despite its name, from R.id.leftButton.
   */
  public final FrameLayout leftButton;

  public final FrameLayout listContainer;

  public final MMConnectAlertView connectionAlertPanel;

  public final ZMIOSStyleTitlebarLayout titleBar;

  /**
   * A LinearLayout container from R.id.processLinear.
   */
  public final LinearLayout processLayout;

  /**
   * Typed as plain View, from R.id.searchBarDivideLine, so any view type in the layout satisfies
   * it.
   */
  public final View searchDivider;

  /**
   * From R.id.select_contact_hint_tv.
   */
  public final TextView hintText;

  public final MMSelectRecentSessionAndBuddyListView sessionsListView;

  /**
   * From R.id.txtBtnClose. It is a Button, distinct from the ImageButton closeButton.
   */
  public final Button closeTextButton;

  public final TextView emptyText;

  /**
   * From R.id.txtIBTipsCenter.
   */
  public final TextView tipsText;

  public final TextView titleText;

  /**
   * Private, so instances come only from bind after every child has been found. Each argument is
   * stored unchanged.
   */
  private RecentSessionBuddyListBinding(LinearLayout rootView, ImageButton closeButton,
      Button okButton, ZMEditText selectedEdit, EditText hiddenEdit, LinearLayout emptyLayout,
      FrameLayout leftButton, FrameLayout listContainer, MMConnectAlertView connectionAlertPanel,
      ZMIOSStyleTitlebarLayout titleBar, LinearLayout processLayout, View searchDivider,
      TextView hintText, MMSelectRecentSessionAndBuddyListView sessionsListView,
      Button closeTextButton, TextView emptyText, TextView tipsText, TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.okButton = okButton;
    this.selectedEdit = selectedEdit;
    this.hiddenEdit = hiddenEdit;
    this.emptyLayout = emptyLayout;
    this.leftButton = leftButton;
    this.listContainer = listContainer;
    this.connectionAlertPanel = connectionAlertPanel;
    this.titleBar = titleBar;
    this.processLayout = processLayout;
    this.searchDivider = searchDivider;
    this.hintText = hintText;
    this.sessionsListView = sessionsListView;
    this.closeTextButton = closeTextButton;
    this.emptyText = emptyText;
    this.tipsText = tipsText;
    this.titleText = titleText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout params are not resolved against any container.
   */
  public static RecentSessionBuddyListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RecentSessionBuddyListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false and adds the root separately, so bind always gets the
    // layout root rather than the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.zm_mm_recent_session_buddy_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the resource when a required child is absent. Throws
   * ClassCastException if rootView is not a LinearLayout.
   */
  public static RecentSessionBuddyListBinding bind(View rootView) {
    // Looks up each required child in turn; on the first missing one, breaks out with its id.
    int id;
    // Leaving this block by break skips the return, so only the error path below runs, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.btnClose;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btnOK;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.edtSelected;
      ZMEditText selectedEdit = ViewBindings.findChildViewById(rootView, id);
      if (selectedEdit == null) {
        break missingId;
      }

      id = R.id.edtUnVisible;
      EditText hiddenEdit = ViewBindings.findChildViewById(rootView, id);
      if (hiddenEdit == null) {
        break missingId;
      }

      id = R.id.emptyLinear;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.leftButton;
      FrameLayout leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.listContainer;
      FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.panelConnectionAlert;
      MMConnectAlertView connectionAlertPanel = ViewBindings.findChildViewById(rootView, id);
      if (connectionAlertPanel == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.processLinear;
      LinearLayout processLayout = ViewBindings.findChildViewById(rootView, id);
      if (processLayout == null) {
        break missingId;
      }

      id = R.id.searchBarDivideLine;
      View searchDivider = ViewBindings.findChildViewById(rootView, id);
      if (searchDivider == null) {
        break missingId;
      }

      id = R.id.select_contact_hint_tv;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.sessionsListView;
      MMSelectRecentSessionAndBuddyListView sessionsListView = ViewBindings.findChildViewById(rootView, id);
      if (sessionsListView == null) {
        break missingId;
      }

      id = R.id.txtBtnClose;
      Button closeTextButton = ViewBindings.findChildViewById(rootView, id);
      if (closeTextButton == null) {
        break missingId;
      }

      id = R.id.txtEmptyView;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.txtIBTipsCenter;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only once all seventeen lookups have succeeded. The cast relies on the layout's
      // root being a LinearLayout.
      return new RecentSessionBuddyListBinding((LinearLayout) rootView, closeButton, okButton,
          selectedEdit, hiddenEdit, emptyLayout, leftButton, listContainer, connectionAlertPanel,
          titleBar, processLayout, searchDivider, hintText, sessionsListView, closeTextButton,
          emptyText, tipsText, titleText);
    }
    // Turns the failed numeric id into its resource name, so the message names the view instead of
    // showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
