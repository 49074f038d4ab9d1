/*
 * Callbacks that report count changes and item additions, removals, moves, updates and
 * replacements on lists of long ids, each tagged with an int.
 */
package us.zoom.proguard;

import java.util.List;

public interface GroupListListener {
    void updateCount(int i, int count);

    void addItems(int i, List<Long> list);

    void removeItems(int i, List<Long> list);

    void clearItems(int i);

    void replaceItems(int i, List<Long> list);

    void onItemsInserted(int i, List<Long> list);

    void onItemsRemoved(int i, List<Long> list);

    void onItemsMoved(int i, List<Long> list);

    void onItemsUpdated(int i, List<Long> list);
}
