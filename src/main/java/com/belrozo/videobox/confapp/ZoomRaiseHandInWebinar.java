/*
 * Wraps a native raise-hand feature behind a handle given at construction. Each method passes the
 * handle first and returns the native result unchanged, and no state is kept besides the handle.
 */
package com.belrozo.videobox.confapp;

import com.belrozo.videobox.confapp.qa.ZoomQABuddy;
import java.util.List;

public class ZoomRaiseHandInWebinar {
    private native List<ZoomQABuddy> getRaisedHandAttendeesImpl(long nativeHandle);
    private native int getRaisedHandCountImpl(long nativeHandle);
    private native boolean getRaisedHandStatusImpl(long nativeHandle, String myJid);
    private native boolean lowerHandImpl(long nativeHandle, String text);
    private native boolean raiseHandImpl(long nativeHandle);

    private long mNativeHandle;

    public ZoomRaiseHandInWebinar(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public List<ZoomQABuddy> getRaisedHandAttendees() {
        return getRaisedHandAttendeesImpl(mNativeHandle);
    }

    public int getRaisedHandCount() {
        return getRaisedHandCountImpl(mNativeHandle);
    }

    /**
     * Needs the caller's own id string, and nothing here checks it for null or empty.
     */
    public boolean getRaisedHandStatus(String myJid) {
        return getRaisedHandStatusImpl(mNativeHandle, myJid);
    }

    /**
     * Takes a text argument that raiseHand does not have, so the two calls are not symmetric.
     */
    public boolean lowerHand(String text) {
        return lowerHandImpl(mNativeHandle, text);
    }

    public boolean raiseHand() {
        return raiseHandImpl(mNativeHandle);
    }
}
