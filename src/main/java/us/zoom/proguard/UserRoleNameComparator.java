/*
 * Orders conference users first by role order when both are UserItemModel instances, then by
 * screen name through a locale collator. Users of other types are compared by name alone.
 */
package us.zoom.proguard;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * The short participant list order that needs no audio state: role order, then screen name.
 */
public class UserRoleNameComparator implements Comparator<AbstractConfUser> {
    private final Collator collator;

    public UserRoleNameComparator(Locale locale) {
        collator = Collator.getInstance(locale);
        // PRIMARY strength ignores case and accents, so "anna" and "Änna" compare as equal.
        collator.setStrength(Collator.PRIMARY);
    }

    @Override
    public int compare(AbstractConfUser user1, AbstractConfUser user2) {
        if (user1 instanceof UserItemModel && user2 instanceof UserItemModel) {
            int roleDelta = ((UserItemModel) user1).getRoleOrder() - ((UserItemModel) user2).getRoleOrder();
            if (roleDelta != 0) {
                // Only the sign of the difference is returned, as 1 or -1; for example, role
                // orders 3 and 1 give 1.
                return roleDelta > 0 ? 1 : -1;
            }
        }
        return collator.compare(StringUtils.safeString(user1.getScreenName()), StringUtils.safeString(user2.getScreenName()));
    }
}
