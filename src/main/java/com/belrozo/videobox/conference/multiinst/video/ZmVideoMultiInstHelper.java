package com.belrozo.videobox.conference.multiinst.video;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.VideoSessionMgr;
import com.belrozo.videobox.conference.jni.confinst.IConfInst;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;

import us.zoom.proguard.ConfInstMgr;

/**
 * The video session of a meeting instance (main meeting, breakout room, green room): of the
 * current instance, of a given instance type, or of the main meeting; and the instance whose
 * video a speaker scene shows.
 */
public class ZmVideoMultiInstHelper {
    /** The speaker view's parts: the default speaker, the active video, my own video. */
    public enum Scene {
        Speaker_Default,
        Speaker_ActiveVideo,
        Speaker_MyVideo
    }

    private static final ZmVideoMultiInstHelper INSTANCE = new ZmVideoMultiInstHelper();

    @NonNull
    public static ZmVideoMultiInstHelper getInstance() {
        return INSTANCE;
    }

    /** The type of the meeting instance whose video is shown, the current one. */
    public int getConfinstType() {
        return ConfInstMgr.getInstance().getCurrentConfInstType();
    }

    @NonNull
    public static IConfInst getConfInst(int instType) {
        return ConfInstMgr.getInstance().getConfInst(instType);
    }

    /** Every part of the speaker view shows the current instance's video. */
    @NonNull
    public static IConfInst getConfInst(@NonNull Scene scene) {
        return getCurrentConfInst();
    }

    @NonNull
    public static IConfInst getCurrentConfInst() {
        return ConfInstMgr.getInstance().getCurrentConfInst();
    }

    @Nullable
    public static CmmUser getMyself() {
        return getCurrentConfInst().getMyself();
    }

    @Nullable
    public static IDefaultConfContext getDefaultConfContext() {
        return ConfInstMgr.getInstance().getDefaultConfContext();
    }

    @Nullable
    public static VideoSessionMgr getVideoSessionMgr() {
        return getCurrentConfInst().getVideoObj();
    }

    @Nullable
    public static VideoSessionMgr getVideoSessionMgr(int instType) {
        return getConfInst(instType).getVideoObj();
    }

    @Nullable
    public static VideoSessionMgr getVideoSessionMgrByType(int instType) {
        return getVideoSessionMgr(instType);
    }

    @Nullable
    public static VideoSessionMgr getVideoMgr(int instType) {
        return getVideoSessionMgr(instType);
    }

    @Nullable
    public static VideoSessionMgr getVideoObj(int instType) {
        return getVideoSessionMgr(instType);
    }

    @Nullable
    public static VideoSessionMgr getCurrentVideoSessionMgr() {
        return getVideoSessionMgr();
    }

    @Nullable
    public static VideoSessionMgr getCurrentVideoMgr() {
        return getVideoSessionMgr();
    }

    @Nullable
    public static VideoSessionMgr getCurrentVideoObj() {
        return getVideoSessionMgr();
    }

    /** The main meeting's video session. */
    @Nullable
    public static VideoSessionMgr getDefaultVideoSessionMgr() {
        return ConfInstMgr.getInstance().getBaseDefaultConfInst().getVideoObj();
    }

    @Nullable
    public static VideoSessionMgr getDefaultVideoMgr() {
        return getDefaultVideoSessionMgr();
    }

    @Nullable
    public static VideoSessionMgr getDefaultVideoObj() {
        return getDefaultVideoSessionMgr();
    }
}
