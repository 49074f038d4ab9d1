/*
 * Orders session items newest first by timestamp and, when timestamps are equal, by title sort key
 * through a locale collator.
 */
package us.zoom.proguard;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public class TimeTitleComparator implements Comparator<MMSessionItem> {

    private Collator collator;

    public TimeTitleComparator(Locale locale) {
        this.collator = Collator.getInstance(locale);
        // PRIMARY strength ignores case and accent differences when titles are compared.
        collator.setStrength(Collator.PRIMARY);
    }

    private String getSortKey(MMSessionItem pinyinItem) {
        // The sort key uses the current region locale, not necessarily the collator's locale.
        return SortKeyUtils.getSortKey(pinyinItem.getTitle(), RegionUtils.getCurrentLocale());
    }

    @Override
    public int compare(MMSessionItem lhs, MMSessionItem rhs) {
        if (lhs == rhs) {
            return 0;
        }
        if (lhs.getTimeStamp() > rhs.getTimeStamp()) {
            return -1;
        }
        if (lhs.getTimeStamp() < rhs.getTimeStamp()) {
            return 1;
        }
        String sortKeyLHS = getSortKey(lhs);
        String sortKeyRHS = getSortKey(rhs);
        return collator.compare(sortKeyLHS, sortKeyRHS);
    }
}
