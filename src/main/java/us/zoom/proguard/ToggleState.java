/*
 * Holds one enabled flag, which is set only in the constructor and never changed.
 */
package us.zoom.proguard;

public class ToggleState {
    private boolean enabled;

    public ToggleState(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return this.enabled;
    }
}
