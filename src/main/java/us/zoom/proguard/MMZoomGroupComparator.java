/*
 * Orders groups by a sort key built from each group's name, compared with a Collator. The Collator
 * is set to primary strength, so only base-letter differences affect the order.
 */
package us.zoom.proguard;

import com.belrozo.videobox.view.mm.MMZoomGroup;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public class MMZoomGroupComparator implements Comparator<MMZoomGroup> {
    private Collator clr;

    public MMZoomGroupComparator(Locale locale) {
        this.clr = Collator.getInstance(locale);
        // Strength 0 is Collator.PRIMARY.
        this.clr.setStrength(0);
    }

    private String getSortKey(MMZoomGroup group) {
        // The key is built with the current region locale, not the locale passed to the
        // constructor, which only configures the Collator.
        return SortKeyUtils.getSortKey(group.getGroupName(), RegionUtils.getCurrentLocale());
    }

    @Override
    public int compare(MMZoomGroup lhs, MMZoomGroup rhs) {
        if (lhs == rhs) {
            return 0;
        }
        String l = getSortKey(lhs);
        String r = getSortKey(rhs);
        return this.clr.compare(l, r);
    }
}
