/*
 * Pairs a session item, used as the sort key, with a share action. sort orders a list of these
 * pairs in place by comparing their session items with a locale-aware TimeTitleComparator.
 */
package us.zoom.proguard;

import com.belrozo.videobox.view.mm.MMZoomShareAction;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ShareActionItem {
    final MMSessionItem sortKey;
    final MMZoomShareAction shareAction;

    public ShareActionItem(MMSessionItem mMSessionItem, MMZoomShareAction mMZoomShareAction) {
        this.sortKey = mMSessionItem;
        this.shareAction = mMZoomShareAction;
    }

    // Orders items by their session sort key; null items come first.
    private static class ShareActionComparator implements Comparator<ShareActionItem> {
        /**
         * Created for each comparator instance, and sort makes a new one on every call, so the
         * locale is read again at each sort.
         */
        private final TimeTitleComparator collator = new TimeTitleComparator(RegionUtils.getCurrentLocale());

        @Override // java.util.Comparator
        public int compare(ShareActionItem shareActionItem, ShareActionItem shareActionItem2) {
            // The same reference, two nulls included, compares as equal before any null checks
            // run.
            if (shareActionItem == shareActionItem2) {
                return 0;
            }
            if (shareActionItem == null) {
                return -1;
            }
            if (shareActionItem2 == null) {
                return 1;
            }
            // Only the session items are compared; the share actions play no part in the order.
            return this.collator.compare(shareActionItem.sortKey, shareActionItem2.sortKey);
        }
    }

    public static void sort(List<ShareActionItem> list) {
        // Lists that CollectionUtils reports empty are left untouched and no comparator is built.
        if (!CollectionUtils.isEmpty((Collection) list)) {
            Collections.sort(list, new ShareActionComparator());
        }
    }
}
