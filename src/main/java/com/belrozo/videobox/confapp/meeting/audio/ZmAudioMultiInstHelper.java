package com.belrozo.videobox.confapp.meeting.audio;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.AudioSessionMgr;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;

import us.zoom.proguard.ConfInstMgr;

/**
 * The audio session of a meeting instance (main meeting, breakout room, green room): of the
 * current instance, of a given instance type, or of the main meeting.
 */
public class ZmAudioMultiInstHelper {
    private static final ZmAudioMultiInstHelper INSTANCE = new ZmAudioMultiInstHelper();

    @NonNull
    public static ZmAudioMultiInstHelper getInstance() {
        return INSTANCE;
    }

    public int getCurrentConfInstType() {
        return ConfInstMgr.getInstance().getCurrentConfInstType();
    }

    @Nullable
    public AudioSessionMgr getCurrentAudioObj() {
        return ConfInstMgr.getInstance().getCurrentConfInst().getAudioObj();
    }

    @Nullable
    public AudioSessionMgr getAudioObj(int instType) {
        return ConfInstMgr.getInstance().getConfInst(instType).getAudioObj();
    }

    @Nullable
    public AudioSessionMgr getDefaultAudioObj() {
        return ConfInstMgr.getInstance().getBaseDefaultConfInst().getAudioObj();
    }

    /** The main meeting's context (its meeting item, whether it supports VoIP). */
    @Nullable
    public IDefaultConfContext getDefault() {
        return ConfInstMgr.getInstance().getDefaultConfContext();
    }
}
