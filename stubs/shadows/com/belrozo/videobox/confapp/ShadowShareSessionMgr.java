/*
 * Part of the meeting engine's stand-in: the meeting's share session. On the share helper's state
 * (ShadowZoomMeetingSDKShareHelper) it starts my share (only while nobody else shares) and stops
 * it, and answers who shares: the active sharer, and the visible share status, 2 while I share and
 * 3 while another user does. It hands out its annotation session (one per meeting, handle ANNOTATION),
 * and keeps the scroll steps that remote control sends to the share.
 */
package com.belrozo.videobox.confapp;

import com.belrozo.videobox.conference.jni.confinst.ShadowZmBaseConfInst;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

import us.zoom.internal.jni.helper.ShadowZoomMeetingSDKShareHelper;

@Implements(ShareSessionMgr.class)
public class ShadowShareSessionMgr {
    public static final long ANNOTATION = 1;

    @Implementation
    protected long getAnnotationSessionImpl(long nativeHandle) {
        return ANNOTATION;
    }

    /** My share starts on the meeting's share session: only in the meeting while nobody else shares. */
    @Implementation
    protected boolean startShareImpl(long nativeHandle) {
        return ShadowZoomMeetingSDKShareHelper.startMyShare();
    }

    /** Stopping ends my share. */
    @Implementation
    protected boolean stopShareImpl(long nativeHandle) {
        return ShadowZoomMeetingSDKShareHelper.stopMyShare();
    }

    @Implementation
    protected byte[] getActiveShareUserInfoImpl(long nativeHandle) {
        long sharer = ShadowZoomMeetingSDKShareHelper.sharer;
        return sharer == 0 ? null : ConfAppProtos.ShareSourceInfo.newBuilder()
                .setActiveUserID(sharer).setConfInstType(1).build().toByteArray();
    }

    @Implementation
    protected int getVisibleShareStatusImpl(long nativeHandle) {
        long sharer = ShadowZoomMeetingSDKShareHelper.sharer;
        return sharer == 0 ? 0 : sharer == ShadowZmBaseConfInst.myself() ? 2 : 3;
    }

    @Implementation
    protected int getShareStatusImpl(long nativeHandle, boolean visibleOnly) {
        return getVisibleShareStatusImpl(nativeHandle);
    }

    /** Scroll steps remote control sent to the share I control (+1 up, -1 down), in order. */
    public static final List<Float> SCROLLS = new ArrayList<>();

    /** A remote-control scroll goes to the sharer's screen. */
    @Implementation
    protected boolean remoteControlDoubleScrollImpl(long nativeHandle, long renderInfo, int x, float scroll) {
        SCROLLS.add(scroll);
        return true;
    }
}
