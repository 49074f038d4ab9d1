/*
 * Binds the pin-info layout, whose root is a LinearLayout holding two text views, to typed fields:
 * inflate builds the view tree and hands it to bind, which looks up each child by id and fails on
 * the first one absent.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class MessagePinInfoBinding implements androidx.viewbinding.ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout container;

  public final TextView pinDescription;

  public final TextView starDescription;

  private MessagePinInfoBinding(LinearLayout rootView, LinearLayout container,
      TextView pinDescription, TextView starDescription) {
    this.rootView = rootView;
    this.container = container;
    this.pinDescription = pinDescription;
    this.starDescription = starDescription;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MessagePinInfoBinding inflate(LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout parameters and is never attached.
    return inflate(inflater, null, false);
  }

  public static MessagePinInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards; attachToParent=true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.zm_message_pin_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MessagePinInfoBinding bind(View rootView) {
    int id;
    missingId: {
      // The root doubles as container, so both fields refer to the same view; a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      // id keeps the last id looked up so the error after the block can name the missing view.
      id = R.id.txtPinDes;
      TextView pinDescription = ViewBindings.findChildViewById(rootView, id);
      if (pinDescription == null) {
        break missingId;
      }

      id = R.id.txtStarDes;
      TextView starDescription = ViewBindings.findChildViewById(rootView, id);
      if (starDescription == null) {
        break missingId;
      }

      return new MessagePinInfoBinding((LinearLayout) rootView, container, pinDescription,
          starDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
