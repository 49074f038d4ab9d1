package us.zoom.proguard;

/**
 * A user of one conference instance: the instance type (or a group id or status where a caller
 * pairs those with a user) and the user id.
 */
public class ShareSourceInfo {
    private final int confInstType;

    private final long userId;

    public ShareSourceInfo(int confInstType, long userId) {
        this.confInstType = confInstType;
        this.userId = userId;
    }

    public int getConfInstType() {
        return confInstType;
    }

    public long getUserId() {
        return userId;
    }
}
