/*
 * Part of the meeting engine's stand-in: the SDK's main board has its meeting app while a meeting
 * is on (the users put in with ShadowZmBaseConfInst.join).
 */
package com.belrozo.videobox.mainboard;

import com.belrozo.videobox.conference.jni.confinst.ShadowZmBaseConfInst;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(SdkMainBoard.class)
public class ShadowSdkMainBoard {
    @Implementation
    protected boolean isSDKConfAppCreatedImpl(long nativeHandle) {
        return ShadowZmBaseConfInst.inMeeting();
    }
}
