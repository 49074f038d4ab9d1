/*
 * Holds two independent boolean flags, muted and visible, each with a plain getter and setter and
 * false until set.
 */
package us.zoom.proguard;

public class BooleanFlags {
    private boolean muted;
    private boolean visible;

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean getVisible() {
        return this.visible;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean getMuted() {
        return this.muted;
    }
}
