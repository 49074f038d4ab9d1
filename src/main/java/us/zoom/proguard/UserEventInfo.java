package us.zoom.proguard;

/**
 * One user event from the engine: the user's id (0 when only the unique id is known), the user's
 * unique id, and the event's type.
 */
public class UserEventInfo {
    private final long userId;
    private final long uniqueUserId;
    private final int type;

    /**
     * All fields are fixed at construction. A userId of 0 leaves uniqueUserId as the only way to
     * match the user.
     */
    public UserEventInfo(long userId, long uniqueUserId, int type) {
        this.userId = userId;
        this.uniqueUserId = uniqueUserId;
        this.type = type;
    }

    public long getUserId() {
        return userId;
    }

    public long getUniqueUserId() {
        return uniqueUserId;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "UserEventInfo{userId=" + userId + ", uniqueUserId=" + uniqueUserId + ", type=" + type + '}';
    }
}
