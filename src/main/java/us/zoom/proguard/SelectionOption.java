/*
 * Holds an option's enabled flag and limit, both fixed at construction, together with an index and
 * label that start at 0 and null and change only through their setters.
 */
package us.zoom.proguard;

public class SelectionOption {
    final boolean enabled;
    final int limit;
    int index;
    String label;

    public SelectionOption(boolean enabled, int limit) {
        this.enabled = enabled;
        this.limit = limit;
    }

    public String getLabel() {
        return label;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getLimit() {
        return limit;
    }

    public int getIndex() {
        return index;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
