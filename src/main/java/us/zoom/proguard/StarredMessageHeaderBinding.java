/*
 * Holds typed references to the starred-message header views. inflate builds the layout and passes
 * its root to bind, which looks up six required children by id and wraps them together with the
 * root. A missing child makes bind throw NullPointerException naming that id, so a returned
 * binding has every field set.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.ZMSimpleEmojiTextView;

import us.zoom.uicommon.widget.view.ZMEllipsisTextView;
import us.zoom.videomeetings.R;

public final class StarredMessageHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ImageButton moreOptionsButton;

  @NonNull
  public final ImageButton starredButton;

  @NonNull
  public final TextView postedByPrefix;

  @NonNull
  public final ZMEllipsisTextView timeText;

  @NonNull
  public final ZMSimpleEmojiTextView titleText;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private StarredMessageHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView avatarView, @NonNull ImageButton moreOptionsButton,
      @NonNull ImageButton starredButton, @NonNull TextView postedByPrefix,
      @NonNull ZMEllipsisTextView timeText, @NonNull ZMSimpleEmojiTextView titleText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.moreOptionsButton = moreOptionsButton;
    this.starredButton = starredButton;
    this.postedByPrefix = postedByPrefix;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StarredMessageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarredMessageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only supplies layout params; when attachToParent is
    // true the parent must be non-null, and the root is added here before binding.
    View root = inflater.inflate(R.layout.zm_mm_starred_message_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarredMessageHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id still holding the failing id, so the
    // first missing view in this order is the one reported.
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.btnMoreOpts;
      ImageButton moreOptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsButton == null) {
        break missingId;
      }

      id = R.id.btnStarred;
      ImageButton starredButton = ViewBindings.findChildViewById(rootView, id);
      if (starredButton == null) {
        break missingId;
      }

      id = R.id.prefix_posted_by;
      TextView postedByPrefix = ViewBindings.findChildViewById(rootView, id);
      if (postedByPrefix == null) {
        break missingId;
      }

      id = R.id.txtTime;
      ZMEllipsisTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMSimpleEmojiTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException.
      return new StarredMessageHeaderBinding((LinearLayout) rootView, avatarView, moreOptionsButton,
          starredButton, postedByPrefix, timeText, titleText);
    }
    // Converts the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
