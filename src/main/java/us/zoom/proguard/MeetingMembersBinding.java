/*
 * View binding for the meeting-members layout: it holds the root LinearLayout and typed references
 * to its 18 child views. inflate() inflates the layout without attaching it, optionally adds it to
 * the parent, and then calls bind(). bind() looks up each child id in a fixed order and stops at
 * the first one that is missing, throwing a NullPointerException that names that resource. A
 * returned binding therefore always has every field set.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMSearchBar;
import com.belrozo.videobox.view.mm.MMConnectAlertView;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

/**
 * Instances come only from inflate or bind, since the constructor is private.
 */
public final class MeetingMembersBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ZMSearchBar edtSearch;

  @NonNull
  public final ZMSearchBar edtSearchDummy;

  @NonNull
  public final LinearLayout emptyLinear;

  @NonNull
  public final ImageButton inviteImg;

  @NonNull
  public final FrameLayout leftButton;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final RecyclerView membersRecyclerView;

  @NonNull
  public final MMConnectAlertView panelConnectionAlert;

  @NonNull
  public final RelativeLayout panelSearchBar;

  @NonNull
  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  @NonNull
  public final LinearLayout processLinear;

  @NonNull
  public final FrameLayout sortPanel;

  @NonNull
  public final TextView sortText;

  @NonNull
  public final TextView txtEmptyView;

  @NonNull
  public final ZMDynTextSizeTextView txtTitle;

  /**
   * Stores the references that bind has already checked for null; nothing is validated here.
   */
  private MeetingMembersBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull Button btnCancel, @NonNull Button btnClose, @NonNull ZMSearchBar edtSearch,
      @NonNull ZMSearchBar edtSearchDummy, @NonNull LinearLayout emptyLinear,
      @NonNull ImageButton inviteImg, @NonNull FrameLayout leftButton,
      @NonNull FrameLayout listContainer, @NonNull RecyclerView membersRecyclerView,
      @NonNull MMConnectAlertView panelConnectionAlert, @NonNull RelativeLayout panelSearchBar,
      @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull LinearLayout processLinear,
      @NonNull FrameLayout sortPanel, @NonNull TextView sortText, @NonNull TextView txtEmptyView,
      @NonNull ZMDynTextSizeTextView txtTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.edtSearch = edtSearch;
    this.edtSearchDummy = edtSearchDummy;
    this.emptyLinear = emptyLinear;
    this.inviteImg = inviteImg;
    this.leftButton = leftButton;
    this.listContainer = listContainer;
    this.membersRecyclerView = membersRecyclerView;
    this.panelConnectionAlert = panelConnectionAlert;
    this.panelSearchBar = panelSearchBar;
    this.panelTitleBar = panelTitleBar;
    this.processLinear = processLinear;
    this.sortPanel = sortPanel;
    this.sortText = sortText;
    this.txtEmptyView = txtEmptyView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to generate layout params for the inflated
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params can be generated from it, but attach is false so
    // inflate returns the layout's own root. With attach true it would return the parent, and bind
    // would then cast the wrong view.
    View root = inflater.inflate(R.layout.zm_mm_session_members, parent, false);
    // Asking to attach requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns id before searching, so after a break id names the view that was not
   * found. For example, if both btnCancel and txtTitle are absent, the message names btnCancel
   * because it is checked first.
   */
  @NonNull
  public static MeetingMembersBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // Falling off the end of this labeled block only happens through a break; the successful path
    // returns from inside it.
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

      id = R.id.edtSearch;
      ZMSearchBar edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.edtSearchDummy;
      ZMSearchBar edtSearchDummy = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchDummy == null) {
        break missingId;
      }

      id = R.id.emptyLinear;
      LinearLayout emptyLinear = ViewBindings.findChildViewById(rootView, id);
      if (emptyLinear == null) {
        break missingId;
      }

      // The layout id uses an underscore form while the field is named inviteImg; the lookup must
      // use the layout's id.
      id = R.id.invite_img;
      ImageButton inviteImg = ViewBindings.findChildViewById(rootView, id);
      if (inviteImg == null) {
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

      // Like invite_img, this layout id differs in form from its field name, membersRecyclerView.
      id = R.id.members_recycler_view;
      RecyclerView membersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (membersRecyclerView == null) {
        break missingId;
      }

      id = R.id.panelConnectionAlert;
      MMConnectAlertView panelConnectionAlert = ViewBindings.findChildViewById(rootView, id);
      if (panelConnectionAlert == null) {
        break missingId;
      }

      id = R.id.panelSearchBar;
      RelativeLayout panelSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (panelSearchBar == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.processLinear;
      LinearLayout processLinear = ViewBindings.findChildViewById(rootView, id);
      if (processLinear == null) {
        break missingId;
      }

      id = R.id.sortPanel;
      FrameLayout sortPanel = ViewBindings.findChildViewById(rootView, id);
      if (sortPanel == null) {
        break missingId;
      }

      id = R.id.sortText;
      TextView sortText = ViewBindings.findChildViewById(rootView, id);
      if (sortText == null) {
        break missingId;
      }

      id = R.id.txtEmptyView;
      TextView txtEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyView == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all 18 lookups succeeded, so every constructor argument is non-null.
      return new MeetingMembersBinding((LinearLayout) rootView, btnBack, btnCancel, btnClose,
          edtSearch, edtSearchDummy, emptyLinear, inviteImg, leftButton, listContainer,
          membersRecyclerView, panelConnectionAlert, panelSearchBar, panelTitleBar, processLinear,
          sortPanel, sortText, txtEmptyView, txtTitle);
    }
    // The numeric id is turned into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
