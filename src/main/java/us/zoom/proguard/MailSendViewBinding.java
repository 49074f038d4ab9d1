/*
 * View binding for the mail-send message row layout, exposing the avatar, status icon, texts,
 * progress bar and starred icon as typed fields. inflate() inflates the row layout and optionally
 * adds it to a parent. bind() resolves every required child in a fixed order and throws on the
 * first one missing. The root is a LinearLayout and serves both as getRoot() and as messageLayout.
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
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.EmojiTextView;
import com.belrozo.videobox.view.ZMSimpleEmojiTextView;

import us.zoom.videomeetings.R;

public final class MailSendViewBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accessibilityTalkbackText;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final TextView newMessage;

  @NonNull
  public final LinearLayout panelMailView;

  /**
   * Same object as rootView; no separate child view is looked up for it.
   */
  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final EmojiTextView txtMessage;

  @NonNull
  public final TextView txtMessageEditTime;

  @NonNull
  public final EmojiTextView txtMessageForBigEmoji;

  @NonNull
  public final ZMSimpleEmojiTextView txtScreenName;

  @NonNull
  public final LinearLayout zmMessageListItemTitleLinear;

  @NonNull
  public final ImageView zmMmStarred;

  private MailSendViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accessibilityTalkbackText, @NonNull AvatarView avatarView,
      @NonNull ImageView imgStatus, @NonNull TextView newMessage, @NonNull LinearLayout panelMailView,
      @NonNull LinearLayout messageLayout, @NonNull ProgressBar progressBar1,
      @NonNull EmojiTextView txtMessage, @NonNull TextView txtMessageEditTime,
      @NonNull EmojiTextView txtMessageForBigEmoji, @NonNull ZMSimpleEmojiTextView txtScreenName,
      @NonNull LinearLayout zmMessageListItemTitleLinear, @NonNull ImageView zmMmStarred) {
    this.rootView = rootView;
    this.accessibilityTalkbackText = accessibilityTalkbackText;
    this.avatarView = avatarView;
    this.imgStatus = imgStatus;
    this.newMessage = newMessage;
    this.panelMailView = panelMailView;
    this.messageLayout = messageLayout;
    this.progressBar1 = progressBar1;
    this.txtMessage = txtMessage;
    this.txtMessageEditTime = txtMessageEditTime;
    this.txtMessageForBigEmoji = txtMessageForBigEmoji;
    this.txtScreenName = txtScreenName;
    this.zmMessageListItemTitleLinear = zmMessageListItemTitleLinear;
    this.zmMmStarred = zmMmStarred;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MailSendViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailSendViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the row root itself is returned; attaching is done only
    // through addView below.
    View root = inflater.inflate(R.layout.zm_message_mail_send_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailSendViewBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup assigns id before checking, so a break carries the ID of the
    // first missing view in this order.
    missingId: {
      // If avatarView is missing while this view exists, id ends as R.id.avatarView, and the
      // message reads "Missing required view with ID: " followed by its package:id/avatarView
      // resource name.
      id = R.id.accessibility_talkback_text;
      TextView accessibilityTalkbackText = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityTalkbackText == null) {
        break missingId;
      }

      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.newMessage;
      TextView newMessage = ViewBindings.findChildViewById(rootView, id);
      if (newMessage == null) {
        break missingId;
      }

      id = R.id.panelMailView;
      LinearLayout panelMailView = ViewBindings.findChildViewById(rootView, id);
      if (panelMailView == null) {
        break missingId;
      }

      // messageLayout is the layout root itself, so it is taken by casting rootView rather than by
      // a child lookup; a non-LinearLayout root throws ClassCastException here.
      LinearLayout messageLayout = (LinearLayout) rootView;

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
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

      id = R.id.zm_message_list_item_title_linear;
      LinearLayout zmMessageListItemTitleLinear = ViewBindings.findChildViewById(rootView, id);
      if (zmMessageListItemTitleLinear == null) {
        break missingId;
      }

      id = R.id.zm_mm_starred;
      ImageView zmMmStarred = ViewBindings.findChildViewById(rootView, id);
      if (zmMmStarred == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through messageLayout, as a field, so both
      // references point at the same view.
      return new MailSendViewBinding((LinearLayout) rootView, accessibilityTalkbackText, avatarView,
          imgStatus, newMessage, panelMailView, messageLayout, progressBar1, txtMessage,
          txtMessageEditTime, txtMessageForBigEmoji, txtScreenName, zmMessageListItemTitleLinear,
          zmMmStarred);
    }
    // getResourceName gives the package:type/entry form of the ID, which makes the missing view
    // identifiable in the crash message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
