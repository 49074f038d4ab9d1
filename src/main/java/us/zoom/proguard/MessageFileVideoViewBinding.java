/*
 * View binding for the zm_message_file_video_view layout, a video file message with a play button,
 * an upload mask, a circular upload progress view and a preview image. inflate inflates the layout
 * and passes its root to bind. bind resolves the four children in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The root RelativeLayout is exposed
 * twice, as getRoot() and as rootLayout.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMGifView;
import com.belrozo.videobox.view.mm.message.MessageSimpleCircularProgressView;

import us.zoom.videomeetings.R;

public final class MessageFileVideoViewBinding implements androidx.viewbinding.ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView btnPlay;

  public final View uploadMask;

  public final MessageSimpleCircularProgressView uploadProgressBar;

  /**
   * rootLayout refers to the same object as rootView. It is not looked up by id.
   */
  public final RelativeLayout rootLayout;

  public final ZMGifView videoPreviewImage;

  private MessageFileVideoViewBinding(RelativeLayout rootView, ImageView btnPlay, View uploadMask,
      MessageSimpleCircularProgressView uploadProgressBar, RelativeLayout rootLayout,
      ZMGifView videoPreviewImage) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.uploadMask = uploadMask;
    this.uploadProgressBar = uploadProgressBar;
    this.rootLayout = rootLayout;
    this.videoPreviewImage = videoPreviewImage;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static MessageFileVideoViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MessageFileVideoViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach off, then added by hand, so that the parent still gives layout params.
    // A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.zm_message_file_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MessageFileVideoViewBinding bind(View rootView) {
    // On a missing child view, id holds its id for the error message below.
    int id;
    // Lookups run in the order btnPlay, uploadMask, uploadProgressBar, videoPreviewImage. With
    // several children missing, only the first is reported.
    missingId: {
      id = R.id.btnPlay;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.uploadMask;
      View uploadMask = ViewBindings.findChildViewById(rootView, id);
      if (uploadMask == null) {
        break missingId;
      }

      id = R.id.uploadProgressBar;
      MessageSimpleCircularProgressView uploadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressBar == null) {
        break missingId;
      }

      // rootLayout is taken by casting the root itself, so it can never be the missing view. The
      // cast fails if the root is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.videoPreviewImage;
      ZMGifView videoPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (videoPreviewImage == null) {
        break missingId;
      }

      return new MessageFileVideoViewBinding((RelativeLayout) rootView, btnPlay, uploadMask,
          uploadProgressBar, rootLayout, videoPreviewImage);
    }
    // id still holds the last id tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
