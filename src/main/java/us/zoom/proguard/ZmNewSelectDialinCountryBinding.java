/*
 * Gives typed access to the ten child views of the dial-in country selection layout, built in a
 * single pass by bind. Both inflate overloads inflate the layout unattached and hand the new root
 * to bind. bind looks up each child by id and stops at the first absent one. If all ten are found,
 * it casts the root to LinearLayout and passes every view to the private constructor.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.listview.QuickSearchListView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

/**
 * View binding for the dial-in country selection layout; every field is non-null once bind
 * succeeds.
 */
public final class ZmNewSelectDialinCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed ImageButton, while btnOK is a plain Button, so the layout must keep those classes at the
   * two ids or bind throws ClassCastException.
   */
  @NonNull
  public final ImageButton btnCancel;

  @NonNull
  public final Button btnOK;

  /**
   * Typed LinearLayout; the generic lookup casts to it when the result is assigned.
   */
  @NonNull
  public final LinearLayout edtSearchDummy;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final LinearLayout panelSelect;

  /**
   * A custom title bar class; a different view class at this id fails bind with
   * ClassCastException.
   */
  @NonNull
  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  /**
   * The list must be a QuickSearchListView or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final QuickSearchListView phoneNumberListView;

  @NonNull
  public final TextView txtBtnClear;

  @NonNull
  public final TextView txtBtnSelect;

  /**
   * Typed ZMDynTextSizeTextView rather than TextView, so a plain TextView at this id fails the
   * cast.
   */
  @NonNull
  public final ZMDynTextSizeTextView txtTitle;

  /**
   * Arguments must follow the same order as the call in bind. Several of them share a type, such
   * as the two LinearLayouts and the two TextViews, so a swap would still compile.
   */
  private ZmNewSelectDialinCountryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnCancel, @NonNull Button btnOK,
      @NonNull LinearLayout edtSearchDummy, @NonNull FrameLayout listContainer,
      @NonNull LinearLayout panelSelect, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
      @NonNull QuickSearchListView phoneNumberListView, @NonNull TextView txtBtnClear,
      @NonNull TextView txtBtnSelect, @NonNull ZMDynTextSizeTextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOK = btnOK;
    this.edtSearchDummy = edtSearchDummy;
    this.listContainer = listContainer;
    this.panelSelect = panelSelect;
    this.panelTitleBar = panelTitleBar;
    this.phoneNumberListView = phoneNumberListView;
    this.txtBtnClear = txtBtnClear;
    this.txtBtnSelect = txtBtnSelect;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view that bind received, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ZmNewSelectDialinCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmNewSelectDialinCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when requested the root is added to the parent afterwards, so bind
    // always receives it.
    View root = inflater.inflate(R.layout.zm_new_select_dialin_country, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    // bind searches from the new root, not from the parent, so views elsewhere in the parent are
    // never matched.
    return bind(root);
  }

  @NonNull
  public static ZmNewSelectDialinCountryBinding bind(@NonNull View rootView) {
    // Records the ID of each lookup so a failure can report which view was absent.
    int id;
    // Lookups run in order and the first missing view aborts the whole bind.
    missingId: {
      // btnCancel is looked up first, so it is the one named when every child is absent.
      id = R.id.btnCancel;
      ImageButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.edtSearchDummy;
      LinearLayout edtSearchDummy = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchDummy == null) {
        break missingId;
      }

      id = R.id.listContainer;
      FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.panelSelect;
      LinearLayout panelSelect = ViewBindings.findChildViewById(rootView, id);
      if (panelSelect == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.phoneNumberListView;
      QuickSearchListView phoneNumberListView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberListView == null) {
        break missingId;
      }

      id = R.id.txtBtnClear;
      TextView txtBtnClear = ViewBindings.findChildViewById(rootView, id);
      if (txtBtnClear == null) {
        break missingId;
      }

      id = R.id.txtBtnSelect;
      TextView txtBtnSelect = ViewBindings.findChildViewById(rootView, id);
      if (txtBtnSelect == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means all ten children were found.
      id = R.id.txtTitle;
      ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a LinearLayout.
      return new ZmNewSelectDialinCountryBinding((LinearLayout) rootView, btnCancel, btnOK,
          edtSearchDummy, listContainer, panelSelect, panelTitleBar, phoneNumberListView,
          txtBtnClear, txtBtnSelect, txtTitle);
    }
    // Reached only via break; the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with phoneNumberListView and txtTitle both absent, the lookups stop at
    // phoneNumberListView and the message ends in ":id/phoneNumberListView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
