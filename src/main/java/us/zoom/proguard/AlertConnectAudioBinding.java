/*
 * Binds the connect-audio alert layout, whose root is a LinearLayout, to typed fields: a cancel
 * button, a raise-hand button, a connected-state image, a message text and a title text. The
 * inflate overloads inflate the layout and pass its root to bind. bind resolves all five children
 * by id and returns the binding only when every one is present. Otherwise it throws with the
 * resource name of the first id that was not found.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class AlertConnectAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btRaiseHand;

  @NonNull
  public final ImageView imgAudioConnected;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtTitle;

  private AlertConnectAudioBinding(@NonNull LinearLayout rootView, @NonNull Button btCancel,
      @NonNull Button btRaiseHand, @NonNull ImageView imgAudioConnected, @NonNull TextView txtMsg,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btRaiseHand = btRaiseHand;
    this.imgAudioConnected = imgAudioConnected;
    this.txtMsg = txtMsg;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertConnectAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertConnectAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here. Attaching is done separately below and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.zm_alert_connect_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertConnectAudioBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Lookups run in the order btCancel, btRaiseHand, imgAudioConnected, txtMsg, txtTitle, and
      // each failure breaks out with id still holding the id just tried. If both btRaiseHand and
      // txtMsg were missing, only btRaiseHand would appear in the message, because the block exits
      // at the first gap.
      id = R.id.btCancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btRaiseHand;
      Button btRaiseHand = ViewBindings.findChildViewById(rootView, id);
      if (btRaiseHand == null) {
        break missingId;
      }

      id = R.id.imgAudioConnected;
      ImageView imgAudioConnected = ViewBindings.findChildViewById(rootView, id);
      if (imgAudioConnected == null) {
        break missingId;
      }

      id = R.id.txtMsg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast requires the layout root to be a
      // LinearLayout, or it throws ClassCastException.
      return new AlertConnectAudioBinding((LinearLayout) rootView, btCancel, btRaiseHand,
          imgAudioConnected, txtMsg, txtTitle);
    }
    // Only reached through a break, so id is always the one that failed. getResourceName turns it
    // into the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
