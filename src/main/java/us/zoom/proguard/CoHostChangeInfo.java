/*
 * Holds one change record as a title plus three booleans that a caller fills through the setters
 * and reads back through the getters; a new instance has a null title and all three flags false.
 */
package us.zoom.proguard;

/**
 * Plain holder of a title and three independent flags; the setters never check or reset one
 * another, so callers decide how the flags combine.
 */
public class CoHostChangeInfo {

    private String title;
    private boolean active;
    private boolean locked;
    private boolean pending;

    public String getTitle() {
        // Returns null until setTitle has been called.
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isActive() {
        return active;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public boolean isPending() {
        return pending;
    }

    public boolean isLocked() {
        return locked;
    }
}
