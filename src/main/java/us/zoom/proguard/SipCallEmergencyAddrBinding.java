/*
 * Binds the emergency-address layout, giving typed access to its root and its two text views.
 * Callers either go through an inflate overload, which passes the new view to bind, or bind an
 * existing view. bind looks up both text views and throws if either is missing.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class SipCallEmergencyAddrBinding implements androidx.viewbinding.ViewBinding {
  private final LinearLayout rootView;

  /**
   * The same object as rootView, exposed publicly under this name as well.
   */
  public final LinearLayout rootLayout;

  public final TextView txtE911Addr;

  public final TextView txtE911AddrTitle;

  private SipCallEmergencyAddrBinding(LinearLayout rootView,
      LinearLayout rootLayout, TextView txtE911Addr,
      TextView txtE911AddrTitle) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.txtE911Addr = txtE911Addr;
    this.txtE911AddrTitle = txtE911AddrTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SipCallEmergencyAddrBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SipCallEmergencyAddrBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; when attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.zm_sip_call_emergency_addr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SipCallEmergencyAddrBinding bind(View rootView) {
    int id;
    missingId: {
      // The root is the layout view itself, so it is cast rather than searched for and can never
      // be missing. A root that is not a LinearLayout throws ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.txtE911Addr;
      TextView txtE911Addr = ViewBindings.findChildViewById(rootView, id);
      if (txtE911Addr == null) {
        break missingId;
      }

      id = R.id.txtE911AddrTitle;
      TextView txtE911AddrTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtE911AddrTitle == null) {
        break missingId;
      }

      return new SipCallEmergencyAddrBinding((LinearLayout) rootView, rootLayout, txtE911Addr,
          txtE911AddrTitle);
    }
    // id still holds the failed lookup. For example, if only the title is absent, it is
    // R.id.txtE911AddrTitle, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
