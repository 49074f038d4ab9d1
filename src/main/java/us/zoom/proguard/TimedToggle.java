package us.zoom.proguard;

/**
 * A live transcription request from a user: whether it asks to turn transcription on, and the
 * requesting user's id (read through getTimestamp).
 */
public class TimedToggle {
    private final long timestamp;
    private final boolean enabled;

    /**
     * Both fields are fixed at construction, and the object never changes after that.
     */
    public TimedToggle(long timestamp, boolean enabled) {
        this.timestamp = timestamp;
        this.enabled = enabled;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public String toString() {
        return "TimedToggle{timestamp=" + timestamp + ", enabled=" + enabled + '}';
    }
}
