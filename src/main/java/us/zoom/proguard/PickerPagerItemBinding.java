/*
 * Binds the play button, GIF view and image view of a picker pager item layout to typed fields,
 * either by inflating the layout or by binding an existing root.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMGifView;
import com.belrozo.videobox.view.photopicker.TouchImageView;

import us.zoom.videomeetings.R;

public final class PickerPagerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ZMGifView gifView;

  @NonNull
  public final TouchImageView imageView;

  private PickerPagerItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView playButton,
      @NonNull ZMGifView gifView, @NonNull TouchImageView imageView) {
    this.rootView = rootView;
    this.playButton = playButton;
    this.gifView = gifView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root by hand when asked, so the view is attached
   * before binding; in that case parent must be non-null.
   */
  @NonNull
  public static PickerPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_picker_picker_item_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up btnPlay, viewGif and viewImage in that order, and the first missing one ends the
   * block; its id, still held in id, is named in the thrown exception. For example, a layout
   * without viewGif fails naming that id and never checks viewImage. The root must be a
   * FrameLayout.
   */
  @NonNull
  public static PickerPagerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnPlay;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.viewGif;
      ZMGifView gifView = ViewBindings.findChildViewById(rootView, id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.viewImage;
      TouchImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new PickerPagerItemBinding((FrameLayout) rootView, playButton, gifView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
