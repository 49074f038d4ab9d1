/*
 * Bundles an instance type, command code, user ID, user action code and an isMyself flag as one
 * value, readable through getters and printed by toString.
 */
package us.zoom.proguard;

public class ZmUserStatusParams {

    /**
     * Fields are package-private and not final, so code in us.zoom.proguard can change them after
     * construction, and the getters return whatever the fields hold at that time.
     */
    int instType;
    int cmd;
    long userId;
    int userAction;
    boolean isMyself;

    public ZmUserStatusParams(int instType, int cmd, long userId, int userAction,
                              boolean isMyself) {
        this.instType = instType;
        this.cmd = cmd;
        this.userId = userId;
        this.userAction = userAction;
        this.isMyself = isMyself;
    }

    public int getCmd() {
        return cmd;
    }

    public int getInstType() {
        return instType;
    }

    public int getUserAction() {
        return userAction;
    }

    public long getUserId() {
        return userId;
    }

    public boolean isMyself() {
        return isMyself;
    }

    /**
     * Prints every field in declaration order.
     */
    @Override
    public String toString() {
        return "ZmUserStatusParams{" +
                "instType=" + instType +
                ", cmd=" + cmd +
                ", userId=" + userId +
                ", userAction=" + userAction +
                ", isMyself=" + isMyself +
                '}';
    }
}
