/*
 * Part of the meeting engine's stand-in: the meeting's share session. It hands out its annotation
 * session (one per meeting, handle ANNOTATION) and answers who shares from the share helper's
 * state (ShadowZoomMeetingSDKShareHelper): the active sharer, and the visible share status, 2
 * while I share and 3 while another user does.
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
