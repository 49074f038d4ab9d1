/*
 * Immutable event that carries two user handles, the operating user and the bound user, plus the
 * isBind flag. toString prints all three values for logging.
 */
package us.zoom.proguard;

public class HostBindTelEvent {
    /**
     * The handles are opaque longs, stored without validation.
     */
    private final long handleOperateUser;
    private final long handleBoundUser;
    private final boolean isBind;

    public HostBindTelEvent(long handleOperateUser, long handleBoundUser, boolean isBind) {
        this.handleOperateUser = handleOperateUser;
        this.handleBoundUser = handleBoundUser;
        this.isBind = isBind;
    }

    public long getHandleBoundUser() {
        return handleBoundUser;
    }

    public long getHandleOperateUser() {
        return handleOperateUser;
    }

    public boolean isBind() {
        return isBind;
    }

    @Override
    public String toString() {
        // The printed label is a fixed string, so renaming the class does not change log output.
        return "ZmHostBindTelEvent{" +
                "handleOperateUser=" + handleOperateUser +
                ", handleBoundUser=" + handleBoundUser +
                ", isBind=" + isBind +
                '}';
    }
}
