/*
 * Holds typed references to the zm_new_select_country_code layout: a cancel button, a ListView and
 * its FrameLayout container, a LinearLayout under the ID edtSearchDummy, the title bar and title
 * text, and viewRight. Inflating and wrapping both go through bind. bind checks all seven children
 * in declaration order and stops at the first one missing.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class CountryCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ListView countryCodeListView;

  /**
   * edtSearchDummy is a LinearLayout in this layout, not a text field, so no EditText methods are
   * reachable through it.
   */
  @NonNull
  public final LinearLayout edtSearchDummy;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  @NonNull
  public final ZMDynTextSizeTextView txtTitle;

  /**
   * Typed as LinearLayout here, while CallRoomBinding binds the same ID as a plain View; each
   * binding takes its type from its own layout.
   */
  @NonNull
  public final LinearLayout viewRight;

  private CountryCodeBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull ListView countryCodeListView, @NonNull LinearLayout edtSearchDummy,
      @NonNull FrameLayout listContainer, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
      @NonNull ZMDynTextSizeTextView txtTitle, @NonNull LinearLayout viewRight) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.countryCodeListView = countryCodeListView;
    this.edtSearchDummy = edtSearchDummy;
    this.listContainer = listContainer;
    this.panelTitleBar = panelTitleBar;
    this.txtTitle = txtTitle;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent for layout params; the caller must add getRoot() to
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.zm_new_select_country_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryCodeBinding bind(@NonNull View rootView) {
    // Tracks the last ID tried so the exception below can name the view that was missing.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.countryCodeListView;
      ListView countryCodeListView = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeListView == null) {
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

      id = R.id.viewRight;
      LinearLayout viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new CountryCodeBinding((LinearLayout) rootView, btnCancel, countryCodeListView,
          edtSearchDummy, listContainer, panelTitleBar, txtTitle, viewRight);
    }
    // Reached only after a break; resolves the failed ID to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
