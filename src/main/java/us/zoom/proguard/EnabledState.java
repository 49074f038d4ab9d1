/*
 * Mutable holder for one enabled flag, which starts false until setEnabled is called.
 */
package us.zoom.proguard;

public class EnabledState {
    private boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
