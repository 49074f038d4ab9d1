/*
 * Gives typed access to the three views of the zm_whiteboard_collaborator_item layout: an avatar,
 * a user-state image and a user name. inflate builds the layout and passes its root to bind. bind
 * returns an instance only when all three views are found, and otherwise throws naming the missing
 * id.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class WhiteboardCollaboratorItemBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout. bind casts rootView to it, so another root type throws
   * ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final ImageView avatarImage;

  public final ImageView userStateImage;

  public final TextView userNameText;

  /**
   * Private, so only bind creates instances, after all three lookups succeed.
   */
  private WhiteboardCollaboratorItemBinding(ConstraintLayout rootView, ImageView avatarImage,
      ImageView userStateImage, TextView userNameText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.userStateImage = userStateImage;
    this.userNameText = userNameText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static WhiteboardCollaboratorItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WhiteboardCollaboratorItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached, then adds the root manually, so bind always gets the item root. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.zm_whiteboard_collaborator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WhiteboardCollaboratorItemBinding bind(View rootView) {
    // Looks up each required child in turn; on the first missing one, breaks out with its id.
    int id;
    // Any break here skips the return and leaves id set to the failed lookup for the message
    // below.
    missingId: {
      id = R.id.ivAvatar;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.ivUserState;
      ImageView userStateImage = ViewBindings.findChildViewById(rootView, id);
      if (userStateImage == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      return new WhiteboardCollaboratorItemBinding((ConstraintLayout) rootView, avatarImage,
          userStateImage, userNameText);
    }
    // For example, a layout without tvUserName fails on the third lookup, and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
