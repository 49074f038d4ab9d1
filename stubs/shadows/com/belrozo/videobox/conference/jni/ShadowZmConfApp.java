/*
 * Part of the meeting engine's stand-in: the conference app, which hands out the engine's meeting
 * helper (the user's scheduled meetings, ShadowMeetingHelper).
 * Registered in src/test/resources/robolectric.properties.
 */
package com.belrozo.videobox.conference.jni;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ZmConfApp.class)
public class ShadowZmConfApp {
    static final long MEETING_HELPER = 1;

    @Implementation
    protected long getMeetingHelperImpl(long nativeHandle) {
        return MEETING_HELPER;
    }
}
