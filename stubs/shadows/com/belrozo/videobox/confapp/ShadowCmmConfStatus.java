/*
 * Part of the meeting engine's stand-in: the status of the stand-in's meeting
 * (ShadowZmBaseConfInst), which knows which user is myself.
 */
package com.belrozo.videobox.confapp;

import com.belrozo.videobox.conference.jni.confinst.ShadowZmBaseConfInst;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(CmmConfStatus.class)
public class ShadowCmmConfStatus {
    @Implementation
    protected boolean isMyselfImpl(long nativeHandle, long id) {
        return id != 0 && id == ShadowZmBaseConfInst.myself();
    }
}
