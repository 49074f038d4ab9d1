package us.zoom.proguard;

/**
 * One user event from the engine: the user's id (0 when only the unique id is known), the user's
 * unique id, and the event's serial number.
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

    @Override
    public String toString() {
        return "UserEventInfo{userId=" + userId + ", uniqueUserId=" + uniqueUserId + ", serialNo=" + serialNo + '}';
    }
}
