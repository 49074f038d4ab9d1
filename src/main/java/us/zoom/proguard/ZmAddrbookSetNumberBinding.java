/*
 * Binds the views of the address book set-number layout: a title bar, back and next buttons, a
 * country code selector with its text, a number field, a connection alert panel, an options scroll
 * view and a plain right-hand view. inflate inflates the layout and passes the root to bind. bind
 * finds all ten children by ID in a fixed order and builds an instance, or throws a
 * NullPointerException naming the first missing ID. The root must be a LinearLayout, and every
 * public field is non-null once built.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.mm.MMConnectAlertView;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmAddrbookSetNumberBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout btnSelectCountryCode;

  @NonNull
  public final EditText edtNumber;

  @NonNull
  public final MMConnectAlertView panelConnectionAlert;

  @NonNull
  public final ScrollView panelOptions;

  @NonNull
  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  @NonNull
  public final TextView txtCountryCode;

  @NonNull
  public final ZMDynTextSizeTextView txtTitle;

  @NonNull
  public final View viewRight;

  private ZmAddrbookSetNumberBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnNext, @NonNull LinearLayout btnSelectCountryCode,
      @NonNull EditText edtNumber, @NonNull MMConnectAlertView panelConnectionAlert,
      @NonNull ScrollView panelOptions, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
      @NonNull TextView txtCountryCode, @NonNull ZMDynTextSizeTextView txtTitle,
      @NonNull View viewRight) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnSelectCountryCode = btnSelectCountryCode;
    this.edtNumber = edtNumber;
    this.panelConnectionAlert = panelConnectionAlert;
    this.panelOptions = panelOptions;
    this.panelTitleBar = panelTitleBar;
    this.txtCountryCode = txtCountryCode;
    this.txtTitle = txtTitle;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmAddrbookSetNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmAddrbookSetNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that inflate returns the new root for bind; the parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.zm_addrbook_set_number, parent, false);
    // A true flag with a null parent fails here, since attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmAddrbookSetNumberBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up, so after a break it identifies the missing view.
    int id;
    // Control reaches the return only when all ten lookups succeed; any break skips to the throw.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches below the root, not the root itself, and returns null when the
      // ID is absent.
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnSelectCountryCode;
      // The lookup is generic, so if the layout gives this ID to a view that is not a
      // LinearLayout, the assignment fails with ClassCastException.
      LinearLayout btnSelectCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectCountryCode == null) {
        break missingId;
      }

      id = R.id.edtNumber;
      EditText edtNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtNumber == null) {
        break missingId;
      }

      id = R.id.panelConnectionAlert;
      MMConnectAlertView panelConnectionAlert = ViewBindings.findChildViewById(rootView, id);
      if (panelConnectionAlert == null) {
        break missingId;
      }

      id = R.id.panelOptions;
      ScrollView panelOptions = ViewBindings.findChildViewById(rootView, id);
      if (panelOptions == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.txtCountryCode;
      TextView txtCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCountryCode == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewRight;
      // Typed as plain View, so any view type with this ID satisfies the lookup.
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a LinearLayout.
      return new ZmAddrbookSetNumberBinding((LinearLayout) rootView, btnBack, btnNext,
          btnSelectCountryCode, edtNumber, panelConnectionAlert, panelOptions, panelTitleBar,
          txtCountryCode, txtTitle, viewRight);
    }
    // Converts the ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
