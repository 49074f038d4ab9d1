/*
 * Holds typed references to the views of the zm_contacts_in_zoom layout: a LinearLayout root and
 * eleven required children, among them a quick search list view, a search bar, an edit field and a
 * title bar. inflate builds the tree and passes its root to bind. bind looks up each child by id
 * and builds the binding only when all of them are found; otherwise it throws a
 * NullPointerException naming the first missing resource. All view fields are final, so a binding
 * always reflects the tree it was bound to.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMSearchBar;

import us.zoom.uicommon.widget.listview.QuickSearchListView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ContactsInZoomBinding implements ViewBinding {
  /**
   * Returned by getRoot; kept private while the child views are public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView inviteZoomButton;

  @NonNull
  public final LinearLayout nextLayout;

  @NonNull
  public final QuickSearchListView contactListView;

  @NonNull
  public final ZMSearchBar searchBar;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final FrameLayout listPanel;

  @NonNull
  public final RelativeLayout searchPanel;

  @NonNull
  public final ZMIOSStyleTitlebarLayout titleBar;

  @NonNull
  public final ZMDynTextSizeTextView titleText;

  /**
   * Stores the views as found; bind has already checked each one for null, which matches the
   * NonNull annotations.
   */
  private ContactsInZoomBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull TextView inviteZoomButton, @NonNull LinearLayout nextLayout,
      @NonNull QuickSearchListView contactListView, @NonNull ZMSearchBar searchBar,
      @NonNull EditText searchEdit, @NonNull LinearLayout emptyView,
      @NonNull FrameLayout listPanel, @NonNull RelativeLayout searchPanel,
      @NonNull ZMIOSStyleTitlebarLayout titleBar, @NonNull ZMDynTextSizeTextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.inviteZoomButton = inviteZoomButton;
    this.nextLayout = nextLayout;
    this.contactListView = contactListView;
    this.searchBar = searchBar;
    this.searchEdit = searchEdit;
    this.emptyView = emptyView;
    this.listPanel = listPanel;
    this.searchPanel = searchPanel;
    this.titleBar = titleBar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ContactsInZoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsInZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so that the new root, not the parent, is returned;
    // attaching is done by hand below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.zm_contacts_in_zoom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in a fixed order, and id holds the last id tried. Example: if btnCancel
   * is found but btnInviteZoom is not, id is still R.id.btnInviteZoom when the break reaches
   * getResourceName, so the message names that view.
   */
  @NonNull
  public static ContactsInZoomBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below, naming its id.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btnInviteZoom;
      TextView inviteZoomButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteZoomButton == null) {
        break missingId;
      }

      id = R.id.btnNext;
      LinearLayout nextLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextLayout == null) {
        break missingId;
      }

      id = R.id.contactListView;
      QuickSearchListView contactListView = ViewBindings.findChildViewById(rootView, id);
      if (contactListView == null) {
        break missingId;
      }

      id = R.id.contacts_in_zoom_panel_search_bar;
      ZMSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.panelListViews;
      FrameLayout listPanel = ViewBindings.findChildViewById(rootView, id);
      if (listPanel == null) {
        break missingId;
      }

      id = R.id.panelSearch;
      RelativeLayout searchPanel = ViewBindings.findChildViewById(rootView, id);
      if (searchPanel == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMDynTextSizeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a LinearLayout fails with a ClassCastException
      // instead of the NullPointerException below.
      return new ContactsInZoomBinding((LinearLayout) rootView, cancelButton, inviteZoomButton,
          nextLayout, contactListView, searchBar, searchEdit, emptyView, listPanel, searchPanel,
          titleBar, titleText);
    }
    // getResourceName turns the numeric id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
