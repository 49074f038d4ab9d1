package us.zoom.proguard;

import com.belrozo.videobox.ptapp.mm.NotificationSettingMgr;

import java.util.Comparator;

/**
 * Orders sessions: pinned first, then those with pending items, optionally unread ones,
 * then by the most recent activity time.
 */
public class SessionSortComparator implements Comparator<MMSessionItem> {
    /**
     * Defaults to false when no notification setting manager is available, so unread sessions then
     * get no extra priority.
     */
    private boolean keepUnreadOnTop;

    public SessionSortComparator() {
        NotificationSettingMgr notificationSettingMgr = ChatSessionHelper.getNotificationSettingMgr();
        if (notificationSettingMgr != null) {
            this.keepUnreadOnTop = notificationSettingMgr.keepAllUnreadChannelOnTop();
        }
    }

    private long maxOfThree(long v1, long v2, long v3) {
        return Math.max(Math.max(v1, v2), v3);
    }

    @Override // java.util.Comparator
    public int compare(MMSessionItem mMSessionItem, MMSessionItem mMSessionItem2) {
        // Pinned wins before any other rule; when both are pinned the first argument still sorts
        // first, so two pinned items are never reported equal.
        if (mMSessionItem.isPinned()) {
            return -1;
        }
        if (mMSessionItem2.isPinned()) {
            return 1;
        }
        if (mMSessionItem.getPendingCount() > 0 && mMSessionItem2.getPendingCount() == 0) {
            return -1;
        }
        if (mMSessionItem.getPendingCount() == 0 && mMSessionItem2.getPendingCount() > 0) {
            return 1;
        }
        if (this.keepUnreadOnTop) {
            int unreadCount = 0;
            // A muted session counts as unread only when it has a mention; otherwise its unread
            // count is treated as zero.
            int unreadCount2 = (!mMSessionItem.isMuted() || mMSessionItem.hasMention()) ? mMSessionItem.getUnreadCount() : 0;
            if (!mMSessionItem2.isMuted() || mMSessionItem2.hasMention()) {
                unreadCount = mMSessionItem2.getUnreadCount();
            }
            if (unreadCount2 > 0 && unreadCount <= 0) {
                return -1;
            }
            if (unreadCount2 <= 0 && unreadCount > 0) {
                return 1;
            }
        }
        // Sorts by the latest of message time, timestamp and last modified time, e.g. 100, 250 and
        // 180 give 250.
        long maxOfThree = maxOfThree(mMSessionItem.getLastMessageTime(), mMSessionItem.getTimeStamp(), mMSessionItem.getLastModifiedTime());
        long maxOfThree2 = maxOfThree(mMSessionItem2.getLastMessageTime(), mMSessionItem2.getTimeStamp(), mMSessionItem2.getLastModifiedTime());
        if (maxOfThree > maxOfThree2) {
            return -1;
        }
        // Larger activity time sorts first; equal times return 0 so the sort keeps their existing
        // order.
        return maxOfThree < maxOfThree2 ? 1 : 0;
    }
}
