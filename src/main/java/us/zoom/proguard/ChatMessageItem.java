/*
 * Builds and renders one row of a chat message list, either from a message in a conversation or
 * from a search hit. The two static factories, createFromMessage and fromSearchResult, fill the
 * same fields by resolving the session against the messenger. Group sessions take the group's
 * display name, one-to-one sessions record the other party's buddy data in buddyMetaInfo, and
 * sessions that cannot be resolved yield null. fromSearchResult also trims the text ahead of the
 * first highlight and wraps each highlight in a colored span. getView then reads these fields to
 * fill the title, message, time and avatar views, and equality and hashing depend only on
 * messageId.
 */
package us.zoom.proguard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomGroup;
import com.belrozo.videobox.ptapp.mm.ZoomMessage;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.PresenceStateView;

import us.zoom.module.api.IMainService;
import us.zoom.uicommon.widget.view.ZMEllipsisTextView;
import us.zoom.videomeetings.R;

public class ChatMessageItem {
    private static final String ELLIPSIS = "…";

    /**
     * Source kind copied from a search result. Value 2 sends setup to the main service and selects
     * fixed title and avatar rules in getView, and value 1 enables the sender-name prefix for
     * group rows.
     */
    private int msgSourceType;
    private String messageId;
    private String sessionId;
    private String senderJid;
    private String senderName;
    /**
     * formatTime compares this against System.currentTimeMillis, so it is read as epoch
     * milliseconds. Values of zero or below render as an empty time label.
     */
    private long timestamp = 0;
    /**
     * Text for the message line. fromSearchResult replaces it with a SpannableStringBuilder that
     * carries the highlight spans, except on its early return.
     */
    @Nullable
    private CharSequence content;

    private boolean isGroup = false;
    /**
     * Title text, which starts as the sender name and is replaced by the group display name for
     * group sessions.
     */
    private String displayName;
    private String keyword;

    private boolean isComment;
    private String threadId;
    private long threadServerTime;

    /**
     * Contact data for the other party of a one-to-one session, or for the user in a self session
     * kept by search. It is null for groups or when the buddy lookup fails, and getView then falls
     * back to a name-based or fixed avatar.
     */
    private ZmBuddyMetaInfo buddyMetaInfo;

    @Nullable
    private String getAvatarPath() {
        if (buddyMetaInfo == null) {
            return null;
        }
        return buddyMetaInfo.getAvatarPath();
    }

    /**
     * Picks the coarsest label that fits. For example, if now is 15:00, a stamp at 09:00 the same
     * day shows a short time. A stamp at 20:00 the previous calendar day falls on the same day as
     * now minus 24 hours and shows the yesterday string. An older stamp in the same year shows
     * month and day, and one from any other year shows the full date.
     */
    private String formatTime(Context context, long time) {
        long now = System.currentTimeMillis();
        long yesterday = now - 24 * 60 * 60 * 1000;
        if (TimeFormatUtils.isSameDay(time, now)) {
            return TimeFormatUtils.formatTimeOnlyShort(context, time);
        } else if (TimeFormatUtils.isSameDay(time, yesterday)) {
            return context.getString(R.string.zm_lbl_yesterday);
        } else {
            if (TimeFormatUtils.getYearDiff(now, time) == 0) {
                return TimeFormatUtils.formatMonthDay(context, time);
            } else {
                return TimeFormatUtils.formatFullDate(context, time);
            }
        }
    }

    /**
     * Only sessionId and content come from messageItem; the id, sender, name and stamp come from
     * message. Returns null when message or the messenger is missing, when a group session has no
     * group object, when a non-group session has no buddy, when the user's own buddy is missing,
     * or when both the session and the sender are the user.
     */
    @Nullable
    public static ChatMessageItem createFromMessage(Context context, ChatMessageItem messageItem,
                                                    @Nullable ZoomMessage message) {
        if (message == null) {
            return null;
        }
        ZoomMessenger mZoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (mZoomMessenger == null) {
            return null;
        }
        ChatMessageItem ret = new ChatMessageItem();
        ret.messageId = message.getMessageID();

        ret.sessionId = messageItem.sessionId;
        ret.senderJid = message.getSenderID();
        ret.senderName = message.getSenderName();
        ret.timestamp = message.getStamp();
        ret.displayName = ret.senderName;
        ret.content = messageItem.content;

        ZoomChatSession session;
        ZoomBuddy buddy;

        // The do/while(false) lets break skip the remaining lookups once the session kind is
        // known. A session whose id equals the sender jid is treated as one-to-one without any
        // lookup.
        do {
            if (StringUtils.isSameString(ret.sessionId, ret.senderJid)) {
                break;
            }
            session = mZoomMessenger.getSessionById(ret.sessionId);
            if (session != null && session.isGroup()) {
                ret.isGroup = true;
                ZoomGroup zoomGroup = session.getSessionGroup();
                if (zoomGroup == null) {
                    return null;
                }
                ret.displayName = zoomGroup.getGroupDisplayName(context);
                break;
            }
            buddy = mZoomMessenger.getBuddyWithJID(ret.sessionId);
            if (buddy == null) {
                return null;
            }
            ret.isGroup = false;
        } while (false);
        // For one-to-one rows, picks the party that is not the user: the session id first, then
        // the sender. If both are the user, the item is dropped. A missing buddy here only leaves
        // buddyMetaInfo null.
        do {
            if (ret.isGroup) {
                break;
            }
            ZoomBuddy myself = mZoomMessenger.getMyself();
            if (myself == null) {
                return null;
            }
            String myJid = myself.getJid();
            String jid = null;
            if (!StringUtils.isSameString(myJid, ret.sessionId)) {
                jid = ret.sessionId;
            } else if (!StringUtils.isSameString(myJid, ret.getSenderJid())) {
                jid = ret.getSenderJid();
            } else {
                return null;
            }
            buddy = mZoomMessenger.getBuddyWithJID(jid);
            if (buddy != null) {
                ret.buddyMetaInfo = ZmBuddyMetaInfo.fromZoomBuddy(buddy);
            }
        } while (false);

        return ret;
    }

    /**
     * Returns null for a missing context or result, or for an empty message id. Apart from that,
     * the session rules match createFromMessage, with the differences noted below, and are
     * followed by highlight processing.
     */
    @Nullable
    public static ChatMessageItem fromSearchResult(IMProtos.MessageSearchResult msgResult,
            Context context) {
        if (context == null || msgResult == null || StringUtils.isEmptyOrNull(msgResult.getMsgId())) {
            return null;
        }
        ChatMessageItem ret = new ChatMessageItem();
        ret.messageId = msgResult.getMsgId();
        ret.sessionId = msgResult.getSessionId();
        ret.senderJid = msgResult.getSenderJid();
        ret.senderName = msgResult.getSenderName();
        ret.timestamp = msgResult.getSendTime();
        ret.keyword = msgResult.getKeyWord();
        ret.content = msgResult.getContent();
        ret.displayName = ret.senderName;
        ret.isComment = msgResult.getIsComment();
        ret.threadId = msgResult.getThrId();
        ret.threadServerTime = msgResult.getThrSvrT();

        ret.msgSourceType = msgResult.getMsgSourceType();

        // Source type 2 skips the messenger lookups entirely. It only needs a non-empty session
        // id, and leaves further setup to the main service when one is registered.
        if(ret.msgSourceType == 2){
            if (StringUtils.isEmptyOrNull(ret.getSessionId())) {
                return null;
            }

            IMainService mainService =
                    MainThreadFacade.getInstance().getService(IMainService.class);
            if(mainService != null)
                mainService.initPbxMessageItem(ret);
        }else {

            ZoomMessenger mZoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
            if (mZoomMessenger == null) {
                return null;
            }

            ZoomChatSession session;
            ZoomBuddy buddy;

            // A group session takes the group name, and any other session must resolve to a buddy,
            // or the result is null.
            do {
                if (StringUtils.isSameString(ret.sessionId, ret.senderJid)) {
                    break;
                }
                session = mZoomMessenger.getSessionById(ret.sessionId);
                if (session != null && session.isGroup()) {
                    ret.isGroup = true;
                    ZoomGroup zoomGroup = session.getSessionGroup();
                    if (zoomGroup == null) {
                        return null;
                    }
                    ret.displayName = zoomGroup.getGroupDisplayName(context);
                    break;
                }
                buddy = mZoomMessenger.getBuddyWithJID(ret.sessionId);
                if (buddy == null) {
                    return null;
                }
                ret.isGroup = false;
            } while (false);
            do {
                if (ret.isGroup) {
                    break;
                }
                ZoomBuddy myself = mZoomMessenger.getMyself();
                if (myself == null) {
                    // Without the user's own buddy, the item is returned at once and skips the
                    // highlight step below, so content keeps the raw search text.
                    return ret;
                }
                String myJid = myself.getJid();
                // When the user owns the session but did not send the message, sessionId is
                // rewritten to the sender. Later lookups by sessionId, in getView and isIMBlocked,
                // then find the other party.
                if (!StringUtils.isSameString(myJid, ret.getSessionId())) {
                    myself = mZoomMessenger.getBuddyWithJID(ret.getSessionId());
                } else if (!StringUtils.isSameString(myJid, ret.getSenderJid())) {
                    myself = mZoomMessenger.getBuddyWithJID(ret.getSenderJid());
                    ret.sessionId = ret.getSenderJid();
                } else if (!WaterMarkHelper.isSelf(ret.sessionId)) {
                    return null;
                }
                if (myself != null) {
                    ret.buddyMetaInfo = ZmBuddyMetaInfo.fromZoomBuddy(myself);
                }
            } while (false);
        }

        // Only the first highlight decides the trimming. sub counts the characters removed from
        // the front, so every highlight range can be shifted back by it.
        String input = msgResult.getContent();
        int sub = 0;
        if (msgResult.getHighlightPosList() != null && msgResult.getHighlightPosList().size() > 0) {
            IMProtos.HighlightPositionItem positionItem =
                    msgResult.getHighlightPos(0);
            // A highlight at position 0 needs no trimming. For highlight type 1, start is first
            // converted with StringUtils.toCharIndex before it is used as a string index.
            if (positionItem.getStart() > 0) {
                int start = positionItem.getStart();
                if (msgResult.getHighlightType() == 1) {
                    start = StringUtils.toCharIndex(input, start);
                }
                String needCutString = input.substring(0, start);
                // Text up to the last line break before the highlight is dropped, so the hit
                // begins the shown line.
                int pos = needCutString.lastIndexOf('\n');
                if (pos != -1) {
                    sub = pos + 1;
                    needCutString = needCutString.substring(sub);
                }
                // A throwaway TextView in the row's secondary text style supplies a paint whose
                // measurements match the displayed text. The width is capped at 300dp.
                TextView textView = new TextView(context);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    textView.setTextAppearance(R.style.UIKitTextView_SecondaryText_Small_Dimmed);
                } else {
                    textView.setTextAppearance(context, R.style.UIKitTextView_SecondaryText_Small_Dimmed);
                }
                TextPaint mTextPaint = textView.getPaint();
                int maxWidth = ZmUiUtils.dpToPx(context, 300.0F);
                int wantWidth = (int) Math.ceil(mTextPaint.measureText(needCutString));
                // If the prefix is too wide, it is ellipsized from the start down to 300dp and sub
                // grows by the characters removed. The new prefix of length E replaces start
                // characters, so offsets shift by start minus E, which equals the updated sub.
                if (wantWidth > maxWidth) {
                    CharSequence string = TextUtils.ellipsize(needCutString, mTextPaint, maxWidth, TextUtils.TruncateAt.START);
                    sub += (needCutString.length() - string.length());
                    input = string + input.substring(start);
                } else if (sub > 0) {
                    input = StringBuilderHelper.createStringBuilder(ELLIPSIS).append(input.substring(sub)).toString();
                    sub--;
                    if (sub < 0) {
                        sub = 0;
                    }
                }
            }
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(input);
        // Each range is shifted left by sub and clamped at 0. A range that setSpan rejects, such
        // as one past the end of the trimmed text, is skipped and the other ranges still apply.
        for (IMProtos.HighlightPositionItem posItem : msgResult.getHighlightPosList()) {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.zm_highlight));
            try {
                if (msgResult.getHighlightType() == 1) {
                    String content = msgResult.getContent();
                    // For type 1, both ends are converted against the untrimmed content before sub
                    // is subtracted, the same way start was converted for trimming.
                    spannableStringBuilder.setSpan(foregroundColorSpan, Math.max(StringUtils.toCharIndex(content, posItem.getStart()) - sub, 0), Math.max(StringUtils.toCharIndex(content, posItem.getEnd()) - sub, 0), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannableStringBuilder.setSpan(foregroundColorSpan, Math.max(posItem.getStart() - sub, 0), Math.max(posItem.getEnd() - sub, 0), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } catch (Exception e) {
            }
        }
        ret.content = spannableStringBuilder;
        return ret;
    }

    /**
     * Reuses convertView when one is given, and tags only freshly inflated views with this item.
     * Each call rewrites the title, message and time, so a recycled row shows this item's data.
     */
    public View getView(Context context, int position, @Nullable View convertView,
            ViewGroup parent, String myself, DrawableCache<String, Drawable> imgCache) {
        View v = convertView;
        if (convertView == null) {
            v = View.inflate(context, R.layout.zm_mm_chats_list_item, null);
            v.setTag(this);
        }
        AvatarView avatarView = v.findViewById(R.id.avatarView);
        ZMEllipsisTextView txtTitle = v.findViewById(R.id.txtTitle);
        TextView txtMessage = v.findViewById(R.id.txtMessage);
        TextView txtTime = v.findViewById(R.id.txtTime);
        TextView txtNoteBubble = v.findViewById(R.id.txtNoteBubble);
        PresenceStateView imgPresence = v.findViewById(R.id.imgPresence);
        ImageView imgE2EFlag = v.findViewById(R.id.imgE2EFlag);
        TextView txtExternalUser = v.findViewById(R.id.txtExternalUser);

        String name = "";
        if (txtTitle != null) {
            // Source type 2 and group rows use displayName as it is. One-to-one rows look up the
            // session's buddy again and leave the title empty when the messenger or the buddy is
            // unavailable.
            if (msgSourceType == 2 || isGroup) {
                name = getDisplayName();
            } else {
                String jid = getSessionId();

                ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
                if (messenger != null) {
                    ZoomBuddy buddy = messenger.getBuddyWithJID(jid);
                    if (buddy != null) {
                        txtExternalUser.setVisibility(View.GONE);
                        String buddyName = null;

                        // For a message the user sent, the buddy's screen name becomes the title,
                        // because in non-group rows displayName starts as the sender name, which
                        // would be the user's own.
                        boolean isFromMe = StringUtils.isSameString(myself, getSenderJid());

                        if (isFromMe) {
                            buddyName =  buddy.getScreenName();
                        } else {
                            buddyName = getDisplayName();
                        }

                        if (StringUtils.isEmptyOrNull(buddyName)) {
                            buddyName = BuddyNameHelper.getDisplayNameWithContact(buddy, buddyMetaInfo);
                        }
                        name = buddyName;
                    }
                }
            }
            txtTitle.setEllipsisText(name, 0);
        }

        if (txtMessage != null) {
            txtMessage.setSingleLine(false);
            txtMessage.setMaxLines(2);
            // In group rows of source type 1 sent by someone else, the sender name, cut at the end
            // to 150dp, prefixes the content as "name: text". The text wraps to at most two lines.
            if (isGroup() && (msgSourceType == 1) && !StringUtils.isSameString(myself, getSenderJid())) {
                String senderName = null;
                if (this.senderName != null) {
                    senderName = TextUtils.ellipsize(this.senderName, txtMessage.getPaint(), ZmUiUtils.dpToPx(context, 150.0F), TextUtils.TruncateAt.END).toString();
                }
                CharSequence fullMessage = TextUtils.concat(senderName, ": ", getContent());
                txtMessage.setText(fullMessage);
            } else {
                txtMessage.setText(getContent());
            }
        }

        // time
        if (txtTime != null && !txtTime.isInEditMode()) {
            // A non-positive stamp clears the label, so a recycled row does not keep an old time.
            if (getTimestamp() > 0) {
                txtTime.setText(formatTime(context, getTimestamp()));
            } else {
                txtTime.setText("");
            }
        }

        if (txtNoteBubble != null) {
            txtNoteBubble.setVisibility(View.GONE);
        }

        imgPresence.setVisibility(View.GONE);
        imgE2EFlag.setVisibility(View.GONE);

        // avatar
        if (avatarView != null) {
            AvatarView.AvatarParams avatarParams = null;

            // One-to-one rows prefer buddy data, then a name-based avatar keyed by the session id,
            // and use a fixed image for source type 2.
            if (!isGroup) {
                if (buddyMetaInfo != null) {
                    avatarParams = ZmChatUIHelper.createAvatarModel(buddyMetaInfo);
                } else if (msgSourceType != 2) {
                    avatarParams = new AvatarView.AvatarParams(0, true).setName(getDisplayName(), getSessionId());
                } else {
                    avatarParams = new AvatarView.AvatarParams(0, true).setResource(R.drawable.zm_no_avatar, null);
                }
            } else {
                if(msgSourceType == 2){
                    avatarParams = new AvatarView.AvatarParams(0, true).setResource(R.drawable.zm_ic_avatar_group, null);
                }else {
                    // The group avatar follows the group kind, checked in this order: broadcast,
                    // room (public or private), persistent meeting group (recurring or not), then
                    // plain group. If the messenger or the group is missing, the method returns
                    // without calling setAvatar.
                    ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
                    if (messenger == null) {
                        return v;
                    }

                    ZoomGroup group = messenger.getGroupById(sessionId);
                    if (group == null) {
                        return v;
                    }
                    if (group.isBroadcast()) {
                        avatarParams = new AvatarView.AvatarParams(0, true).setResource(R.drawable.zm_ic_announcement, null);
                    } else if (group.isRoom()) {
                        if (group.isPublicRoom()) {
                            avatarParams = new AvatarView.AvatarParams(0, true).setResource(R.drawable.zm_ic_avatar_room, null);
                        } else {
                            avatarParams = new AvatarView.AvatarParams(0, true).setResource(R.drawable.zm_ic_avatar_private_room, null);
                        }
                    } else if (group.isPersistentMeetingGroup()) {
                        if (group.isPMCRecurringMeeting()) {
                            avatarParams = new AvatarView.AvatarParams(0, true).setResource(R.drawable.zm_ic_pmc_recurring, null);
                        } else {
                            avatarParams = new AvatarView.AvatarParams(0, true).setResource(R.drawable.zm_ic_pmc, null);
                        }
                    } else {
                        avatarParams = new AvatarView.AvatarParams(0, true).setResource(R.drawable.zm_ic_avatar_group, null);
                    }
                }
            }
            avatarView.setAvatar(avatarParams);
        }
        return v;
    }

    public void setThreadServerTime(long threadServerTime) {
        this.threadServerTime = threadServerTime;
    }

    public void setBuddyMetaInfo(ZmBuddyMetaInfo buddyMetaInfo) {
        this.buddyMetaInfo = buddyMetaInfo;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public CharSequence getContent() {
        return content;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getMessageId() {
        return messageId;
    }

    public int getMsgSourceType() {
        return msgSourceType;
    }

    /**
     * Identity is the message id alone, so the same message built by either factory compares
     * equal.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof ChatMessageItem)) {
            return false;
        }
        return StringUtils.isSameString(messageId, ((ChatMessageItem) obj).getMessageId());
    }

    public String getDisplayName() {
        return displayName;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSenderJid() {
        return senderJid;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSessionId() {
        return sessionId;
    }

    @Nullable
    public String getThreadId() {
        return threadId;
    }

    public long getThreadServerTime() {
        return threadServerTime;
    }

    /**
     * Looks up the buddy by sessionId. Returns false when the messenger or that buddy is
     * unavailable.
     */
    public boolean isIMBlocked() {
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return false;
        }
        ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(sessionId);
        if (buddy== null) {
            return false;
        }
        return buddy.isIMBlockedByIB();
    }

    public boolean isComment() {
        return isComment;
    }

    public boolean isGroup() {
        return isGroup;
    }

    /**
     * Consistent with equals: hashes messageId, or returns 0 when it is null.
     */
    @Override
    public int hashCode() {
        return messageId == null ? 0 : messageId.hashCode();
    }


}
