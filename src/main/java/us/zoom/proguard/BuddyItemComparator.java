/*
 * Orders IM buddy items for a list. When enabled, an item with unread messages sorts ahead of one
 * without. After that the order is either plain name order or, with grouping on, friends before
 * non-friends, non-pending before pending, presence 0 before other presences, and name last. Names
 * come from getSortName and are compared with a locale collator.
 */
package us.zoom.proguard;

import com.belrozo.videobox.view.IMBuddyItem;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public class BuddyItemComparator implements Comparator<IMBuddyItem> {
    private Collator collator;
    private boolean groupByStatus;
    private boolean sortUnreadFirst;

    public BuddyItemComparator(Locale locale, boolean sortUnreadFirst, boolean groupByStatus) {
        Collator instance = Collator.getInstance(locale);
        this.collator = instance;
        // Strength 0 is Collator.PRIMARY, so only base-letter differences count: "anna" and "Anna"
        // compare equal.
        instance.setStrength(0);
        this.sortUnreadFirst = sortUnreadFirst;
        this.groupByStatus = groupByStatus;
    }

    // A presence of 0 sorts before any other presence.
    private int comparePresence(int presence, int otherPresence) {
        if (presence == 0 && otherPresence != 0) {
            return -1;
        }
        // Two different non-zero presences also land here and return 0, so compare falls back to
        // the name.
        if (otherPresence != 0 || presence == 0) {
            return 0;
        }
        return 1;
    }

    /**
     * Uses sortKey, or email when sortKey is null or empty, and maps a null email to "" so the
     * collator never receives null.
     */
    private String getSortName(IMBuddyItem iMBuddyItem) {
        String sortName = iMBuddyItem.sortKey;
        if (StringUtils.isEmptyOrNull(sortName)) {
            sortName = iMBuddyItem.email;
            if (sortName == null) {
                return "";
            }
        }
        return sortName;
    }

    @Override
    public int compare(IMBuddyItem iMBuddyItem, IMBuddyItem iMBuddyItem2) {
        if (iMBuddyItem == iMBuddyItem2) {
            return 0;
        }
        if (this.sortUnreadFirst) {
            // Decides only when exactly one side has unread messages; when both or neither do, the
            // next rules decide.
            if (iMBuddyItem.unreadMessageCount > 0 && iMBuddyItem2.unreadMessageCount == 0) {
                return -1;
            }
            if (iMBuddyItem2.unreadMessageCount > 0 && iMBuddyItem.unreadMessageCount == 0) {
                return 1;
            }
        }
        if (!this.groupByStatus) {
            return this.collator.compare(getSortName(iMBuddyItem), getSortName(iMBuddyItem2));
        }
        boolean isNoneFriend = iMBuddyItem.isNoneFriend;
        if (isNoneFriend && !iMBuddyItem2.isNoneFriend) {
            return 1;
        }
        if (!isNoneFriend && iMBuddyItem2.isNoneFriend) {
            return -1;
        }
        boolean isPending = iMBuddyItem.isPending;
        if (isPending && !iMBuddyItem2.isPending) {
            return 1;
        }
        if (iMBuddyItem2.isPending && !isPending) {
            return -1;
        }
        int presence = iMBuddyItem.presence;
        int otherPresence = iMBuddyItem2.presence;
        if (presence == otherPresence) {
            return this.collator.compare(getSortName(iMBuddyItem), getSortName(iMBuddyItem2));
        }
        int comparePresence = comparePresence(presence, otherPresence);
        return comparePresence != 0 ? comparePresence : this.collator.compare(getSortName(iMBuddyItem), getSortName(iMBuddyItem2));
    }
}
