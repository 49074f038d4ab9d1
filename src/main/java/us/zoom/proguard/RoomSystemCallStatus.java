package us.zoom.proguard;

/**
 * A room system call's status broadcast by the engine, with the reason code that came with it.
 */
public class RoomSystemCallStatus {
    /**
     * Both values are fixed at construction and are never changed afterwards.
     */
    private final int status;
    private final long reason;

    public RoomSystemCallStatus(int status, long reason) {
        this.status = status;
        this.reason = reason;
    }

    public int getStatus() {
        return status;
    }

    public long getReason() {
        return reason;
    }
}
