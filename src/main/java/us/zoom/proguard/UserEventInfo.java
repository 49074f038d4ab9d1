package us.zoom.proguard;

/**
 * One queued user event: the user id (0 when the event names the user only by its unique id),
 * the unique user id, and the event's serial number.
 */
public class UserEventInfo {
    private final long userId;

    private final long uniqueUserId;

    private final int serialNo;

    public UserEventInfo(long userId, long uniqueUserId, int serialNo) {
        this.userId = userId;
        this.uniqueUserId = uniqueUserId;
        this.serialNo = serialNo;
    }

    public long getUserId() {
        return userId;
    }

    public long getUniqueUserId() {
        return uniqueUserId;
    }
}
