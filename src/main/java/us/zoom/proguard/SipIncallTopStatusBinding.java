/*
 * Binds the SIP in-call top status layout to typed fields for its LinearLayout root, a divider
 * view and two ViewStubs. inflate always inflates without attaching and then calls bind, which
 * finds each required child by id. The first child that is not found stops the binding with a
 * NullPointerException naming that resource, so a binding object exists only when all three views
 * are present.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class SipIncallTopStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View statusVDivider;

  @NonNull
  public final ViewStub sipCallIndicatorStub;

  @NonNull
  public final ViewStub sipCallMonitorStatusStub;

  private SipIncallTopStatusBinding(@NonNull LinearLayout rootView,
      @NonNull View statusVDivider, @NonNull ViewStub sipCallIndicatorStub,
      @NonNull ViewStub sipCallMonitorStatusStub) {
    this.rootView = rootView;
    this.statusVDivider = statusVDivider;
    this.sipCallIndicatorStub = sipCallIndicatorStub;
    this.sipCallMonitorStatusStub = sipCallMonitorStatusStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SipIncallTopStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SipIncallTopStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still takes layout params from parent; the root joins
    // parent only afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.zm_sip_incall_top_status_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SipIncallTopStatusBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup and breaks out of the block on null, so the shared
    // throw below reports the first missing view. The divider is checked first, then the indicator
    // stub, then the monitor stub.
    missingId: {
      id = R.id.monitorStatusVDivider;
      View statusVDivider = ViewBindings.findChildViewById(rootView, id);
      if (statusVDivider == null) {
        break missingId;
      }

      id = R.id.sipCallIndicatorStub;
      ViewStub sipCallIndicatorStub = ViewBindings.findChildViewById(rootView, id);
      if (sipCallIndicatorStub == null) {
        break missingId;
      }

      id = R.id.sipCallMonitorStatusStub;
      ViewStub sipCallMonitorStatusStub = ViewBindings.findChildViewById(rootView, id);
      if (sipCallMonitorStatusStub == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws a
      // ClassCastException here.
      return new SipIncallTopStatusBinding((LinearLayout) rootView, statusVDivider,
          sipCallIndicatorStub, sipCallMonitorStatusStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
