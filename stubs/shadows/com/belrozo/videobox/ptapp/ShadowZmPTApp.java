/*
 * Part of the meeting engine's stand-in (the native libraries behind ZmPTApp can't be had): under
 * Robolectric it hands out the engine's SDK app, so that ZoomSDK's sign-in path runs, and its common
 * app (the settings).
 * Registered in src/test/resources/robolectric.properties.
 */
package com.belrozo.videobox.ptapp;

import com.belrozo.videobox.common.jni.ZmCommonApp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ZmPTApp.class)
public class ShadowZmPTApp {
    static final long SDK_APP = 1, COMMON_APP = 2;

    @Implementation
    protected long getSdkAppImpl() {
        return SDK_APP;
    }

    @Implementation
    protected ZmCommonApp getCommonAppImpl() {
        return new ZmCommonApp(COMMON_APP);
    }

    static final long LOGIN_APP = 3;

    @Implementation
    protected long getLoginAppImpl() {
        return LOGIN_APP;
    }

    static final long CONF_APP = 4;

    @Implementation
    protected long getConfAppImpl() {
        return CONF_APP;
    }
}
