/*
 * Binds a gallery layout whose root FrameLayout holds one required video gallery view. inflate
 * builds the view and passes it to bind, which finds the gallery child by ID and throws with its
 * resource name if it is missing.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.confapp.meeting.scene.uservideo.ZmUserVideoGalleryView;

import us.zoom.videomeetings.R;

public final class ZoomUserVideoGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final ZmUserVideoGalleryView galleryView;

  private ZoomUserVideoGalleryBinding(@NonNull FrameLayout rootLayout,
      @NonNull ZmUserVideoGalleryView galleryView) {
    this.rootLayout = rootLayout;
    this.galleryView = galleryView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ZoomUserVideoGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZoomUserVideoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. The view is added to it afterwards when
    // attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.zm_fragment_gallery_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZoomUserVideoGalleryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.galleryView;
      ZmUserVideoGalleryView galleryView = ViewBindings.findChildViewById(rootView, id);
      if (galleryView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with a different root type fails here with a
      // ClassCastException.
      return new ZoomUserVideoGalleryBinding((FrameLayout) rootView, galleryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
