/*
 * Binds a LinearLayout-rooted layout that holds two required TextViews. inflate loads the layout
 * and passes its root to bind, which finds each TextView by ID and throws if either is absent, so
 * a binding that gets built always has both fields non-null.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

/**
 * View binding for zm_fecc_message_button_tip.
 */
public final class FeccMessageButtonTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtButton;

  @NonNull
  public final TextView txtMessage;

  private FeccMessageButtonTipBinding(@NonNull LinearLayout rootView, @NonNull TextView txtButton,
      @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.txtButton = txtButton;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeccMessageButtonTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeccMessageButtonTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the returned view is the layout itself. It is added
    // by hand only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.zm_fecc_message_button_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeccMessageButtonTipBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress, so after a break it names whichever TextView was not
    // found, with txtButton checked first.
    missingId: {
      id = R.id.txtButton;
      TextView txtButton = ViewBindings.findChildViewById(rootView, id);
      if (txtButton == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // The root is assumed to be a LinearLayout; another root type throws ClassCastException.
      return new FeccMessageButtonTipBinding((LinearLayout) rootView, txtButton, txtMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
