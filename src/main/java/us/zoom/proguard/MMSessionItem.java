package us.zoom.proguard;

import android.content.Context;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomGroup;
import com.belrozo.videobox.ptapp.mm.ZoomMessage;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

/**
 * A chat session in the session lists: one-to-one chat or group.
 */
public class MMSessionItem {
    private String sessionId;
    private boolean isGroup;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public void setIsGroup(boolean isGroup) {
        this.isGroup = isGroup;
    }

    private String title;
    private long timeStamp;
    private long lastMessageTime;
    private long lastModifiedTime;
    private int unreadCount;
    private int pendingCount;
    private boolean isPinned;
    private boolean isMuted;
    private boolean hasMention;
    private ZmBuddyMetaInfo buddyMetaInfo;
    private CharSequence message;
    private CharSequence draft;
    private int notifyUnreadCount;
    private int mentionCount;
    private boolean isNotificationSuppressed;
    private boolean isE2EChat;

    /**
     * The list item of a messenger session: its id, whether it is a group, and its title (the
     * group's name or the contact's screen name). The counts and times stay 0 until the session
     * reports them. With details, a contact's session keeps the contact and the list shows the
     * session's last message.
     */
    public static MMSessionItem fromSession(ZoomChatSession session, ZoomMessenger messenger, Context context, boolean loadDetails) {
        // Counts, times, flags and the draft are not set here; they keep their defaults of 0,
        // false or null.
        MMSessionItem item = new MMSessionItem();
        item.sessionId = session.getSessionId();
        item.isGroup = session.isGroup();
        if (item.isGroup) {
            ZoomGroup group = session.getSessionGroup();
            // The title is null when the session has no group or contact.
            item.title = group != null ? group.getGroupName() : null;
        } else {
            ZoomBuddy buddy = session.getSessionBuddy();
            item.title = buddy != null ? buddy.getScreenName() : null;
            // Contact details are kept only for one-to-one sessions.
            item.buddyMetaInfo = buddy != null ? ZmBuddyMetaInfo.fromZoomBuddy(buddy) : null;
        }
        // Without details, the message count is not read and the message stays null.
        int count = loadDetails ? session.getMessageCount() : 0;
        // The last message is at index count - 1. A session with no messages shows none.
        ZoomMessage last = count > 0 ? session.getMessageAt(count - 1) : null;
        if (last != null) {
            item.message = last.getBody();
        }
        return item;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** Time of the session's last activity, newest sorted first. */
    public long getTimeStamp() {
        return timeStamp;
    }

    public long getLastMessageTime() {
        return lastMessageTime;
    }

    public long getLastModifiedTime() {
        return lastModifiedTime;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public int getPendingCount() {
        return pendingCount;
    }

    public boolean isPinned() {
        return isPinned;
    }

    public boolean isMuted() {
        return isMuted;
    }

    public boolean hasMention() {
        return hasMention;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public ZmBuddyMetaInfo getBuddyMetaInfo() {
        return buddyMetaInfo;
    }

    public CharSequence getMessage() {
        return message;
    }

    public CharSequence getDraft() {
        return draft;
    }

    public boolean hasDraft() {
        // An empty draft counts as no draft.
        return draft != null && draft.length() > 0;
    }

    public int getNotifyUnreadCount() {
        return notifyUnreadCount;
    }

    public int getMentionCount() {
        return mentionCount;
    }

    public boolean isNotificationSuppressed() {
        return isNotificationSuppressed;
    }

    public boolean isE2EChat() {
        return isE2EChat;
    }

    /** The list's time label: the time today, else yesterday, the weekday or the date. */
    public String formatTime(Context context, long time) {
        return TimeFormatUtils.formatDateSmart(context, time);
    }
}
