package us.zoom.proguard;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMEllipsisTextView;
import us.zoom.videomeetings.R;

/**
 * Row holder for a chat session: avatar, title tags, preview, unread marks, time, bell, E2E and
 * mute flag.
 */
public class SessionItemViewHolder extends RecyclerView.ViewHolder {
    private Context context;

    private AvatarView avatarView;

    private ZMEllipsisTextView titleView;

    private TextView messageView;
    private TextView timeView;
    private TextView noteBubbleView;
    /** 红点 */
    private View unreadBubble;
    private ImageView e2eFlagView;
    private ImageView bellView;
    // 指示是否为外部用户或已关闭帐户
    private TextView externalUserView;

    public SessionItemViewHolder(View view, Context inContext) {
        super(view);
        context = inContext;
        avatarView = (AvatarView) view.findViewById(R.id.avatarView);
        titleView = (ZMEllipsisTextView) view.findViewById(R.id.txtTitle);
        messageView = (TextView) view.findViewById(R.id.txtMessage);
        timeView = (TextView) view.findViewById(R.id.txtTime);
        noteBubbleView = (TextView) view.findViewById(R.id.txtNoteBubble);
        e2eFlagView = (ImageView) view.findViewById(R.id.imgE2EFlag);
        bellView = (ImageView) view.findViewById(R.id.imgBell);
        unreadBubble = view.findViewById(R.id.unreadBubble);

        // 初始化"外部"或"已停用"标记视图
        externalUserView = view.findViewById(R.id.txtExternalUser);

    }


    public void bind(MMSessionItem sessionItem) {
        // Self session shows the "my notes" title with middle ellipsis.
        boolean isMySelf = WaterMarkHelper.isSelf(sessionItem.getSessionId());

        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        // No messenger means the row keeps whatever the previous binding left.
        if (zoomMessenger == null){
            return;
        }
        String contactRequestSessionId = zoomMessenger.getContactRequestsSessionID();
        // avatar
        if (avatarView != null) {
            AvatarView.AvatarParams avatarParams = null;
            // The contact-request session is checked first so it always gets its own avatar.
            if (StringUtils.isSameString(contactRequestSessionId, sessionItem.getSessionId())) {
                avatarParams = new AvatarView.AvatarParams(0, true).setRes(R.drawable.zm_im_contact_request, null);
            }  else  if (!sessionItem.isGroup() && sessionItem.getBuddyMetaInfo() != null) {
                avatarParams = ZmChatUIHelper.createAvatarModel(sessionItem.getBuddyMetaInfo());
            } else if (sessionItem.isGroup()) {
                avatarParams = new AvatarView.AvatarParams(0, true).setRes(R.drawable.zm_ic_avatar_group, null);
            }

            // No matching case clears the avatar so a recycled row shows no stale picture.
            if (avatarParams == null) {
                avatarView.setAvatarRes(0,true);
            } else{
                avatarView.setAvatar(avatarParams);
            }
        }

        // title
        if (titleView != null && sessionItem.getTitle() != null) {
            if (isMySelf) {
                titleView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                titleView.setText(context.getString(R.string.zm_mm_msg_my_notes_65147, sessionItem.getTitle()));
            } else {
                String accessibilityTitle;
                if (!sessionItem.isGroup()) {
                    ZmBuddyMetaInfo buddy = sessionItem.getBuddyMetaInfo();
                    if (buddy != null) {
                        // Account status 1 is shown as deactivated and 2 as deleted, before the
                        // external check.
                        if (buddy.getAccountStatus() == 1) {
                            externalUserView.setText(R.string.zm_lbl_icon_deactivated_147326);
                            externalUserView.setContentDescription(context.getResources().getString(R.string.zm_lbl_deactivated_acc_147326));
                            externalUserView.setVisibility(View.VISIBLE);
                        } else if (buddy.getAccountStatus() == 2) {
                            //已删除
                            externalUserView.setText(R.string.zm_lbl_icon_deleted_147326);
                            externalUserView.setContentDescription(context.getResources().getString(R.string.zm_lbl_deleted_acc_147326));
                            externalUserView.setVisibility(View.VISIBLE);
                        } else if (buddy.isExternalUser()) {
                            externalUserView.setText(R.string.zm_lbl_external_128508);
                            externalUserView.setContentDescription(context.getResources().getString(R.string.zm_lbl_external_acc_128508));
                            externalUserView.setVisibility(View.VISIBLE);
                        } else {
                            externalUserView.setVisibility(View.GONE);
                        }
                    }
                    accessibilityTitle = sessionItem.getTitle();
                } else if (TextUtils.equals(contactRequestSessionId, sessionItem.getSessionId())) {
                    accessibilityTitle = sessionItem.getTitle();
                } else {
                    accessibilityTitle = context.getResources().getString(R.string.zm_accessibility_group_pre_77383, sessionItem.getTitle());
                }
                titleView.setEllipsisText(sessionItem.getTitle(), 0);
                titleView.setContentDescription(accessibilityTitle);
            }
        }

        // message
        if (messageView != null) {
            messageView.setVisibility(View.VISIBLE);
            if (sessionItem.hasDraft()) {
                messageView.setText(sessionItem.getDraft());
            } else {
                messageView.setText(sessionItem.getMessage() != null ? sessionItem.getMessage() : "");
            }
        }

        if (this.unreadBubble != null) {
            // Red dot only for plain unread messages with no notify count and no mentions, only in
            // groups, never the contact-request row.
            boolean isUnread = sessionItem.getNotifyUnreadCount() == 0 && sessionItem.getUnreadCount() > 0 && sessionItem.getMentionCount() <= 0;
            if (isUnread && !sessionItem.isGroup() || TextUtils.equals(contactRequestSessionId, sessionItem.getSessionId())) {
                isUnread = false;
            }
            if (isUnread) {// 显示未读红点
                this.unreadBubble.setContentDescription(this.context.getResources().getString(R.string.zm_mm_lbl_new_message_14491));
                this.unreadBubble.setVisibility(View.VISIBLE);
            } else {
                this.unreadBubble.setVisibility(View.GONE);
            }
        }

        if (noteBubbleView != null) {
            // Groups count notify-unread, one-to-one chats all unread, plus mentions; the
            // contact-request row counts only unread.
            int unreadCount = sessionItem.isGroup() ? sessionItem.getNotifyUnreadCount() : sessionItem.getUnreadCount();
            unreadCount += sessionItem.getMentionCount();

            if (TextUtils.equals(contactRequestSessionId, sessionItem.getSessionId())) {
                unreadCount = sessionItem.getUnreadCount();
            }

            if (unreadCount == 0) {
                noteBubbleView.setVisibility(View.GONE);
            } else {
                // Capped label, e.g. 150 shows "99+"; the description still uses 150.
                noteBubbleView.setText(unreadCount > 99 ? "99+" : String.valueOf(unreadCount));
                noteBubbleView.setVisibility(View.VISIBLE);

                //This will be used for accessibility to read the number of unread messages. Has to use plurals, because some languages(Chinese) gramtically differ between one and more than one.
                String unreadMessageMessage = this.context.getResources().getQuantityString(R.plurals.zm_msg_notification_unread_num_439129, unreadCount, "", unreadCount);

                noteBubbleView.setContentDescription(unreadMessageMessage);
            }
        }

        if (timeView != null && !timeView.isInEditMode()) {
            // A non-positive timestamp blanks the time.
            if (sessionItem.getTimeStamp() > 0) {
                timeView.setText(sessionItem.formatTime(context, sessionItem.getTimeStamp()));
            } else {
                timeView.setText("");
            }
        }

        // bell
        if (!sessionItem.isGroup()) {
            ZmBuddyMetaInfo buddyMetaInfo = sessionItem.getBuddyMetaInfo();
            // Without buddy info or a known buddy the bell, E2E and mute updates are skipped.
            if (buddyMetaInfo == null) {
                return;
            }

            if (zoomMessenger.getBuddyWithJID(buddyMetaInfo.getJid()) == null) {
                return;
            }

            // e2e
            e2eFlagView.setVisibility(View.GONE);

            boolean isNotify = NotificationSettingHelper.getInstance().isBellNotificationOn(buddyMetaInfo.getJid());
            // Bell shows only when bell notification is on and not suppressed.
            bellView.setVisibility(isNotify & !sessionItem.isNotificationSuppressed() ? View.VISIBLE : View.GONE);
        } else {
            // bell
            bellView.setVisibility(View.GONE);
            // e2e
            e2eFlagView.setVisibility(sessionItem.isE2EChat() ? View.VISIBLE : View.GONE);
        }

        // mute
        if (titleView != null) {
            boolean isMute = sessionItem.isMuted();
            titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, isMute ? R.drawable.zm_notifications_off : 0, 0);
        }
    }
}
