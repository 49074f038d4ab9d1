/*
 * Renders a chat message that carries a meeting card: the meeting's date, time range and topic, a
 * row of participant avatars with a +N overflow count, and a link that opens the meeting chat when
 * it has members. bindMessage is the entry point. It stores the item in messageItem, fills the
 * sender area, then calls updateMeetingCard (which ends in updateMemberAvatars), the reaction
 * labels and the pin text, and finally applies hideHeader and the starred or pinned list layout.
 * The avatar row depends on measured width, so onMeasure reruns updateMemberAvatars, and a tag on
 * the members panel avoids rebuilding the row when nothing changed. Click handlers read the stored
 * messageItem and forward to listeners from the base class; each does nothing when its listener is
 * absent.
 */
package com.belrozo.videobox.view.mm.message;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.ZoomLogEventTracking;
import com.belrozo.videobox.ptapp.mm.ZMBuddySyncInstance;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomGroup;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.ReactionLabelsView;
import com.belrozo.videobox.view.mm.AbsMessageView;
import com.belrozo.videobox.view.mm.MMMessageItem;

import java.util.List;

import us.zoom.proguard.BusinessModuleManager;
import us.zoom.proguard.EllipsisTextHelper;
import us.zoom.proguard.MeetingChatCardInfo;
import us.zoom.proguard.ParticipantEntry;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.TimeFormatUtils;
import us.zoom.proguard.ZmChatUIHelper;
import us.zoom.proguard.ZmUiUtils;
import us.zoom.proguard.ZoomMessengerProvider;
import us.zoom.proguard.CollectionUtils;
import us.zoom.uicommon.widget.view.ZMEllipsisTextView;
import us.zoom.videomeetings.R;

/**
 * Fields hold child views found by id in initViews; a field stays null when the inflated layout
 * has no view with that id.
 */
public class MessageMeetingChatCardView extends AbsMessageView {

  /**
   * Upper bound on avatars in the members row, applied after the width-based count.
   */
  private static final int MAX_VISIBLE_AVATARS = 10;
  
  protected AvatarView avatarView;
  protected TextView screenNameView;
  protected TextView newMessageView;
  protected ImageView starredImageView;
  private ViewGroup titleLinearLayout;
  protected View meetingChatPanel;
  protected TextView meetingDateView;
  protected TextView meetingTimeView;
  protected TextView meetingTitleView;
  private LinearLayout avatarsPanel;
  private LinearLayout membersPanel;
  private TextView moreCountView;
  protected TextView meetingChatView;
  protected ReactionLabelsView reactionLabelsView;
  protected ImageView statusImageView;
  protected TextView pinDescView;
  protected View extInfoPanel;

  /**
   * The item last passed to bindMessage; listeners registered once in initViews read it at click
   * time, so they act on whatever item is currently bound.
   */
  protected MMMessageItem messageItem;
  /**
   * Header inflated from a ViewStub on the first setOtherInfo call; it is null until then, and
   * afterwards only its visibility is toggled.
   */
  private LinearLayout headerLayout;
  private LinearLayout starredTitleLayout;
  private TextView starDescView;
  protected TextView externalUserView;

  /**
   * Each constructor builds the superclass and then inflates the layout and wires child views
   * through initViews.
   */
  public MessageMeetingChatCardView(Context context) {
    super(context);
    initViews();
  }

  public MessageMeetingChatCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public MessageMeetingChatCardView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews();
  }

  /**
   * Maps the session kind to the label sent with the tracking event: a one-to-one chat gives
   * "Chat"; a group gives "MUC" when isMucGroup finds it is not a room, and "Channel" otherwise,
   * including when the group cannot be found.
   */
  private String resolveChatType(boolean isGroup, String groupId) {
    if (isGroup) {
      if (isMucGroup(groupId)) {
        return "MUC";
      } else {
        return "Channel";
      }
    } else {
      return "Chat";
    }
  }

  /**
   * Tracks the view event and then opens the meeting chat for the bound item; with no click
   * listener neither happens. The session id is passed as the group id when resolving the chat
   * type.
   */
  private void onMeetingCardClicked(MeetingChatCardInfo meetingInfo, View v) {
    OnClickMessageListener listener = getOnClickMessageListener();
    if (listener == null) {
      return;
    }
    ZoomLogEventTracking.eventTrackViewMeetingChat(meetingInfo.meetingId,
        messageItem.messageId,
        messageItem.sessionId,
        resolveChatType(messageItem.isGroupMessage, messageItem.sessionId));
    listener.onViewMeetingChat(messageItem);
  }

  /**
   * Long press on the meeting panel; returns the listener's answer so Android treats the press as
   * handled only when the listener says so, and false when there is no listener.
   */
  private boolean onContextMenuRequested(View v) {
    OnShowContextMenuListener listener = getOnShowContextMenuListener();
    if (listener != null) {
      return listener.onShowContextMenu(v, messageItem);
    }
    return false;
  }

  /**
   * Star button handler in the starred list: the icon and description switch to the state the
   * click leads to, e.g. a starred item gets the off icon and the star label, before the listener
   * is told. The item's isStarred flag is not changed here.
   */
  private void updateStarState(MMMessageItem messageItem, View v) {
    if (messageItem.isStarred) {
      ((ImageButton) v).setImageResource(R.drawable.zm_mm_starred_icon_off_v2);
      v.setContentDescription(getContext().getString(R.string.zm_mm_star_message_65147));
    } else {
      ((ImageButton) v).setImageResource(R.drawable.zm_mm_starred_icon_on_v2);
      v.setContentDescription(getContext().getString(R.string.zm_mm_unstar_message_65147));
    }
    OnClickStarListener onStarClickListener = getOnClickStarListener();
    if (onStarClickListener != null) {
      onStarClickListener.onClickStar(messageItem);
    }
  }

  /**
   * Tapping the members row forwards the bound item to onClickMeetingMembers.
   */
  private void onMessageClicked(View view) {
    OnClickMessageListener listener = getOnClickMessageListener();
    if (listener != null) {
      listener.onClickMeetingMembers(this.messageItem);
    }
  }

  /**
   * Pin button handler in the pinned list; unlike updateStarState it changes no icon and only
   * notifies the star listener.
   */
  private void onStarClicked(MMMessageItem messageItem, View v) {
    OnClickStarListener listener = getOnClickStarListener();
    if (listener != null) {
      listener.onClickStar(messageItem);
    }
  }

  /**
   * Forwards taps on the regular avatar with the currently bound item.
   */
  private void onAvatarClicked(View v) {
    OnClickAvatarListener listener = getOnClickAvatarListener();
    if (listener != null) {
      listener.onClickAvatar(this.messageItem);
    }
  }

  /**
   * Handler for the header's more-options button; item is the one captured when setOtherInfo ran,
   * not read from messageItem.
   */
  private void onMoreOptionsClicked(MMMessageItem messageItem, View v) {
    OnClickMoreOptionsListener listener = getOnClickMoreOptionsListener();
    if (listener == null) {
      return;
    }
    listener.onClickMoreOptions(messageItem);
  }

  /**
   * Returns false when no listener is set, so the long press is not treated as handled.
   */
  private boolean onAvatarLongClicked(View view) {
    OnLongClickAvatarListener listener = getOnLongClickAvatarListener();
    if (listener != null) {
      return listener.onLongClickAvatar(this.messageItem);
    }
    return false;
  }

  /**
   * True only when the messenger is available, the group is found and it is not a room; every
   * other case gives false, which resolveChatType turns into "Channel".
   */
  private boolean isMucGroup(String groupId) {
    ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
    if (zoomMessenger == null) {
      return false;
    }
    ZoomGroup group = zoomMessenger.getGroupById(groupId);
    if (group != null) {
      return !group.isRoom();
    } else {
      return false;
    }
  }

  /**
   * Shows who pinned the message under the card and sets the left margin of extInfoPanel; nothing
   * changes when the item or either needed view is missing.
   */
  private void updatePinnedInfo() {
    if (messageItem == null || pinDescView == null || extInfoPanel == null) {
      return;
    }
    // Unpinned items, and pinned ones with no pinner id, hide the text.
    if (!messageItem.isPinned || StringUtils.isEmptyOrNull(messageItem.pinnerJid)) {
      pinDescView.setVisibility(GONE);
      return;
    }
    ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
    if (zoomMessenger != null) {
      ZoomBuddy myself = zoomMessenger.getMyself();
      if (myself != null) {
        // The current user is checked first because they get a dedicated string instead of a buddy
        // lookup.
        if (messageItem.pinnerJid.equals(myself.getJid())) {
          // pin by myself
          pinDescView.setVisibility(VISIBLE);
          pinDescView.setText(R.string.zm_mm_pin_history_pinned_by_self_196619);
        } else {
          ZoomBuddy pinBody = zoomMessenger.getBuddyWithJID(messageItem.pinnerJid);
          // A pinner who cannot be resolved to a buddy hides the text rather than showing an empty
          // name.
          if (pinBody != null) {
            pinDescView.setVisibility(VISIBLE);
            pinDescView.setText(getContext().getString(R.string.zm_mm_pin_history_pinned_by_196619, pinBody.getScreenName()));
          } else {
            pinDescView.setVisibility(GONE);
          }
        }
        // The margin is applied only after the current user was found; inside the pinned or
        // starred list the panel uses the smaller margin, elsewhere the large one.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) extInfoPanel.getLayoutParams();
        if (layoutParams != null) {
          layoutParams.leftMargin = (int) getResources().getDimension(messageItem.isInPinnedList || messageItem.isInStarredList ? R.dimen.zm_margin_smaller_size : R.dimen.zm_margin_large_size);
          extInfoPanel.setLayoutParams(layoutParams);
        }
        return;
      }
    }
    // Reached when the messenger or the current user is unavailable.
    pinDescView.setVisibility(GONE);
  }

  /**
   * Dynamically update member avatars based on available width.
   * Shows as many avatars as fit, and shows +N for remaining participants.
   */
  private void updateMemberAvatars() {
    // Runs only once the members row is shown, since it needs a measured width; bindMessage may
    // call it before layout and onMeasure calls it again.
    if (messageItem == null || avatarsPanel == null || membersPanel == null
        || !membersPanel.isShown()) {
      return;
    }

    MeetingChatCardInfo meetingInfo = messageItem.getMeetingInfo();
    if (meetingInfo == null || CollectionUtils.isEmpty(meetingInfo.participants)) {
      return;
    }

    // Calculate available width
    int availableWidth = membersPanel.getMeasuredWidth();
    // A width of zero or less means the panel has not been measured yet.
    if (availableWidth <= 0) {
      return;
    }

    // Each slot is 28dp wide: a 24dp avatar plus the 4dp right margin set below.
    int avatarSize = ZmUiUtils.dip2px(getContext(), 28); // icon_size + margin
    // Number of whole slots that fit, e.g. 600px at density 3 gives 600 / 84 = 7.
    int maxAvatarsWidth = availableWidth / avatarSize;
    
    // Reserve one slot for the +N field
    int visibleCount = maxAvatarsWidth;
    // When more slots fit than chatMemberCount, one slot is given up, e.g. 7 slots with a count of
    // 5 give 6.
    if (maxAvatarsWidth > meetingInfo.chatMemberCount) {
      visibleCount = maxAvatarsWidth - 1;
    }

    // Ensure we don't exceed maximum visible avatars
    visibleCount = Math.min(visibleCount, MAX_VISIBLE_AVATARS);
    
    // Ensure we don't exceed available participants
    visibleCount = Math.min(visibleCount, meetingInfo.participants.size());

    // Calculate how many participants are not visible
    int numberOfHiddenParticipants = meetingInfo.participantCount - visibleCount;
    
    // Measure the "+N" field to see if it fits
    if (moreCountView != null && moreCountView.getPaint() != null) {
      // The hidden count is based on participantCount, not on the list length; with 12
      // participants and 6 avatars the text measured is "+6".
      float moreTextLength = moreCountView.getPaint().measureText("+" + numberOfHiddenParticipants);
      float remainingTextMargin = ZmUiUtils.dip2px(getContext(), 16);
      // Width needed by the +N text plus 16dp of margin.
      float moreTextWidth = moreTextLength + remainingTextMargin;
      
      // Drop avatars until the avatars and the "+N" field fit together
      int removedCount = 0;
      // Each pass drops one avatar until avatars and text fit, e.g. 6 × 84 + 78 = 582 fits in 600
      // so none are dropped; with a 120px text, 504 + 168 = 672 is too wide, one is dropped and
      // 420 + 168 = 588 fits.
      while (visibleCount * avatarSize + moreTextWidth - removedCount * avatarSize > availableWidth) {
        removedCount++;
      }
      visibleCount -= removedCount;
    }

    // Skip if nothing changed
    if (membersPanel.getTag() == meetingInfo && countVisibleAvatars() == visibleCount) {
      // Same card object, compared by reference, and the same number of visible children mean the
      // row is already correct, so repeated measure passes do not rebuild it.
      return;
    }

    // Hide all existing avatars first
    for (int i = 0; i < avatarsPanel.getChildCount(); i++) {
      // Children left over from an earlier, wider layout are hidden rather than removed, so later
      // binds can reuse them.
      avatarsPanel.getChildAt(i).setVisibility(GONE);
    }

    // Show avatars up to visibleCount
    int iconSize = ZmUiUtils.dip2px(getContext(), 24);
    for (int i = 0; i < visibleCount; i++) {
      AvatarView avatar;
      // A new child is created only when the panel has fewer than i + 1 views; otherwise the
      // existing child at i is reused.
      if (avatarsPanel.getChildCount() <= i) {
        // Create new avatar if needed
        avatar = new AvatarView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(iconSize, iconSize);
        params.rightMargin = ZmUiUtils.dip2px(getContext(), 4);
        avatarsPanel.addView(avatar, params);
      } else {
        // Reuse existing avatar
        avatar = (AvatarView) avatarsPanel.getChildAt(i);
        avatar.setVisibility(VISIBLE);
      }

      // Update avatar content
      ParticipantEntry entry = meetingInfo.participants.get(i);
      // Prefers the synced buddy record for the participant's jid; when none exists a minimal
      // record is built from the entry's jid and display name so the avatar still shows.
      ZmBuddyMetaInfo buddy = ZMBuddySyncInstance.getInsatance().getBuddyByJid(entry.jid);
      if (buddy == null) {
        buddy = new ZmBuddyMetaInfo();
        buddy.setJid(entry.jid);
        buddy.setScreenName(entry.displayName);
      }
      avatar.show(ZmChatUIHelper.createAvatarModel(buddy));
    }

    // Save tag for next check
    membersPanel.setTag(meetingInfo);
    // The tag set just above is what the skip check compares on the next call; the description
    // announces the total participant count.
    membersPanel.setContentDescription(
        getResources().getString(R.string.zm_lbl_meeting_chat_total_participants_in_meeting_377277, meetingInfo.participantCount));

    // Now show or update the "+number" field
    if (moreCountView != null) {
      // Calculate number of hidden participants based on total vs visible
      numberOfHiddenParticipants = meetingInfo.participantCount - visibleCount;
      // Recomputed with the final visibleCount after any removals; when every participant is
      // visible the +N view is hidden.
      if (numberOfHiddenParticipants > 0) {
        moreCountView.setText("+" + numberOfHiddenParticipants);
        moreCountView.setVisibility(VISIBLE);
      } else {
        moreCountView.setVisibility(GONE);
      }
    }
  }

  /**
   * Counts children of avatarsPanel that are currently VISIBLE; hidden leftovers do not count,
   * which keeps the skip check accurate.
   */
  private int countVisibleAvatars() {
    int count = 0;
    for (int i = 0; i < avatarsPanel.getChildCount(); i++) {
      if (avatarsPanel.getChildAt(i).getVisibility() == VISIBLE) {
        count++;
      }
    }
    return count;
  }

  /**
   * Builds the header used in starred and pinned lists: sender avatar, name ("you" for the current
   * user), time, the star or pin button and the more-options button. Without the messenger or the
   * current user it returns before changing anything.
   */
  private void setOtherInfo(MMMessageItem item) {
    ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
    if (zoomMessenger == null) {
      return;
    }

    ZoomBuddy zoomBuddy = zoomMessenger.getMyself();
    if (zoomBuddy == null) {
      return;
    }

    String screenName;

    if (StringUtils.isSameString(zoomBuddy.getJid(), item.senderJid)) {
      screenName = getContext().getString(R.string.zm_lbl_content_you);
    } else {
      screenName = item.getSenderName();
    }

    // The description line says the message is from a thread, otherwise shows a plural reply
    // count, e.g. 3 comments use the plural form with 3, and is hidden when there are no comments.
    if (starDescView != null) {
      if (item.isFromThread) {
        starDescView.setText(R.string.zm_lbl_from_thread_88133);
        starDescView.setVisibility(VISIBLE);
      } else if (item.commentCount <= 0) {
        starDescView.setVisibility(GONE);
      } else {
        starDescView.setText(
            getResources().getQuantityString(R.plurals.zm_lbl_comment_reply_title_439129,
                (int) item.commentCount, (int) item.commentCount));
        starDescView.setVisibility(VISIBLE);
      }
    }

    // The first call inflates the stub, which replaces it in the hierarchy, so later calls find
    // headerLayout set and just show it.
    if (headerLayout == null) {
      ViewStub stub = (ViewStub) findViewById(R.id.messageHeader);
      if (stub != null) {
        headerLayout = (LinearLayout) stub.inflate();
      }
    } else {
      headerLayout.setVisibility(VISIBLE);
    }

    // The regular avatar is hidden because the header carries its own avatar.
    if (avatarView != null) {
      avatarView.setVisibility(GONE);
    }

    if (headerLayout == null) {
      return;
    }

    AvatarView avatarView = (AvatarView) headerLayout.findViewById(R.id.avatarView);
    TextView txtScreenName = (ZMEllipsisTextView) headerLayout.findViewById(R.id.txtTitle);
    ZMEllipsisTextView txtTime = (ZMEllipsisTextView) headerLayout.findViewById(R.id.txtTime);
    ImageButton btnStar = (ImageButton) headerLayout.findViewById(R.id.btnStarred);
    TextView prefixPostedBy = (TextView) headerLayout.findViewById(R.id.prefix_posted_by);

    ZoomBuddy buddy;
    String sender = item.senderJid;
    // The current user's record is reused when they are the sender; other senders are looked up by
    // jid.
    if (sender != null && sender.equals(zoomBuddy.getJid())) {
      buddy = zoomBuddy;
    } else {
      buddy = zoomMessenger.getBuddyWithJID(sender);
    }

    // senderInfo is filled once and kept on the item, so later binds skip the lookup.
    if (item.senderInfo == null && buddy != null) {
      item.senderInfo = ZmBuddyMetaInfo.fromZoomBuddy(buddy);
    }

    if (item.senderInfo != null) {
      // 设置头像
      if (avatarView != null) {
        avatarView.show(ZmChatUIHelper.createAvatarModel(item.senderInfo));
      }
    }

    txtScreenName.setText(screenName);
    txtTime.setText(TimeFormatUtils.formatDateTimeSmart(getContext(), item.sendTime));

    // In the starred list the button shows the item's current state and toggles through
    // updateStarState.
    if (item.isInStarredList) {
      if (item.isStarred) {
        btnStar.setImageResource(R.drawable.zm_mm_starred_icon_on_v2);
        btnStar.setContentDescription(getContext().getString(R.string.zm_mm_unstar_message_65147));
      } else {
        btnStar.setImageResource(R.drawable.zm_mm_starred_icon_off_v2);
        btnStar.setContentDescription(getContext().getString(R.string.zm_mm_star_message_65147));
      }

      btnStar.setOnClickListener(v -> updateStarState(item, v));

      // A one-to-one chat only shows the posted-by prefix; for a group the time view is replaced
      // by a posted-in line built from the time and the group's names.
      if (item.showPostedIn) {
        if (!item.isGroupMessage) {
          if (prefixPostedBy != null) {
            prefixPostedBy.setVisibility(VISIBLE);
          }
        } else {
          if (prefixPostedBy != null) {
            prefixPostedBy.setVisibility(GONE);
          }
          ZoomChatSession sessionById = zoomMessenger.getSessionById(item.sessionId);
          if (sessionById != null) {
            ZoomGroup sessionGroup = sessionById.getSessionGroup();
            if (sessionGroup != null) {
              IMProtos.MucNameList chatTopicDisplayNameList =
                  sessionGroup.getChatTopicDisplayNameList(true, 3);
              if (chatTopicDisplayNameList != null
                  && chatTopicDisplayNameList.getMembersCount() > 0) {
                // The format keeps a literal %s in place of the names; it is passed with the
                // member list to EllipsisTextHelper to write into txtTime.
                final String format =
                    getContext().getString(R.string.zm_mm_starred_message_post_in_220002,
                        TimeFormatUtils.formatDateTimeSmart(getContext(), item.sendTime), "%s");
                List<String> displayNameList =
                    chatTopicDisplayNameList.getMembersList();
                EllipsisTextHelper.setMucNameList(chatTopicDisplayNameList,
                    chatTopicDisplayNameList.getMembersCount(),
                    txtTime,
                    displayNameList, false, format);
              } else {
                // Without member names the group name fills the posted-in text.
                txtTime.setText(getContext().getString(R.string.zm_mm_starred_message_post_in_220002,
                    TimeFormatUtils.formatDateTimeSmart(getContext(), item.sendTime), sessionGroup.getGroupName()));
              }
            }
          }
        }
      }
    } else if (item.isInPinnedList) {
      // In the pinned list the button shows only for pinned items, with the unpin description.
      if (item.isPinned) {
        btnStar.setVisibility(VISIBLE);
        btnStar.setImageResource(R.drawable.zm_mm_pinned_icon_on);
        btnStar.setContentDescription(getContext().getString(R.string.zm_btn_unpin_196619));
      } else {
        btnStar.setVisibility(GONE);
      }
      btnStar.setOnClickListener(v -> onStarClicked(item, v));
    }

    // Wired on each call so the handler refers to the item passed in.
    headerLayout.findViewById(R.id.btnMoreOpts).setOnClickListener(v -> onMoreOptionsClicked(item, v));
  }

  /**
   * Entry point for showing an item; the hideHeader and starred or pinned steps run last so they
   * override the visibility set earlier. A null item is stored and ends the bind, leaving the
   * views as they were.
   */
  @Override
  public void bindMessage(MMMessageItem item, boolean hideHeader) {
    this.messageItem = item;
    if (this.messageItem == null) {
      return;
    }

    Resources res = getResources();
    if (res == null) {
      return;
    }

    // Initial name; replaced below by the sender or alternate name when the avatar area is shown.
    setScreenName(item.isIncomingMessage() ? item.getSenderName() : res.getString(R.string.zm_lbl_content_you));

    ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
    boolean newMessageMark = false;
    ZoomChatSession zoomChatSession;
    // The unread mark comes from the session; without a messenger or session it stays false.
    if (zoomMessenger != null && (zoomChatSession = zoomMessenger.getSessionById(item.sessionId)) != null) {
      newMessageMark = zoomChatSession.isMessageMarkUnread(item.messageXmppId);
    }

    // The inline star marker shows only for starred items outside the starred list, where the
    // header button shows the state instead.
    if (item.isInStarredList || !item.isStarred) {
      setImgStarred(View.GONE);
    } else {
      setImgStarred(View.VISIBLE);
    }

    if (newMessageMark) {
      setNewMessage(View.VISIBLE);
    } else {
      setNewMessage(View.GONE);
    }

    // Card content, reactions and pin text are filled before the avatar and header logic below.
    updateMeetingCard();
    setReactionLabels(item);
    updatePinnedInfo();

    LinearLayout panelMsgLayout = (LinearLayout) findViewById(R.id.panelMsgLayout);
    // An avatar is collapsed only when the item asks for it and the message is not marked unread;
    // the top padding then drops to 0.
    if (item.hideAvatar && !newMessageMark) {// 合并
      if (avatarView != null) {
        avatarView.setVisibility(View.INVISIBLE);
        avatarView.setIsExternalUser(false);
      }

      if (screenNameView != null) {
        screenNameView.setVisibility(View.GONE);
      }

      if (this.externalUserView != null) {
        this.externalUserView.setVisibility(View.GONE);
      }

      panelMsgLayout.setPadding(
          panelMsgLayout.getPaddingLeft(),
          0,
          panelMsgLayout.getPaddingRight(),
          panelMsgLayout.getPaddingBottom());
    } else {
      // Otherwise the top padding is set equal to the bottom padding.
      panelMsgLayout.setPadding(
          panelMsgLayout.getPaddingLeft(),
          panelMsgLayout.getPaddingBottom(),
          panelMsgLayout.getPaddingRight(),
          panelMsgLayout.getPaddingBottom());

      if (avatarView != null) {
        avatarView.setVisibility(View.VISIBLE);
      }

      // Incoming messages show the sender name, the alternate one when the business mode is on,
      // plus one badge chosen in order: account status 1, account status 2, external user, room;
      // when none matches the badge is hidden.
      if (screenNameView != null && item.isIncomingMessage()) {
        if (BusinessModuleManager.getInstance().isModeOn()) {
          setScreenName(item.getAlternateScreenName());
        } else {
          setScreenName(item.getSenderScreenName());
        }
        if (screenNameView != null) {
          screenNameView.setVisibility(View.VISIBLE);
        }
        if (this.externalUserView != null) {
          if (item.accountStatus == 1) {
            this.externalUserView.setText(R.string.zm_lbl_icon_deactivated_147326);
            this.externalUserView.setContentDescription(getContext().getString(R.string.zm_lbl_deactivated_acc_147326));
            this.externalUserView.setVisibility(View.VISIBLE);
          } else if (item.accountStatus == 2) {
            this.externalUserView.setText(R.string.zm_lbl_icon_deleted_147326);
            this.externalUserView.setContentDescription(getContext().getString(R.string.zm_lbl_deleted_acc_147326));
            this.externalUserView.setVisibility(View.VISIBLE);
          } else if (item.isExternalUser) {
            this.externalUserView.setText(R.string.zm_lbl_external_128508);
            this.externalUserView.setContentDescription(getContext().getString(R.string.zm_lbl_external_acc_128508));
            this.externalUserView.setVisibility(View.VISIBLE);
          } else if (item.isZoomRoom) {
            this.externalUserView.setText(R.string.zm_lbl_zoom_room_194181);
            this.externalUserView.setContentDescription(getContext().getString(R.string.zm_lbl_zoom_room_194181));
            this.externalUserView.setVisibility(View.VISIBLE);
          } else {
            this.externalUserView.setVisibility(View.GONE);
          }
          this.avatarView.setIsExternalUser(item.isExternalUser);
        }
      } else if (screenNameView != null && item.isOutgoingMessage() && getContext() != null) {
        // Outgoing messages show "you" unless the business mode supplies an alternate name.
        if (BusinessModuleManager.getInstance().isModeOn()) {
          setScreenName(item.getAlternateScreenName());
        } else {
          setScreenName(getContext().getString(R.string.zm_lbl_content_you));
        }

        screenNameView.setVisibility(View.VISIBLE);
      } else {
        if (screenNameView != null) {
          screenNameView.setVisibility(View.GONE);
        }
        if (this.externalUserView != null) {
          this.externalUserView.setVisibility(View.GONE);
          this.avatarView.setIsExternalUser(false);
        }
      }

      // isInEditMode is true in layout preview tools, where the messenger lookups are skipped.
      if (!isInEditMode()) {
        String mUserId = item.senderJid;
        if (zoomMessenger != null) {
          ZoomBuddy zoomBuddy = zoomMessenger.getMyself();
          // The current user's record is used only when the sender jid matches it; otherwise the
          // sender is looked up by jid.
          if (zoomBuddy == null || mUserId == null || !mUserId.equals(zoomBuddy.getJid())) {
            zoomBuddy = zoomMessenger.getBuddyWithJID(mUserId);
          }

          if (item.senderInfo == null && zoomBuddy != null) {
            item.senderInfo = ZmBuddyMetaInfo.fromZoomBuddy(zoomBuddy);
          }

          if (item.senderInfo != null && avatarView != null) {
            avatarView.show(ZmChatUIHelper.createAvatarModel(item.senderInfo));
          }
        }
      }
    }

    // Shown on every bind and hidden again below when hideHeader is set.
    if (extInfoPanel != null) {
      extInfoPanel.setVisibility(View.VISIBLE);
    }

    // hideHeader sets the avatar and name to INVISIBLE so they keep their space, while reactions
    // and the info panel are removed from the layout.
    if (hideHeader) {
      if (avatarView != null) {
        avatarView.setVisibility(View.INVISIBLE);
      }
      if (reactionLabelsView != null) {
        reactionLabelsView.setVisibility(View.GONE);
      }
      if (extInfoPanel != null) {
        extInfoPanel.setVisibility(View.GONE);
      }
      if (screenNameView != null) {
        screenNameView.setVisibility(View.INVISIBLE);
      }
      // The external badge is cleared only if it was showing.
      if (externalUserView != null && externalUserView.getVisibility() == View.VISIBLE) {
        externalUserView.setVisibility(View.GONE);
        if (avatarView != null) {
          avatarView.setIsExternalUser(false);
        }
      }
    }

    // Runs last so list modes can hide the title row and show the header over the state set above.
    setStarredMessage(item);
    setupReactionLabelAndAvatarView(item);
  }

  /**
   * Sets visibility and image together; initViews passes false and 0, which hides the view and
   * leaves no drawable.
   */
  public void setStatusImage(boolean visible, int resId) {
    if (statusImageView != null) {
      statusImageView.setVisibility(visible ? View.VISIBLE : View.GONE);
      statusImageView.setImageResource(resId);
    }
  }

  /**
   * Overridable so a subclass can inflate another layout; it runs from the constructor through
   * initViews, before any subclass field initializers.
   */
  protected void inflateLayout() {
    inflate(getContext(), R.layout.zm_message_meeting_chat_card_item, this);
  }

  /**
   * Inflates first so the lookups find the children, then hides the status image and attaches
   * listeners; the listeners read messageItem at click time, so they are set only once.
   */
  protected void initViews() {
    inflateLayout();

    avatarView = (AvatarView) findViewById(R.id.avatarView);
    screenNameView = (TextView) findViewById(R.id.txtScreenName);
    newMessageView = (TextView) findViewById(R.id.newMessage);
    starredImageView = (ImageView) findViewById(R.id.zm_mm_starred);
    meetingChatPanel = findViewById(R.id.panelMeetingChat);
    meetingDateView = (TextView) findViewById(R.id.txtMeetingDate);
    meetingTimeView = (TextView) findViewById(R.id.txtMeetingTime);
    meetingTitleView = (TextView) findViewById(R.id.txtMeetingTitle);
    avatarsPanel = (LinearLayout) findViewById(R.id.panelAvatars);
    membersPanel = (LinearLayout) findViewById(R.id.panelMembers);
    moreCountView = (TextView) findViewById(R.id.txtMoreCount);
    meetingChatView = (TextView) findViewById(R.id.viewMeetingChat);
    reactionLabelsView = (ReactionLabelsView) findViewById(R.id.reaction_labels_view);
    statusImageView = (ImageView) findViewById(R.id.imgStatus);
    pinDescView = (TextView) findViewById(R.id.txtPinDes);
    extInfoPanel = findViewById(R.id.extInfoPanel);
    titleLinearLayout = (ViewGroup) findViewById(R.id.zm_message_list_item_title_linear);
    starredTitleLayout = (LinearLayout) findViewById(R.id.zm_starred_message_list_item_title_linear);
    starDescView = (TextView) findViewById(R.id.txtStarDes);
    externalUserView = (TextView) findViewById(R.id.txtExternalUser);

    setStatusImage(false, 0);

    if (meetingChatPanel != null) {
      meetingChatPanel.setOnLongClickListener(this::onContextMenuRequested);
    }
    if (membersPanel != null) {
      membersPanel.setOnClickListener(v -> onMessageClicked(v));
    }
    if (avatarView != null) {
      avatarView.setOnClickListener(v -> onAvatarClicked(v));
      avatarView.setOnLongClickListener(v -> onAvatarLongClicked(v));
    }
    titleLinearLayout = (ViewGroup) findViewById(R.id.zm_message_list_item_title_linear);
  }

  /**
   * Fills the card from the item's meeting info and ends with updateMemberAvatars; nothing changes
   * when no item or meeting info is present.
   */
  public void updateMeetingCard() {
    if (messageItem == null) {
      return;
    }
    MeetingChatCardInfo meetingInfo = messageItem.getMeetingInfo();
    if (meetingInfo == null) {
      return;
    }
    if (meetingDateView != null) {
      meetingDateView.setText(TimeFormatUtils.formatDate(getContext(), meetingInfo.startTime));
    }
    if (meetingTimeView != null) {
      // The time line combines start, end and a duration computed from both timestamps.
      String startTime = TimeFormatUtils.formatTime(getContext(), meetingInfo.startTime);
      String endTime = TimeFormatUtils.formatTime(getContext(), meetingInfo.endTime);
      String duration = TimeFormatUtils.formatMeetingDuration(getContext(), meetingInfo.startTime, meetingInfo.endTime);
      String timeText = getContext().getString(R.string.zm_schedule_meeting_duration_311995, startTime, endTime, duration);
      meetingTimeView.setText(timeText);
    }
    if (meetingTitleView != null) {
      meetingTitleView.setText(meetingInfo.topic);
    }
    if (meetingChatView != null) {
      // A member count above 0 makes the line a link with an open icon and a click handler;
      // otherwise a secondary-colored notice replaces it and the icon and listener are cleared so
      // a view bound earlier to a chat card does not keep them.
      if (meetingInfo.chatMemberCount > 0) {
        meetingChatView.setText(getResources().getString(R.string.zm_lbl_meeting_chat_card_view_meeting_card_377277));
        meetingChatView.setTextColor(getResources().getColor(R.color.zm_v2_txt_primary_color));
        Drawable rightDrawable = ContextCompat.getDrawable(getContext(), R.drawable.zm_ic_meeting_chat_card_open);
        if (rightDrawable != null) {
          // setCompoundDrawables uses the drawable's own bounds, so they are set to 16dp square
          // first.
          int iconSize = ZmUiUtils.dip2px(getContext(), 16);
          rightDrawable.setBounds(0, 0, iconSize, iconSize);
          meetingChatView.setCompoundDrawables(null, null, rightDrawable, null);
        }
        meetingChatView.setOnClickListener(v -> onMeetingCardClicked(meetingInfo, v));
      } else {
        meetingChatView.setText(getResources().getString(R.string.zm_lbl_meeting_chat_card_no_meeting_chat_available_377277));
        meetingChatView.setTextColor(getResources().getColor(R.color.zm_v2_txt_secondary_color));
        meetingChatView.setCompoundDrawables(null, null, null, null);
        meetingChatView.setOnClickListener(null);
      }
    }
    // after updating basic views, update dynamic members
    updateMemberAvatars();
  }

  @Override
  public AvatarView getAvatarView() {
    return avatarView;
  }

  @Override
  public MMMessageItem getMessageItem() {
    return messageItem;
  }

  /**
   * The rectangle covers the whole view minus the reaction labels at the bottom; e.g. labels 60px
   * tall and 4dp = 12px give 60 + 24 = 84px removed from the bottom.
   */
  @Override
  public Rect getMessageLocationOnScreen() {
    int[] location = new int[2];
    getLocationOnScreen(location);

    int reactionLabelsViewHeight = 0;
    if (reactionLabelsView != null && reactionLabelsView.getVisibility() != View.GONE) {
      reactionLabelsViewHeight += reactionLabelsView.getHeight()
          + ZmUiUtils.dip2px(getContext(), 4) * 2;

    }

    return new Rect(location[0] + 0, location[1], location[0] + getWidth() - 0, location[1] + getHeight() - reactionLabelsViewHeight - 0);
  }

  @Override
  public ReactionLabelsView getReactionLabelView() {
    return reactionLabelsView;
  }

  /**
   * Called after measuring so updateMemberAvatars sees the width; its tag check keeps repeated
   * passes from rebuilding the row.
   */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Update member avatars when view is measured
    updateMemberAvatars();
  }

  public void setImgStarred(int visibile) {
    if (starredImageView != null) {
      starredImageView.setVisibility(visibile);
    }
  }

  /**
   * Binding through this method never hides the header.
   */
  @Override
  public void setMessageItem(MMMessageItem item) {
    bindMessage(item, false);
  }

  public void setNewMessage(int visibile) {
    if (newMessageView != null) {
      newMessageView.setVisibility(visibile);
    }
  }

  /**
   * Reactions are hidden in starred and pinned lists; elsewhere the labels view is filled with the
   * item and the reaction click listener.
   */
  public void setReactionLabels(MMMessageItem item) {
    if (item == null) {
      return;
    }
    if (reactionLabelsView != null) {
      if (item.isInStarredList || item.isInPinnedList) {
        reactionLabelsView.setVisibility(GONE);
      } else {
        reactionLabelsView.setLabels(item, getOnClickReactionLabelListener());
      }
    }
  }

  /**
   * Null names are ignored, so the previous text remains.
   */
  public void setScreenName(SpannableString screenName) {
    if (screenName != null && screenNameView != null) {
      screenNameView.setText(screenName);
    }
  }

  /**
   * Same null rule as the SpannableString overload.
   */
  public void setScreenName(String screenName) {
    if (screenName != null && screenNameView != null) {
      screenNameView.setText(screenName);
    }
  }

  /**
   * Starred and pinned lists hide the regular title row and use the header from setOtherInfo
   * instead; in a normal chat the header, if it was inflated, is hidden.
   */
  public void setStarredMessage(MMMessageItem item) {
    if (titleLinearLayout != null) {
      titleLinearLayout.setVisibility(item.isInStarredList || item.isInPinnedList ? GONE : View.VISIBLE);
    }
    if (item.isInStarredList || item.isInPinnedList) {
      setOtherInfo(item);
    } else if (headerLayout != null) {
      headerLayout.setVisibility(GONE);
    }
  }
}
