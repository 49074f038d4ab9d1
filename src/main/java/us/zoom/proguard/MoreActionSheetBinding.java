/*
 * Binds the more-action sheet layout to typed fields. inflate builds the view from the layout
 * resource and passes it to bind. bind looks up each required child by id and builds the binding
 * only if all of them are found; otherwise it throws a NullPointerException naming the missing
 * resource. The root view is also stored as rootLayout, so both fields refer to the same
 * ConstraintLayout.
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

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.videomeetings.R;

public final class MoreActionSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ZMRecyclerView menuList;

  @NonNull
  public final ZmEmojiReactionSendingPanel reactionEmojiSampleView;

  private MoreActionSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull Button cancelButton,
      @NonNull ZMRecyclerView menuList,
      @NonNull ZmEmojiReactionSendingPanel reactionEmojiSampleView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.cancelButton = cancelButton;
    this.menuList = menuList;
    this.reactionEmojiSampleView = reactionEmojiSampleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so parent only supplies layout params, and attachment is
    // done by hand below. When attachToParent is true, parent must be non-null because it is then
    // used to add the view.
    View root = inflater.inflate(R.layout.zm_more_action_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreActionSheetBinding bind(@NonNull View rootView) {
    // The root must itself be a ConstraintLayout, or this cast throws a ClassCastException before
    // any child lookup runs.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    int id;
    // The labeled block lets each failed lookup break out with id still holding the id being
    // searched. The message below then turns that id into a resource name. Lookups run in order,
    // so the first missing child is the one reported; for example, a missing menu_list is named
    // even if the emoji panel is also absent.
    missingId: {
      id = R.id.btnCancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.menu_list;
      ZMRecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.reaction_emoji_sample_view;
      ZmEmojiReactionSendingPanel reactionEmojiSampleView = ViewBindings.findChildViewById(rootView, id);
      if (reactionEmojiSampleView == null) {
        break missingId;
      }

      // Reached only when all three children were found, so every field of the binding is
      // non-null.
      return new MoreActionSheetBinding((ConstraintLayout) rootView, rootLayout, cancelButton,
          menuList, reactionEmojiSampleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
