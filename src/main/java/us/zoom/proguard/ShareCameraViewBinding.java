/*
 * View binding for a share-camera layout with a FrameLayout root and two required children, a
 * control panel and a camera view. inflate always inflates unattached, adds the root to the parent
 * only when asked, and passes the root to bind. bind looks up both children in order and throws
 * for the first one missing.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.conference.viewgroup.ZmShareCameraControlView;

import us.zoom.feature.video.views.ZmShareCameraView;
import us.zoom.videomeetings.R;

public final class ShareCameraViewBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ZmShareCameraControlView shareControlView;

  @NonNull
  public final ZmShareCameraView shareCameraView;

  private ShareCameraViewBinding(@NonNull FrameLayout rootView,
      @NonNull ZmShareCameraControlView shareControlView,
      @NonNull ZmShareCameraView shareCameraView) {
    this.rootView = rootView;
    this.shareControlView = shareControlView;
    this.shareCameraView = shareCameraView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareCameraViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareCameraViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.zm_share_camera_view, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since attachToParent true dereferences it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareCameraViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The control panel is checked first, so if both children are missing the message names this
      // id.
      id = R.id.panelShareControl;
      ZmShareCameraControlView shareControlView = ViewBindings.findChildViewById(rootView, id);
      if (shareControlView == null) {
        break missingId;
      }

      // id is reassigned before each lookup so the exception always names the view that actually
      // failed.
      id = R.id.shareCameraView;
      ZmShareCameraView shareCameraView = ViewBindings.findChildViewById(rootView, id);
      if (shareCameraView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a FrameLayout or the cast
      // throws.
      return new ShareCameraViewBinding((FrameLayout) rootView, shareControlView, shareCameraView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
