/*
 * A shared-line item that also holds an ordered list of child items; the list is created on the
 * first insert or add. Reads on a list that was never created return -1, 0, null or empty instead
 * of failing. Add and insert skip null items and items already present by equals, so these methods
 * never put duplicates in the list.
 */
package us.zoom.proguard;

import com.belrozo.videobox.view.sip.AbstractSharedLineItem;

import java.util.ArrayList;
import java.util.List;

public abstract class SharedLineItemList<T extends AbstractSharedLineItem> extends AbstractSharedLineItem {

    protected List<T> items;

    /**
     * Returns the position of the first child whose id equals itemId, or -1 if none does.
     */
    public int indexOfItemById(String itemId) {
        if (itemId == null || items == null) {
            return -1;
        }

        int i = 0;
        for (T item : items) {
            if (StringUtils.equals(itemId, item.getId())) {
                return i;
            }
            i++;
        }
        return -1;
    }

    public void removeItem(int index) {
        if (items == null) {
            return;
        }
        // Out-of-range indexes, negative ones included, are ignored silently.
        if (index >= 0 && items.size() > index) {
            items.remove(index);
        }
    }

    public void insertItem(int index, T item) {
        if (index < 0) {
            return;
        }
        if (item == null) {
            return;
        }
        if (items == null) {
            items = new ArrayList<>();
        }
        // An index past the end clamps to an append. For example, with size 2, index 5 inserts at
        // 2.
        if (index > items.size()) {
            index = items.size();
        }
        // An item that is already present is dropped silently, with no change to the order.
        if (!items.contains(item)) {
            items.add(index, item);
        }
    }

    public void addItem(T item) {
        if (item == null) {
            return;
        }
        if (items == null) {
            items = new ArrayList<>();
        }
        if (!items.contains(item)) {
            items.add(item);
        }
    }

    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    /**
     * Returns a shallow copy, so callers can change the returned list without changing items;
     * returns null when no list exists yet.
     */
    public List<T> getItems() {
        if (items == null) {
            return null;
        }
        return new ArrayList<>(items);
    }

    public boolean isEmpty() {
        return CollectionUtils.isEmpty(items);
    }
}
