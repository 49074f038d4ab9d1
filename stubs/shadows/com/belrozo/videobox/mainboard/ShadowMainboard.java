/*
 * Part of the meeting engine's stand-in: the engine's main board and its SDK board are there while
 * a meeting is on (the users put in with ShadowZmBaseConfInst.join).
 */
package com.belrozo.videobox.mainboard;

import com.belrozo.videobox.conference.jni.confinst.ShadowZmBaseConfInst;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Mainboard.class)
public class ShadowMainboard {
    public static final long MAINBOARD = 1, SDK_MAINBOARD = 1;

    @Implementation
    protected static long getMainboardImpl() {
        return ShadowZmBaseConfInst.inMeeting() ? MAINBOARD : 0;
    }

    @Implementation
    protected long getSdkMainBoardImpl(long nativeHandle) {
        return SDK_MAINBOARD;
    }
}
