/*
 * Immutable event carrying a user ID and whether that user is leaving silent mode.
 */
package us.zoom.proguard;

public class SilentModeStatusEvent {
    private final long userId;
    private final boolean leavingSilentMode;

    public SilentModeStatusEvent(long userId, boolean leavingSilentMode) {
        this.userId = userId;
        this.leavingSilentMode = leavingSilentMode;
    }

    public long getUserId() {
        return userId;
    }

    public boolean isLeavingSilentMode() {
        return leavingSilentMode;
    }

    @Override
    public String toString() {
        // The log text starts with the label written here, which differs from the class's simple
        // name.
        return "ZmSilentModeStatusEvent{" +
                "userId=" + userId +
                ", leavingSilentMode=" + leavingSilentMode +
                '}';
    }
}
