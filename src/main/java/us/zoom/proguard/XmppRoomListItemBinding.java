/*
 * Binds one row of a room list layout (avatar, flag image, message text and title) to typed
 * fields. inflate creates the row and passes it to bind, which looks up each view in a fixed
 * order. bind throws with the resource name of the first id not found, so a returned binding
 * always has all four views.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.EmojiTextView;
import com.belrozo.videobox.view.ZMSimpleEmojiTextView;

import us.zoom.videomeetings.R;

public final class XmppRoomListItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ImageView imgE2EFlag;

  @NonNull
  public final EmojiTextView txtMessage;

  @NonNull
  public final ZMSimpleEmojiTextView txtTitle;

  private XmppRoomListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView avatarView, @NonNull ImageView imgE2EFlag,
      @NonNull EmojiTextView txtMessage, @NonNull ZMSimpleEmojiTextView txtTitle) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.imgE2EFlag = imgE2EFlag;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmppRoomListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmppRoomListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated with the parent for layout params but not attached; when attachToParent
    // is true, parent must be non-null and the row is added here.
    View root = inflater.inflate(R.layout.zm_mm_xmpproom_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmppRoomListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so a missing avatarView stops the search before the others and
    // the error names only that first gap.
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.imgE2EFlag;
      ImageView imgE2EFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgE2EFlag == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      EmojiTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMSimpleEmojiTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with another root type throws
      // ClassCastException here rather than the missing-view error.
      return new XmppRoomListItemBinding((LinearLayout) rootView, avatarView, imgE2EFlag,
          txtMessage, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
