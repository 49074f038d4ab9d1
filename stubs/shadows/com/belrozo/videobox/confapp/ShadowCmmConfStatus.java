/*
 * Part of the meeting engine's stand-in: the status of the stand-in's meeting
 * (ShadowZmBaseConfInst), which knows which user is myself, and the meeting's setting that lets
 * attendees share a whiteboard (off unless a test turns it on).
 */
package com.belrozo.videobox.confapp;

import com.belrozo.videobox.conference.jni.confinst.ShadowZmBaseConfInst;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(CmmConfStatus.class)
public class ShadowCmmConfStatus {
    public static boolean allowShareWhiteboard;

    @Resetter
    public static void reset() {
        allowShareWhiteboard = false;
    }

    @Implementation
    protected boolean isAllowedShareWhiteboardImpl(long nativeHandle) {
        return allowShareWhiteboard;
    }

    @Implementation
    protected boolean isMyselfImpl(long nativeHandle, long id) {
        return id != 0 && id == ShadowZmBaseConfInst.myself();
    }
}
