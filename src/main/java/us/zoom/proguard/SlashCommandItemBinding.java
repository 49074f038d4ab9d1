/*
 * Binds the views of one slash command list row under a LinearLayout root: the command, prefix,
 * description and owner texts, the owner avatar, the owner row and a top blank view. inflate
 * creates the row and hands it to bind. bind finds each child by id and returns them together, or
 * throws with the first missing id.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;

public final class SlashCommandItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView command;

  @NonNull
  public final TextView commandPrefix;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView owner;

  @NonNull
  public final AvatarView ownerAvatar;

  /**
   * Owner row container, bound as a LinearLayout, so the view with this id must be one.
   */
  @NonNull
  public final LinearLayout ownerLinear;

  /**
   * Bound from slash_command_item_top_blank, and no type beyond View is required.
   */
  @NonNull
  public final View topBlank;

  /**
   * Private; only bind constructs it, once all seven child views are found.
   */
  private SlashCommandItemBinding(@NonNull LinearLayout rootView, @NonNull TextView command,
      @NonNull TextView commandPrefix, @NonNull TextView description, @NonNull TextView owner,
      @NonNull AvatarView ownerAvatar, @NonNull LinearLayout ownerLinear,
      @NonNull View topBlank) {
    this.rootView = rootView;
    this.command = command;
    this.commandPrefix = commandPrefix;
    this.description = description;
    this.owner = owner;
    this.ownerAvatar = ownerAvatar;
    this.ownerLinear = ownerLinear;
    this.topBlank = topBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlashCommandItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlashCommandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true the root is added with addView, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.zm_mm_slash_command_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlashCommandItemBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id so the error can name it.
    int id;
    // Stops at the first missing view, with id left holding that view's id for the error message.
    missingId: {
      id = R.id.slash_command_item_command;
      TextView command = ViewBindings.findChildViewById(rootView, id);
      if (command == null) {
        break missingId;
      }

      id = R.id.slash_command_item_command_prefix;
      TextView commandPrefix = ViewBindings.findChildViewById(rootView, id);
      if (commandPrefix == null) {
        break missingId;
      }

      id = R.id.slash_command_item_dec;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.slash_command_item_owner;
      TextView owner = ViewBindings.findChildViewById(rootView, id);
      if (owner == null) {
        break missingId;
      }

      id = R.id.slash_command_item_owner_avatar;
      // A view with this id that is not an AvatarView fails here with ClassCastException instead
      // of the missing-view error.
      AvatarView ownerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ownerAvatar == null) {
        break missingId;
      }

      id = R.id.slash_command_item_owner_linear;
      LinearLayout ownerLinear = ViewBindings.findChildViewById(rootView, id);
      if (ownerLinear == null) {
        break missingId;
      }

      id = R.id.slash_command_item_top_blank;
      View topBlank = ViewBindings.findChildViewById(rootView, id);
      if (topBlank == null) {
        break missingId;
      }

      // The root view must itself be a LinearLayout for this cast.
      return new SlashCommandItemBinding((LinearLayout) rootView, command, commandPrefix,
          description, owner, ownerAvatar, ownerLinear, topBlank);
    }
    // Converts the numeric id to its resource name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
