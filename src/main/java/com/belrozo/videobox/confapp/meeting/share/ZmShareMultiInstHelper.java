package com.belrozo.videobox.confapp.meeting.share;

import androidx.annotation.NonNull;

/**
 * The share session's questions for the meeting instances (main meeting, breakout room, green
 * room): per instance type, for the current instance, or for the main meeting.
 */
public class ZmShareMultiInstHelper {
    /**
     * One helper for the process; the three settings objects are made once and returned on every
     * call.
     */
    private static final ZmShareMultiInstHelper INSTANCE = new ZmShareMultiInstHelper();

    /**
     * Each answers for a different instance: a given type, the current one, or the main meeting.
     */
    private final ZmShareSettingsByInstType mSettingsByInstType = new ZmShareSettingsByInstType();
    private final ZmShareSettingsByCurrentInst mCurrentSettings = new ZmShareSettingsByCurrentInst();
    private final ZmShareSettingsByDefaultInst mDefaultSettings = new ZmShareSettingsByDefaultInst();

    @NonNull
    public static ZmShareMultiInstHelper getInstance() {
        return INSTANCE;
    }

    @NonNull
    public ZmShareSettingsByInstType getSettingsByInstType() {
        return mSettingsByInstType;
    }

    @NonNull
    public ZmShareSettingsByCurrentInst getCurrentSettings() {
        return mCurrentSettings;
    }

    @NonNull
    public ZmShareSettingsByDefaultInst getDefaultSettings() {
        return mDefaultSettings;
    }
}
