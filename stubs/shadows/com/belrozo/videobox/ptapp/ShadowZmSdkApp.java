/*
 * Part of the meeting engine's stand-in: the SDK app's sign-in. The SDK's sign-in is a licence
 * check against a server that can't be had, so the stand-in refuses every sdk_Auth and its auth
 * result never becomes 0 (success).
 */
package com.belrozo.videobox.ptapp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ZmSdkApp.class)
public class ShadowZmSdkApp {
    /* What the engine answers while no sign-in has succeeded. */
    static final int NOT_AUTHENTICATED = 1;

    @Implementation
    protected boolean sdk_AuthImpl(long nativeHandle, String appKey, String appSecret, String jwtToken) {
        return false;
    }

    @Implementation
    protected int getSdkAuthResultImpl(long nativeHandle) {
        return NOT_AUTHENTICATED;
    }
}
