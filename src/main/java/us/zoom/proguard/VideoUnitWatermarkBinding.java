/*
 * Wraps an inflated watermark layout whose root is itself the watermark view, so the binding has
 * no child fields and getRoot returns that view directly.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.meeting.scene.ZmWatermarkView;

import us.zoom.videomeetings.R;

public final class VideoUnitWatermarkBinding implements ViewBinding {
  @NonNull
  private final ZmWatermarkView rootView;

  private VideoUnitWatermarkBinding(@NonNull final ZmWatermarkView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ZmWatermarkView getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoUnitWatermarkBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoUnitWatermarkBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates detached and attaches manually; attachToParent true needs a non-null parent.
    final View root = inflater.inflate(R.layout.zm_layout_video_unit_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoUnitWatermarkBinding bind(@NonNull final View rootView) {
    // Rejects a null root before the cast; a non-null root of another view type throws
    // ClassCastException at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new VideoUnitWatermarkBinding((ZmWatermarkView) rootView);
  }
}
