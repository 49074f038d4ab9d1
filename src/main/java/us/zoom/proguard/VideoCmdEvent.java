package us.zoom.proguard;

/**
 * A user video command (video status or data size changed) of one meeting instance.
 */
public class VideoCmdEvent {
    /**
     * Immutable; the meeting instance type and user id pass through as given.
     */
    private final int confInstType;
    private final long userId;

    public VideoCmdEvent(int confInstType, long userId) {
        this.confInstType = confInstType;
        this.userId = userId;
    }

    public int getConfInstType() {
        return confInstType;
    }

    public long getUserId() {
        return userId;
    }
}
