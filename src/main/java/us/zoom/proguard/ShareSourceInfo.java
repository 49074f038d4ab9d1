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

    /**
     * The (0, 0) entry stands for no user.
     */
    public boolean isEmpty() {
        return confInstType == 0 && userId == 0;
    }

    /**
     * Only the user id counts: (5, 0) is not empty, yet has no active share.
     */
    public boolean hasActiveShare() {
        return userId != 0;
    }
}
