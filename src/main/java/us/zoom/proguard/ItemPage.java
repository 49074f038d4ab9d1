/*
 * One page of user event results: its start position, the overall total, whether more pages
 * follow, and the items. The list is stored as passed, without a copy.
 */
package us.zoom.proguard;

import java.util.List;

public class ItemPage {
    private final int start;
    private final boolean hasMore;
    private final int total;
    private final List<UserEventInfo> items;

    public ItemPage(int start, boolean hasMore, int total, List<UserEventInfo> items) {
        this.start = start;
        this.hasMore = hasMore;
        this.total = total;
        this.items = items;
    }

    public int getTotal() {
        return total;
    }

    public int getStart() {
        return start;
    }

    public List<UserEventInfo> getItems() {
        return items;
    }

    public boolean isHasMore() {
        return hasMore;
    }
}
