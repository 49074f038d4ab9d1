/*
 * Mutable per-item UI state: selected and expanded flags plus an update time, which stay false and
 * 0 until set.
 */
package us.zoom.proguard;

public class ItemState {
    private boolean selected;
    private boolean expanded;
    /**
     * Stored as given, with no unit or range enforced.
     */
    private long updateTime;

    public ItemState() {
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public boolean isExpanded() {
        return this.expanded;
    }
}
