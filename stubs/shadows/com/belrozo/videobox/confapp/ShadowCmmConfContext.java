/*
 * Part of the meeting engine's stand-in: the meeting's kind and settings that a try or test puts
 * in: a webinar, with the new breakout rooms; polls; cloud whiteboards (which can be shared in it),
 * and whether they open in a web view (the web whiteboard); and whether the engine keeps me in the
 * waiting room (its silent mode); whether attendees may chat, as a meeting lets them unless its host
 * turns it off. The meeting chat's unread count is the messages that other users sent
 * (ShadowZoomMeetingSDKChatHelper's list).
 */
package com.belrozo.videobox.confapp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import com.belrozo.videobox.conference.jni.confinst.ShadowZmBaseConfInst;

import us.zoom.internal.jni.helper.ShadowZoomMeetingSDKChatHelper;

@Implements(CmmConfContext.class)
public class ShadowCmmConfContext {
    public static boolean webinar, newBO, inWaitingRoom, webWhiteboard, polling, cloudWhiteboard;
    public static boolean attendeeChat = true;

    @Resetter
    public static void reset() {
        webinar = false;
        newBO = false;
        inWaitingRoom = false;
        webWhiteboard = false;
        polling = false;
        cloudWhiteboard = false;
        attendeeChat = true;
    }

    @Implementation
    protected boolean isAllowAttendeeOrWaitingRoomerChatImpl(long nativeHandle) {
        return attendeeChat;
    }

    @Implementation
    protected boolean isPollingEnabledImpl(long nativeHandle) {
        return polling;
    }

    @Implementation
    protected boolean isWebViewWhiteboardEnabledImpl(long nativeHandle) {
        return webWhiteboard;
    }

    @Implementation
    protected boolean isWebinarImpl(long nativeHandle) {
        return webinar;
    }

    @Implementation
    protected boolean isNewBOEnabledImpl(long nativeHandle) {
        return newBO;
    }

    @Implementation
    protected boolean inSilentModeImpl(long nativeHandle) {
        return inWaitingRoom;
    }

    @Implementation
    protected int getUnreadChatCountImpl(long nativeHandle) {
        int count = 0;
        for (ShadowZoomMeetingSDKChatHelper.Message m : ShadowZoomMeetingSDKChatHelper.MESSAGES) {
            if (m.senderId != ShadowZmBaseConfInst.myself()) {
                count++;
            }
        }
        return count;
    }
}
