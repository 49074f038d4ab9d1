/*
 * Part of the meeting engine's stand-in: a chat message, read from the messages that
 * ShadowZoomMessenger keeps (its handle is the message's place among them, from 1).
 * Registered in src/test/resources/robolectric.properties.
 */
package com.belrozo.videobox.ptapp.mm;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ZoomMessage.class)
public class ShadowZoomMessage {
    @Implementation
    protected String getMessageIDImpl(long nativeHandle) {
        return ShadowZoomMessenger.messageOf(nativeHandle).id;
    }

    @Implementation
    protected CharSequence getBodyImpl(long nativeHandle) {
        return ShadowZoomMessenger.messageOf(nativeHandle).body;
    }
}
