/*
 * Binds the four required children of the opt-out reason layout, whose root must be a
 * ConstraintLayout. inflate builds the layout without attaching it, adds it to the parent when
 * asked, and passes the root to bind. bind checks btnClose, reasonList, txtDescription and
 * txtTitle in that order and throws on the first one that is missing.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.videomeetings.R;

public final class CallQueueOptOutBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns it unchanged.
   */
  private final ConstraintLayout rootView;

  public final Button btnClose;

  public final ZMRecyclerView reasonList;

  public final TextView txtDescription;

  public final TextView txtTitle;

  private CallQueueOptOutBinding(ConstraintLayout rootView, Button btnClose,
      ZMRecyclerView reasonList, TextView txtDescription,
      TextView txtTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.reasonList = reasonList;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CallQueueOptOutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CallQueueOptOutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the inflated view, not the parent, is what bind receives; a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.zm_call_queue_opt_out_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CallQueueOptOutBinding bind(View rootView) {
    int id;
    // A lookup that returns null breaks out of this block with id set to that view, so the
    // exception below reports the first missing child in lookup order.
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.reasonList;
      ZMRecyclerView reasonList = ViewBindings.findChildViewById(rootView, id);
      if (reasonList == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is some other type.
      return new CallQueueOptOutBinding((ConstraintLayout) rootView, btnClose, reasonList,
          txtDescription, txtTitle);
    }
    // The message carries the resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
