package us.zoom.proguard;

/**
 * A user joining or leaving a breakout room: the room and the user.
 */
public class UserEventData {
    private final long roomId;
    private final long userId;

    public UserEventData(long roomId, long userId) {
        this.roomId = roomId;
        this.userId = userId;
    }

    public long getRoomId() {
        return roomId;
    }

    /** The user who joins or leaves. */
    public long getUserJoinIndex() {
        // Returns the user id, whatever the method's name says.
        return userId;
    }
}
