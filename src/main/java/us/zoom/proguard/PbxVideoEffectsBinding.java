/*
 * Binds the video-effects screen layout to typed fields for its close button, camera-switch
 * button, camera preview and bottom effects panel. Both inflate overloads route through bind,
 * which looks up each child by id in a fixed order. It builds the binding only when all four
 * children are present; otherwise it fails with the resource name of the first id not found.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ptvideo.ZmPtCameraView;
import com.belrozo.videobox.view.sip.videoeffects.PBXVirtualBkgBottomView;

import us.zoom.videomeetings.R;

public final class PbxVideoEffectsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatImageView btnSwitchCamera;

  @NonNull
  public final ZmPtCameraView previewCameraView;

  @NonNull
  public final PBXVirtualBkgBottomView videoEffectBottomView;

  private PbxVideoEffectsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatImageView btnSwitchCamera,
      @NonNull ZmPtCameraView previewCameraView,
      @NonNull PBXVirtualBkgBottomView videoEffectBottomView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSwitchCamera = btnSwitchCamera;
    this.previewCameraView = previewCameraView;
    this.videoEffectBottomView = videoEffectBottomView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PbxVideoEffectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PbxVideoEffectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout params but defers attaching, which is then done
    // explicitly; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.zm_activity_pbx_video_effects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PbxVideoEffectsBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error message.
    int id;
    // The labeled block lets any lookup jump past the constructor call with id still set to the
    // child that was missing; for example, if btnSwitchCamera is absent, id holds
    // R.id.btnSwitchCamera when the block exits.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSwitchCamera;
      AppCompatImageView btnSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchCamera == null) {
        break missingId;
      }

      id = R.id.previewCameraView;
      ZmPtCameraView previewCameraView = ViewBindings.findChildViewById(rootView, id);
      if (previewCameraView == null) {
        break missingId;
      }

      id = R.id.videoEffectBottomView;
      PBXVirtualBkgBottomView videoEffectBottomView = ViewBindings.findChildViewById(rootView, id);
      if (videoEffectBottomView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast requires the layout's top view to
      // be a ConstraintLayout.
      return new PbxVideoEffectsBinding((ConstraintLayout) rootView, btnClose, btnSwitchCamera,
          previewCameraView, videoEffectBottomView);
    }
    // Converts the numeric id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
