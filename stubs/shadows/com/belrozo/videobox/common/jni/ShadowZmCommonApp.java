/*
 * Part of the meeting engine's stand-in: the engine's common app hands out its setting helper
 * (whose setters answer the defaults: the stand-in keeps no settings) and says whether team chat
 * is on for the user (a test puts it in).
 */
package com.belrozo.videobox.common.jni;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(ZmCommonApp.class)
public class ShadowZmCommonApp {
    static final long SETTING_HELPER = 1;
    public static boolean messenger;

    @Resetter
    public static void reset() {
        messenger = false;
    }

    @Implementation
    protected boolean hasMessengerImpl(long handle) {
        return messenger;
    }

    @Implementation
    protected long getSettingHelperImpl(long handle) {
        return SETTING_HELPER;
    }
}
