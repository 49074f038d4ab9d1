/*
 * Wraps a native object handle; each getter passes the handle to its native method, or returns a
 * fixed default ("" or 1) when the handle is zero.
 */
package us.zoom.feature.bo;

public class BOUser {
    /**
     * Zero means no native object; the constructor sets it once.
     */
    private long handle;

    public BOUser(long handle) {
        this.handle = 0L;
        this.handle = handle;
    }

    private native String getUserGUIDImpl(long handle);

    private native int getUserStatusImpl(long handle);

    private native int getUserTypeImpl(long handle);

    public String getUserGUID() {
        long handle = this.handle;
        if (handle == 0) {
            return "";
        }
        return getUserGUIDImpl(handle);
    }

    public int getUserStatus() {
        long handle = this.handle;
        if (handle == 0) {
            return 1;
        }
        return getUserStatusImpl(handle);
    }
}
