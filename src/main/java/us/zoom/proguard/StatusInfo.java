/*
 * Holds a status entry's timestamp, enabled and pinned flags, and text, starting at 0, false,
 * false and an empty string. The fields are package-private, so same-package code can bypass the
 * setters.
 */
package us.zoom.proguard;

public class StatusInfo {
    long timestamp = 0;
    boolean enabled = false;
    boolean pinned = false;
    String text = "";

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public String getText() {
        return text;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isPinned() {
        return pinned;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
