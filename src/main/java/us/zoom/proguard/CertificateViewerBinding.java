/*
 * Holds typed references to the zm_certificate_viewer layout, a LinearLayout root with nine
 * TextView fields. Either inflate overload, or a direct bind call on an existing tree, ends in
 * bind. bind fails fast with the resource name of the first of those views it cannot find, and
 * otherwise returns a binding whose fields never change.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class CertificateViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtExpiresOn;

  @NonNull
  public final TextView txtFingerprints;

  @NonNull
  public final TextView txtIssuedByCommonName;

  @NonNull
  public final TextView txtIssuedByOrganization;

  @NonNull
  public final TextView txtIssuedOn;

  @NonNull
  public final TextView txtIssuedToCommonName;

  @NonNull
  public final TextView txtIssuedToOrganization;

  @NonNull
  public final TextView txtIssuedToSerialNumber;

  /**
   * Declared only as TextView, so the view behind zm_btn_close may be any TextView subclass,
   * including a Button, and callers see only TextView methods.
   */
  @NonNull
  public final TextView zmBtnClose;

  /**
   * Private; bind is the only caller and passes views it has already found.
   */
  private CertificateViewerBinding(@NonNull LinearLayout rootView, @NonNull TextView txtExpiresOn,
      @NonNull TextView txtFingerprints, @NonNull TextView txtIssuedByCommonName,
      @NonNull TextView txtIssuedByOrganization, @NonNull TextView txtIssuedOn,
      @NonNull TextView txtIssuedToCommonName, @NonNull TextView txtIssuedToOrganization,
      @NonNull TextView txtIssuedToSerialNumber, @NonNull TextView zmBtnClose) {
    this.rootView = rootView;
    this.txtExpiresOn = txtExpiresOn;
    this.txtFingerprints = txtFingerprints;
    this.txtIssuedByCommonName = txtIssuedByCommonName;
    this.txtIssuedByOrganization = txtIssuedByOrganization;
    this.txtIssuedOn = txtIssuedOn;
    this.txtIssuedToCommonName = txtIssuedToCommonName;
    this.txtIssuedToOrganization = txtIssuedToOrganization;
    this.txtIssuedToSerialNumber = txtIssuedToSerialNumber;
    this.zmBtnClose = zmBtnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertificateViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: the root is left detached and its layout_*
    // attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertificateViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the return value is the layout root itself; when attachToParent is
    // true the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.zm_certificate_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertificateViewerBinding bind(@NonNull View rootView) {
    // The labeled block stands in for nested ifs. Any null lookup breaks to the error path after
    // the block, and a complete pass returns from inside it, so the code after the block runs only
    // on failure.
    int id;
    missingId: {
      id = R.id.txtExpiresOn;
      TextView txtExpiresOn = ViewBindings.findChildViewById(rootView, id);
      if (txtExpiresOn == null) {
        break missingId;
      }

      id = R.id.txtFingerprints;
      TextView txtFingerprints = ViewBindings.findChildViewById(rootView, id);
      if (txtFingerprints == null) {
        break missingId;
      }

      id = R.id.txtIssuedByCommonName;
      TextView txtIssuedByCommonName = ViewBindings.findChildViewById(rootView, id);
      if (txtIssuedByCommonName == null) {
        break missingId;
      }

      id = R.id.txtIssuedByOrganization;
      TextView txtIssuedByOrganization = ViewBindings.findChildViewById(rootView, id);
      if (txtIssuedByOrganization == null) {
        break missingId;
      }

      id = R.id.txtIssuedOn;
      TextView txtIssuedOn = ViewBindings.findChildViewById(rootView, id);
      if (txtIssuedOn == null) {
        break missingId;
      }

      id = R.id.txtIssuedToCommonName;
      TextView txtIssuedToCommonName = ViewBindings.findChildViewById(rootView, id);
      if (txtIssuedToCommonName == null) {
        break missingId;
      }

      id = R.id.txtIssuedToOrganization;
      TextView txtIssuedToOrganization = ViewBindings.findChildViewById(rootView, id);
      if (txtIssuedToOrganization == null) {
        break missingId;
      }

      id = R.id.txtIssuedToSerialNumber;
      TextView txtIssuedToSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtIssuedToSerialNumber == null) {
        break missingId;
      }

      // The field name is zmBtnClose, but the resource ID is zm_btn_close; renaming the ID in the
      // layout means changing this R.id reference too.
      id = R.id.zm_btn_close;
      TextView zmBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (zmBtnClose == null) {
        break missingId;
      }

      // Assumes the inflated root is a LinearLayout; any other root type fails with
      // ClassCastException.
      return new CertificateViewerBinding((LinearLayout) rootView, txtExpiresOn, txtFingerprints,
          txtIssuedByCommonName, txtIssuedByOrganization, txtIssuedOn, txtIssuedToCommonName,
          txtIssuedToOrganization, txtIssuedToSerialNumber, zmBtnClose);
    }
    // If only zm_btn_close is missing, all eight text lookups before it succeed, and the message
    // ends with the resource name for id/zm_btn_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
