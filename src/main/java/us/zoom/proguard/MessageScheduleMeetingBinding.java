/*
 * Holds typed references to the views of the schedule-meeting chat message layout, including the
 * header ViewStub and the MMScheduleMeetingView panel. inflate creates the tree and hands it to
 * bind. bind looks up nine required descendants in a fixed order and throws a NullPointerException
 * naming the first one that is missing.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.ZMSimpleEmojiTextView;
import com.belrozo.videobox.view.mm.message.MMScheduleMeetingView;

import us.zoom.videomeetings.R;

public final class MessageScheduleMeetingBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  /**
   * Not a separate child: bind assigns the root LinearLayout here, so contentLayout and getRoot()
   * are the same view.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView imgStatus;

  /**
   * bind stores the stub itself, not any content inflated from it.
   */
  @NonNull
  public final ViewStub messageHeader;

  @NonNull
  public final TextView newMessage;

  @NonNull
  public final RelativeLayout panelAvatar;

  @NonNull
  public final MMScheduleMeetingView panelMeetingInfo;

  @NonNull
  public final RelativeLayout panelMessage;

  @NonNull
  public final ZMSimpleEmojiTextView txtScreenName;

  @NonNull
  public final ImageView zmMmStarred;

  private MessageScheduleMeetingBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView avatarView, @NonNull ImageView imgStatus,
      @NonNull ViewStub messageHeader, @NonNull TextView newMessage,
      @NonNull RelativeLayout panelAvatar, @NonNull MMScheduleMeetingView panelMeetingInfo,
      @NonNull RelativeLayout panelMessage, @NonNull LinearLayout contentLayout,
      @NonNull ZMSimpleEmojiTextView txtScreenName, @NonNull ImageView zmMmStarred) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.imgStatus = imgStatus;
    this.messageHeader = messageHeader;
    this.newMessage = newMessage;
    this.panelAvatar = panelAvatar;
    this.panelMeetingInfo = panelMeetingInfo;
    this.panelMessage = panelMessage;
    this.contentLayout = contentLayout;
    this.txtScreenName = txtScreenName;
    this.zmMmStarred = zmMmStarred;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageScheduleMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageScheduleMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false for the inflater, so it returns this layout's root. Attaching
    // is done separately with addView, and bind then runs on that root.
    View root = inflater.inflate(R.layout.zm_message_schedule_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageScheduleMeetingBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block ends at the first failed lookup, with id holding that view's ID. Reaching
    // the return means all nine lookups found their views.
    missingId: {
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

      id = R.id.panelAvatar;
      RelativeLayout panelAvatar = ViewBindings.findChildViewById(rootView, id);
      if (panelAvatar == null) {
        break missingId;
      }

      id = R.id.panelMeetingInfo;
      MMScheduleMeetingView panelMeetingInfo = ViewBindings.findChildViewById(rootView, id);
      if (panelMeetingInfo == null) {
        break missingId;
      }

      id = R.id.panelMessage;
      RelativeLayout panelMessage = ViewBindings.findChildViewById(rootView, id);
      if (panelMessage == null) {
        break missingId;
      }

      // No lookup happens for the content layout, so this step never breaks out. The cast, like
      // the one in the return, assumes the layout root is a LinearLayout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.txtScreenName;
      ZMSimpleEmojiTextView txtScreenName = ViewBindings.findChildViewById(rootView, id);
      if (txtScreenName == null) {
        break missingId;
      }

      // The resource is named zm_mm_starred while the field is zmMmStarred. The exception message
      // shows the resource name.
      id = R.id.zm_mm_starred;
      ImageView zmMmStarred = ViewBindings.findChildViewById(rootView, id);
      if (zmMmStarred == null) {
        break missingId;
      }

      return new MessageScheduleMeetingBinding((LinearLayout) rootView, avatarView, imgStatus,
          messageHeader, newMessage, panelAvatar, panelMeetingInfo, panelMessage, contentLayout,
          txtScreenName, zmMmStarred);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
