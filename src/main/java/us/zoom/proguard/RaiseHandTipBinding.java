/*
 * Binds the zm_raisehand_tip layout. inflate builds the tree, and bind looks up the hand image and
 * message text by id under a LinearLayout root, which also serves as container. A missing child
 * ends binding with an exception naming its resource.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class RaiseHandTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgRaiseHand;

  @NonNull
  public final ZMCommonTextView txtMessage;

  private RaiseHandTipBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView imgRaiseHand, @NonNull ZMCommonTextView txtMessage) {
    this.rootView = rootView;
    this.container = container;
    this.imgRaiseHand = imgRaiseHand;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaiseHandTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaiseHandTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the tip's own root, then attaches
    // it with addView when requested.
    View root = inflater.inflate(R.layout.zm_raisehand_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaiseHandTipBinding bind(@NonNull View rootView) {
    // The root doubles as container; casting it first means a root that is not a LinearLayout
    // fails before any child is searched.
    LinearLayout container = (LinearLayout) rootView;
    int id;
    // imgRaiseHand is checked before txtMessage, and id keeps the last attempted id so the
    // exception names the first absent view.
    missingId: {
      id = R.id.imgRaiseHand;
      ImageView imgRaiseHand = ViewBindings.findChildViewById(rootView, id);
      if (imgRaiseHand == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      ZMCommonTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      return new RaiseHandTipBinding((LinearLayout) rootView, container, imgRaiseHand, txtMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
