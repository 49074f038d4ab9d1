/*
 * View binding for a layout whose root is a SipCallMonitorStatusView holding a TextView with id
 * tvMonitorStatus. inflate always inflates without attaching, adds the root to the parent itself
 * when asked, and then hands off to bind. bind looks up the child and builds the binding, in which
 * root and rootView refer to the same view.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.sip.SipCallMonitorStatusView;

import us.zoom.videomeetings.R;

public final class SipCallMonitorStatusViewBinding implements ViewBinding {
  @NonNull
  private final SipCallMonitorStatusView rootView;

  @NonNull
  public final SipCallMonitorStatusView root;

  @NonNull
  public final TextView tvMonitorStatus;

  private SipCallMonitorStatusViewBinding(@NonNull SipCallMonitorStatusView rootView,
      @NonNull SipCallMonitorStatusView root, @NonNull TextView tvMonitorStatus) {
    this.rootView = rootView;
    this.root = root;
    this.tvMonitorStatus = tvMonitorStatus;
  }

  @Override
  @NonNull
  public SipCallMonitorStatusView getRoot() {
    return rootView;
  }

  @NonNull
  public static SipCallMonitorStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SipCallMonitorStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand below; with attachToParent true, parent
    // must be non-null or addView fails.
    View root = inflater.inflate(R.layout.zm_sip_call_monitor_status_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SipCallMonitorStatusViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    SipCallMonitorStatusView root = (SipCallMonitorStatusView) rootView;

    int id;
    // The labeled block lets a missing child break out to one shared error path, which turns the
    // id into its resource name and throws NullPointerException.
    missingId: {
      id = R.id.tvMonitorStatus;
      TextView tvMonitorStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitorStatus == null) {
        break missingId;
      }

      return new SipCallMonitorStatusViewBinding(root, root, tvMonitorStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
