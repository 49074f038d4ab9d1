/*
 * Plain data for one poll-list row: a title, a subtitle, and selected and enabled flags that
 * callers such as the poll list adapter change.
 */
package us.zoom.proguard;

/**
 * A selectable title and subtitle row; its code is the index, which stays at DEFAULT_INDEX 0
 * because nothing here changes it.
 */
public class PollingListItem implements CodeProvider {
    public static final int DEFAULT_INDEX = 0;
    private boolean enabled;
    private int index = 0;
    private boolean selected;
    private String subtitle;
    private String title;

    /**
     * Starts unselected and, since enabled is not set, disabled until setEnabled(true).
     */
    public PollingListItem(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
        this.selected = false;
    }

    @Override // us.zoom.proguard.CodeProvider
    public int getCode() {
        return this.index;
    }

    /**
     * Only the subtitle can be replaced after construction. The title is fixed, so any ids derived
     * from it stay the same.
     */
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * The poll list adapter calls this on every item when a radio button is clicked, so only the
     * clicked item stays true.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
