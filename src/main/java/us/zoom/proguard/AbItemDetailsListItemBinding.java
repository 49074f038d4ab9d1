/*
 * Wraps an inflated list-item layout whose root is a LinearLayout and exposes its one label
 * TextView. Both inflate overloads build the view tree and pass it to bind, which looks the label
 * up by ID and either builds the holder or throws with the missing resource name.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class AbItemDetailsListItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView txtLabel;

  private AbItemDetailsListItemBinding(LinearLayout rootView, TextView txtLabel) {
    this.rootView = rootView;
    this.txtLabel = txtLabel;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AbItemDetailsListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AbItemDetailsListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent, so
    // bind gets the LinearLayout; attaching is then done by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.zm_abitem_details_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AbItemDetailsListItemBinding bind(View rootView) {
    int id;
    // A missing label breaks out of this block to the error path below, and success returns from
    // inside it.
    missingId: {
      id = R.id.txtLabel;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      return new AbItemDetailsListItemBinding((LinearLayout) rootView, txtLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
