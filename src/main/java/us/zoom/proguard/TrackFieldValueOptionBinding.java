/*
 * Binds the track-field value option layout, with its title bar, buttons, value texts, list and
 * input panel, to typed fields. inflate inflates the layout and, when asked, adds it to the parent
 * itself; bind resolves every child by id and builds the binding only when all eleven are found. A
 * missing child ends in a NullPointerException that names the resource id of the first view not
 * found.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class TrackFieldValueOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ZMCommonTextView btnEdit;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ZMCommonTextView txtAddValue;

  @NonNull
  public final ZMDynTextSizeTextView txtTitle;

  @NonNull
  public final ZMCommonTextView txtTrackField;

  @NonNull
  public final ZMCommonTextView txtTrackValue;

  @NonNull
  public final LinearLayout zmInputValuePanel;

  /**
   * Private, so instances come only from bind, which passes every view already checked for null.
   */
  private TrackFieldValueOptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ZMCommonTextView btnEdit, @NonNull Button btnOK,
      @NonNull ImageView imgSelected, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
      @NonNull RecyclerView recyclerView, @NonNull ZMCommonTextView txtAddValue,
      @NonNull ZMDynTextSizeTextView txtTitle, @NonNull ZMCommonTextView txtTrackField,
      @NonNull ZMCommonTextView txtTrackValue, @NonNull LinearLayout zmInputValuePanel) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnEdit = btnEdit;
    this.btnOK = btnOK;
    this.imgSelected = imgSelected;
    this.panelTitleBar = panelTitleBar;
    this.recyclerView = recyclerView;
    this.txtAddValue = txtAddValue;
    this.txtTitle = txtTitle;
    this.txtTrackField = txtTrackField;
    this.txtTrackValue = txtTrackValue;
    this.zmInputValuePanel = zmInputValuePanel;
  }

  /**
   * Returns the LinearLayout the layout was inflated from, which is what callers add to a view
   * hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackFieldValueOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackFieldValueOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added manually, so bind always receives the layout root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.zm_track_field_value_item_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackFieldValueOptionBinding bind(@NonNull View rootView) {
    // Each lookup assigns id before searching, so when a break leaves the labeled block, id still
    // names the view that was not found.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss; later views are not checked.
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      ZMCommonTextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnOK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.imgSelected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The RecyclerView is only located here; its adapter and layout manager are left for the
      // caller to set.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txtAddValue;
      ZMCommonTextView txtAddValue = ViewBindings.findChildViewById(rootView, id);
      if (txtAddValue == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTrackField;
      ZMCommonTextView txtTrackField = ViewBindings.findChildViewById(rootView, id);
      if (txtTrackField == null) {
        break missingId;
      }

      id = R.id.txtTrackValue;
      ZMCommonTextView txtTrackValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTrackValue == null) {
        break missingId;
      }

      id = R.id.zmInputValuePanel;
      LinearLayout zmInputValuePanel = ViewBindings.findChildViewById(rootView, id);
      if (zmInputValuePanel == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the root must be a LinearLayout or the cast throws.
      return new TrackFieldValueOptionBinding((LinearLayout) rootView, btnBack, btnEdit, btnOK,
          imgSelected, panelTitleBar, recyclerView, txtAddValue, txtTitle, txtTrackField,
          txtTrackValue, zmInputValuePanel);
    }
    // Only reachable through a break, and the message gives the resource name of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
