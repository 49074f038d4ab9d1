package com.belrozo.videobox.confapp.meeting.share;

import androidx.annotation.Nullable;

import com.belrozo.nydus.VideoSize;
import com.belrozo.videobox.confapp.ShareSessionMgr;
import com.belrozo.videobox.conference.jni.annotation.AnnotationSession;

import us.zoom.proguard.ConfInstMgr;

/** The share session of the meeting instance of a given type. */
public class ZmShareSettingsByInstType {
    @Nullable
    private static ShareSessionMgr getShareObj(int instType) {
        return ConfInstMgr.getInstance().getConfInst(instType).getShareObj();
    }

    @Nullable
    public AnnotationSession getAnnotationSession(int instType) {
        ShareSessionMgr share = getShareObj(instType);
        return share == null ? null : share.getAnnotationSession();
    }

    /** What of the share is visible (0 when the instance has no share session). */
    public int getVisibleShareStatus(int instType) {
        ShareSessionMgr share = getShareObj(instType);
        return share == null ? 0 : share.getVisibleShareStatus();
    }

    @Nullable
    public VideoSize getShareDataResolution(int instType, long userId) {
        ShareSessionMgr share = getShareObj(instType);
        return share == null ? null : share.getShareDataResolution(userId);
    }
}
