/*
 * Tracks which call records are selected in a RecyclerView adapter by keeping one string id per
 * selected record, while groups and currentIndex pick the list of records shown now. A record's id
 * is its avatar URI string on Android Q and later when that URI is present, otherwise its name.
 * add, remove and getItemIds all derive the id the same way, so ids from the current items can be
 * matched against selectedIds.
 */
package us.zoom.proguard;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import us.zoom.libtools.utils.ZmOsUtils;

public abstract class BaseSelectionAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements
        ItemContainer {

    protected List<MediaBucket> groups = new ArrayList<>();
    /**
     * Holds each selected id at most once, because add removes an id that is already present
     * instead of appending it again.
     */
    protected List<String> selectedIds = new ArrayList<>();
    public int currentIndex = 0;

    @Override
    public void clear() {
        selectedIds.clear();
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    // toggles the selection state of the item
    @Override
    public void add(CallRecord item) {
        String id;
        // Example: on Q or later with a non-null URI the id is the URI string; below Q, or with a
        // null URI, a record named "a" gets the id "a".
        if (ZmOsUtils.isAtLeastQ() && item.getAvatarUri() != null) {
            id = item.getAvatarUri().toString();
        } else {
            id = item.getName();
        }

        if (selectedIds.contains(id)) {
            selectedIds.remove(id);
        } else {
            selectedIds.add(id);
        }
    }

    @Override
    public int size() {
        return selectedIds.size();
    }

    // returns whether the item is currently selected
    @Override
    public boolean remove(CallRecord item) {
        String id;
        if (ZmOsUtils.isAtLeastQ() && item.getAvatarUri() != null) {
            id = item.getAvatarUri().toString();
        } else {
            id = item.getName();
        }
        return getSelectedIds() != null && getSelectedIds().contains(id);
    }

    public List<String> getItemIds() {
        List<String> result = new ArrayList<>(getCurrentItems().size());
        for (CallRecord item : getCurrentItems()) {
            String id = ZmOsUtils.isAtLeastQ() && item.getAvatarUri() != null ? item.getAvatarUri().toString() : item.getName();
            result.add(id);
        }
        return result;
    }

    /**
     * Precondition: currentIndex must be a valid index into groups, otherwise List.get throws,
     * which also happens while groups is empty.
     */
    public List<CallRecord> getCurrentItems() {
        return groups.get(currentIndex).getItems();
    }

    public List<String> getSelectedIds() {
        return selectedIds;
    }
}
