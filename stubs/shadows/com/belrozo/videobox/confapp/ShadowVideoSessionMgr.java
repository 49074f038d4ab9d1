/*
 * Part of the meeting engine's stand-in: my video in the stand-in's meeting (ShadowZmBaseConfInst).
 * It is off when I join; starting my video turns it on, stopping it turns it off. No frames are
 * drawn.
 */
package com.belrozo.videobox.confapp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(VideoSessionMgr.class)
public class ShadowVideoSessionMgr {
    /** My video is on. */
    public static boolean myVideoOn = false;

    @Resetter
    public static void reset() {
        myVideoOn = false;
    }

    @Implementation
    protected boolean startMyVideoImpl(long nativeHandle, long id) {
        myVideoOn = true;
        return true;
    }

    @Implementation
    protected boolean stopMyVideoImpl(long nativeHandle, long id) {
        myVideoOn = false;
        return true;
    }

    @Implementation
    protected boolean isVideoStartedImpl(long nativeHandle) {
        return myVideoOn;
    }
}
