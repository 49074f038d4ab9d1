package us.zoom.feature.bo;

/**
 * Java face of one native breakout room object. With a 0 handle the id and name are "" and no
 * user is found.
 */
public class BOObject {
    /**
     * 0 means no native room, and every getter checks it before calling native code.
     */
    private long handle;

    public BOObject(long handle) {
        this.handle = handle;
    }

    private native String getBidImpl(long handle);

    private native String getNameImpl(long handle);

    private native long getUserByGuidImpl(long handle, String userGuid);

    public String getBid() {
        if (handle == 0) {
            return "";
        }
        return getBidImpl(handle);
    }

    public String getName() {
        if (handle == 0) {
            return "";
        }
        return getNameImpl(handle);
    }

    public BOUser getUserByGuid(String userGuid) {
        if (handle == 0) {
            return null;
        }
        long userHandle = getUserByGuidImpl(handle, userGuid);
        // A 0 user handle from native means no user has that guid, so null is returned instead of
        // a BOUser over 0.
        return userHandle == 0 ? null : new BOUser(userHandle);
    }

    /**
     * Two objects are equal when they wrap the same native room.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof BOObject && ((BOObject) o).handle == handle;
    }

    @Override
    public int hashCode() {
        // Hashes the handle alone, so two objects that are equal hash alike.
        return Long.hashCode(handle);
    }
}
