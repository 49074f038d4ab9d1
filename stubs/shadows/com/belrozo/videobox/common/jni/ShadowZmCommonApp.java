/*
 * Part of the meeting engine's stand-in: the engine's common app hands out its setting helper
 * (whose setters answer the defaults: the stand-in keeps no settings).
 */
package com.belrozo.videobox.common.jni;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ZmCommonApp.class)
public class ShadowZmCommonApp {
    static final long SETTING_HELPER = 1;

    @Implementation
    protected long getSettingHelperImpl(long handle) {
        return SETTING_HELPER;
    }
}
