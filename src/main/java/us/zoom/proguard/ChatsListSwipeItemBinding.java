/*
 * Holds typed references to the twelve required child views of the swipeable chat-list row layout,
 * whose root is a LinearLayout. inflate builds the view tree and passes it to bind. bind looks up
 * the children one by one in a fixed order and either returns a populated holder or throws a
 * NullPointerException naming the first missing resource ID.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.EmojiTextView;
import com.belrozo.videobox.view.PresenceStateView;
import com.belrozo.videobox.view.ZMSimpleEmojiTextView;

import us.zoom.videomeetings.R;

public final class ChatsListSwipeItemBinding implements ViewBinding {
  /**
   * The row's root. getRoot returns it typed as LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ImageView imgBell;

  @NonNull
  public final ImageView imgE2EFlag;

  @NonNull
  public final ImageView imgErrorMessage;

  @NonNull
  public final PresenceStateView imgPresence;

  @NonNull
  public final TextView txtAt;

  @NonNull
  public final TextView txtExternalUser;

  @NonNull
  public final EmojiTextView txtMessage;

  @NonNull
  public final TextView txtNoteBubble;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final ZMSimpleEmojiTextView txtTitle;

  @NonNull
  public final View unreadBubble;

  private ChatsListSwipeItemBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView avatarView, @NonNull ImageView imgBell, @NonNull ImageView imgE2EFlag,
      @NonNull ImageView imgErrorMessage, @NonNull PresenceStateView imgPresence,
      @NonNull TextView txtAt, @NonNull TextView txtExternalUser,
      @NonNull EmojiTextView txtMessage, @NonNull TextView txtNoteBubble,
      @NonNull TextView txtTime, @NonNull ZMSimpleEmojiTextView txtTitle,
      @NonNull View unreadBubble) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.imgBell = imgBell;
    this.imgE2EFlag = imgE2EFlag;
    this.imgErrorMessage = imgErrorMessage;
    this.imgPresence = imgPresence;
    this.txtAt = txtAt;
    this.txtExternalUser = txtExternalUser;
    this.txtMessage = txtMessage;
    this.txtNoteBubble = txtNoteBubble;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
    this.unreadBubble = unreadBubble;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatsListSwipeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no parent is supplied for resolving
    // the root's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatsListSwipeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToParent false, so it returns the row root. When attachment
    // is requested, the root is added to parent afterwards, and bind runs on the row root either
    // way.
    View root = inflater.inflate(R.layout.zm_mm_chats_list_swipe_able_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatsListSwipeItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID in id, and the first null result breaks out of this block.
    // If several views are missing, only the earliest in this order is reported: for example
    // imgBell when both imgBell and txtTime are absent.
    missingId: {
      id = R.id.avatarView;
      // findChildViewById searches below rootView, so a matching ID on rootView itself would not
      // count.
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.imgBell;
      ImageView imgBell = ViewBindings.findChildViewById(rootView, id);
      if (imgBell == null) {
        break missingId;
      }

      id = R.id.imgE2EFlag;
      ImageView imgE2EFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgE2EFlag == null) {
        break missingId;
      }

      id = R.id.imgErrorMessage;
      ImageView imgErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgErrorMessage == null) {
        break missingId;
      }

      id = R.id.imgPresence;
      PresenceStateView imgPresence = ViewBindings.findChildViewById(rootView, id);
      if (imgPresence == null) {
        break missingId;
      }

      id = R.id.txtAt;
      TextView txtAt = ViewBindings.findChildViewById(rootView, id);
      if (txtAt == null) {
        break missingId;
      }

      id = R.id.txtExternalUser;
      TextView txtExternalUser = ViewBindings.findChildViewById(rootView, id);
      if (txtExternalUser == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      EmojiTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtNoteBubble;
      TextView txtNoteBubble = ViewBindings.findChildViewById(rootView, id);
      if (txtNoteBubble == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMSimpleEmojiTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.unreadBubble;
      View unreadBubble = ViewBindings.findChildViewById(rootView, id);
      if (unreadBubble == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout whose root is another type fails with a
      // ClassCastException after all lookups succeed.
      return new ChatsListSwipeItemBinding((LinearLayout) rootView, avatarView, imgBell, imgE2EFlag,
          imgErrorMessage, imgPresence, txtAt, txtExternalUser, txtMessage, txtNoteBubble, txtTime,
          txtTitle, unreadBubble);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
