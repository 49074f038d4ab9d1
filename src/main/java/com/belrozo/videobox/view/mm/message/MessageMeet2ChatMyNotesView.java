/*
 * Renders a chat row for a meeting card kept in the user's own notes. The description text and
 * button labels depend on the card type, the post type, and the chat session the card points to.
 * The constructors inflate the layout and wire the listeners. bindMessage stores the item, fills
 * the card view, the star and unread markers, the description, the view and post buttons and the
 * copy text, and then calls setStarredMessage. That method either shows the title row or builds a
 * header from a ViewStub that is inflated on first use. The post, view and close clicks run
 * postMeetCard, openAnchorMessage and postCloseEvent, each acting on the item from the most recent
 * bindMessage call.
 */
package com.belrozo.videobox.view.mm.message;

import android.content.Context;
import android.graphics.Rect;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomGroup;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.ReactionLabelsView;
import com.belrozo.videobox.view.mm.AbsMessageView;
import com.belrozo.videobox.view.mm.MMContentMessageAnchorInfo;
import com.belrozo.videobox.view.mm.MMMeetingCardInfoView;
import com.belrozo.videobox.view.mm.MMMessageItem;

import org.greenrobot.eventbus.EventBus;

import us.zoom.module.api.IMainService;
import us.zoom.proguard.BuddyNameHelper;
import us.zoom.proguard.DataBean;
import us.zoom.proguard.DeviceUtils;
import us.zoom.proguard.MainThreadFacade;
import us.zoom.proguard.MeetingChatCardInfo;
import us.zoom.proguard.MessageItemHolder;
import us.zoom.proguard.StringUtil;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.TimeFormatUtils;
import us.zoom.proguard.ZoomMessengerProvider;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.widget.view.ZMEllipsisTextView;
import us.zoom.videomeetings.R;

/**
 * Acts as the click listener for its own post, view and close buttons; onClick tells them apart by
 * view id.
 */
public class MessageMeet2ChatMyNotesView extends AbsMessageView implements View.OnClickListener {
    /**
     * Set at the start of bindMessage, even when the item is null or has no meeting info, so the
     * click handlers and the long-press listener always read the latest value.
     */
    @Nullable
    protected MMMessageItem messageItem;
    @Nullable
    protected TextView newMessageView;
    @Nullable
    protected ImageView starredImageView;
    @Nullable
    protected AvatarView avatarView;
    @Nullable
    protected Button viewButton;
    @Nullable
    protected Button postButton;
    @Nullable
    protected MMMeetingCardInfoView meetingCardInfoView;
    @Nullable
    protected TextView actionDescView;
    @Nullable
    protected View closeButton;
    /**
     * Shown for incoming items that are not meeting notes, and hidden otherwise.
     */
    @Nullable
    private ViewGroup titleLayout;
    /**
     * Null until setOtherInfo inflates the messageHeader stub; after that it is reused and only
     * shown or hidden.
     */
    private LinearLayout headerLayout;

    public MessageMeet2ChatMyNotesView(Context context) {
        super(context);
        initViews();
    }

    public MessageMeet2ChatMyNotesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MessageMeet2ChatMyNotesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Runs from every constructor. The layout is inflated first so the findViewById lookups below
     * can find its children; each lookup may still return null, which is why every use is guarded.
     */
    protected void initViews() {
        inflateItemLayout();
        avatarView = (AvatarView) findViewById(R.id.avatarView);
        newMessageView = (TextView) findViewById(R.id.newMessage);
        starredImageView = (ImageView) findViewById(R.id.zm_mm_starred);
        meetingCardInfoView = (MMMeetingCardInfoView) findViewById(R.id.panelMeetingInfo);
        postButton = (Button) findViewById(R.id.btnPost);
        viewButton = (Button) findViewById(R.id.btnView);
        actionDescView = (TextView) findViewById(R.id.txtActionDes);
        closeButton = findViewById(R.id.btnClose);
        if (avatarView != null) {
            // The row avatar shows a fixed drawable rather than a person's picture.
            AvatarView.AvatarParams params = new AvatarView.AvatarParams(0,
                    true);
            params.setResource(R.drawable.zm_ic_meeting2chat_avatar, null);
            avatarView.setAvatarParams(params);
        }
        if (postButton != null) {
            postButton.setOnClickListener(this);
        }
        if (viewButton != null) {
            viewButton.setOnClickListener(this);
        }
        if (meetingCardInfoView != null) {
            // A long press on the card asks the listener to show a context menu for the current
            // item; without a listener it returns false, so the event is not consumed.
            meetingCardInfoView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    OnShowContextMenuListener listener = getOnShowContextMenuListener();
                    if (listener != null) {
                        return listener.onShowContextMenu(v, messageItem);
                    }
                    return false;
                }
            });
        }
        if (closeButton != null) {
            closeButton.setOnClickListener(this);
        }
        titleLayout = (ViewGroup) findViewById(R.id.zm_message_list_item_title_linear);
    }

    /**
     * Protected hook so a subclass can inflate a different row layout into this view.
     */
    protected void inflateItemLayout() {
        inflate(getContext(), R.layout.zm_message_meet2chat_mynotes_item, this);
    }

    public void setImgStarred(int visibility) {
        if (starredImageView != null) {
            starredImageView.setVisibility(visibility);
        }
    }

    public void setNewMessage(int visibility) {
        if (newMessageView != null) {
            newMessageView.setVisibility(visibility);
        }
    }

    @Override
    public MMMessageItem getMessageItem() {
        return messageItem;
    }

    @Override
    public void setMessageItem(MMMessageItem messageItem) {
        bindMessage(messageItem, false);
    }

    @Override
    public void bindMessage(@Nullable final MMMessageItem messageItem, boolean isLastInGroup) {
        this.messageItem = messageItem;
        // Any early return here leaves the previously bound views untouched, even though the field
        // already holds the new item.
        if (messageItem == null || messageItem.getMeetingInfo() == null) {
            return;
        }
        MeetingChatCardInfo meetingInfo = messageItem.getMeetingInfo();
        if (getResources() == null) {
            return;
        }
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return;
        }
        // The new-message badge stays hidden when the session for this message cannot be found.
        boolean isUnReadSubMsgStar = false;
        ZoomChatSession session = zoomMessenger.getSessionById(messageItem.sessionId);
        if(session != null) {
            isUnReadSubMsgStar = session.isMessageMarkUnread(messageItem.messageId);
        }
        // The star marker is shown only for starred items that are incoming.
        setImgStarred(!messageItem.isOutgoingMessage() && messageItem.isStarred ? View.VISIBLE : View.GONE);
        setNewMessage(isUnReadSubMsgStar ? View.VISIBLE : View.GONE);
        int cardType = messageItem.getCardType();
        if (meetingCardInfoView != null) {
            meetingCardInfoView.setIsMyNotes(true);
            meetingCardInfoView.setMmMessageItem(this.messageItem);
            meetingCardInfoView.setMeetingInfo(meetingInfo, cardType);
        }
        DataBean dataBean = messageItem.getDataBean();
        // dataBean.firstText holds the id of the chat the card refers to; openAnchorMessage reads
        // the same field.
        String sessionId = dataBean != null ? dataBean.firstText : null;
        int postType = messageItem.getPostType();
        // Post type 2 is first taken to mean a group; the lookups below replace this guess when
        // the id resolves to a group (its isRoom value) or to a buddy (false).
        boolean isGroup = postType == 2;
        int actionFromChatText = R.string.zm_lbl_meeting2chat_view_chat_from_muc_218634;
        int actionPostChatText = R.string.zm_lbl_meeting2chat_post_chat_from_muc_283901;
        String groupName = "";
        // isExist starts true when there is no session id; otherwise it becomes whether the
        // messenger finds that session. It later enables the view button.
        boolean isExist = StringUtils.isEmpty(sessionId);
        if (!isExist) {
            ZoomChatSession chatSession = zoomMessenger.findSessionById(sessionId);
            isExist = chatSession != null;
            //group
            ZoomGroup group = zoomMessenger.getGroupById(sessionId);
            if (group != null) {
                isGroup = group.isRoom();
                groupName = group.getGroupDisplayName(getContext());
            } else {
                //private chat.
                ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(sessionId);
                if (buddy != null) {
                    isGroup = false;
                    groupName = BuddyNameHelper.getDisplayNameWithContact(buddy, null);
                }
            }
        }
        if (actionDescView != null) {
            // Card type 2 gets a "posted" text that names the chat. Other card types get a
            // confirm-post text with the name, except post type 1, which gets a generic title.
            // Example: card type 2, post type 1, no name found, thirdText "Design" and sessionType
            // 3 gives the channel form with "Design".
            if (cardType == 2) {
                // fall back to the session name and type stored with the card
                if (postType == 1 && StringUtils.isEmpty(groupName) && dataBean != null) {
                    groupName = dataBean.thirdText;
                    isGroup = dataBean.sessionType == 3;
                }
                if (StringUtils.isEmpty(groupName)) {
                    actionDescView.setText(R.string.zm_lbl_meeting2chat_pop_post_group_chat_283901);
                } else {
                    // The name is HTML-escaped because the text is passed through Html.fromHtml;
                    // for example "R&D" becomes "R&amp;D" and is displayed literally.
                    String encodedGroupName = TextUtils.htmlEncode(groupName);
                    actionDescView.setText(Html.fromHtml(isGroup ? getResources().getString(R.string.zm_lbl_meeting2chat_channel_posted_283901, encodedGroupName) :
                            getResources().getString(R.string.zm_lbl_meeting2chat_posted_283901, encodedGroupName)));
                }
            } else {
                if (postType != 1) {
                    // A lookup may have returned null, so a null name is turned into an empty one
                    // before escaping.
                    String encodedGroupName = groupName == null ? "" : TextUtils.htmlEncode(groupName);
                    actionDescView.setText(Html.fromHtml(isGroup ? getResources().getString(R.string.zm_lbl_meeting2chat_confirm_post_channel_283901, encodedGroupName) :
                            getResources().getString(R.string.zm_lbl_meeting2chat_confirm_post_muc_283901, encodedGroupName)));
                } else {
                    actionDescView.setText(R.string.zm_lbl_meeting2chat_pop_post_title_283901);
                }
            }
        }
        // Labels resolve in order: the defaults, then both labels switch to the chat variants for
        // groups, then post type 1 overrides only the post label. Example: a group with post type
        // 1 gets the chat view label and the group-chat post label.
        if (isGroup) {
            actionPostChatText = R.string.zm_lbl_meeting2chat_post_chat_from_chat_283901;
            actionFromChatText = R.string.zm_lbl_meeting2chat_view_chat_from_chat_218634;
        }
        if (postType == 1) {
            actionPostChatText = R.string.zm_lbl_meeting2chat_post_chat_from_group_chat_283901;
        }
        if (viewButton != null) {
            viewButton.setText(actionFromChatText);
            // The view button appears only for card type 2 and is enabled according to isExist.
            if (cardType == 2) {
                viewButton.setVisibility(View.VISIBLE);
                viewButton.setEnabled(isExist);
            } else {
                viewButton.setVisibility(View.GONE);
            }
        }
        if (postButton != null) {
            // The post button is visible for card types 1 and 3 but disabled for type 3, so type 3
            // shows it greyed out.
            postButton.setVisibility(cardType == 1
                    || cardType == 3
                    ? View.VISIBLE : View.GONE);
            postButton.setText(actionPostChatText);
            postButton.setEnabled(cardType != 3);
        }

        // Runs before the copy text is built, so header setup happens on every successful bind.
        setStarredMessage(messageItem);
        String szActionDesc = actionDescView.getText().toString();
        if (meetingCardInfoView != null) {
            // The copy text is the description, then a newline, then the card view's own copy
            // string; it is stored on the item.
            StringBuilder actionBuilder = StringUtil.concatWithSeparator(szActionDesc, "\n");
            actionBuilder.append(meetingCardInfoView.getCopyString());
            szActionDesc = actionBuilder.toString();
        }
        messageItem.setCopyText(szActionDesc);

        setupReactionLabelAndAvatarView(messageItem);
    }

    @Override
    public AvatarView getAvatarView() {
        return avatarView;
    }

    @Override
    public Rect getMessageLocationOnScreen() {
        int[] arrayOfInt = new int[2];
        getLocationOnScreen(arrayOfInt);
        int iX = arrayOfInt[0];
        int iY = arrayOfInt[1] + 0;
        int iWidth = iX + getWidth();
        int iHeight = arrayOfInt[1] + getHeight() - 0 - 0;
        return new Rect(iX, iY, iWidth, iHeight);
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.btnPost) {
            postMeetCard();
        } else if (id == R.id.btnView) {
            openAnchorMessage();
        } else if (id == R.id.btnClose) {
            postCloseEvent();
        }
    }

    /**
     * Posts a MessageItemHolder wrapping the current item to the default EventBus; nothing is
     * posted if no item is bound.
     */
    private void postCloseEvent() {
        if (messageItem == null) {
            return;
        }
        EventBus.getDefault().post(new MessageItemHolder(messageItem));
    }


    /**
     * Requires an XMPP guid. Post type 1 hands the item to the meet-to-chat listener. Any other
     * post type sends a request with post type 0 and the guid straight to the messenger; it
     * returns without action if either the listener or the messenger is missing.
     */
    private void postMeetCard() {
        if (messageItem != null && !StringUtils.isEmpty(messageItem.messageXMPPGuid)
        ) {
            if (messageItem.getPostType() == 1) {
                OnClickMeetToChatBtnListener listener = getOnClickMeetToChatBtnListener();
                if (listener == null) {
                    return;
                }
                listener.onPostMeetToChat(messageItem);
            } else {
                ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
                if (zoomMessenger == null) {
                    return;
                }
                PTAppProtos.MeetCardPostRequestInfo.Builder builder = PTAppProtos.MeetCardPostRequestInfo.newBuilder();
                builder.setPostType(0).setMeetCardMsgId(messageItem.messageXMPPGuid);
                zoomMessenger.meetingCardPostChannel(builder.build());
            }
        }
    }

    /**
     * Needs a ZMActivity context and both firstText (session id) and secondText (message guid);
     * otherwise it returns without doing anything. The card timestamp is used as both send and
     * server time. Tablets route through the listener, while other devices open the message
     * context through the main service.
     */
    private void openAnchorMessage() {
        if (messageItem == null) {
            return;
        }
        Context context = getContext();
        if (!(context instanceof ZMActivity)) {
            return;
        }
        DataBean dataBean = messageItem.getDataBean();
        if (dataBean != null
                && !StringUtils.isEmpty(dataBean.firstText)
                && !StringUtils.isEmpty(dataBean.secondText)) {
            MMContentMessageAnchorInfo msgInfo = new MMContentMessageAnchorInfo();
            msgInfo.setSendTime(dataBean.timestamp);
            msgInfo.setServerTime(dataBean.timestamp);
            msgInfo.setmType(1);
            msgInfo.setSessionId(dataBean.firstText);
            msgInfo.setMsgGuid(dataBean.secondText);
            if (DeviceUtils.isTablet(context)) {
                OnClickMeetToChatBtnListener listener = getOnClickMeetToChatBtnListener();
                if (listener == null) {
                    return;
                }
                listener.onViewChat(msgInfo);
            } else {
                IMainService mainService = MainThreadFacade.getInstance().getService(IMainService.class);
                if (mainService != null) {
                    mainService.MMThreadsFragment_showMsgContextInActivity((ZMActivity) context,
                            msgInfo
                    );
                }
            }
        }

    }

    @Override
    public ReactionLabelsView getReactionLabelView() {
        return null;
    }


    /**
     * Outgoing items and meeting notes hide the title row and build the header through
     * setOtherInfo. Other items show the title row, hide any header and show the row avatar. The
     * item is dereferenced, so it must not be null.
     */
    public void setStarredMessage(MMMessageItem messageItem) {
        if (messageItem.isOutgoingMessage() || messageItem.isMeetingNote) {
            if (titleLayout != null) {
                titleLayout.setVisibility(View.GONE);
            }
            setOtherInfo(messageItem);
        } else {
            if (titleLayout != null) {
                titleLayout.setVisibility(View.VISIBLE);
            }
            if (headerLayout != null) {
                headerLayout.setVisibility(View.GONE);
            }
            if (avatarView != null) {
                avatarView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns early, leaving the header unchanged, when there is no messenger or current user.
     * ViewStub.inflate removes the stub from the hierarchy, so the inflated header is kept in a
     * field and only shown again on later calls. The row avatar is hidden even when no header
     * could be built.
     */
    private void setOtherInfo(MMMessageItem messageItem) {
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) return;

        ZoomBuddy myself = zoomMessenger.getMyself();
        if (myself == null) return;

        // The header title is always the default meeting topic string.
        String title = getContext().getString(R.string.zm_lbl_meeting_default_topic_121401);

        if (headerLayout == null) {
            ViewStub headerStub = findViewById(R.id.messageHeader);
            if (headerStub != null) {
                headerLayout = (LinearLayout) headerStub.inflate();
            }
        } else {
            headerLayout.setVisibility(VISIBLE);
        }

        if (avatarView != null) {
            avatarView.setVisibility(View.GONE);
        }
        if (headerLayout == null) {
            return;
        }
        // This local name refers to the header's avatar, not the row avatar field.
        AvatarView avatarView = headerLayout.findViewById(R.id.avatarView);
        ZMEllipsisTextView txtTitle = headerLayout.findViewById(R.id.txtTitle);
        TextView txtStarredTime = headerLayout.findViewById(R.id.txtTime);
        ImageButton btnStar = headerLayout.findViewById(R.id.btnStarred);
        String fromJid = messageItem.senderJid;
        // myself is replaced by the sender's buddy when the sender is not the current user or is
        // null; that lookup can return null.
        if (fromJid == null || !fromJid.equals(myself.getJid())) {
            myself = zoomMessenger.getBuddyWithJID(fromJid);
        }

        // buddyMetaInfo is filled only when it is still null, so a value already on the item is
        // kept.
        if (messageItem.buddyMetaInfo == null && myself != null) {
            messageItem.buddyMetaInfo = ZmBuddyMetaInfo.fromZoomBuddy(myself);
        }
        if (messageItem.buddyMetaInfo != null && avatarView != null) {
            AvatarView.AvatarParams params = new AvatarView.AvatarParams(0, true);
            params.setResource(R.drawable.zm_ic_meeting2chat_avatar, null);
            avatarView.setAvatarParams(params);
            String posterName = getContext().getString(R.string.zm_mm_msg_my_notes_65147, messageItem.buddyMetaInfo.getScreenName());
            // Card type 1 shows only the send time. Other types show the time together with the
            // "my notes" poster name.
            if (messageItem.getCardType() == 1) {
                txtStarredTime.setText(TimeFormatUtils.formatDateTimeSmart(getContext(), messageItem.sendTime));
            } else {
                txtStarredTime.setText(getContext().getString(R.string.zm_mm_starred_message_post_in_220002,
                        TimeFormatUtils.formatDateTimeSmart(getContext(), messageItem.sendTime), posterName));
            }
        }
        txtTitle.setText(title);

        //init starred icon
        if (messageItem.isStarred) {
            btnStar.setImageResource(R.drawable.zm_mm_starred_icon_on_v2);
            btnStar.setContentDescription(getContext().getString(R.string.zm_mm_unstar_message_65147));
        } else {
            btnStar.setImageResource(R.drawable.zm_mm_starred_icon_off_v2);
            btnStar.setContentDescription(getContext().getString(R.string.zm_mm_star_message_65147));
        }
        btnStar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon switches to the opposite of the item's current isStarred value before
                // the listener runs; the handler itself does not change isStarred.
                if (messageItem.isStarred) {
                    ((ImageButton) v).setImageResource(R.drawable.zm_mm_starred_icon_off_v2);
                    v.setContentDescription(getContext().getString(R.string.zm_mm_star_message_65147));
                } else {
                    ((ImageButton) v).setImageResource(R.drawable.zm_mm_starred_icon_on_v2);
                    v.setContentDescription(getContext().getString(R.string.zm_mm_unstar_message_65147));
                }
                OnClickStarListener listener = getOnClickStarListener();
                if (listener != null) {
                    listener.onClickStar(messageItem);
                }
            }
        });
        if (messageItem.hideStarButton) {
            btnStar.setVisibility(GONE);
        }
        //init more option handling
        View btnMoreOpt = headerLayout.findViewById(R.id.btnMoreOpts);
        // The more-options button passes the current item to the listener, if one is set.
        btnMoreOpt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                OnClickMoreOptionsListener listener = getOnClickMoreOptionsListener();
                if (listener != null) {
                    listener.onClickMoreOptions(messageItem);
                }
            }
        });
    }
}
