/*
 * Holds typed references to the views of the multiple-send message layout, so callers don't have
 * to look them up again. inflate builds the layout without attaching it, optionally adds it to the
 * parent, and then hands it to bind. bind looks up each required child by ID and, on the first one
 * not found, throws a NullPointerException naming that ID's resource. The root must be a
 * LinearLayout and is exposed both through getRoot and as messageRoot.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.EmojiTextView;
import com.belrozo.videobox.view.ZMSimpleEmojiTextView;
import com.belrozo.videobox.view.mm.message.MessageMultiFileLayout;
import com.belrozo.videobox.view.mm.message.MessageMultiImageLayout;
import com.belrozo.videobox.view.mm.message.WhiteboardPreviewLayout;

import us.zoom.videomeetings.R;

/**
 * Instances exist only through bind, so each public field is non-null once construction returns.
 */
public final class MultipleSendMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as messageRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView talkbackText;

  @NonNull
  public final AvatarView avatarView;

  /**
   * Bound to the view with ID imgStatus.
   */
  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final MessageMultiFileLayout multiFileLayout;

  /**
   * Bound to the view with ID multiLayout.
   */
  @NonNull
  public final MessageMultiImageLayout multiImageLayout;

  @NonNull
  public final TextView newMessage;

  @NonNull
  public final LinearLayout panelLinkPreview;

  /**
   * Not looked up by ID: bind casts the root itself into this field.
   */
  @NonNull
  public final LinearLayout messageRoot;

  @NonNull
  public final LinearLayout panelTextMessage;

  /**
   * Bound to the view with ID progressBar1.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EmojiTextView txtMessage;

  @NonNull
  public final TextView txtMessageEditTime;

  @NonNull
  public final EmojiTextView txtMessageForBigEmoji;

  @NonNull
  public final ZMSimpleEmojiTextView txtScreenName;

  @NonNull
  public final WhiteboardPreviewLayout whiteboardPreviewLayout;

  @NonNull
  public final LinearLayout zmMessageListItemTitleLinear;

  @NonNull
  public final TextView zmMessageRestriction;

  @NonNull
  public final ImageView zmMmStarred;

  /**
   * Private; only bind calls it, after every lookup has succeeded, and it stores each reference as
   * given.
   */
  private MultipleSendMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView talkbackText, @NonNull AvatarView avatarView,
      @NonNull ImageView statusImage, @NonNull MessageMultiFileLayout multiFileLayout,
      @NonNull MessageMultiImageLayout multiImageLayout, @NonNull TextView newMessage,
      @NonNull LinearLayout panelLinkPreview, @NonNull LinearLayout messageRoot,
      @NonNull LinearLayout panelTextMessage, @NonNull ProgressBar progressBar,
      @NonNull EmojiTextView txtMessage, @NonNull TextView txtMessageEditTime,
      @NonNull EmojiTextView txtMessageForBigEmoji, @NonNull ZMSimpleEmojiTextView txtScreenName,
      @NonNull WhiteboardPreviewLayout whiteboardPreviewLayout,
      @NonNull LinearLayout zmMessageListItemTitleLinear,
      @NonNull TextView zmMessageRestriction, @NonNull ImageView zmMmStarred) {
    this.rootView = rootView;
    this.talkbackText = talkbackText;
    this.avatarView = avatarView;
    this.statusImage = statusImage;
    this.multiFileLayout = multiFileLayout;
    this.multiImageLayout = multiImageLayout;
    this.newMessage = newMessage;
    this.panelLinkPreview = panelLinkPreview;
    this.messageRoot = messageRoot;
    this.panelTextMessage = panelTextMessage;
    this.progressBar = progressBar;
    this.txtMessage = txtMessage;
    this.txtMessageEditTime = txtMessageEditTime;
    this.txtMessageForBigEmoji = txtMessageForBigEmoji;
    this.txtScreenName = txtScreenName;
    this.whiteboardPreviewLayout = whiteboardPreviewLayout;
    this.zmMessageListItemTitleLinear = zmMessageListItemTitleLinear;
    this.zmMessageRestriction = zmMessageRestriction;
    this.zmMmStarred = zmMmStarred;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleSendMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no parent layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleSendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root itself,
    // which bind expects. Attaching, if requested, is done afterwards by addView, and in that case
    // parent must be non-null.
    View root = inflater.inflate(R.layout.zm_message_multiple_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleSendMessageBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress, so after a break the error message names the view
    // that was missing.
    int id;
    // Labeled block: any missing view breaks out to the throw below, and the only normal exit from
    // the block is the return at its end.
    missingId: {
      // Lookups run in a fixed order and stop at the first failure, so only one missing view is
      // reported even if several are absent.
      id = R.id.accessibility_talkback_text;
      TextView talkbackText = ViewBindings.findChildViewById(rootView, id);
      if (talkbackText == null) {
        break missingId;
      }

      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.multiFileLayout;
      MessageMultiFileLayout multiFileLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiFileLayout == null) {
        break missingId;
      }

      id = R.id.multiLayout;
      MessageMultiImageLayout multiImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiImageLayout == null) {
        break missingId;
      }

      id = R.id.newMessage;
      TextView newMessage = ViewBindings.findChildViewById(rootView, id);
      if (newMessage == null) {
        break missingId;
      }

      id = R.id.panelLinkPreview;
      LinearLayout panelLinkPreview = ViewBindings.findChildViewById(rootView, id);
      if (panelLinkPreview == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a root that is not a LinearLayout fails with
      // ClassCastException instead of the missing-view error.
      LinearLayout messageRoot = (LinearLayout) rootView;

      id = R.id.panel_textMessage;
      LinearLayout panelTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (panelTextMessage == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      EmojiTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtMessage_edit_time;
      TextView txtMessageEditTime = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageEditTime == null) {
        break missingId;
      }

      id = R.id.txtMessageForBigEmoji;
      EmojiTextView txtMessageForBigEmoji = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageForBigEmoji == null) {
        break missingId;
      }

      id = R.id.txtScreenName;
      ZMSimpleEmojiTextView txtScreenName = ViewBindings.findChildViewById(rootView, id);
      if (txtScreenName == null) {
        break missingId;
      }

      id = R.id.whiteboardPreviewLayout;
      WhiteboardPreviewLayout whiteboardPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (whiteboardPreviewLayout == null) {
        break missingId;
      }

      id = R.id.zm_message_list_item_title_linear;
      LinearLayout zmMessageListItemTitleLinear = ViewBindings.findChildViewById(rootView, id);
      if (zmMessageListItemTitleLinear == null) {
        break missingId;
      }

      id = R.id.zm_message_restriction;
      TextView zmMessageRestriction = ViewBindings.findChildViewById(rootView, id);
      if (zmMessageRestriction == null) {
        break missingId;
      }

      id = R.id.zm_mm_starred;
      ImageView zmMmStarred = ViewBindings.findChildViewById(rootView, id);
      if (zmMmStarred == null) {
        break missingId;
      }

      // Reached only when all 17 ID lookups found a view. The root is passed twice, as rootView
      // and as messageRoot.
      return new MultipleSendMessageBinding((LinearLayout) rootView, talkbackText, avatarView,
          statusImage, multiFileLayout, multiImageLayout, newMessage, panelLinkPreview, messageRoot,
          panelTextMessage, progressBar, txtMessage, txtMessageEditTime, txtMessageForBigEmoji,
          txtScreenName, whiteboardPreviewLayout, zmMessageListItemTitleLinear,
          zmMessageRestriction, zmMmStarred);
    }
    // getResourceName turns the last attempted id into its package:type/name form. For example, if
    // the whiteboard preview is missing, the message ends with the whiteboardPreviewLayout
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
