/*
 * Binds the views of the zm_mm_search_members layout into one object whose public final fields
 * expose twelve child views under a LinearLayout root. Both inflate overloads end in bind, and
 * bind can also take a root that was inflated elsewhere. bind looks each child up by id in a fixed
 * order. It either returns a binding with every field set or throws, so a returned instance never
 * holds a null field.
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

public final class MmSearchMembersBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The root returned by getRoot, which bind has already cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ZMSearchBar edtSearch;

  @NonNull
  public final ZMSearchBar edtSearchDummy;

  @NonNull
  public final LinearLayout emptyLinear;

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
  public final TextView txtEmptyView;

  @NonNull
  public final ZMDynTextSizeTextView txtTitle;

  /**
   * Private so that every instance comes from bind, which has already checked each argument for
   * null.
   */
  private MmSearchMembersBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull Button btnCancel, @NonNull ZMSearchBar edtSearch,
      @NonNull ZMSearchBar edtSearchDummy, @NonNull LinearLayout emptyLinear,
      @NonNull FrameLayout listContainer, @NonNull RecyclerView membersRecyclerView,
      @NonNull MMConnectAlertView panelConnectionAlert, @NonNull RelativeLayout panelSearchBar,
      @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull TextView txtEmptyView,
      @NonNull ZMDynTextSizeTextView txtTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.edtSearch = edtSearch;
    this.edtSearchDummy = edtSearchDummy;
    this.emptyLinear = emptyLinear;
    this.listContainer = listContainer;
    this.membersRecyclerView = membersRecyclerView;
    this.panelConnectionAlert = panelConnectionAlert;
    this.panelSearchBar = panelSearchBar;
    this.panelTitleBar = panelTitleBar;
    this.txtEmptyView = txtEmptyView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MmSearchMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build the root's layout parameters from, so
    // layout_ attributes on the layout's root element are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MmSearchMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout parameters, and
    // attaching is done separately. attachToParent true therefore needs a non-null parent, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.zm_mm_search_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MmSearchMembersBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step stores the id before its lookup, so breaking out of this labeled block leaves id
    // set to the first view that was not found. For example, if btnBack is found but btnCancel is
    // not, id ends as R.id.btnCancel and no later ids are checked.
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

      id = R.id.listContainer;
      FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      // The layout id is members_recycler_view while the field is membersRecyclerView, so a rename
      // of this id in the layout must also be made here by hand.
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

      // The cast assumes the layout's root element is a LinearLayout. Any other root type throws
      // ClassCastException here, after all child lookups have succeeded.
      return new MmSearchMembersBinding((LinearLayout) rootView, btnBack, btnCancel, edtSearch,
          edtSearchDummy, emptyLinear, listContainer, membersRecyclerView, panelConnectionAlert,
          panelSearchBar, panelTitleBar, txtEmptyView, txtTitle);
    }
    // Reached only through a break. getResourceName turns the stored int id into its full resource
    // name for the message, and this local may share the label's name because Java keeps labels in
    // a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
