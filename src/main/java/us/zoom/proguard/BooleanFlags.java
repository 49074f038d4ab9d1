package us.zoom.proguard;

/**
 * A plain holder for two flags, both false until set.
 */
public class BooleanFlags {
    private boolean muted;
    private boolean visible;

    public void setVisible(boolean z) {
        this.visible = z;
    }

    public boolean getVisible() {
        return this.visible;
    }

    public void setMuted(boolean z) {
        this.muted = z;
    }

    public boolean getMuted() {
        return this.muted;
    }
}
