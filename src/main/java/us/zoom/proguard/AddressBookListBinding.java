/*
 * Binds the child views of the zm_addrbook_list layout to typed, final fields, so callers can use
 * them without repeated findViewById lookups. A caller either inflates the layout through one of
 * the inflate overloads or passes an already inflated root to bind. Both paths end in bind, which
 * looks up each listed child by resource id and hands them all to the private constructor. If any
 * expected child is absent, bind stops at the first missing one and throws a NullPointerException
 * naming that id, so a partly filled binding is never returned.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.IMDirectoryRecyclerView;
import com.belrozo.videobox.view.ZMSearchBar;
import com.belrozo.videobox.view.mm.MMConnectAlertView;
import com.belrozo.videobox.view.mm.MMContactsAppsListView;
import com.belrozo.videobox.view.mm.MMContactsGroupListView;

import us.zoom.videomeetings.R;

/**
 * Implements the ViewBinding contract, whose only required method is getRoot. Instances come only
 * from bind, because the constructor is private, so each field is filled exactly once and never
 * changes.
 */
public final class AddressBookListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewStub addContactViewStub;

  @NonNull
  public final MMContactsAppsListView appsListView;

  @NonNull
  public final ImageButton btnInvite;

  @NonNull
  public final IMDirectoryRecyclerView directoryRecyclerView;

  @NonNull
  public final ZMSearchBar edtAppSearch;

  @NonNull
  public final ZMSearchBar edtGroupSearch;

  @NonNull
  public final ZMSearchBar edtSearch;

  @NonNull
  public final MMContactsGroupListView groupsListView;

  @NonNull
  public final RelativeLayout panelAppSearchBar;

  @NonNull
  public final FrameLayout panelApps;

  @NonNull
  public final LinearLayout panelAppsNoItemMsg;

  @NonNull
  public final MMConnectAlertView panelConnectionAlert;

  @NonNull
  public final FrameLayout panelContacts;

  @NonNull
  public final RelativeLayout panelGroupSearchBar;

  @NonNull
  public final FrameLayout panelGroups;

  @NonNull
  public final LinearLayout panelGroupsBtn;

  @NonNull
  public final LinearLayout panelGroupsNoItemMsg;

  @NonNull
  public final LinearLayout panelGroupsOperator;

  @NonNull
  public final LinearLayout panelJoinPublicGroup;

  @NonNull
  public final LinearLayout panelNewGroup;

  @NonNull
  public final LinearLayout panelNoItemMsg;

  @NonNull
  public final RelativeLayout panelSearchBar;

  @NonNull
  public final ZMSearchBar panelSearchBarReal;

  @NonNull
  public final RelativeLayout panelTabApps;

  @NonNull
  public final RelativeLayout panelTabContacts;

  @NonNull
  public final RelativeLayout panelTabGroups;

  @NonNull
  public final LinearLayout panelTitleBar;

  @NonNull
  public final TextView txtNoContactsMessage;

  @NonNull
  public final TextView txtTabBots;

  @NonNull
  public final TextView txtTabChannels;

  @NonNull
  public final TextView txtTabContacts;

  /**
   * Only stores its arguments. The parameter order must match the argument order in the single
   * call at the end of bind, because many parameters share a type, such as the four ZMSearchBar or
   * eight LinearLayout ones, and a swapped pair would still compile.
   */
  private AddressBookListBinding(@NonNull FrameLayout rootView,
      @NonNull ViewStub addContactViewStub, @NonNull MMContactsAppsListView appsListView,
      @NonNull ImageButton btnInvite, @NonNull IMDirectoryRecyclerView directoryRecyclerView,
      @NonNull ZMSearchBar edtAppSearch, @NonNull ZMSearchBar edtGroupSearch,
      @NonNull ZMSearchBar edtSearch, @NonNull MMContactsGroupListView groupsListView,
      @NonNull RelativeLayout panelAppSearchBar, @NonNull FrameLayout panelApps,
      @NonNull LinearLayout panelAppsNoItemMsg,
      @NonNull MMConnectAlertView panelConnectionAlert, @NonNull FrameLayout panelContacts,
      @NonNull RelativeLayout panelGroupSearchBar, @NonNull FrameLayout panelGroups,
      @NonNull LinearLayout panelGroupsBtn, @NonNull LinearLayout panelGroupsNoItemMsg,
      @NonNull LinearLayout panelGroupsOperator, @NonNull LinearLayout panelJoinPublicGroup,
      @NonNull LinearLayout panelNewGroup, @NonNull LinearLayout panelNoItemMsg,
      @NonNull RelativeLayout panelSearchBar, @NonNull ZMSearchBar panelSearchBarReal,
      @NonNull RelativeLayout panelTabApps, @NonNull RelativeLayout panelTabContacts,
      @NonNull RelativeLayout panelTabGroups, @NonNull LinearLayout panelTitleBar,
      @NonNull TextView txtNoContactsMessage, @NonNull TextView txtTabBots,
      @NonNull TextView txtTabChannels, @NonNull TextView txtTabContacts) {
    this.rootView = rootView;
    this.addContactViewStub = addContactViewStub;
    this.appsListView = appsListView;
    this.btnInvite = btnInvite;
    this.directoryRecyclerView = directoryRecyclerView;
    this.edtAppSearch = edtAppSearch;
    this.edtGroupSearch = edtGroupSearch;
    this.edtSearch = edtSearch;
    this.groupsListView = groupsListView;
    this.panelAppSearchBar = panelAppSearchBar;
    this.panelApps = panelApps;
    this.panelAppsNoItemMsg = panelAppsNoItemMsg;
    this.panelConnectionAlert = panelConnectionAlert;
    this.panelContacts = panelContacts;
    this.panelGroupSearchBar = panelGroupSearchBar;
    this.panelGroups = panelGroups;
    this.panelGroupsBtn = panelGroupsBtn;
    this.panelGroupsNoItemMsg = panelGroupsNoItemMsg;
    this.panelGroupsOperator = panelGroupsOperator;
    this.panelJoinPublicGroup = panelJoinPublicGroup;
    this.panelNewGroup = panelNewGroup;
    this.panelNoItemMsg = panelNoItemMsg;
    this.panelSearchBar = panelSearchBar;
    this.panelSearchBarReal = panelSearchBarReal;
    this.panelTabApps = panelTabApps;
    this.panelTabContacts = panelTabContacts;
    this.panelTabGroups = panelTabGroups;
    this.panelTitleBar = panelTitleBar;
    this.txtNoContactsMessage = txtNoContactsMessage;
    this.txtTabBots = txtTabBots;
    this.txtTabChannels = txtTabChannels;
    this.txtTabContacts = txtTabContacts;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. bind needs that root, because it casts it to FrameLayout and searches its children.
    View root = inflater.inflate(R.layout.zm_addrbook_list, parent, false);
    // Attachment is done by hand after inflating, which keeps the value handed to bind the layout
    // root in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressBookListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The labeled block acts as a single exit for failures. Each null check breaks out of it,
    // skipping the constructor call and landing on the exception code below, while id still holds
    // the id that was just searched for.
    missingId: {
      // id is assigned before each lookup so that, if this lookup fails, the exception below names
      // this view and not the previous one.
      id = R.id.addContactViewStub;
      // ViewBindings.findChildViewById searches the descendants of rootView for the id. The result
      // is typed by the assignment target, so a view with the right id but a different class fails
      // with a ClassCastException instead of returning null.
      ViewStub addContactViewStub = ViewBindings.findChildViewById(rootView, id);
      if (addContactViewStub == null) {
        break missingId;
      }

      id = R.id.appsListView;
      MMContactsAppsListView appsListView = ViewBindings.findChildViewById(rootView, id);
      if (appsListView == null) {
        break missingId;
      }

      id = R.id.btnInvite;
      ImageButton btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.directoryRecyclerView;
      // The same steps repeat for every view. If, say, this lookup returns null, the checks for
      // edtAppSearch and later views never run, and the message names directoryRecyclerView.
      IMDirectoryRecyclerView directoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (directoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.edtAppSearch;
      ZMSearchBar edtAppSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtAppSearch == null) {
        break missingId;
      }

      id = R.id.edtGroupSearch;
      ZMSearchBar edtGroupSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtGroupSearch == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      ZMSearchBar edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.groupsListView;
      MMContactsGroupListView groupsListView = ViewBindings.findChildViewById(rootView, id);
      if (groupsListView == null) {
        break missingId;
      }

      id = R.id.panelAppSearchBar;
      RelativeLayout panelAppSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (panelAppSearchBar == null) {
        break missingId;
      }

      id = R.id.panelApps;
      FrameLayout panelApps = ViewBindings.findChildViewById(rootView, id);
      if (panelApps == null) {
        break missingId;
      }

      id = R.id.panelAppsNoItemMsg;
      LinearLayout panelAppsNoItemMsg = ViewBindings.findChildViewById(rootView, id);
      if (panelAppsNoItemMsg == null) {
        break missingId;
      }

      id = R.id.panelConnectionAlert;
      MMConnectAlertView panelConnectionAlert = ViewBindings.findChildViewById(rootView, id);
      if (panelConnectionAlert == null) {
        break missingId;
      }

      id = R.id.panelContacts;
      FrameLayout panelContacts = ViewBindings.findChildViewById(rootView, id);
      if (panelContacts == null) {
        break missingId;
      }

      id = R.id.panelGroupSearchBar;
      RelativeLayout panelGroupSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (panelGroupSearchBar == null) {
        break missingId;
      }

      id = R.id.panelGroups;
      FrameLayout panelGroups = ViewBindings.findChildViewById(rootView, id);
      if (panelGroups == null) {
        break missingId;
      }

      id = R.id.panelGroupsBtn;
      LinearLayout panelGroupsBtn = ViewBindings.findChildViewById(rootView, id);
      if (panelGroupsBtn == null) {
        break missingId;
      }

      id = R.id.panelGroupsNoItemMsg;
      LinearLayout panelGroupsNoItemMsg = ViewBindings.findChildViewById(rootView, id);
      if (panelGroupsNoItemMsg == null) {
        break missingId;
      }

      id = R.id.panelGroupsOperator;
      LinearLayout panelGroupsOperator = ViewBindings.findChildViewById(rootView, id);
      if (panelGroupsOperator == null) {
        break missingId;
      }

      id = R.id.panelJoinPublicGroup;
      LinearLayout panelJoinPublicGroup = ViewBindings.findChildViewById(rootView, id);
      if (panelJoinPublicGroup == null) {
        break missingId;
      }

      id = R.id.panelNewGroup;
      LinearLayout panelNewGroup = ViewBindings.findChildViewById(rootView, id);
      if (panelNewGroup == null) {
        break missingId;
      }

      id = R.id.panelNoItemMsg;
      LinearLayout panelNoItemMsg = ViewBindings.findChildViewById(rootView, id);
      if (panelNoItemMsg == null) {
        break missingId;
      }

      id = R.id.panelSearchBar;
      RelativeLayout panelSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (panelSearchBar == null) {
        break missingId;
      }

      id = R.id.panelSearchBarReal;
      // panelSearchBarReal is a separate id from panelSearchBar and gets its own required lookup,
      // so both ids must exist in the layout.
      ZMSearchBar panelSearchBarReal = ViewBindings.findChildViewById(rootView, id);
      if (panelSearchBarReal == null) {
        break missingId;
      }

      id = R.id.panelTabApps;
      RelativeLayout panelTabApps = ViewBindings.findChildViewById(rootView, id);
      if (panelTabApps == null) {
        break missingId;
      }

      id = R.id.panelTabContacts;
      RelativeLayout panelTabContacts = ViewBindings.findChildViewById(rootView, id);
      if (panelTabContacts == null) {
        break missingId;
      }

      id = R.id.panelTabGroups;
      RelativeLayout panelTabGroups = ViewBindings.findChildViewById(rootView, id);
      if (panelTabGroups == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      LinearLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.txtNoContactsMessage;
      TextView txtNoContactsMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtNoContactsMessage == null) {
        break missingId;
      }

      id = R.id.txtTabBots;
      TextView txtTabBots = ViewBindings.findChildViewById(rootView, id);
      if (txtTabBots == null) {
        break missingId;
      }

      id = R.id.txtTabChannels;
      TextView txtTabChannels = ViewBindings.findChildViewById(rootView, id);
      if (txtTabChannels == null) {
        break missingId;
      }

      id = R.id.txtTabContacts;
      TextView txtTabContacts = ViewBindings.findChildViewById(rootView, id);
      if (txtTabContacts == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups have succeeded. This is the one place a binding
      // is created, and the cast of rootView to FrameLayout happens here.
      return new AddressBookListBinding((FrameLayout) rootView, addContactViewStub, appsListView,
          btnInvite, directoryRecyclerView, edtAppSearch, edtGroupSearch, edtSearch,
          groupsListView, panelAppSearchBar, panelApps, panelAppsNoItemMsg,
          panelConnectionAlert, panelContacts, panelGroupSearchBar, panelGroups, panelGroupsBtn,
          panelGroupsNoItemMsg, panelGroupsOperator, panelJoinPublicGroup, panelNewGroup,
          panelNoItemMsg, panelSearchBar, panelSearchBarReal, panelTabApps, panelTabContacts,
          panelTabGroups, panelTitleBar, txtNoContactsMessage, txtTabBots, txtTabChannels,
          txtTabContacts);
    }
    // Runs only after a break, so id is the id that failed. getResourceName turns it into a
    // readable package:type/entry name, and it throws Resources.NotFoundException if the id is
    // unknown to those resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, which keeps the NonNull promise
    // on bind and on both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
