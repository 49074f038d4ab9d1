/*
 * Holds typed references to the two views of the custom layout compat screen. inflate builds the
 * view tree, then bind looks up each required child by id and either builds the binding or throws,
 * naming the first view that is missing. Callers read emojiPanel and videoView directly and use
 * getRoot for the whole tree.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.video.ZmViewPagerCompatVideoView;

import us.zoom.videomeetings.R;

public final class CustomLayoutCompatBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout emojiPanel;

  @NonNull
  public final ZmViewPagerCompatVideoView videoView;

  private CustomLayoutCompatBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout emojiPanel, @NonNull ZmViewPagerCompatVideoView videoView) {
    this.rootView = rootView;
    this.emojiPanel = emojiPanel;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLayoutCompatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLayoutCompatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it only supplies layout parameters.
    // Attaching is done by hand below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.zm_fragment_custom_layout_compat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLayoutCompatBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break leaves this block with id still set to the lookup that failed. For example, a
    // missing videoView makes the message name R.id.videoView, not the emoji panel.
    missingId: {
      id = R.id.oldUIImmerseVideoEmojiPanel;
      FrameLayout emojiPanel = ViewBindings.findChildViewById(rootView, id);
      if (emojiPanel == null) {
        break missingId;
      }

      id = R.id.videoView;
      ZmViewPagerCompatVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new CustomLayoutCompatBinding((FrameLayout) rootView, emojiPanel, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
