package us.zoom.proguard;

/**
 * class representing the state of a timestamped boolean flag
 */
public class TimestampedFlag {

    /**
     * flag state
     */
    final boolean flag;

    /**
     * timestamp
     */
    final long timestamp;

    /**
     * Immutable pair of a boolean flag and the time it was recorded.
     */
    public TimestampedFlag(boolean flag, long timestamp) {
        this.flag = flag;
        this.timestamp = timestamp;
    }

    /**
     * returns the timestamp
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * returns the flag state
     */
    public boolean getFlag() {
        return flag;
    }

}
