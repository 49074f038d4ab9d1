/*
 * Holds one join-or-leave event as three values fixed at construction: whether it was a join, an
 * integer reason code and a long room id. Nothing changes them afterwards, and the getters and
 * toString only read them.
 */
package us.zoom.proguard;

public class BoJoinLeaveInfo {
    private boolean isJoin;
    private int reason;
    private long roomId;

    public BoJoinLeaveInfo(boolean isJoin, int reason, long roomId) {
        this.isJoin = isJoin;
        this.reason = reason;
        this.roomId = roomId;
    }

    public int getReason() {
        return reason;
    }

    public long getRoomId() {
        return roomId;
    }

    public boolean isJoin() {
        return isJoin;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ZmNewBOJoinAndLeaveInfo{");
        sb.append("isjoin=").append(isJoin);
        sb.append(", reason=").append(reason);
        sb.append(", roomId=").append(roomId);
        sb.append('}');
        return sb.toString();
    }
}
