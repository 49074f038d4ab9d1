/*
 * Holds two independent boolean flags, enabled and visible, with plain getters and setters; both
 * start as false until set.
 */
package us.zoom.proguard;

public class StateFlags {
    private boolean enabledFlag;
    private boolean visibleFlag;

    public void setEnabledFlag(boolean enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public boolean isEnabledFlag() {
        return enabledFlag;
    }

    public void setVisibleFlag(boolean visibleFlag) {
        this.visibleFlag = visibleFlag;
    }

    public boolean isVisibleFlag() {
        return visibleFlag;
    }

}
