/*
 * Orders buddy records by their sort keys, using a collator built for the given locale.
 */
package us.zoom.proguard;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public class BuddyNameComparator implements Comparator<ZmBuddyMetaInfo>  {
    private Collator collator;
    
    public BuddyNameComparator(Locale locale) {
        this.collator = Collator.getInstance(locale);
        // Primary strength compares base letters only, so case and accent differences count as
        // equal, e.g. "Ana" and "ána".
        this.collator.setStrength(Collator.PRIMARY);
    }
    
    @Override
    public int compare(ZmBuddyMetaInfo lhs, ZmBuddyMetaInfo rhs) {
        // Same reference, including both null, returns 0 before any key is read.
        if (lhs == rhs) {
            return 0;
        }
        String sourceString = lhs.getSortKey();
        String targetString = rhs.getSortKey();
        // Null sort keys are turned into empty strings rather than passed to the collator.
        if (sourceString == null) {
            sourceString = "";
        }
        if (targetString == null) {
            targetString = ""; 
        }
        return collator.compare(sourceString, targetString);
    }
}
