/*
 * Part of the meeting engine's stand-in: the status of the stand-in's meeting
 * (ShadowZmBaseConfInst), which knows which user is myself, and the meeting's settings that a try
 * or test turns on: attendees may share a whiteboard, and the meeting has Q&A.
 */
package com.belrozo.videobox.confapp;

import com.belrozo.videobox.conference.jni.confinst.ShadowZmBaseConfInst;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(CmmConfStatus.class)
public class ShadowCmmConfStatus {
    public static boolean allowShareWhiteboard, meetingQA;

    @Resetter
    public static void reset() {
        allowShareWhiteboard = false;
        meetingQA = false;
    }

    @Implementation
    protected boolean isMeetingQAEnabledImpl(long nativeHandle) {
        return meetingQA;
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
