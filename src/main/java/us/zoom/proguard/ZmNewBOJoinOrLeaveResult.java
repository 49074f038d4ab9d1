package us.zoom.proguard;

import us.zoom.videomeetings.R;

/**
 * The outcome of joining, switching or leaving a new breakout room: the room, the direction and
 * whether the engine reported success.
 */
public class ZmNewBOJoinOrLeaveResult {
    /**
     * The flag is only carried into toString.
     */
    private boolean flag;
    private long roomId;
    private boolean join;
    private boolean success;

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setJoin(boolean join) {
        this.join = join;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Only the outcome is read back; the room and direction are kept for toString alone.
     */
    public boolean isSuccess() {
        return success;
    }

    /** A failed move leaves the user where they were; they are told it did not work. */
    public void handleFailure() {
        // The same generic unknown-error message is shown whatever the room or direction.
        ZMToast.showToast(R.string.zm_alert_unknown_error);
    }

    @Override
    public String toString() {
        return "ZmNewBOJoinOrLeaveResult{flag=" + flag + ", roomId=" + roomId + ", join=" + join + ", success=" + success + '}';
    }
}
