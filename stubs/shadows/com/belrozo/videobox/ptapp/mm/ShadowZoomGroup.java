/*
 * Part of the meeting engine's stand-in: a group chat's group, read from its session in
 * ShadowZoomMessenger (the same handle). Registered in src/test/resources/robolectric.properties.
 */
package com.belrozo.videobox.ptapp.mm;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ZoomGroup.class)
public class ShadowZoomGroup {
    @Implementation
    protected String getGroupNameImpl(long nativeHandle) {
        return ShadowZoomMessenger.sessionOf(nativeHandle).name;
    }
}
