package com.belrozo.videobox.confapp.meeting.moreactionhelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus;

import us.zoom.feature.bo.BOManager;
import us.zoom.proguard.ConfHelper;
import us.zoom.proguard.ConfInstMgr;

/** Which items the meeting's "more" menu shows, from the meeting's settings and my role. */
public class ZmMoreActionMultiInstHelper {
    /**
     * Created once when the class loads and shared by every caller.
     */
    private static final ZmMoreActionMultiInstHelper INSTANCE = new ZmMoreActionMultiInstHelper();

    private final ZmMoreActionSettingByScene mSettingByScene = new ZmMoreActionSettingByScene();
    private final ZmMoreActionSettingByDefaultInst mDefaultSetting = new ZmMoreActionSettingByDefaultInst();

    @NonNull
    public static ZmMoreActionMultiInstHelper getInstance() {
        return INSTANCE;
    }

    @NonNull
    public ZmMoreActionSettingByScene getSettingByScene() {
        return mSettingByScene;
    }

    @NonNull
    public ZmMoreActionSettingByDefaultInst getDefaultSetting() {
        return mDefaultSetting;
    }

    @Nullable
    private static IDefaultConfContext getContext() {
        // The main meeting's context; null while it does not exist, which hides every item that
        // reads it.
        return ConfInstMgr.getInstance().getDefaultConfContext();
    }

    @Nullable
    private static CmmConfContext getSceneContext() {
        // The context of whichever instance is current, unlike getContext, which always reads the
        // main meeting.
        return ConfInstMgr.getInstance().getCurrentConfInst().getConfContext();
    }

    private static boolean isHostCoHost(@Nullable CmmUser user) {
        // A null user counts as neither host nor co-host.
        return user != null && user.isHostCoHost();
    }

    /** The webinar's backstage (green room) entry, for hosts and co-hosts. */
    public boolean canShowGREntrance() {
        IDefaultConfContext context = getContext();
        // The green room switch is read from the main meeting, while the role is read in the
        // instance the user is in now.
        return context != null && context.isGREnable() && isHostCoHost(mSettingByScene.getMySelf());
    }

    /** Ending all breakout rooms, for the host while rooms are open. */
    public boolean isCanShowEndAllBOPanel() {
        CmmUser myself = mSettingByScene.getMySelf();
        // Host only: co-hosts never see this item, and it also needs the breakout rooms running.
        return myself != null && myself.isHost() && BOManager.getInstance().isBORunning();
    }

    public boolean isSecurityPanelVisible(boolean inNewBoMeeting, @Nullable CmmUser user) {
        // Hidden in a breakout room even for hosts and co-hosts.
        return !inNewBoMeeting && isHostCoHost(user);
    }

    public boolean isPollButtonVisible() {
        CmmConfContext context = getSceneContext();
        // Polling is read from the current instance's context, so it can differ between the main
        // meeting and a breakout room.
        return context != null && context.isPollingEnabled();
    }

    public boolean isQAPanelVisible() {
        IDefaultConfContext context = getContext();
        // Both the meeting's own Q&A setting and the global Q&A switch must allow it.
        return context != null && !context.isQANDAOFF() && ConfHelper.isMeetingQAEnabled();
    }

    public boolean isChatPanelVisible() {
        IDefaultConfContext context = getContext();
        return context != null && !context.isChatOff();
    }

    public boolean isCanShowMeetingSettingPanel(boolean inNewBoMeeting) {
        return !inNewBoMeeting;
    }

    /** Starting a live stream, for the host of a meeting that may stream. */
    public boolean isCanShowLiveStreamPanel() {
        CmmConfContext context = getSceneContext();
        CmmUser myself = mSettingByScene.getMySelf();
        // Host only: a co-host is never offered the live stream item.
        return context != null && context.isLiveStreamEnabled() && myself != null && myself.isHost();
    }

    /** The "live on ..." item while the main meeting streams (not in the backstage or a breakout room). */
    public boolean isCanShowLiveOnPanel(boolean inGR, boolean inNewBoMeeting, @Nullable IDefaultConfStatus status) {
        // A null status hides the item.
        return !inGR && !inNewBoMeeting && status != null && status.isLiveOn();
    }

    /** Focus mode, for hosts and co-hosts of meetings that enable it. */
    public boolean isCanShowFocsModePanel(boolean inGR, boolean focusSuppressed) {
        IDefaultConfContext context = getContext();
        // Co-hosts qualify here, unlike the live stream item.
        return !inGR && !focusSuppressed && context != null && context.isEnableMeetingFocusMode()
                && isHostCoHost(mSettingByScene.getMySelf());
    }

    /** A webinar whose apps sidebar is set up. */
    public boolean isWebinarValidSidecar() {
        IDefaultConfContext context = getContext();
        if (context == null || !context.isWebinar()) {
            return false;
        }
        byte[] sidecar = context.getZappSidecarInfo();
        // A null or empty sidecar blob counts as not set up; the bytes themselves are not read
        // here.
        return sidecar != null && sidecar.length > 0;
    }
}
