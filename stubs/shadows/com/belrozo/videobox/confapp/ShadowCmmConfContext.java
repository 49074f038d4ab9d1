/*
 * Part of the meeting engine's stand-in: the meeting's kind and settings that a try or test puts
 * in: a webinar, with the new breakout rooms; and whether the engine keeps me in the waiting room
 * (its silent mode).
 */
package com.belrozo.videobox.confapp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(CmmConfContext.class)
public class ShadowCmmConfContext {
    public static boolean webinar, newBO, inWaitingRoom;

    @Resetter
    public static void reset() {
        webinar = false;
        newBO = false;
        inWaitingRoom = false;
    }

    @Implementation
    protected boolean isWebinarImpl(long nativeHandle) {
        return webinar;
    }

    @Implementation
    protected boolean isNewBOEnabledImpl(long nativeHandle) {
        return newBO;
    }

    @Implementation
    protected boolean inSilentModeImpl(long nativeHandle) {
        return inWaitingRoom;
    }
}
