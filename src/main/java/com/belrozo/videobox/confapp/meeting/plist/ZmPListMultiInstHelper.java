package com.belrozo.videobox.confapp.meeting.plist;

import androidx.annotation.NonNull;

import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.CmmUser;

import us.zoom.proguard.ConfInstMgr;

/**
 * The participant list's questions for the meeting instances (main meeting, breakout room, green
 * room): for the instance the list shows, per instance type, for the current instance, or for the
 * main meeting.
 */
public class ZmPListMultiInstHelper {
    /**
     * Created once when the class loads and shared by every caller.
     */
    private static final ZmPListMultiInstHelper INSTANCE = new ZmPListMultiInstHelper();

    private final ZmPListSettingByScene mSettingsByScene = new ZmPListSettingByScene();
    private final ZmPListSettingByInstType mSettingsByInstType = new ZmPListSettingByInstType();
    private final ZmPListSettingByCurrentInst mCurrentSettings = new ZmPListSettingByCurrentInst();
    private final ZmPListSettingByDefaultInst mDefaultSettings = new ZmPListSettingByDefaultInst();

    @NonNull
    public static ZmPListMultiInstHelper getInstance() {
        return INSTANCE;
    }

    @NonNull
    public ZmPListSettingByScene getSettingsByScene() {
        return mSettingsByScene;
    }

    @NonNull
    public ZmPListSettingByInstType getSettingsByInstType() {
        return mSettingsByInstType;
    }

    @NonNull
    public ZmPListSettingByCurrentInst getCurrentSettings() {
        return mCurrentSettings;
    }

    @NonNull
    public ZmPListSettingByDefaultInst getDefaultSettings() {
        return mDefaultSettings;
    }

    /** Whether a host or co-host may move this backstage user to the webinar. */
    public boolean isHostCoHostActionCanUserBeMovedToWebinar(long userId) {
        // Asked of the main meeting's context whatever instance the list shows; a null context
        // answers false.
        CmmConfContext context = mDefaultSettings.getDefaultInst().getConfContext();
        return context != null && context.isHostCoHostActionCanUserBeMovedToWebinar(userId);
    }

    /** Whether a host or co-host may move this webinar user to the backstage. */
    public boolean isHostCoHostActionCanUserBeMovedToGR(long userId) {
        CmmConfContext context = mDefaultSettings.getDefaultInst().getConfContext();
        return context != null && context.isHostCoHostActionCanUserBeMovedToGR(userId);
    }

    /** Only the host, outside a breakout room, makes another single-stream user host or co-host. */
    public boolean isCanShowMarkHostCoHostAction(boolean isBOHost, boolean isHost, boolean isMultiStreamUser,
            @NonNull CmmUser user) {
        // A user who is already host is never offered the action.
        return isHost && !isBOHost && !isMultiStreamUser && !user.isHost();
    }

    /** The instance whose users the list shows: the one the user is in. */
    public int getSceneConfInstType() {
        return mSettingsByScene.getConfInstType();
    }

    public int getCurrentConfInstType() {
        return ConfInstMgr.getInstance().getCurrentConfInstType();
    }
}
