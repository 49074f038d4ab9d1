/*
 * Binds the video viewer layout by inflating it and collecting its eight required child views into
 * final fields. Callers then reach the player, the download controls and the preview image without
 * repeated lookups. Both inflate methods go through bind, which fails with the resource name of
 * the first view it cannot find.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.belrozo.videobox.view.ZMGifView;
import com.belrozo.videobox.view.mm.message.MessageSimpleCircularProgressView;

import us.zoom.videomeetings.R;

public final class ContentFileVideoViewerBinding implements ViewBinding {
  /**
   * The layout root; bind casts the given view to FrameLayout, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final Button btnMain;

  @NonNull
  public final RelativeLayout downloadLayout;

  @NonNull
  public final ImageView iconDownloadError;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final MessageSimpleCircularProgressView progressBar;

  @NonNull
  public final TextView txtDownloadProgress;

  @NonNull
  public final ZMGifView videoPreviewImage;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ContentFileVideoViewerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnCancel, @NonNull Button btnMain, @NonNull RelativeLayout downloadLayout,
      @NonNull ImageView iconDownloadError, @NonNull PlayerView playerView,
      @NonNull MessageSimpleCircularProgressView progressBar,
      @NonNull TextView txtDownloadProgress, @NonNull ZMGifView videoPreviewImage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnMain = btnMain;
    this.downloadLayout = downloadLayout;
    this.iconDownloadError = iconDownloadError;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.txtDownloadProgress = txtDownloadProgress;
    this.videoPreviewImage = videoPreviewImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static ContentFileVideoViewerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFileVideoViewerBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only to build the root's layout parameters. Attachment is done by hand
    // below, so bind always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.zm_content_file_video_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFileVideoViewerBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; when a lookup fails, the labeled block is left with id still
    // naming the missing view.
    int id;
    // Each break jumps past the return to the error at the end; the block returns a binding only
    // when all eight views are found.
    missingId: {
      id = R.id.btnCancel;
      // Searches below the root and returns null when no view there has the id.
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnMain;
      Button btnMain = ViewBindings.findChildViewById(rootView, id);
      if (btnMain == null) {
        break missingId;
      }

      id = R.id.downloadLayout;
      RelativeLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.iconDownloadError;
      ImageView iconDownloadError = ViewBindings.findChildViewById(rootView, id);
      if (iconDownloadError == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      MessageSimpleCircularProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtDownloadProgress;
      TextView txtDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtDownloadProgress == null) {
        break missingId;
      }

      id = R.id.videoPreviewImage;
      ZMGifView videoPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (videoPreviewImage == null) {
        break missingId;
      }

      return new ContentFileVideoViewerBinding((FrameLayout) rootView, btnCancel, btnMain,
          downloadLayout, iconDownloadError, playerView, progressBar, txtDownloadProgress,
          videoPreviewImage);
    }
    // Example: if progressBar is absent, id is R.id.progressBar here, and the exception message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
