package us.zoom.proguard;

import android.content.Context;

import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomGroup;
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

    /**
     * The list item of a messenger session: its id, whether it is a group, and its title (the
     * group's name or the contact's screen name). The counts and times stay 0 until the session
     * reports them.
     */
    public static MMSessionItem fromSession(ZoomChatSession session, ZoomMessenger messenger, Context context, boolean loadDetails) {
        MMSessionItem item = new MMSessionItem();
        item.sessionId = session.getSessionId();
        item.isGroup = session.isGroup();
        if (item.isGroup) {
            ZoomGroup group = session.getSessionGroup();
            item.title = group != null ? group.getGroupName() : null;
        } else {
            ZoomBuddy buddy = session.getSessionBuddy();
            item.title = buddy != null ? buddy.getScreenName() : null;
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
}
