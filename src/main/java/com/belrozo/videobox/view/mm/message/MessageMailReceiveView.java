/*
 * Shows a received mail-style message row, and switches to a starred or pinned list layout when
 * the item appears in one of those lists. setMessageItem lets the parent class bind the common
 * views, then sets the decrypting and failed indicators from the message state, and finally calls
 * setStarredMessage. In a starred or pinned list, the normal title, the external-user label and
 * the inherited avatar are hidden. setOtherInfo then fills a header, inflated once from a
 * ViewStub, with the sender's avatar and name, the send time, a star or pin button and a
 * more-options button. Clicks on those buttons are passed to the star and more-options listeners
 * obtained from the parent class.
 */
package com.belrozo.videobox.view.mm.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomGroup;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.mm.MMMessageItem;

import java.util.List;

import us.zoom.proguard.EllipsisTextHelper;
import us.zoom.proguard.RoundedStateDrawable;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.TimeFormatUtils;
import us.zoom.proguard.ZmChatUIHelper;
import us.zoom.proguard.ZoomMessengerProvider;
import us.zoom.uicommon.widget.view.ZMEllipsisTextView;
import us.zoom.videomeetings.R;

public class MessageMailReceiveView extends MessageMailView {

    private LinearLayout starredHeaderLayout;
    private TextView starDescText;
    private ViewGroup titleLayout2;
    /**
     * Inflated from the messageHeader ViewStub on the first starred or pinned bind and reused
     * after that; it stays null until then, or if the stub is not found.
     */
    private LinearLayout headerLayout;

    public MessageMailReceiveView(Context context) {
        super(context);
    }

    public MessageMailReceiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageMailReceiveView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Fills the starred or pinned header for the given message. It returns early, touching no
     * view, if the messenger or the current user is unavailable. Otherwise it sets the star
     * description, makes sure the header exists, and then binds the avatar, name, time and
     * buttons.
     */
    private void setOtherInfo(final MMMessageItem message) {
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return;
        }
        ZoomBuddy zoomBuddy = zoomMessenger.getMyself();
        if (zoomBuddy == null) {
            return;
        }
        String name;
        // Messages sent by the current user show the localized "you" label instead of the sender's
        // screen name.
        if (StringUtils.isSameString(zoomBuddy.getJid(), message.fromJid)) {
            name = getContext().getString(R.string.zm_lbl_content_you);
        } else {
            name = message.getSenderScreenName();
        }

        // Thread origin takes priority over the reply count. For example, a message with 3
        // comments outside a thread shows the plural reply title with 3, while a count of zero or
        // less hides the description.
        if (message.isFromThread) {
            starDescText.setText(R.string.zm_lbl_from_thread_88133);
            starDescText.setVisibility(VISIBLE);
        } else {
            if (message.commentCount <= 0) {
                starDescText.setVisibility(GONE);
            } else {
                starDescText.setText(getResources().getQuantityString(R.plurals.zm_lbl_comment_reply_title_439129, (int)message.commentCount, (int)message.commentCount));
                starDescText.setVisibility(VISIBLE);
            }
        }

        // A ViewStub can be inflated only once and leaves the hierarchy afterwards. Later binds
        // therefore reuse the stored header and just make it visible again.
        if (headerLayout == null) {
            ViewStub viewStub = (ViewStub)findViewById(R.id.messageHeader);
            if (viewStub != null) {
                headerLayout = (LinearLayout)viewStub.inflate();
            }
        } else {
            headerLayout.setVisibility(View.VISIBLE);
        }

        // The header carries its own avatar, so the inherited one is hidden to avoid showing two.
        if (avatarView != null) {
            avatarView.setVisibility(GONE);
        }

        LinearLayout headerLayout = this.headerLayout;
        // If the stub was never found the header stays null, and the name, time and button
        // bindings below are all skipped.
        if (headerLayout == null) {
            return;
        }

        AvatarView receiveAvatarView = headerLayout.findViewById(R.id.avatarView);
        ZMEllipsisTextView sendName = headerLayout.findViewById(R.id.txtTitle);
        ZMEllipsisTextView messageTime = headerLayout.findViewById(R.id.txtTime);
        ImageButton starButton = headerLayout.findViewById(R.id.btnStarred);
        TextView prefixInChannel = headerLayout.findViewById(R.id.prefix_posted_by);

        ZoomBuddy buddy = zoomBuddy;

        // When the sender is the current user, that user's buddy object is reused. Any other
        // sender, including a null fromJid, is looked up by JID.
        if (message.fromJid == null || !message.fromJid.equals(zoomBuddy.getJid())) {
            buddy = zoomMessenger.getBuddyWithJID(message.fromJid);
        }

        // The built metadata is stored back on the item, so later binds of the same item skip the
        // lookup and conversion.
        if (message.buddyMetaInfo == null && buddy != null) {
            message.buddyMetaInfo = ZmBuddyMetaInfo.fromZoomBuddy(buddy);
        }

        ZmBuddyMetaInfo zmBuddyMetaInfo = message.buddyMetaInfo;

        if (zmBuddyMetaInfo != null && receiveAvatarView != null) {
            receiveAvatarView.setAvatar(ZmChatUIHelper.createAvatarModel(zmBuddyMetaInfo));
        }
        sendName.setText(name);
        messageTime.setText(TimeFormatUtils.formatTime(getContext(), message.sendTime));

        // The starred and pinned cases are exclusive branches, and the starred list is checked
        // first.
        if (message.isInStarredList) {
            if (message.isStarred) {
                starButton.setImageResource(R.drawable.zm_mm_starred_icon_on_v2);
                starButton.setContentDescription(getContext().getString(R.string.zm_mm_unstar_message_65147));
            } else {
                starButton.setImageResource(R.drawable.zm_mm_starred_icon_off_v2);
                starButton.setContentDescription(getContext().getString(R.string.zm_mm_star_message_65147));
            }

            // The icon and description flip at once from the item's current isStarred value,
            // before the listener runs; this handler does not change isStarred itself.
            starButton.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (message.isStarred) {
                        ((ImageButton) v).setImageResource(R.drawable.zm_mm_starred_icon_off_v2);
                        v.setContentDescription(getContext().getString(R.string.zm_mm_star_message_65147));
                    } else {
                        ((ImageButton) v).setImageResource(R.drawable.zm_mm_starred_icon_on_v2);
                        v.setContentDescription(getContext().getString(R.string.zm_mm_unstar_message_65147));
                    }
                    OnClickStarListener onClickStar = getOnClickStarListener();
                    if (onClickStar != null) {
                        onClickStar.onClickStar(message);
                    }
                }
            });

            // For direct messages the posted-by prefix is shown. Channel messages hide it and
            // replace the time text with a line naming the channel.
            if (message.showPostedIn) {
                if (!message.isGroupMessage) {
                    if (prefixInChannel != null) {
                        prefixInChannel.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (prefixInChannel != null) {
                        prefixInChannel.setVisibility(View.GONE);
                    }

                    // channel message: show the channel name
                    ZoomChatSession sessionById = zoomMessenger.getSessionById(message.sessionId);
                    if (sessionById != null) {
                        ZoomGroup sessionGroup = sessionById.getSessionGroup();
                        if (sessionGroup != null) {
                            IMProtos.MucNameList chatTopicDisplayNameList = sessionGroup.getChatTopicDisplayNameList(true, 3);
                            if (chatTopicDisplayNameList != null && chatTopicDisplayNameList.getMembersCount() > 0) {
                                // The second format argument is a literal %s, so the formatted
                                // text still holds a placeholder, which EllipsisTextHelper fills
                                // from the member name list.
                                String desStr = getContext().getString(R.string.zm_mm_starred_message_post_in_220002, TimeFormatUtils.formatTime(getContext(), message.sendTime), "%s");
                                List<String> names = chatTopicDisplayNameList.getMembersList();
                                EllipsisTextHelper.setMucNameList(chatTopicDisplayNameList, chatTopicDisplayNameList.getMembersCount(), messageTime, names, false, desStr);
                            } else {
                                // Without a usable display-name list, the group name fills the
                                // same format string directly.
                                messageTime.setText(getContext().getString(R.string.zm_mm_starred_message_post_in_220002, TimeFormatUtils.formatTime(getContext(), message.sendTime), sessionGroup.getGroupName()));
                            }
                        }
                    }
                }
            }
        } else if (message.isInPinnedList) {
            // In the pinned list the button is the pin indicator. It is shown only for pinned
            // items, and its click is passed on unchanged.
            if (message.isPinned) {
                starButton.setVisibility(View.VISIBLE);
                starButton.setImageResource(R.drawable.zm_mm_pinned_icon_on);
                starButton.setContentDescription(getContext().getString(R.string.zm_btn_unpin_196619));
            } else {
                starButton.setVisibility(View.GONE);
            }

            starButton.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    OnClickStarListener onClickStar = getOnClickStarListener();
                    if (onClickStar != null) {
                        onClickStar.onClickStar(message);
                    }
                }
            });
        }

        // The more-options button is wired for every message shown in either list, since this
        // method runs only on that path.
        View btnMoreOpt = headerLayout.findViewById(R.id.btnMoreOpts);
        btnMoreOpt.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                OnClickMoreOptionsListener onClickOpt = getOnClickMoreOptionsListener();
                if (onClickOpt != null) {
                    onClickOpt.onClickMoreOptions(message);
                }
            }
        });
    }


    @Override
    protected void inflateLayout() {
        inflate(getContext(), R.layout.zm_message_mail_receive_view, this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        titleLayout2 = findViewById(R.id.zm_message_list_item_title_linear);
        starredHeaderLayout = findViewById(R.id.zm_starred_message_list_item_title_linear);
        starDescText = findViewById(R.id.txtStarDes);
    }

    @Override
    protected Drawable getMesageBackgroudDrawable() {
        if (messageItem == null) {
            return null;
        }
        if (messageItem.isPinned ||  messageItem.isHighlighted) {
            return new RoundedStateDrawable(getContext(), 5, messageItem.showTail, false, true, messageItem.roundedBottom);
        } else {
            if ((messageItem.isInStarredList && messageItem.messageType == 1) || messageItem.framedBackground) {
                return new RoundedStateDrawable(getContext(), 0, messageItem.showTail, false, true, messageItem.roundedBottom);
            }
            return new RoundedStateDrawable(getContext(), 0, messageItem.showTail, true);
        }
    }

    /**
     * While decrypting, the progress bar shows and the message and panel views stop taking clicks;
     * passing false reverses both.
     */
    public void setDecrypting(boolean isDecrypting) {
        if (progressBar != null) {
            progressBar.setVisibility(isDecrypting ? View.VISIBLE : View.GONE);
        }
        if (messageView != null) {
            messageView.setClickable(!isDecrypting);
        }
        if (panelView != null) {
            panelView.setClickable(!isDecrypting);
        }
    }

    public void setFailed(boolean isFailed) {
        setStatusImage(isFailed, R.drawable.zm_mm_msg_state_fail);
    }

    @Override
    public void setMessageItem(MMMessageItem messageItem) {
        super.setMessageItem(messageItem);

        setDecrypting(messageItem.isE2E && messageItem.messageState == 3);
        setFailed(messageItem.messageState == 11 || messageItem.messageState == 13);

        setStarredMessage(messageItem);
    }

    @Override
    public void setStarredMessage(MMMessageItem message) {

        if (message.isInStarredList || message.isInPinnedList) {
            if (messageView != null) {
                messageView.setFocusable(false);
                messageView.setClickable(false);
            }
            if (bigEmojiView != null) {
                bigEmojiView.setFocusable(false);
                bigEmojiView.setClickable(false);
            }
            if (titleLayout2 != null) {
                titleLayout2.setVisibility(View.GONE);
            }
            if (externalUserView != null) {
                externalUserView.setVisibility(View.GONE);
            }
            if (titleLayout != null) {
                titleLayout.setVisibility(View.GONE);
            }
            setOtherInfo(message);
        } else {
            if (starredHeaderLayout != null) {
                starredHeaderLayout.setVisibility(View.GONE);
            }
            if (titleLayout2 != null) {
                titleLayout2.setVisibility(View.VISIBLE);
            }
            if (starDescText != null) {
                starDescText.setVisibility(View.GONE);
            }
        }
    }

}
