/*
 * View binding for the received-mail message row layout. Its inflate methods build the layout and
 * pass it to bind. bind looks up every required child by id, and if one is missing it throws a
 * NullPointerException that carries that id's resource name. The root LinearLayout also serves as
 * panelMailRoot, so that field needs no lookup.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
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

import us.zoom.uicommon.widget.view.PListNameRoleLayout;
import us.zoom.videomeetings.R;

public final class MessageMailReceiveViewBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accessibilityTalkbackText;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ImageView imgStatus;

  /**
   * Held as the stub found in the layout; this binding does not inflate it.
   */
  @NonNull
  public final ViewStub messageHeader;

  @NonNull
  public final TextView newMessage;

  /**
   * Not a separate child: it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout panelMailRoot;

  @NonNull
  public final LinearLayout panelMailView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtExternalUser;

  @NonNull
  public final EmojiTextView txtMessage;

  @NonNull
  public final TextView txtMessageEditTime;

  @NonNull
  public final EmojiTextView txtMessageForBigEmoji;

  @NonNull
  public final ZMSimpleEmojiTextView txtScreenName;

  @NonNull
  public final PListNameRoleLayout zmMessageListItemTitleLinear;

  @NonNull
  public final ImageView zmMmStarred;

  /**
   * Arguments pair with fields by position, and panelMailView comes before panelMailRoot, unlike
   * the field declaration order. A new view must go into the same slot here and in bind's
   * constructor call.
   */
  private MessageMailReceiveViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accessibilityTalkbackText, @NonNull AvatarView avatarView,
      @NonNull ImageView imgStatus, @NonNull ViewStub messageHeader,
      @NonNull TextView newMessage, @NonNull LinearLayout panelMailView,
      @NonNull LinearLayout panelMailRoot, @NonNull ProgressBar progressBar,
      @NonNull TextView txtExternalUser,
      @NonNull EmojiTextView txtMessage, @NonNull TextView txtMessageEditTime,
      @NonNull EmojiTextView txtMessageForBigEmoji,
      @NonNull ZMSimpleEmojiTextView txtScreenName,
      @NonNull PListNameRoleLayout zmMessageListItemTitleLinear,
      @NonNull ImageView zmMmStarred) {
    this.rootView = rootView;
    this.accessibilityTalkbackText = accessibilityTalkbackText;
    this.avatarView = avatarView;
    this.imgStatus = imgStatus;
    this.messageHeader = messageHeader;
    this.newMessage = newMessage;
    this.panelMailView = panelMailView;
    this.panelMailRoot = panelMailRoot;
    this.progressBar = progressBar;
    this.txtExternalUser = txtExternalUser;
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
  public static MessageMailReceiveViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageMailReceiveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so a parent can still supply layout params,
    // and it is added by hand only on request. attachToParent true needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.zm_message_mail_receive_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageMailReceiveViewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.accessibility_talkback_text;
      // findChildViewById searches the descendants of rootView. A view found with the right id but
      // the wrong class fails with ClassCastException at this assignment, not with the
      // missing-view error.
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

      id = R.id.messageHeader;
      ViewStub messageHeader = ViewBindings.findChildViewById(rootView, id);
      if (messageHeader == null) {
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

      // The root itself is used here, so id is not changed and the root is never named in the
      // error.
      LinearLayout panelMailRoot = (LinearLayout) rootView;

      id = R.id.progressBar1;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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
      PListNameRoleLayout zmMessageListItemTitleLinear = ViewBindings.findChildViewById(rootView, id);
      if (zmMessageListItemTitleLinear == null) {
        break missingId;
      }

      id = R.id.zm_mm_starred;
      ImageView zmMmStarred = ViewBindings.findChildViewById(rootView, id);
      if (zmMmStarred == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with any other root type throws
      // ClassCastException here.
      return new MessageMailReceiveViewBinding((LinearLayout) rootView, accessibilityTalkbackText,
          avatarView, imgStatus, messageHeader, newMessage, panelMailView, panelMailRoot,
          progressBar, txtExternalUser, txtMessage, txtMessageEditTime,
          txtMessageForBigEmoji, txtScreenName, zmMessageListItemTitleLinear, zmMmStarred);
    }
    // getResourceName returns the full "package:type/entry" form. If several views are missing,
    // only the first one in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
