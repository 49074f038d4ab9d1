/*
 * Binds the record video fragment layout: a settings icon, a ZmPtCameraView preview and a time
 * text inside a ConstraintLayout root. inflate creates fragment_record_video, and bind checks the
 * three children and wraps them.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ptvideo.ZmPtCameraView;

import us.zoom.videomeetings.R;

public final class RecordVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView settingIcon;

  /**
   * The camera preview is held only as a view reference; nothing in this binding starts or stops
   * it.
   */
  @NonNull
  public final ZmPtCameraView previewCameraView;

  @NonNull
  public final TextView timeText;

  private RecordVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView settingIcon,
      @NonNull ZmPtCameraView previewCameraView, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.settingIcon = settingIcon;
    this.previewCameraView = previewCameraView;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachment happens by hand, so the inflated root
    // itself is passed to bind.
    View root = inflater.inflate(R.layout.fragment_record_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_vb_setting, previewCameraView, txtTime, and id keeps the last one tried, so
    // the exception names the first that is absent.
    missingId: {
      id = R.id.iv_vb_setting;
      ImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.previewCameraView;
      ZmPtCameraView previewCameraView = ViewBindings.findChildViewById(rootView, id);
      if (previewCameraView == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new RecordVideoBinding((ConstraintLayout) rootView, settingIcon, previewCameraView,
          timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
