/*
 * Binds a chat message that carries a meeting card into a list row and keeps the row's click
 * targets pointed at that message. The constructors inflate the layout and cache child views
 * through initViews. bindMessage then fills in the screen name, the starred and unread markers,
 * the meeting card, reactions, pin text and avatar. It finishes with setStarredMessage, which for
 * starred or other lists hides the normal title and builds a header with its own avatar, title,
 * time and star button in setOtherInfo. Every listener reads the messageItem field or the item
 * captured at bind time when the event fires, not when it is set up.
 */
package com.belrozo.videobox.view.mm.message;

import android.content.Context;
import android.graphics.Rect;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomGroup;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.ReactionLabelsView;
import com.belrozo.videobox.view.mm.AbsMessageView;
import com.belrozo.videobox.view.mm.MMMeetingCardInfoView;
import com.belrozo.videobox.view.mm.MMMessageItem;

import java.util.List;

import us.zoom.proguard.BusinessModuleManager;
import us.zoom.proguard.EllipsisTextHelper;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.TimeFormatUtils;
import us.zoom.proguard.ZmChatUIHelper;
import us.zoom.proguard.ZmUiUtils;
import us.zoom.proguard.ZoomMessengerProvider;
import us.zoom.uicommon.widget.view.ZMEllipsisTextView;
import us.zoom.videomeetings.R;

public class MessageMeet2ChatView extends AbsMessageView {
    protected AvatarView avatarView;

    protected TextView screenNameView;

    protected TextView newMessageView;

    protected ImageView starredView;

    /**
     * Set by bindMessage before any of its checks, so it can be null or lack meeting info. The
     * click and long-click listeners set up in initViews read this field at event time, so they
     * report whichever item was bound last.
     */
    protected MMMessageItem messageItem;

    protected MMMeetingCardInfoView meetingCardInfoView;

    protected TextView pinDescView;

    /**
     * Its layout params are cast to LinearLayout.LayoutParams in updatePinInfo, so its parent must
     * be a LinearLayout.
     */
    protected View extInfoPanel;

    protected ReactionLabelsView reactionLabelsView;

    /**
     * Stays null until setOtherInfo inflates the messageHeader stub. It is kept because a ViewStub
     * inflates only once and then leaves the hierarchy, so later binds must reuse this reference
     * instead of looking the stub up again.
     */
    private LinearLayout headerLayout;
    private ViewGroup avatarPanel;
    private TextView starDescView;
    private ViewGroup titleLayout;

    public MessageMeet2ChatView(Context context) {
        super(context);
        // initViews runs after super so that findViewById sees the freshly inflated layout. The
        // same order holds in all three constructors.
        initViews();
    }

    public MessageMeet2ChatView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews();
    }

    public MessageMeet2ChatView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initViews();
    }

    /**
     * Pin text reads "pinned by self" when the pinner's jid equals the current user's, and "pinned
     * by <name>" when the pinner resolves to a buddy. It is hidden when the item is unpinned, has
     * no pinner jid, or when the messenger, the current user or the buddy can't be found. If the
     * item or either view is missing, nothing changes at all.
     */
    private void updatePinInfo() {
        if (this.messageItem == null || this.pinDescView == null || this.extInfoPanel == null) {
            return;
        }
        if (this.messageItem.isPinned && !StringUtils.isEmptyOrNull(this.messageItem.pinnerJid)) {
            ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
            if (messenger == null) {
                this.pinDescView.setVisibility(View.GONE);
                return;
            }
            ZoomBuddy myself = messenger.getMyself();
            if (myself == null) {
                this.pinDescView.setVisibility(View.GONE);
                return;
            }
            // jid equality is the only test for "self"; screen names are not compared.
            if (this.messageItem.pinnerJid.equals(myself.getJid())) {
                this.pinDescView.setVisibility(View.VISIBLE);
                this.pinDescView.setText(R.string.zm_mm_pin_history_pinned_by_self_196619);
            } else {
                ZoomBuddy buddyWithJID = messenger.getBuddyWithJID(this.messageItem.pinnerJid);
                if (buddyWithJID != null) {
                    this.pinDescView.setVisibility(View.VISIBLE);
                    this.pinDescView.setText(getContext().getString(R.string.zm_mm_pin_history_pinned_by_196619, buddyWithJID.getScreenName()));
                } else {
                    this.pinDescView.setVisibility(View.GONE);
                }
            }
            // This margin step runs on every pinned path that gets past the messenger and self
            // checks, even when the buddy lookup failed and the text was just hidden. Starred and
            // other lists use the smaller margin, and the normal list uses the large one.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.extInfoPanel.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.leftMargin = (int) getResources().getDimension((this.messageItem.isInOtherList || this.messageItem.isInStarredList) ? R.dimen.zm_margin_smaller_size : R.dimen.zm_margin_large_size);
                this.extInfoPanel.setLayoutParams(layoutParams);
                return;
            }
            return;
        }
        this.pinDescView.setVisibility(View.GONE);
    }

    /**
     * Header mode used by setStarredMessage for starred or other lists. It needs the messenger and
     * the current user, and returns without touching any view if either is missing.
     */
    private void setOtherInfo(final MMMessageItem item) {
        final MMMessageItem mMMessageItem = item;
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        if (messenger == null) {
            return;
        }
        ZoomBuddy myself = messenger.getMyself();
        if (myself == null) {
            return;
        }
        // Starting label: "you" when the sender's jid matches the current user, otherwise the
        // item's sender name. It may be replaced below for outgoing messages.
        String senderName = StringUtils.isSameString(myself.getJid(), mMMessageItem.senderJid) ? getContext().getString(R.string.zm_lbl_content_you) : mMMessageItem.getSenderName();
        if (this.starDescView != null) {
            // "From thread" wins over the reply count. Otherwise a count of 0 or less hides the
            // line, and a count of 3 picks the plural form for 3 and formats it with 3, after
            // casting the long to int.
            if (mMMessageItem.isFromThread) {
                this.starDescView.setText(R.string.zm_lbl_from_thread_88133);
                this.starDescView.setVisibility(View.VISIBLE);
            } else if (item.commentCount <= 0) {
                this.starDescView.setVisibility(View.GONE);
            } else {
                this.starDescView.setText(getResources().getQuantityString(R.plurals.zm_lbl_comment_reply_title_439129, (int) mMMessageItem.commentCount, new Object[]{Integer.valueOf((int) item.commentCount)}));
                this.starDescView.setVisibility(View.VISIBLE);
            }
        }
        // On the first call the stub is inflated and its result stored. On later calls the stored
        // header is made visible again.
        LinearLayout linearLayout = this.headerLayout;
        if (linearLayout == null) {
            ViewStub viewStub = (ViewStub) findViewById(R.id.messageHeader);
            if (viewStub != null) {
                this.headerLayout = (LinearLayout) viewStub.inflate();
            }
        } else {
            linearLayout.setVisibility(View.VISIBLE);
        }
        // The regular avatar panel is hidden because the header carries its own AvatarView.
        ViewGroup viewGroup = this.avatarPanel;
        if (viewGroup != null) {
            viewGroup.setVisibility(View.GONE);
        }
        LinearLayout header = this.headerLayout;
        if (header != null) {
            AvatarView avatarView = (AvatarView) header.findViewById(R.id.avatarView);
            ZMEllipsisTextView titleView = (ZMEllipsisTextView) this.headerLayout.findViewById(R.id.txtTitle);
            final ZMEllipsisTextView timeView = (ZMEllipsisTextView) this.headerLayout.findViewById(R.id.txtTime);
            final ImageButton imageButton = (ImageButton) this.headerLayout.findViewById(R.id.btnStarred);
            TextView textView = (TextView) this.headerLayout.findViewById(R.id.prefix_posted_by);
            // All header filling depends on finding the session. If it isn't found, the header
            // views keep whatever they last showed.
            ZoomChatSession sessionById = messenger.getSessionById(mMMessageItem.sessionId);
            if (sessionById != null) {
                boolean isGroup = sessionById.isGroup();
                ZoomBuddy zoomBuddy = null;
                String senderJid = mMMessageItem.senderJid;
                // The sender is matched against the current user first, so the user's own messages
                // skip the buddy lookup.
                if (senderJid != null && senderJid.equals(myself.getJid())) {
                    zoomBuddy = myself;
                } else {
                    zoomBuddy = messenger.getBuddyWithJID(senderJid);
                }
                // Meta info is written back onto the item only when absent. Once set, it is reused
                // by later binds and by bindMessage and is not refreshed here.
                if (mMMessageItem.buddyMetaInfo == null && zoomBuddy != null) {
                    mMMessageItem.buddyMetaInfo = ZmBuddyMetaInfo.fromZoomBuddy(zoomBuddy);
                }
                ZmBuddyMetaInfo zmBuddyMetaInfo = mMMessageItem.buddyMetaInfo;
                if (!(zmBuddyMetaInfo == null || avatarView == null)) {
                    avatarView.setAvatar(ZmChatUIHelper.createAvatarModel(zmBuddyMetaInfo));
                }
                // For outgoing messages, business mode shows the item's sender name, and every
                // other mode shows "you".
                if (item.isOutgoingMessage()) {
                    if (BusinessModuleManager.getInstance().isModeOn()) {
                        senderName = mMMessageItem.getSenderName();
                    } else {
                        senderName = getContext().getString(R.string.zm_lbl_content_you);
                    }
                }
                // Only a posted message in a one-to-one session shows the bare name. Group
                // sessions and non-posted messages wrap the name in the post-meeting format
                // string.
                if (isGroup || !item.isPostedMessage) {
                    titleView.setText(getContext().getString(R.string.zm_lbl_meeting2chat_post_meeting_218634, new Object[]{senderName}));
                } else {
                    titleView.setText(senderName);
                }
                // Default time text. For posted group messages it is overwritten below with time
                // plus group or member names.
                timeView.setText(TimeFormatUtils.formatDateTimeSmart(getContext(), mMMessageItem.sendTime));
                if (item.isStarred) {
                    imageButton.setImageResource(R.drawable.zm_mm_starred_icon_on_v2);
                    imageButton.setContentDescription(getContext().getString(R.string.zm_mm_unstar_message_65147));
                } else {
                    imageButton.setImageResource(R.drawable.zm_mm_starred_icon_off_v2);
                    imageButton.setContentDescription(getContext().getString(R.string.zm_mm_star_message_65147));
                }
                // The icon flips from the item's isStarred value at click time, then the listener
                // is told. The flag itself is not changed here, so it is left to the listener to
                // update it.
                imageButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mMMessageItem.isStarred) {
                            imageButton.setImageResource(R.drawable.zm_mm_starred_icon_off_v2);
                            imageButton.setContentDescription(MessageMeet2ChatView.this.getContext().getString(R.string.zm_mm_star_message_65147));
                            OnClickStarListener onClickStarListener = MessageMeet2ChatView.this.getOnClickStarListener();
                            if (onClickStarListener != null) {
                                onClickStarListener.onClickStar(mMMessageItem);
                                return;
                            }
                            return;
                        }
                        imageButton.setImageResource(R.drawable.zm_mm_starred_icon_on_v2);
                        imageButton.setContentDescription(MessageMeet2ChatView.this.getContext().getString(R.string.zm_mm_unstar_message_65147));
                        OnClickStarListener listener = MessageMeet2ChatView.this.getOnClickStarListener();
                        if (listener != null) {
                            listener.onClickStar(mMMessageItem);
                        }
                    }
                });
                // A posted one-to-one message shows the "posted by" prefix. A posted group message
                // hides it and puts the location into the time line instead.
                if (item.isPostedMessage) {
                    if (!item.isGroupMessage) {
                        if (textView != null) {
                            textView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (textView != null) {
                            textView.setVisibility(View.GONE);
                        }
                        ZoomGroup sessionGroup = sessionById.getSessionGroup();
                        if (sessionGroup != null) {
                            IMProtos.MucNameList chatTopicDisplayNameList = sessionGroup.getChatTopicDisplayNameList(true, 3);
                            // With no member names available, the time line is formatted with the
                            // send time and the group name.
                            if (chatTopicDisplayNameList == null || chatTopicDisplayNameList.getMembersCount() <= 0) {
                                Context context = getContext();
                                int postInRes = R.string.zm_mm_starred_message_post_in_220002;
                                Object[] formatArgs = new Object[2];
                                formatArgs[0] = TimeFormatUtils.formatDateTimeSmart(getContext(), mMMessageItem.sendTime);
                                formatArgs[1] = sessionGroup.getGroupName();
                                timeView.setText(context.getString(postInRes, formatArgs));
                            } else {
                                // "%s" is left in place for the member names filled in below
                                String string = getContext().getString(R.string.zm_mm_starred_message_post_in_220002, new Object[]{TimeFormatUtils.formatDateTimeSmart(getContext(), item.sendTime), "%s"});
                                List<String> list = chatTopicDisplayNameList.getMembersList();
                                // The template keeps a literal "%s" slot, and EllipsisTextHelper
                                // receives the name list and its count to fill that slot in
                                // timeView.
                                EllipsisTextHelper.setMucNameList(chatTopicDisplayNameList, chatTopicDisplayNameList.getMembersCount(), timeView, list, false, string);
                            }
                        }
                    }
                }
                if (item.hideStarButton) {
                    imageButton.setVisibility(View.GONE);
                }
                // This view is assumed to exist in the header layout, since its lookup result is
                // used without a null check. A click reports the item captured for this bind.
                this.headerLayout.findViewById(R.id.btnMoreOpts).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        OnClickMoreOptionsListener onClickMoreOptionsListener = MessageMeet2ChatView.this.getOnClickMoreOptionsListener();
                        if (onClickMoreOptionsListener != null) {
                            onClickMoreOptionsListener.onClickMoreOptions(mMMessageItem);
                        }
                    }
                });
            }
        }
    }

    /**
     * Does nothing beyond storing the item when the item is null, has no meeting info, or
     * resources are unavailable. The final step, setStarredMessage, comes after the avatar is set
     * so that header mode can hide the avatar panel afterwards.
     */
    @Override
    public void bindMessage(MMMessageItem mMMessageItem, boolean hideScreenName) {
        this.messageItem = mMMessageItem;
        if (mMMessageItem != null && mMMessageItem.getMeetingInfo() != null && getResources() != null) {
            // Every branch uses the sender's screen name except an outgoing message with business
            // mode off, which shows "you".
            if (mMMessageItem.isIncomingMessage()) {
                if (!BusinessModuleManager.getInstance().isModeOn()) {
                    setScreenName(mMMessageItem.getSenderScreenName());
                } else {
                    setScreenName(mMMessageItem.getSenderScreenName());
                }
            } else if (!BusinessModuleManager.getInstance().isModeOn()) {
                setScreenName(getContext().getString(R.string.zm_lbl_content_you));
            } else {
                setScreenName(mMMessageItem.getSenderScreenName());
            }
            ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
            // Stays false when the messenger or the session can't be found, which hides the unread
            // marker.
            boolean messageMarkUnread = false;
            if (messenger != null) {
                ZoomChatSession sessionById = messenger.getSessionById(mMMessageItem.sessionId);
                if (sessionById != null) {
                    messageMarkUnread = sessionById.isMessageMarkUnread(mMMessageItem.messageId);
                }
            }
            // The starred marker appears only outside the starred list, where the header's own
            // star button already shows the state.
            if (!mMMessageItem.isInStarredList && mMMessageItem.isStarred) {
                setImgStarred(View.VISIBLE);
            } else {
                setImgStarred(View.GONE);
            }
            if (messageMarkUnread) {
                setNewMessage(View.VISIBLE);
            } else {
                setNewMessage(View.GONE);
            }
            if (this.meetingCardInfoView != null) {
                // The card gets the notes flag, then the item, then the meeting info with the
                // item's card type.
                this.meetingCardInfoView.setIsMyNotes(false);
                this.meetingCardInfoView.setMmMessageItem(this.messageItem);
                this.meetingCardInfoView.setMeetingInfo(this.messageItem.getMeetingInfo(), mMMessageItem.getCardType());
            }
            setReactionLabels(mMMessageItem);
            updatePinInfo();
            // Edit mode (the layout preview) skips the avatar, since it needs the messenger
            // lookup.
            if (!isInEditMode()) {
                String senderJid = mMMessageItem.senderJid;
                if (messenger != null) {
                    ZoomBuddy myself = messenger.getMyself();
                    ZoomBuddy zoomBuddy = null;
                    if (myself != null && senderJid != null && senderJid.equals(myself.getJid())) {
                        zoomBuddy = myself;
                    } else {
                        zoomBuddy = messenger.getBuddyWithJID(senderJid);
                    }
                    // Meta info is cached on the item the same way as in setOtherInfo, so both
                    // paths share it.
                    if (mMMessageItem.buddyMetaInfo == null && zoomBuddy != null) {
                        mMMessageItem.buddyMetaInfo = ZmBuddyMetaInfo.fromZoomBuddy(zoomBuddy);
                    }
                    ZmBuddyMetaInfo zmBuddyMetaInfo = mMMessageItem.buddyMetaInfo;
                    if (!(zmBuddyMetaInfo == null || this.avatarView == null)) {
                        this.avatarView.setAvatar(ZmChatUIHelper.createAvatarModel(zmBuddyMetaInfo));
                    }
                }
            }
            // INVISIBLE keeps the name's space in the layout, unlike GONE. A false flag leaves the
            // current visibility as it is.
            if (hideScreenName && this.screenNameView != null) {
                this.screenNameView.setVisibility(View.INVISIBLE);
            }
            setStarredMessage(mMMessageItem);
            if (this.meetingCardInfoView != null) {
                // The copy text is taken from the card after setMeetingInfo has filled it.
                mMMessageItem.setCopyText(this.meetingCardInfoView.getCopyString());
            }
            setupReactionLabelAndAvatarView(mMMessageItem);
        }
    }

    /**
     * Overridable so that a subclass can supply another layout. initViews looks the same ids up
     * afterwards, and any id not found leaves its field null.
     */
    protected void inflateLayout() {
        View.inflate(getContext(), R.layout.zm_message_meet2chat_item, this);
    }

    protected void initViews() {
        inflateLayout();
        this.avatarView = (AvatarView) findViewById(R.id.avatarView);
        this.screenNameView = (TextView) findViewById(R.id.txtScreenName);
        this.newMessageView = (TextView) findViewById(R.id.newMessage);
        this.starredView = (ImageView) findViewById(R.id.zm_mm_starred);
        this.meetingCardInfoView = (MMMeetingCardInfoView) findViewById(R.id.panelMeetingInfo);
        this.reactionLabelsView = (ReactionLabelsView) findViewById(R.id.reaction_labels_view);
        this.pinDescView = (TextView) findViewById(R.id.txtPinDes);
        this.extInfoPanel = findViewById(R.id.extInfoPanel);
        this.avatarPanel = (ViewGroup) findViewById(R.id.panelAvatar);
        this.starDescView = (TextView) findViewById(R.id.txtStarDes);
        if (this.meetingCardInfoView != null) {
            // A long press on the card opens the context menu for the bound item. It returns
            // false, leaving the event unconsumed, when no listener is set.
            this.meetingCardInfoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    OnShowContextMenuListener onShowContextMenuListener = MessageMeet2ChatView.this.getOnShowContextMenuListener();
                    if (onShowContextMenuListener != null) {
                        return onShowContextMenuListener.onShowContextMenu(view, MessageMeet2ChatView.this.messageItem);
                    }
                    return false;
                }
            });
            this.meetingCardInfoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OnClickMessageListener onClickMessageListener = MessageMeet2ChatView.this.getOnClickMessageListener();
                    if (onClickMessageListener != null) {
                        onClickMessageListener.onClickMessage(MessageMeet2ChatView.this.messageItem);
                    }
                }
            });
        }
        // Despite the local name, this is the row's AvatarView. Its click and long-click are
        // routed to the avatar listeners with the bound item.
        View linearLayout = this.avatarView;
        if (linearLayout != null) {
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OnClickAvatarListener onClickAvatarListener = MessageMeet2ChatView.this.getOnClickAvatarListener();
                    if (onClickAvatarListener != null) {
                        onClickAvatarListener.onClickAvatar(MessageMeet2ChatView.this.messageItem);
                    }
                }
            });
            this.avatarView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    OnLongClickAvatarListener onLongClickAvatarListener = MessageMeet2ChatView.this.getOnLongClickAvatarListener();
                    if (onLongClickAvatarListener != null) {
                        return onLongClickAvatarListener.onLongClickAvatar(MessageMeet2ChatView.this.messageItem);
                    }
                    return false;
                }
            });
        }
        this.titleLayout = (ViewGroup) findViewById(R.id.zm_message_list_item_title_linear);
    }

    @Override
    public AvatarView getAvatarView() {
        return this.avatarView;
    }

    @Override
    public MMMessageItem getMessageItem() {
        return this.messageItem;
    }

    /**
     * The bounds cover the whole row minus the reaction area. That area is the labels' height plus
     * 4dp counted twice, and it is only subtracted when the labels aren't GONE. Example: row at
     * (10,100), 300 by 200 px, labels 40 px tall, 4dp equal to 8 px gives a cut of 56, so the
     * result is Rect(10,100,310,244).
     */
    @Override
    public Rect getMessageLocationOnScreen() {
        int[] location = new int[2];
        getLocationOnScreen(location);
        int reactionHeight = 0;
        if (this.reactionLabelsView != null && this.reactionLabelsView.getVisibility() != View.GONE) {
            reactionHeight = this.reactionLabelsView.getHeight() + (ZmUiUtils.dpToPx(getContext(), 4.0f) * 2);
        }
        int left = location[0];
        int top = location[1];
        int right = location[0] + getWidth();
        int bottom = (location[1] + getHeight()) - reactionHeight;
        return new Rect(left, top, right, bottom);
    }

    @Override
    public ReactionLabelsView getReactionLabelView() {
        return this.reactionLabelsView;
    }

    public void setImgStarred(int visibility) {
        ImageView imageView = this.starredView;
        if (imageView != null) {
            imageView.setVisibility(visibility);
        }
    }

    @Override
    public void setMessageItem(MMMessageItem mMMessageItem) {
        // Always binds with the screen name left visible.
        bindMessage(mMMessageItem, false);
    }

    public void setNewMessage(int visibility) {
        TextView textView = this.newMessageView;
        if (textView != null) {
            textView.setVisibility(visibility);
        }
    }

    /**
     * A null item or a missing labels view changes nothing. Starred and other lists hide the
     * labels, and all other items get labels wired to the reaction listener.
     */
    public void setReactionLabels(MMMessageItem mMMessageItem) {
        if (mMMessageItem != null && this.reactionLabelsView != null) {
            if (mMMessageItem.isInStarredList || mMMessageItem.isInOtherList) {
                this.reactionLabelsView.setVisibility(View.GONE);
                return;
            }
            this.reactionLabelsView.setLabels(mMMessageItem, getOnClickReactionLabelListener());
        }
    }

    /**
     * A null name keeps the current text. The same rule holds for the String overload.
     */
    public void setScreenName(SpannableString spannableString) {
        if (spannableString != null && this.screenNameView != null) {
            this.screenNameView.setText(spannableString);
        }
    }

    /**
     * The item must not be null, since it is read directly. Starred or other lists hide the normal
     * title and switch to the header from setOtherInfo. Otherwise the title shows and the star
     * description is hidden.
     */
    public void setStarredMessage(MMMessageItem mMMessageItem) {
        if (mMMessageItem.isInStarredList || mMMessageItem.isInOtherList) {
            ViewGroup viewGroup = this.titleLayout;
            if (viewGroup != null) {
                viewGroup.setVisibility(View.GONE);
            }
            setOtherInfo(mMMessageItem);
            return;
        }
        ViewGroup titlePanel = this.titleLayout;
        if (titlePanel != null) {
            titlePanel.setVisibility(View.VISIBLE);
        }
        TextView textView = this.starDescView;
        if (textView != null) {
            textView.setVisibility(View.GONE);
        }
    }

    public void setScreenName(String screenName) {
        if (screenName != null && this.screenNameView != null) {
            this.screenNameView.setText(screenName);
        }
    }
}
