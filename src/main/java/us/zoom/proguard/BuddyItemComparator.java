package us.zoom.proguard;

import com.belrozo.videobox.view.IMBuddyItem;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * Orders buddies by unread state first (optional), then by non-friend, pending and presence status
 * (optional), and finally by collated sort name.
 */
public class BuddyItemComparator implements Comparator<IMBuddyItem> {
    private Collator collator;
    private boolean groupByStatus;
    private boolean sortUnreadFirst;

    public BuddyItemComparator(Locale locale, boolean z, boolean z2) {
        Collator instance = Collator.getInstance(locale);
        this.collator = instance;
        // Strength 0 is Collator.PRIMARY, so case and accent differences are ignored. This means
        // "anna" and "Änna" compare equal.
        instance.setStrength(0);
        this.sortUnreadFirst = z;
        this.groupByStatus = z2;
    }

    // A presence of 0 sorts before any other presence.
    private int comparePresence(int i, int i2) {
        if (i == 0 && i2 != 0) {
            return -1;
        }
        if (i2 != 0 || i == 0) {
            return 0;
        }
        return 1;
    }

    /**
     * Falls back to email when sortKey is blank, and to "" when email is null too, so the collator
     * never receives null.
     */
    private String getSortName(IMBuddyItem iMBuddyItem) {
        String str = iMBuddyItem.sortKey;
        if (StringUtils3.isEmptyOrNull(str)) {
            str = iMBuddyItem.email;
            if (str == null) {
                return "";
            }
        }
        return str;
    }

    @Override
    public int compare(IMBuddyItem iMBuddyItem, IMBuddyItem iMBuddyItem2) {
        if (iMBuddyItem == iMBuddyItem2) {
            return 0;
        }
        if (this.sortUnreadFirst) {
            // Only the zero/non-zero split matters here. Two buddies with 3 and 7 unread messages
            // do not differ at this step.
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
        // Non-friends sort after friends, and pending buddies sort after non-pending ones. Each
        // check runs only when the earlier keys tie.
        boolean z = iMBuddyItem.isNoneFriend;
        if (z && !iMBuddyItem2.isNoneFriend) {
            return 1;
        }
        if (!z && iMBuddyItem2.isNoneFriend) {
            return -1;
        }
        boolean z2 = iMBuddyItem.isPending;
        if (z2 && !iMBuddyItem2.isPending) {
            return 1;
        }
        if (iMBuddyItem2.isPending && !z2) {
            return -1;
        }
        int i = iMBuddyItem.presence;
        int i2 = iMBuddyItem2.presence;
        if (i == i2) {
            return this.collator.compare(getSortName(iMBuddyItem), getSortName(iMBuddyItem2));
        }
        int comparePresence = comparePresence(i, i2);
        return comparePresence != 0 ? comparePresence : this.collator.compare(getSortName(iMBuddyItem), getSortName(iMBuddyItem2));
    }
}
