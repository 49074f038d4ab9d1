/*
 * Holds typed references to the views of the zm_mm_join_public_group layout, so callers don't
 * repeat view lookups. Both inflate overloads build the layout and pass its root to bind. Bind
 * looks up thirteen descendant views by id in a fixed order and only then calls the private
 * constructor, so bind is the only way to get an instance. If a view is missing, the lookup stops
 * there and throws a NullPointerException that gives the missing id's resource name. All fields
 * are final and point at views inside the inflated tree; the root is reached only through getRoot.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMSearchBar;
import com.belrozo.videobox.view.mm.MMJoinPublicGroupListView;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class JoinPublicGroupBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class; it is exposed only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnClose;

  /**
   * Filled from R.id.edtSearchDummy, not from an id that matches the field name, so renaming
   * either one means updating that lookup in bind.
   */
  @NonNull
  public final ZMSearchBar searchBarDummy;

  @NonNull
  public final MMJoinPublicGroupListView groupListView;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final LinearLayout panelNoItemMsg;

  @NonNull
  public final LinearLayout panelRight;

  @NonNull
  public final RelativeLayout panelSearch;

  @NonNull
  public final ZMSearchBar panelSearchBar;

  @NonNull
  public final FrameLayout panelTitle;

  @NonNull
  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  @NonNull
  public final TextView txtNoItemMsg;

  @NonNull
  public final ZMDynTextSizeTextView txtTitle;

  /**
   * Only stores its arguments; bind calls it after rejecting every null, so none of these fields
   * can be null.
   */
  private JoinPublicGroupBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnClose, @NonNull ZMSearchBar searchBarDummy,
      @NonNull MMJoinPublicGroupListView groupListView, @NonNull FrameLayout listContainer,
      @NonNull LinearLayout panelNoItemMsg, @NonNull LinearLayout panelRight,
      @NonNull RelativeLayout panelSearch, @NonNull ZMSearchBar panelSearchBar,
      @NonNull FrameLayout panelTitle, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
      @NonNull TextView txtNoItemMsg, @NonNull ZMDynTextSizeTextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.searchBarDummy = searchBarDummy;
    this.groupListView = groupListView;
    this.listContainer = listContainer;
    this.panelNoItemMsg = panelNoItemMsg;
    this.panelRight = panelRight;
    this.panelSearch = panelSearch;
    this.panelSearchBar = panelSearchBar;
    this.panelTitle = panelTitle;
    this.panelTitleBar = panelTitleBar;
    this.txtNoItemMsg = txtNoItemMsg;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinPublicGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the new root is detached and the caller must add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JoinPublicGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without attaching the view, so the inflater returns the layout's own root and not the
    // parent; addView below does the attaching when it is asked for.
    View root = inflater.inflate(R.layout.zm_mm_join_public_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoinPublicGroupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed check breaks out of this labeled block and skips the return, so control reaches
    // the throw with id still set to the view that failed. Lookups run in the listed order, so
    // only the first missing view is reported: if btnCancel and btnClose are found but
    // edtSearchDummy is not, id holds R.id.edtSearchDummy and the message names it.
    missingId: {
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

      id = R.id.edtSearchDummy;
      ZMSearchBar searchBarDummy = ViewBindings.findChildViewById(rootView, id);
      if (searchBarDummy == null) {
        break missingId;
      }

      id = R.id.groupListView;
      MMJoinPublicGroupListView groupListView = ViewBindings.findChildViewById(rootView, id);
      if (groupListView == null) {
        break missingId;
      }

      id = R.id.listContainer;
      FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.panelNoItemMsg;
      LinearLayout panelNoItemMsg = ViewBindings.findChildViewById(rootView, id);
      if (panelNoItemMsg == null) {
        break missingId;
      }

      id = R.id.panelRight;
      LinearLayout panelRight = ViewBindings.findChildViewById(rootView, id);
      if (panelRight == null) {
        break missingId;
      }

      id = R.id.panelSearch;
      RelativeLayout panelSearch = ViewBindings.findChildViewById(rootView, id);
      if (panelSearch == null) {
        break missingId;
      }

      id = R.id.panelSearchBar;
      ZMSearchBar panelSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (panelSearchBar == null) {
        break missingId;
      }

      id = R.id.panelTitle;
      FrameLayout panelTitle = ViewBindings.findChildViewById(rootView, id);
      if (panelTitle == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.txtNoItemMsg;
      TextView txtNoItemMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtNoItemMsg == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast runs only after all thirteen views were found, and it throws ClassCastException
      // if the root view is not a RelativeLayout.
      return new JoinPublicGroupBinding((RelativeLayout) rootView, btnCancel, btnClose,
          searchBarDummy, groupListView, listContainer, panelNoItemMsg, panelRight, panelSearch,
          panelSearchBar, panelTitle, panelTitleBar, txtNoItemMsg, txtTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // "package:type/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
