/*
 * Part of the meeting engine's stand-in: the contact of a one-to-one chat, read from its session
 * in ShadowZoomMessenger (the same handle; the session's id is the contact's).
 * Registered in src/test/resources/robolectric.properties.
 */
package com.belrozo.videobox.ptapp.mm;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ZoomBuddy.class)
public class ShadowZoomBuddy {
    @Implementation
    protected String getJidImpl(long nativeHandle) {
        return ShadowZoomMessenger.sessionOf(nativeHandle).id;
    }

    @Implementation
    protected String getScreenNameImpl(long nativeHandle) {
        return ShadowZoomMessenger.sessionOf(nativeHandle).name;
    }
}
