/*
 * Binds the backstage "host will be back" layout to typed fields. inflate creates the view tree
 * from the layout resource, and bind looks up each required child. It then either builds the
 * holder or throws, naming the first missing ID. The root view itself doubles as container, so
 * only three children are looked up.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class BackstageHostWillBeBackBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View container;

  @NonNull
  public final LinearLayout dynamicLayout;

  @NonNull
  public final View tvNotice;

  @NonNull
  public final View tvNoticePip;

  private BackstageHostWillBeBackBinding(@NonNull View rootView, @NonNull View container,
      @NonNull LinearLayout dynamicLayout, @NonNull View tvNotice, @NonNull View tvNoticePip) {
    this.rootView = rootView;
    this.container = container;
    this.dynamicLayout = dynamicLayout;
    this.tvNotice = tvNotice;
    this.tvNoticePip = tvNoticePip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BackstageHostWillBeBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackstageHostWillBeBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root by hand afterwards, so the returned
    // binding always wraps the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.zm_backstage_host_will_be_back_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackstageHostWillBeBackBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its resource ID in id before searching. A null result breaks out of this
    // block with id still naming the missing view, and the code after the block turns that into
    // the exception message.
    missingId: {
      View container = rootView;

      id = R.id.dynamicLL;
      LinearLayout dynamicLayout = ViewBindings.findChildViewById(rootView, id);
      if (dynamicLayout == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      View tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvNoticePip;
      View tvNoticePip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticePip == null) {
        break missingId;
      }

      return new BackstageHostWillBeBackBinding(rootView, container, dynamicLayout, tvNotice,
          tvNoticePip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
