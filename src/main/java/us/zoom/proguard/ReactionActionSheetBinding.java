/*
 * Binds a ConstraintLayout-rooted action sheet. inflate loads the layout and passes its root to
 * bind, which finds three required children by ID and throws with the name of the first one that
 * is missing. The root itself also serves as contentLayout, so getRoot and contentLayout return
 * the same object.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.confapp.meeting.reaction.ZmEmojiReactionSendingPanel;

import us.zoom.videomeetings.R;

/**
 * View binding for zm_reaction_action_sheet.
 */
public final class ReactionActionSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View menuList;

  @NonNull
  public final ZmEmojiReactionSendingPanel reactionEmojiSampleView;

  /**
   * The first two parameters are the root and contentLayout, and bind passes the same view for
   * both.
   */
  private ReactionActionSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull Button btnCancel, @NonNull View menuList,
      @NonNull ZmEmojiReactionSendingPanel reactionEmojiSampleView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.contentLayout = contentLayout;
    this.menuList = menuList;
    this.reactionEmojiSampleView = reactionEmojiSampleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReactionActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReactionActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_reaction_action_sheet, parent, false);
    // parent must be non-null when attachToParent is true. The root was inflated unattached, so
    // the layout's own view is what gets added and bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReactionActionSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before the missing-view check is reached. contentLayout is the root
      // itself, not a child found by lookup.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // The resource IDs are snake_case while the fields are camelCase. The lookups run btnCancel,
      // menu_list, reaction_emoji_sample_view, and id keeps the one that failed.
      id = R.id.menu_list;
      View menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.reaction_emoji_sample_view;
      ZmEmojiReactionSendingPanel reactionEmojiSampleView = ViewBindings.findChildViewById(rootView, id);
      if (reactionEmojiSampleView == null) {
        break missingId;
      }

      return new ReactionActionSheetBinding(contentLayout, contentLayout, btnCancel,
          menuList, reactionEmojiSampleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
