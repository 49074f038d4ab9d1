/*
 * Holds typed references to the views of the zm_addrbook_item_details layout, whose root is a
 * FrameLayout. inflate builds the view tree from that layout and hands it to bind. bind looks up
 * each required child by resource ID, stops at the first one that is absent and throws a
 * NullPointerException naming it; otherwise it passes every found view to the private constructor.
 * Callers therefore get either a binding whose view fields are all non-null or an exception. The
 * views stay owned by the inflated tree, and getRoot gives its top.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.PresenceStateView;
import com.belrozo.videobox.view.ZMSimpleEmojiTextView;

import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMTextView;
import us.zoom.videomeetings.R;

public final class ZmAddrBookItemDetailsBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The root passed to bind, kept private and exposed through getRoot; it is the same object the
   * layout inflater produced.
   */
  private final FrameLayout rootView;

  /**
   * Each public field below is final and set once by the constructor; because bind constructs only
   * after all lookups succeed, none is null on a binding it returns.
   */
  public final Button addContactBtn;

  public final Button addToZoomContactBtn;

  /**
   * Bound from the add_to_zoom_contact_line_divider ID; several fields use camel-case names for
   * snake-case IDs, so search the layout by the ID used in bind rather than by the field name.
   */
  public final View addToZoomContactLineDivider;

  public final AvatarView avatarView;

  public final View bottomLineDivider;

  public final ImageButton btnBack;

  public final Button btnClose;

  public final ImageButton btnMoreOpts;

  public final NestedScrollView contentView;

  public final RecyclerView detailRecyclerView;

  /**
   * Looked up under the img_presence ID and typed as PresenceStateView, so the layout must declare
   * that class or a subclass for the cast in bind to succeed.
   */
  public final PresenceStateView imgPresence;

  public final LinearLayout layoutAddToZoomContact;

  public final FrameLayout leftButton;

  public final View lineDivider;

  public final View midLineDivider;

  public final LinearLayout panelJobTitle;

  public final LinearLayout panelLocation;

  public final LinearLayout panelManager;

  public final LinearLayout panelPresence;

  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  public final LinearLayout panelTitleRight;

  public final LinearLayout panelUserInfo;

  public final LinearLayout panelWorkLocation;

  public final LinearLayout pannelCompany;

  public final LinearLayout pannelDepartment;

  public final LinearLayout pannelTimeZone;

  public final TextView profileInformation;

  public final LinearLayout profileVisibilityLinear;

  public final TextView profileVisibilityStatus;

  public final ImageView robotIcon;

  /**
   * A ViewStub placeholder; once it is inflated the stub removes itself from the hierarchy, so
   * this reference keeps pointing at the stub rather than at the inflated content.
   */
  public final ViewStub tipsViewStub;

  public final TextView txtCompany;

  public final TextView txtCustomStatus;

  public final TextView txtDepartment;

  public final TextView txtExternalUser;

  public final TextView txtJobTitle;

  public final ZMTextView txtLocation;

  public final TextView txtManager;

  public final TextView txtPresence;

  /**
   * Typed as ZMSimpleEmojiTextView; the view under txtScreenName must be that class, or bind fails
   * with a ClassCastException instead of the missing-view message.
   */
  public final ZMSimpleEmojiTextView txtScreenName;

  public final TextView txtScreenSubName;

  public final TextView txtTimeZone;

  /**
   * Despite its prefix this field is a LinearLayout, matching the view found under the txtTitle
   * ID.
   */
  public final LinearLayout txtTitle;

  public final TextView txtWorkLocation;

  public final RecyclerView zmMmAddrBookDetailActionList;

  public final ImageButton zmMmAddrBookDetailStarred;

  /**
   * Private, so instances come only from bind, which has already checked every argument. The
   * argument order must match the call in bind exactly, because adjacent parameters share types
   * and a swap would still compile.
   */
  private ZmAddrBookItemDetailsBinding(FrameLayout rootView,
      Button addContactBtn, Button addToZoomContactBtn,
      View addToZoomContactLineDivider, AvatarView avatarView,
      View bottomLineDivider, ImageButton btnBack, Button btnClose,
      ImageButton btnMoreOpts, NestedScrollView contentView,
      RecyclerView detailRecyclerView, PresenceStateView imgPresence,
      LinearLayout layoutAddToZoomContact, FrameLayout leftButton,
      View lineDivider, View midLineDivider, LinearLayout panelJobTitle,
      LinearLayout panelLocation, LinearLayout panelManager,
      LinearLayout panelPresence, ZMIOSStyleTitlebarLayout panelTitleBar,
      LinearLayout panelTitleRight, LinearLayout panelUserInfo,
      LinearLayout panelWorkLocation, LinearLayout pannelCompany,
      LinearLayout pannelDepartment, LinearLayout pannelTimeZone,
      TextView profileInformation, LinearLayout profileVisibilityLinear,
      TextView profileVisibilityStatus, ImageView robotIcon,
      ViewStub tipsViewStub, TextView txtCompany,
      TextView txtCustomStatus, TextView txtDepartment,
      TextView txtExternalUser, TextView txtJobTitle,
      ZMTextView txtLocation, TextView txtManager, TextView txtPresence,
      ZMSimpleEmojiTextView txtScreenName, TextView txtScreenSubName,
      TextView txtTimeZone, LinearLayout txtTitle,
      TextView txtWorkLocation, RecyclerView zmMmAddrBookDetailActionList,
      ImageButton zmMmAddrBookDetailStarred) {
    this.rootView = rootView;
    this.addContactBtn = addContactBtn;
    this.addToZoomContactBtn = addToZoomContactBtn;
    this.addToZoomContactLineDivider = addToZoomContactLineDivider;
    this.avatarView = avatarView;
    this.bottomLineDivider = bottomLineDivider;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnMoreOpts = btnMoreOpts;
    this.contentView = contentView;
    this.detailRecyclerView = detailRecyclerView;
    this.imgPresence = imgPresence;
    this.layoutAddToZoomContact = layoutAddToZoomContact;
    this.leftButton = leftButton;
    this.lineDivider = lineDivider;
    this.midLineDivider = midLineDivider;
    this.panelJobTitle = panelJobTitle;
    this.panelLocation = panelLocation;
    this.panelManager = panelManager;
    this.panelPresence = panelPresence;
    this.panelTitleBar = panelTitleBar;
    this.panelTitleRight = panelTitleRight;
    this.panelUserInfo = panelUserInfo;
    this.panelWorkLocation = panelWorkLocation;
    this.pannelCompany = pannelCompany;
    this.pannelDepartment = pannelDepartment;
    this.pannelTimeZone = pannelTimeZone;
    this.profileInformation = profileInformation;
    this.profileVisibilityLinear = profileVisibilityLinear;
    this.profileVisibilityStatus = profileVisibilityStatus;
    this.robotIcon = robotIcon;
    this.tipsViewStub = tipsViewStub;
    this.txtCompany = txtCompany;
    this.txtCustomStatus = txtCustomStatus;
    this.txtDepartment = txtDepartment;
    this.txtExternalUser = txtExternalUser;
    this.txtJobTitle = txtJobTitle;
    this.txtLocation = txtLocation;
    this.txtManager = txtManager;
    this.txtPresence = txtPresence;
    this.txtScreenName = txtScreenName;
    this.txtScreenSubName = txtScreenSubName;
    this.txtTimeZone = txtTimeZone;
    this.txtTitle = txtTitle;
    this.txtWorkLocation = txtWorkLocation;
    this.zmMmAddrBookDetailActionList = zmMmAddrBookDetailActionList;
    this.zmMmAddrBookDetailStarred = zmMmAddrBookDetailStarred;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the layout_ attributes on the root element are
   * not turned into LayoutParams.
   */
  public static ZmAddrBookItemDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZmAddrBookItemDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams suited to parent without
    // adding the view. Attaching is done separately below, so bind always receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.zm_addrbook_item_details, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from this layout. rootView must be a FrameLayout
   * because the constructor call casts it, and the lookups search only below it, so the root's own
   * ID is never matched.
   */
  public static ZmAddrBookItemDetailsBinding bind(View rootView) {
    // Set just before each lookup so that, when a break leaves the block, it still holds the ID of
    // the view that was not found.
    int id;
    // A labeled block used as a single exit for failures: every null result breaks out to the code
    // after the block, while full success returns from inside it.
    missingId: {
      id = R.id.addContactBtn;
      // findChildViewById is generic, so this assignment casts the result; a view with this ID but
      // of another class raises ClassCastException here rather than taking the missing-ID path.
      Button addContactBtn = ViewBindings.findChildViewById(rootView, id);
      if (addContactBtn == null) {
        break missingId;
      }

      id = R.id.addToZoomContactBtn;
      // Lookups run in a fixed order, so when several views are absent the exception names only
      // the first one in this sequence.
      Button addToZoomContactBtn = ViewBindings.findChildViewById(rootView, id);
      if (addToZoomContactBtn == null) {
        break missingId;
      }

      id = R.id.add_to_zoom_contact_line_divider;
      View addToZoomContactLineDivider = ViewBindings.findChildViewById(rootView, id);
      if (addToZoomContactLineDivider == null) {
        break missingId;
      }

      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.bottom_line_divider;
      View bottomLineDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineDivider == null) {
        break missingId;
      }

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

      id = R.id.btnMoreOpts;
      ImageButton btnMoreOpts = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreOpts == null) {
        break missingId;
      }

      id = R.id.contentView;
      NestedScrollView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.detailRecyclerView;
      RecyclerView detailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (detailRecyclerView == null) {
        break missingId;
      }

      // When an ID occurs more than once under the root, the lookup returns the first match found
      // while walking the children in order, which may not be the intended view.
      id = R.id.img_presence;
      PresenceStateView imgPresence = ViewBindings.findChildViewById(rootView, id);
      if (imgPresence == null) {
        break missingId;
      }

      id = R.id.layoutAddToZoomContact;
      LinearLayout layoutAddToZoomContact = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddToZoomContact == null) {
        break missingId;
      }

      id = R.id.leftButton;
      FrameLayout leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.line_divider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.mid_line_divider;
      View midLineDivider = ViewBindings.findChildViewById(rootView, id);
      if (midLineDivider == null) {
        break missingId;
      }

      id = R.id.panel_job_title;
      LinearLayout panelJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (panelJobTitle == null) {
        break missingId;
      }

      id = R.id.panel_location;
      LinearLayout panelLocation = ViewBindings.findChildViewById(rootView, id);
      if (panelLocation == null) {
        break missingId;
      }

      id = R.id.panel_manager;
      LinearLayout panelManager = ViewBindings.findChildViewById(rootView, id);
      if (panelManager == null) {
        break missingId;
      }

      id = R.id.panel_presence;
      LinearLayout panelPresence = ViewBindings.findChildViewById(rootView, id);
      if (panelPresence == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.panelTitleRight;
      LinearLayout panelTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleRight == null) {
        break missingId;
      }

      id = R.id.panelUserInfo;
      LinearLayout panelUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (panelUserInfo == null) {
        break missingId;
      }

      id = R.id.panel_work_location;
      LinearLayout panelWorkLocation = ViewBindings.findChildViewById(rootView, id);
      if (panelWorkLocation == null) {
        break missingId;
      }

      id = R.id.pannel_company;
      LinearLayout pannelCompany = ViewBindings.findChildViewById(rootView, id);
      if (pannelCompany == null) {
        break missingId;
      }

      id = R.id.pannel_department;
      LinearLayout pannelDepartment = ViewBindings.findChildViewById(rootView, id);
      if (pannelDepartment == null) {
        break missingId;
      }

      id = R.id.pannel_time_zone;
      LinearLayout pannelTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (pannelTimeZone == null) {
        break missingId;
      }

      id = R.id.profile_information;
      TextView profileInformation = ViewBindings.findChildViewById(rootView, id);
      if (profileInformation == null) {
        break missingId;
      }

      id = R.id.profile_visibility_linear;
      LinearLayout profileVisibilityLinear = ViewBindings.findChildViewById(rootView, id);
      if (profileVisibilityLinear == null) {
        break missingId;
      }

      id = R.id.profile_visibility_status;
      TextView profileVisibilityStatus = ViewBindings.findChildViewById(rootView, id);
      if (profileVisibilityStatus == null) {
        break missingId;
      }

      id = R.id.robotIcon;
      ImageView robotIcon = ViewBindings.findChildViewById(rootView, id);
      if (robotIcon == null) {
        break missingId;
      }

      id = R.id.tipsViewStub;
      // The stub must still be in the tree: after it has been inflated no ViewStub remains under
      // this ID, so a second bind on the same tree fails here.
      ViewStub tipsViewStub = ViewBindings.findChildViewById(rootView, id);
      if (tipsViewStub == null) {
        break missingId;
      }

      id = R.id.txt_company;
      TextView txtCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtCompany == null) {
        break missingId;
      }

      id = R.id.txtCustomStatus;
      TextView txtCustomStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomStatus == null) {
        break missingId;
      }

      id = R.id.txt_department;
      TextView txtDepartment = ViewBindings.findChildViewById(rootView, id);
      if (txtDepartment == null) {
        break missingId;
      }

      id = R.id.txtExternalUser;
      TextView txtExternalUser = ViewBindings.findChildViewById(rootView, id);
      if (txtExternalUser == null) {
        break missingId;
      }

      id = R.id.txt_job_title;
      TextView txtJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtJobTitle == null) {
        break missingId;
      }

      id = R.id.txt_location;
      ZMTextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txt_manager;
      TextView txtManager = ViewBindings.findChildViewById(rootView, id);
      if (txtManager == null) {
        break missingId;
      }

      id = R.id.txt_presence;
      TextView txtPresence = ViewBindings.findChildViewById(rootView, id);
      if (txtPresence == null) {
        break missingId;
      }

      id = R.id.txtScreenName;
      ZMSimpleEmojiTextView txtScreenName = ViewBindings.findChildViewById(rootView, id);
      if (txtScreenName == null) {
        break missingId;
      }

      id = R.id.txtScreenSubName;
      TextView txtScreenSubName = ViewBindings.findChildViewById(rootView, id);
      if (txtScreenSubName == null) {
        break missingId;
      }

      id = R.id.txt_time_zone;
      TextView txtTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeZone == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      // Assigned to a LinearLayout, so the view with the txtTitle ID must be a layout container,
      // not a text view.
      LinearLayout txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_work_location;
      TextView txtWorkLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtWorkLocation == null) {
        break missingId;
      }

      id = R.id.zm_mm_addr_book_detail_action_list;
      RecyclerView zmMmAddrBookDetailActionList = ViewBindings.findChildViewById(rootView, id);
      if (zmMmAddrBookDetailActionList == null) {
        break missingId;
      }

      id = R.id.zm_mm_addr_book_detail_starred;
      // The last check; reaching the constructor below means every earlier lookup returned a view.
      ImageButton zmMmAddrBookDetailStarred = ViewBindings.findChildViewById(rootView, id);
      if (zmMmAddrBookDetailStarred == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after all lookups pass, so a root of another type
      // fails with ClassCastException only when every child was found.
      return new ZmAddrBookItemDetailsBinding((FrameLayout) rootView, addContactBtn,
          addToZoomContactBtn, addToZoomContactLineDivider, avatarView, bottomLineDivider, btnBack,
          btnClose, btnMoreOpts, contentView, detailRecyclerView, imgPresence,
          layoutAddToZoomContact, leftButton, lineDivider, midLineDivider, panelJobTitle,
          panelLocation, panelManager, panelPresence, panelTitleBar, panelTitleRight, panelUserInfo,
          panelWorkLocation, pannelCompany, pannelDepartment, pannelTimeZone, profileInformation,
          profileVisibilityLinear, profileVisibilityStatus, robotIcon, tipsViewStub, txtCompany,
          txtCustomStatus, txtDepartment, txtExternalUser, txtJobTitle, txtLocation, txtManager,
          txtPresence, txtScreenName, txtScreenSubName, txtTimeZone, txtTitle, txtWorkLocation,
          zmMmAddrBookDetailActionList, zmMmAddrBookDetailStarred);
    }
    // Example: if panel_manager is absent, id still holds R.id.panel_manager, getResourceName
    // yields its full package:type/name string, and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the name rather than returning null, so callers
    // never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
