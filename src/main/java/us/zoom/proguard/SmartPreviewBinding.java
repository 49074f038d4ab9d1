/*
 * Binds the join-flow smart preview layout, whose root is a FrameLayout, to typed fields for its
 * audio and video toggles, preview video view and user picture. Both inflate overloads end in
 * bind, which looks up the four required children in a fixed order. bind builds the binding only
 * when all four exist; otherwise it throws, naming the first one that is missing.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.feature.video.views.ZmPreviewVideoView;
import us.zoom.videomeetings.R;

public final class SmartPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckedTextView btnSmartAudio;

  @NonNull
  public final CheckedTextView btnSmartVideo;

  @NonNull
  public final ZmPreviewVideoView previewVideoView;

  @NonNull
  public final ImageView userSmartPic;

  private SmartPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull CheckedTextView btnSmartAudio, @NonNull CheckedTextView btnSmartVideo,
      @NonNull ZmPreviewVideoView previewVideoView, @NonNull ImageView userSmartPic) {
    this.rootView = rootView;
    this.btnSmartAudio = btnSmartAudio;
    this.btnSmartVideo = btnSmartVideo;
    this.previewVideoView = previewVideoView;
    this.userSmartPic = userSmartPic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always receives the layout's own root, and attaches
    // separately afterwards. Passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.zm_new_joinflow_smart_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the view that was
      // missing. For example, if btnSmartAudio and btnSmartVideo are found but previewVideoView is
      // not, the message names previewVideoView.
      id = R.id.btnSmartAudio;
      CheckedTextView btnSmartAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnSmartAudio == null) {
        break missingId;
      }

      id = R.id.btnSmartVideo;
      CheckedTextView btnSmartVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnSmartVideo == null) {
        break missingId;
      }

      id = R.id.previewVideoView;
      ZmPreviewVideoView previewVideoView = ViewBindings.findChildViewById(rootView, id);
      if (previewVideoView == null) {
        break missingId;
      }

      id = R.id.userSmartPic;
      ImageView userSmartPic = ViewBindings.findChildViewById(rootView, id);
      if (userSmartPic == null) {
        break missingId;
      }

      // The cast requires the passed root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new SmartPreviewBinding((FrameLayout) rootView, btnSmartAudio, btnSmartVideo,
          previewVideoView, userSmartPic);
    }
    // Reached only by breaking out of the labeled block. The numeric id is turned into its
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
