package com.belrozo.videobox.confapp.meeting.premeeting.confIntent;

/** Back to the meeting screen to ask for a permission (with its request code). */
public class ZMRequestPermissionWrapper extends ZMConfIntentWrapper {
    private final String mPermission;
    /**
     * The permission result comes back with this code, so the meeting screen can tell which
     * request it answers.
     */
    private final int mRequestCode;

    public ZMRequestPermissionWrapper(String permission, int requestCode) {
        mPermission = permission;
        mRequestCode = requestCode;
    }

    public String getmPermission() {
        return mPermission;
    }

    public int getmRequestCode() {
        return mRequestCode;
    }
}
