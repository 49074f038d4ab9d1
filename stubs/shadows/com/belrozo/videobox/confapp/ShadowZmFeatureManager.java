/*
 * Part of the meeting engine's stand-in: the meeting's feature state as the Java side sets it
 * from the engine's callbacks (the breakout rooms' status and my local state: 3 is in a room).
 */
package com.belrozo.videobox.confapp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(ZmFeatureManager.class)
public class ShadowZmFeatureManager {
    public static int boState, localState;

    @Resetter
    public static void reset() {
        boState = 0;
        localState = 0;
    }

    @Implementation
    protected int getBOStateImpl() {
        return boState;
    }

    @Implementation
    protected void setBOStateImpl(int newStatus) {
        boState = newStatus;
    }

    @Implementation
    protected int getLocalStateImpl() {
        return localState;
    }

    @Implementation
    protected void setLocalStateImpl(int newLocalState) {
        localState = newLocalState;
    }

    @Implementation
    protected boolean isInNewBOMeetingImpl() {
        return localState == 3;
    }
}
