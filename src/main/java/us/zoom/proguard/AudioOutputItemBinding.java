/*
 * Binds the views of the zm_item_dialog_audio_output layout (a RelativeLayout frame, an icon, a
 * progress bar and a text label under a LinearLayout root) to typed fields. The inflate overloads
 * build the layout and pass its root to bind. bind looks up each required child by id and either
 * returns a binding holding all of them or throws, naming the first id it could not find. The
 * class keeps no other state, and its fields never change after construction.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class AudioOutputItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout frameLeft;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ZMCommonTextView txtLabel;

  /**
   * Private, so bind is the only caller, and bind calls it only after every lookup succeeded; that
   * is what makes every field non-null.
   */
  private AudioOutputItemBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout frameLeft,
      @NonNull ImageView imgIcon, @NonNull ProgressBar progressBar,
      @NonNull ZMCommonTextView txtLabel) {
    this.rootView = rootView;
    this.frameLeft = frameLeft;
    this.imgIcon = imgIcon;
    this.progressBar = progressBar;
    this.txtLabel = txtLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioOutputItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioOutputItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from the parent
    // without attaching the root. Attaching is done below only when asked, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.zm_item_dialog_audio_output, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioOutputItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    // Each failed lookup breaks out of this block with id still set to that view, so only the
    // first missing view in this order is reported.
    missingId: {
      id = R.id.fr_left;
      RelativeLayout frameLeft = ViewBindings.findChildViewById(rootView, id);
      if (frameLeft == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtLabel;
      ZMCommonTextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new AudioOutputItemBinding((LinearLayout) rootView, frameLeft, imgIcon, progressBar,
          txtLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
