/*
 * Part of the meeting engine's stand-in: my audio in the stand-in's meeting (ShadowZmBaseConfInst).
 * I join muted; starting audio unmutes me and stopping it mutes me, and I may always unmute myself.
 */
package com.belrozo.videobox.confapp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(AudioSessionMgr.class)
public class ShadowAudioSessionMgr {
    /** My microphone is muted. */
    public static boolean myAudioMuted = true;

    @Resetter
    public static void reset() {
        myAudioMuted = true;
    }

    @Implementation
    protected boolean startAudioImpl(long nativeHandle) {
        myAudioMuted = false;
        return true;
    }

    @Implementation
    protected boolean stopAudioImpl(long nativeHandle) {
        myAudioMuted = true;
        return true;
    }

    @Implementation
    protected boolean canUnmuteMyselfImpl(long nativeHandle) {
        return true;
    }
}
