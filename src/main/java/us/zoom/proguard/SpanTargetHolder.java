/*
 * Holds a settable Refreshable2 target and a separate enabled flag that starts false; clearTarget
 * nulls the target and leaves the flag unchanged.
 */
package us.zoom.proguard;

public class SpanTargetHolder {
    private Refreshable2 target;
    private boolean enabled;

    public Refreshable2 getTarget() {
        return target;
    }

    public void setTarget(Refreshable2 target) {
        this.target = target;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void clearTarget() {
        target = null;
    }
}
