/*
 * View binding for a layout whose root is itself a TextView: inflate builds the layout, attaches
 * it when asked, and passes it to bind, which exposes that one view as both root and label.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import us.zoom.videomeetings.R;

public final class ZmScheduleDomainItemBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView labelView;

  private ZmScheduleDomainItemBinding(TextView rootView, TextView labelView) {
    this.rootView = rootView;
    this.labelView = labelView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static ZmScheduleDomainItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZmScheduleDomainItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added afterwards, so bind receives the row itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.zm_schedule_domain_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZmScheduleDomainItemBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The label is the root cast again; a root that is not a TextView throws ClassCastException.
    TextView labelView = (TextView) rootView;

    return new ZmScheduleDomainItemBinding((TextView) rootView, labelView);
  }
}
