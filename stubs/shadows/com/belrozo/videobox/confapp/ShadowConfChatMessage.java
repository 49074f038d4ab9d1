/*
 * Part of the meeting engine's stand-in: a message of the stand-in's meeting chat
 * (ShadowZoomMeetingSDKChatHelper), read through its handle; names are the users' screen names.
 */
package com.belrozo.videobox.confapp;

import com.belrozo.videobox.conference.jni.confinst.ShadowZmBaseConfInst;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import us.zoom.internal.jni.helper.ShadowZoomMeetingSDKChatHelper;
import us.zoom.internal.jni.helper.ShadowZoomMeetingSDKChatHelper.Message;

@Implements(ConfChatMessage.class)
public class ShadowConfChatMessage {
    private static String name(long nodeId) {
        String name = ShadowZmBaseConfInst.USERS.get(nodeId);
        return name == null ? "" : name;
    }

    @Implementation
    protected String getContentImpl(long nativeHandle) {
        Message m = ShadowZoomMeetingSDKChatHelper.messageAt(nativeHandle);
        return m == null ? null : m.content;
    }

    @Implementation
    protected int getMsgTypeImpl(long nativeHandle) {
        Message m = ShadowZoomMeetingSDKChatHelper.messageAt(nativeHandle);
        return m == null ? 0 : m.type;
    }

    @Implementation
    protected long getSenderIDImpl(long nativeHandle) {
        Message m = ShadowZoomMeetingSDKChatHelper.messageAt(nativeHandle);
        return m == null ? 0 : m.senderId;
    }

    @Implementation
    protected String getSenderDisplayNameImpl(long nativeHandle) {
        Message m = ShadowZoomMeetingSDKChatHelper.messageAt(nativeHandle);
        return m == null ? null : name(m.senderId);
    }

    @Implementation
    protected long getReceiverIDImpl(long nativeHandle) {
        Message m = ShadowZoomMeetingSDKChatHelper.messageAt(nativeHandle);
        return m == null ? 0 : m.receiverId;
    }

    @Implementation
    protected String getReceiverDisplayNameImpl(long nativeHandle) {
        Message m = ShadowZoomMeetingSDKChatHelper.messageAt(nativeHandle);
        return m == null ? null : name(m.receiverId);
    }
}
