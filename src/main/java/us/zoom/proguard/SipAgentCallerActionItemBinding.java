/*
 * Binds the SIP agent caller action list row, a RelativeLayout with a divider, an action icon and
 * a text label, to typed fields. inflate creates the row from its layout and passes the root to
 * bind. bind requires all three children and otherwise throws with the missing child's resource
 * name.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class SipAgentCallerActionItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final TextView txtLabel;

  private SipAgentCallerActionItemBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull ImageView ivAction, @NonNull TextView txtLabel) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivAction = ivAction;
    this.txtLabel = txtLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SipAgentCallerActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SipAgentCallerActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.zm_sip_agent_status_caller_action_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SipAgentCallerActionItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits with id set to the first missing child's ID, checked in the order
    // divider, ivAction, txtLabel.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivAction;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.txtLabel;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException when the row's root is
      // another view type.
      return new SipAgentCallerActionItemBinding((RelativeLayout) rootView, divider, ivAction,
          txtLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
