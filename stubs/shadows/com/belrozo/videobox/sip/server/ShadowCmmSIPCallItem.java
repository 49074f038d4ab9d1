/*
 * Part of the meeting engine's stand-in: a call of the phone service, read from the calls that
 * ShadowCmmSIPCallManager keeps (its handle is the call's place among them, from 1).
 * Registered in src/test/resources/robolectric.properties.
 */
package com.belrozo.videobox.sip.server;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(CmmSIPCallItem.class)
public class ShadowCmmSIPCallItem {
    @Implementation
    protected String getCallIdImpl(long nativeHandle) {
        return ShadowCmmSIPCallManager.idOf(nativeHandle);
    }

    @Implementation
    protected String getPeerNumberImpl(long nativeHandle) {
        return ShadowCmmSIPCallManager.CALLS.get(ShadowCmmSIPCallManager.idOf(nativeHandle));
    }
}
