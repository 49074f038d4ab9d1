/*
 * Binds the chat list item layout to typed fields for its avatar, presence, icons, texts and
 * unread bubble, with a LinearLayout as root. inflate always inflates without attaching and then
 * optionally adds the root to the parent. Both inflate paths end in bind, which looks up each
 * required child by id. If any child is missing, bind throws rather than return a partial binding,
 * so every public field of a returned instance is non-null.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.EmojiTextView;
import com.belrozo.videobox.view.PresenceStateView;
import com.belrozo.videobox.view.ZMSimpleEmojiTextView;

import us.zoom.videomeetings.R;

/**
 * Every field is final and is set once in the private constructor, which only bind calls, after
 * all lookups succeed.
 */
public final class ListItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AvatarView avatarView;

  public final ImageView bellIcon;

  public final ImageView e2eFlagIcon;

  public final ImageView errorIcon;

  public final PresenceStateView presenceView;

  public final TextView atText;

  public final TextView externalUserText;

  public final EmojiTextView messageText;

  public final TextView noteBubbleText;

  public final TextView timeText;

  public final ZMSimpleEmojiTextView titleText;

  public final View unreadBubble;

  private ListItemBinding(LinearLayout rootView, AvatarView avatarView,
      ImageView bellIcon, ImageView e2eFlagIcon, ImageView errorIcon,
      PresenceStateView presenceView, TextView atText,
      TextView externalUserText, EmojiTextView messageText,
      TextView noteBubbleText, TextView timeText,
      ZMSimpleEmojiTextView titleText, View unreadBubble) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.bellIcon = bellIcon;
    this.e2eFlagIcon = e2eFlagIcon;
    this.errorIcon = errorIcon;
    this.presenceView = presenceView;
    this.atText = atText;
    this.externalUserText = externalUserText;
    this.messageText = messageText;
    this.noteBubbleText = noteBubbleText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.unreadBubble = unreadBubble;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListItemBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against a
    // container until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  public static ListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the parent only supplies layout parameters. Attaching is
    // done separately below, which keeps the returned root as the item view rather than the
    // parent.
    View root = inflater.inflate(R.layout.zm_mm_chats_list_item, parent, false);
    if (attachToParent) {
      // Asking to attach requires a non-null parent, since it is used directly here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemBinding bind(View rootView) {
    int id;
    // The labeled block lets each failed lookup break out with id still holding the missing view's
    // id. The code after the block runs only on such a break.
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.imgBell;
      ImageView bellIcon = ViewBindings.findChildViewById(rootView, id);
      if (bellIcon == null) {
        break missingId;
      }

      id = R.id.imgE2EFlag;
      ImageView e2eFlagIcon = ViewBindings.findChildViewById(rootView, id);
      if (e2eFlagIcon == null) {
        break missingId;
      }

      id = R.id.imgErrorMessage;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.imgPresence;
      PresenceStateView presenceView = ViewBindings.findChildViewById(rootView, id);
      if (presenceView == null) {
        break missingId;
      }

      id = R.id.txtAt;
      TextView atText = ViewBindings.findChildViewById(rootView, id);
      if (atText == null) {
        break missingId;
      }

      id = R.id.txtExternalUser;
      TextView externalUserText = ViewBindings.findChildViewById(rootView, id);
      if (externalUserText == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      EmojiTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.txtNoteBubble;
      TextView noteBubbleText = ViewBindings.findChildViewById(rootView, id);
      if (noteBubbleText == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMSimpleEmojiTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.unreadBubble;
      View unreadBubble = ViewBindings.findChildViewById(rootView, id);
      if (unreadBubble == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; the cast throws ClassCastException for any other
      // root type.
      return new ListItemBinding((LinearLayout) rootView, avatarView, bellIcon, e2eFlagIcon,
          errorIcon, presenceView, atText, externalUserText, messageText, noteBubbleText, timeText,
          titleText, unreadBubble);
    }
    // getResourceName turns the id into its resource name so the exception names the missing view.
    // Only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
