/*
 * View binding for the zm_video_player_control layout. bind finds seven required children, which
 * are three image buttons, three text views and a progress placeholder, and wraps them with the
 * root LinearLayout; inflate creates the tree first. Field names differ from the layout ids:
 * muteButton maps to btnMute, dividerView to divider, and the duration, pause, play, position and
 * placeholder fields map to ids with the exo_ prefix. A missing child stops bind with an exception
 * that names that child's id.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class VideoPlayerControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton muteButton;

  /**
   * The divider is typed as a TextView, so the layout must use a TextView or a subclass under this
   * id.
   */
  @NonNull
  public final TextView dividerView;

  @NonNull
  public final TextView durationView;

  @NonNull
  public final ImageButton pauseButton;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final TextView positionView;

  /**
   * Kept as a plain View, so only generic View operations are available without a cast.
   */
  @NonNull
  public final View progressPlaceholder;

  private VideoPlayerControlBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton muteButton, @NonNull TextView dividerView, @NonNull TextView durationView,
      @NonNull ImageButton pauseButton, @NonNull ImageButton playButton,
      @NonNull TextView positionView, @NonNull View progressPlaceholder) {
    this.rootView = rootView;
    this.muteButton = muteButton;
    this.dividerView = dividerView;
    this.durationView = durationView;
    this.pauseButton = pauseButton;
    this.playButton = playButton;
    this.positionView = positionView;
    this.progressPlaceholder = progressPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root only when asked, so the parent supplies layout params
   * without the view being added twice.
   */
  @NonNull
  public static VideoPlayerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_video_player_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerControlBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view's id. Only
    // the first missing view in this order is reported.
    missingId: {
      id = R.id.btnMute;
      ImageButton muteButton = ViewBindings.findChildViewById(rootView, id);
      if (muteButton == null) {
        break missingId;
      }

      id = R.id.divider;
      TextView dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView durationView = ViewBindings.findChildViewById(rootView, id);
      if (durationView == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageButton pauseButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseButton == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView positionView = ViewBindings.findChildViewById(rootView, id);
      if (positionView == null) {
        break missingId;
      }

      // The placeholder is looked up as a plain View, so any view type under this id satisfies the
      // check.
      id = R.id.exo_progress_placeholder;
      View progressPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (progressPlaceholder == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root must be a LinearLayout for the
      // cast to pass.
      return new VideoPlayerControlBinding((LinearLayout) rootView, muteButton, dividerView,
          durationView, pauseButton, playButton, positionView, progressPlaceholder);
    }
    // getResourceName turns the saved id into its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
