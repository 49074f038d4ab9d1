/*
 * Part of the meeting engine's stand-in: a chat session, read from the sessions that
 * ShadowZoomMessenger keeps (its handle is the session's place among them, from 1).
 * Registered in src/test/resources/robolectric.properties.
 */
package com.belrozo.videobox.ptapp.mm;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Reads ShadowZoomMessenger's sessions by handle; a session's handle serves as its group's or
 * contact's, and message handles are places among all messages, from 1.
 */
@Implements(ZoomChatSession.class)
public class ShadowZoomChatSession {
    @Implementation
    protected String getSessionIdImpl(long nativeHandle) {
        return ShadowZoomMessenger.sessionOf(nativeHandle).id;
    }

    @Implementation
    protected boolean isGroupImpl(long nativeHandle) {
        return ShadowZoomMessenger.sessionOf(nativeHandle).group;
    }

    @Implementation
    protected long getSessionGroupImpl(long nativeHandle) {
        return isGroupImpl(nativeHandle) ? nativeHandle : 0;
    }

    @Implementation
    protected long getSessionBuddyImpl(long nativeHandle) {
        return isGroupImpl(nativeHandle) ? 0 : nativeHandle;
    }

    @Implementation
    protected int getMessageCountImpl(long nativeHandle) {
        return ShadowZoomMessenger.sessionOf(nativeHandle).messages.size();
    }

    @Implementation
    protected long getMessageAtImpl(long nativeHandle, int index) {
        return ShadowZoomMessenger.MESSAGES.indexOf(ShadowZoomMessenger.sessionOf(nativeHandle).messages.get(index)) + 1;
    }

    @Implementation
    protected long getMessageByIdImpl(long nativeHandle, String messageId) {
        for (ShadowZoomMessenger.Message message : ShadowZoomMessenger.sessionOf(nativeHandle).messages) {
            if (message.id.equals(messageId)) {
                return ShadowZoomMessenger.MESSAGES.indexOf(message) + 1;
            }
        }
        return 0;
    }
}
