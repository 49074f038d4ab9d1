/*
 * Binds the zm_videoview_sdk layout and exposes its share view and video view as typed fields
 * under a RelativeLayout root. Inflate builds the layout and hands its root to bind. Bind looks up
 * shareView and then videoContainer, and builds the binding only if both are found. Otherwise it
 * throws a NullPointerException that names the first missing id.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.sdk.SDKShareView;
import com.belrozo.videobox.sdk.SDKVideoView;

import us.zoom.videomeetings.R;

public final class VideoViewSdkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SDKShareView shareView;

  @NonNull
  public final SDKVideoView videoContainer;

  private VideoViewSdkBinding(@NonNull RelativeLayout rootView,
      @NonNull SDKShareView shareView, @NonNull SDKVideoView videoContainer) {
    this.rootView = rootView;
    this.shareView = shareView;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoViewSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoViewSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root, and attaches it
    // explicitly only when asked to; the parent still supplies its layout params.
    View root = inflater.inflate(R.layout.zm_videoview_sdk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoViewSdkBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set: if shareView is found but
    // videoContainer is not, the error names R.id.videoContainer.
    missingId: {
      id = R.id.shareView;
      SDKShareView shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      SDKVideoView videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a RelativeLayout; this is checked only
      // after both views were found.
      return new VideoViewSdkBinding((RelativeLayout) rootView, shareView, videoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
