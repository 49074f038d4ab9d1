/*
 * Part of the meeting engine's stand-in: the meeting's share session. On the share helper's state
 * (ShadowZoomMeetingSDKShareHelper) it starts my share (only while nobody else shares) and stops
 * it, and answers who shares: the active sharer, and the visible share status, 2 while I share and
 * 3 while another user does. It hands out its annotation session (one per meeting, handle ANNOTATION).
 */
package com.belrozo.videobox.confapp;

import com.belrozo.videobox.conference.jni.confinst.ShadowZmBaseConfInst;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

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
}
