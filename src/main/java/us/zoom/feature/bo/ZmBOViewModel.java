/*
 * Activity-scoped view model that turns BO events into observable state for the UI and into
 * external messages for other modules. onCreate registers an anonymous BOUI listener and an
 * external user-command callback, and onDestroy removes both, so events reach this object only
 * between those two calls. Each listener callback either sets one of the ZmMutableLiveData fields
 * or posts an ExternalMsgEvent through MainThreadFacade. A field is set to true as a one-shot
 * signal or to a payload such as a request or an ID list. The handle* methods, joinBO and endAllBO
 * apply the conference and BO state checks that decide which of those outputs happens.
 */
package us.zoom.feature.bo;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.lifecycle.viewmodel.ZmBaseViewModel;
import us.zoom.module.ZmModules;
import us.zoom.module.data.types.ZmBOExternalMsgType;
import us.zoom.module.data.types.ZmMeetingExternalMsgType;
import us.zoom.proguard.BoSwitchRequestUiInfo;
import us.zoom.proguard.BoServiceHelper;
import us.zoom.proguard.BoStartRequest;
import us.zoom.proguard.BOMasterConfUser;
import us.zoom.proguard.BoUtils;
import us.zoom.proguard.StringConcatUtils;
import us.zoom.proguard.ConfHelper;
import us.zoom.proguard.ExternalMsgEvent;
import us.zoom.proguard.StringConcatUtil;
import us.zoom.proguard.MainThreadFacade;
import us.zoom.proguard.BoBroadcastMessage;
import us.zoom.proguard.OnResultCallback;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.TimeFormatUtils;
import us.zoom.proguard.ZmMutableLiveData;
import us.zoom.proguard.ZmUserStatusParams;

public class ZmBOViewModel extends ZmBaseViewModel {

    private static final String LOG_TAG = "ZmBOViewModel";

    /**
     * Read through isEnding and written by setEnding; endAllBO resets it to false on every call.
     */
    private boolean ending = false;

    /**
     * The Boolean fields in this class are only ever set to true, so they act as event signals
     * rather than flags that are later turned off.
     */
    @NonNull
    private final ZmMutableLiveData<Boolean> assignCoHost = new ZmMutableLiveData<>();

    @NonNull
    private final ZmMutableLiveData<Boolean> moderatorChanged = new ZmMutableLiveData<>();

    @NonNull
    private final ZmMutableLiveData<Boolean> controlStatusChanged = new ZmMutableLiveData<>();

    /**
     * Holds the IDs from the latest title-change event whose list was non-empty.
     */
    @NonNull
    private final ZmMutableLiveData<List<String>> titleBoIds = new ZmMutableLiveData<>();

    @NonNull
    private final ZmMutableLiveData<List<String>> runningBoIds = new ZmMutableLiveData<>();

    /**
     * endAllBO sets this only with a positive number of seconds.
     */
    @NonNull
    private final ZmMutableLiveData<Integer> endTimeout = new ZmMutableLiveData<>();

    @NonNull
    private final ZmMutableLiveData<Integer> scheduledTime = new ZmMutableLiveData<>();

    /**
     * Filled by the listener's stopping-tick callback, while stoppingSeconds below is filled by
     * onStoppingTick under a different condition.
     */
    @NonNull
    private final ZmMutableLiveData<Integer> stoppingTick = new ZmMutableLiveData<>();

    @NonNull
    private final ZmMutableLiveData<Integer> stoppingSeconds = new ZmMutableLiveData<>();

    /**
     * Set from onBOStartRequestReceived with the BO object and its int argument;
     * handleStartRequest takes a request of this type.
     */
    @NonNull
    private final ZmMutableLiveData<BoStartRequest> startRequest = new ZmMutableLiveData<>();

    /**
     * Same request type as startRequest, but set from onBOSwitchRequestReceived;
     * handleSwitchRequest takes a request of this type.
     */
    @NonNull
    private final ZmMutableLiveData<BoStartRequest> switchRequest = new ZmMutableLiveData<>();

    /**
     * Set by handleSwitchRequest and handleStartRequest when the user is to be offered a join. It
     * carries the session's bid and the BO object looked up by the request's node id.
     */
    @NonNull
    private final ZmMutableLiveData<BoSwitchRequestUiInfo> joinRequest = new ZmMutableLiveData<>();

    @NonNull
    private final ZmMutableLiveData<Integer> stopRequestCode = new ZmMutableLiveData<>();

    @NonNull
    private final ZmMutableLiveData<Integer> helpRequestResult = new ZmMutableLiveData<>();

    @NonNull
    private final ZmMutableLiveData<Boolean> helpRequestHandled = new ZmMutableLiveData<>();

    @NonNull
    private final ZmMutableLiveData<Integer> returnToMainSession = new ZmMutableLiveData<>();

    @NonNull
    private final ZmMutableLiveData<Boolean> boCountChanged = new ZmMutableLiveData<>();

    @NonNull
    private final ZmMutableLiveData<Boolean> boEnded = new ZmMutableLiveData<>();

    @NonNull
    private final ZmMutableLiveData<Boolean> boStartBlocked = new ZmMutableLiveData<>();

    @NonNull
    private final ZmMutableLiveData<Boolean> boReady = new ZmMutableLiveData<>();

    @NonNull
    private final ZmMutableLiveData<Boolean> boConfReady = new ZmMutableLiveData<>();

    /**
     * Registered with BOUI in onCreate and removed in onDestroy. Each callback either records the
     * event in a LiveData field or forwards it as an ExternalMsgEvent tagged with the BO module
     * ordinal and a message-type ordinal.
     */
    private final BOUI.BOUIListener boUIListener = new BOUI.BOUIListener() {

        @Override
        public void OnBOConfReady() {
            ZMLog.d(LOG_TAG, "OnBOConfReady: ");
            notifyBOConfReady();
        }

        @Override
        public void onHelpRequestReceived(String userGuid) {
            // Updates the requesting user's BO user data with value 1; nothing is published from
            // this view model.
            BoUtils.updateBoUser(userGuid, 1);
        }

        @Override
        public void onBOControlStatusChanged(int boId) {
            // The int argument is only logged, so observers of controlStatusChanged must read the
            // current state themselves.
            ZMLog.d(LOG_TAG, StringConcatUtil.concat("onBOControlStatusChanged() called with: status = [", boId, "]"));
            notifyControlStatusChanged();
        }

        @Override
        public void onMasterConfUserListUpdated(List<String> boIds,
                List<String> requestingIds, List<String> sessionMutedUserGuids) {
            ZMLog.d(LOG_TAG, "onMasterConfUserListUpdated: ");
            // Returns early unless BoUtils reports at least one non-empty list among the three, so
            // nothing is posted for an empty update.
            if (!BoUtils.hasNonEmptyBoLists(boIds, requestingIds, sessionMutedUserGuids)) {
                return;
            }

            // The silent-user flag is computed once from the IDs and the muted GUIDs, then sent
            // with the three lists in one BOMasterConfUser payload.
            boolean hasSilentUser = BoServiceHelper.hasSilentUserByGuid(boIds, sessionMutedUserGuids);
            MainThreadFacade.getInstance().addCallback(
                    new ExternalMsgEvent(ZmModules.MODULE_BO.ordinal(),
                            ZmBOExternalMsgType.EXT_MSG_BO_MASTER_CONF_USERLIST_UPDATED.ordinal(),
                            new BOMasterConfUser(
                                    boIds,
                                    requestingIds,
                                    sessionMutedUserGuids,
                                    hasSilentUser)));
        }

        @Override
        public void onBOStartRequestReceived(BOObject boSession, int boSessionType) {
            ZMLog.d(LOG_TAG, "onBOStartRequestReceived() called with: Object = ["
                    + boSession + "], masterConfNodeId = [" + boSessionType + "]");
            setStartRequest(new BoStartRequest(boSession, boSessionType));
        }

        @Override
        public void onBOStoppingTick(int seconds) {
            // Ticks reach stoppingTick only while meeting focus is suppressed and this user can
            // manage BO; otherwise the tick is dropped here.
            if (ConfHelper.isMeetingFocusSuppressed() && BoUtils.canManageBo()) {
                setStoppingTick(seconds);
            }
        }

        @Override
        public void onHelpRequestHandleResultReceived(int resultCode) {
            setHelpRequestResult(resultCode);
        }

        @Override
        public void onMasterConfHostChanged(String guid, boolean isHost) {
            // Both arguments are only logged; a host change is signalled the same way as a
            // control-status change.
            ZMLog.d(LOG_TAG, "onMasterConfHostChanged() called with: "
                    + "hostGUID = [" + guid + "], gotHost = [" + isHost + "]");
            notifyControlStatusChanged();
        }

        @Override
        public void OnReturnToMainSession(int code) {
            setReturnToMainSession(code);
        }

        @Override
        public void OnBONewBroadcastMessageReceived(String message, long timeStamp) {
            // Broadcast messages are not kept in LiveData; they go out as an external event
            // carrying the text and its timestamp.
            MainThreadFacade.getInstance().addCallback(
                    new ExternalMsgEvent(ZmModules.MODULE_BO.ordinal(),
                            ZmBOExternalMsgType.EXT_MSG_BO_BROADCAST_MESSAGE_RECEIVED.ordinal(),
                            new BoBroadcastMessage(message, timeStamp)));
        }

        @Override
        public void OnBORChangedWhenStarted(List<String> boIds) {
            ZMLog.d(LOG_TAG, "OnBORChangedWhenStarted() called with: bids = [" + boIds + "]");
            setRunningBoIds(boIds);
        }

        @Override
        public void OnBOTitleChangedWhenStarted(List<String> changedBoIds) {
            ZMLog.d(LOG_TAG, "OnBOTitleChangedWhenStarted: ");
            // A null or empty list is ignored entirely, including the titleBoIds update.
            if (changedBoIds == null || changedBoIds.size() == 0) {
                return;
            }

            ZMLog.d(LOG_TAG, "OnBOTitleChangedWhenStarted() called with: bids = [" + changedBoIds + "]");
            setTitleBoIds(changedBoIds);

            // Without a host id there is nothing to match, so only the LiveData update happens.
            String boHostId = BoUtils.getBoHostId();
            if (StringUtils.isEmptyOrNull(boHostId)) {
                return;
            }

            // Posts at most one title-change event, for the first ID equal to the host id, and
            // then stops. For example, IDs [a, b] with host id b post one event for b.
            for (String boId : changedBoIds) {
                if (StringUtils.isSameString(boId, boHostId)) {
                    MainThreadFacade.getInstance().addCallback(
                            new ExternalMsgEvent(
                                    ZmModules.MODULE_BO.ordinal(),
                                    ZmBOExternalMsgType.EXT_MSG_BO_ROOM_TITLE_CHANGE.ordinal(),
                                    boId)
                    );
                    return;
                }
            }
        }

        @Override
        public void onBOStopRequestReceived(int confStatus) {
            // The status code goes both to stopRequestCode for this activity's observers and to
            // other modules as an external stop-request event.
            setStopRequestCode(confStatus);
            MainThreadFacade.getInstance().addCallback(
                    new ExternalMsgEvent(ZmModules.MODULE_BO.ordinal(),
                            ZmBOExternalMsgType.EXT_MSG_BO_STOP_REQUEST.ordinal(),
                            confStatus));
        }

        @Override
        public void onBOSwitchRequestReceived(BOObject object, int masterConfNodeId) {
            setSwitchRequest(new BoStartRequest(object, masterConfNodeId));
        }

        @Override
        public void onBORunTimeElapsed(int seconds, int scheduledTime) {
            ZMLog.d(LOG_TAG, "onBORunTimeElapsed() called with: elapsed = ["
                    + seconds + "], scheduledTime = [" + scheduledTime + "]");
            // The countdown event is handled first, under its own checks, before the early returns
            // below.
            handleCountdown(seconds, scheduledTime);
            // Ending or scheduling needs elapsed seconds to have reached a positive scheduled
            // time, an open BO and a user who can manage it. For example, 300 elapsed of 300
            // passes this check, while 299 of 300 returns.
            if (seconds < scheduledTime ||
                    scheduledTime <= 0 ||
                    !BoUtils.isBoOpen() ||
                    !BoUtils.canManageBo()) {
                return;
            }

            if (BoUtils.getBoStatus() != 2) {
                return;
            }

            // With BO status 2, a busy BO is ended through endAllBO; otherwise only the scheduled
            // time is published.
            if (BoUtils.isBoBusy()) {
                endAllBO();
            } else {
                setScheduledTime(scheduledTime);
            }
        }
    };

    /**
     * Registered with ZmBOServiceImpl alongside the BOUI listener. It reacts only to the
     * assign-cohost and BO-moderator-changed commands and ignores every other command id.
     */
    private final OnResultCallback externalListener = new OnResultCallback() {
        @Override
        public void onResult(@NonNull ZmUserStatusParams data) {
            int cmdId = data.getCmd();
            if (cmdId == ZmMeetingExternalMsgType.EXT_MSG_USER_CMD_USER_ASSIGNCOHOST.ordinal()) {
                setAssignCoHost(true);
            } else if (cmdId == ZmMeetingExternalMsgType.EXT_MSG_USER_CMD_BO_MODERATOR_CHANGED.ordinal()) {
                setModeratorChanged(true);
            }
        }
    };

    /**
     * Posts the remaining time, scheduled minus elapsed, formatted by TimeFormatUtils.formatDhms,
     * and only while meeting focus is suppressed and the BO is open. For example, 240 of 300 sends
     * the text for 60 seconds, equal values still send a remainder of zero, and any elapsed value
     * above the scheduled time sends nothing.
     */
    private void handleCountdown(final int seconds, final int scheduledTime) {
        if (!ConfHelper.isMeetingFocusSuppressed()) {
            return;
        }

        if (!BoUtils.isBoOpen()) {
            return;
        }

        if (seconds > scheduledTime) {
            return;
        }

        MainThreadFacade.getInstance().addCallback(
                new ExternalMsgEvent(ZmModules.MODULE_BO.ordinal(),
                        ZmBOExternalMsgType.EXT_MSG_BO_COUNTDOWN.ordinal(),
                        TimeFormatUtils.formatDhms(scheduledTime - seconds)));
    }

    /**
     * The argument is only logged; the LiveData always receives true.
     */
    public void setAssignCoHost(boolean value) {
        ZMLog.d(LOG_TAG, StringConcatUtils.join("setAssignCoHost() called with: updated = [", value, "]"));
        assignCoHost.setValue(true);
    }

    /**
     * As in setAssignCoHost, the argument only reaches the log.
     */
    public void setModeratorChanged(boolean value) {
        ZMLog.d(LOG_TAG, StringConcatUtils.join("setModeratorChanged() called with: updated = [", value, "]"));
        moderatorChanged.setValue(true);
    }

    public void notifyControlStatusChanged() {
        controlStatusChanged.setValue(true);
    }

    public void notifyBOConfReady() {
        boConfReady.setValue(true);
    }

    public void setRunningBoIds(List<String> runningBoIds) {
        this.runningBoIds.setValue(runningBoIds);
    }

    public void setTitleBoIds(List<String> titleBoIds) {
        this.titleBoIds.setValue(titleBoIds);
    }

    public void setEndTimeout(final int timeout) {
        this.endTimeout.setValue(timeout);
    }

    public void setScheduledTime(int scheduledTime) {
        this.scheduledTime.setValue(scheduledTime);
    }

    public void setStoppingTick(int confStatus) {
        this.stoppingTick.setValue(confStatus);
    }

    public void setStoppingSeconds(int confStatus) {
        this.stoppingSeconds.setValue(confStatus);
    }

    public void setStartRequest(BoStartRequest startRequest) {
        this.startRequest.setValue(startRequest);
    }

    public void setSwitchRequest(BoStartRequest startRequest) {
        this.switchRequest.setValue(startRequest);
    }

    public void setJoinRequest(BoSwitchRequestUiInfo JoinRequest) {
        this.joinRequest.setValue(JoinRequest);
    }

    public void setStopRequestCode(int code) {
        this.stopRequestCode.setValue(code);
    }

    public void setHelpRequestResult(int resultCode) {
        this.helpRequestResult.setValue(resultCode);
    }

    public void notifyHelpRequestHandled() {
        this.helpRequestHandled.setValue(true);
    }

    public void setReturnToMainSession(int code) {
        this.returnToMainSession.setValue(code);
    }

    public void notifyBOEnded() {
        this.boEnded.setValue(true);
    }

    public void setEnding(boolean ending) {
        this.ending = ending;
    }

    public void notifyBOStartBlocked() {
        this.boStartBlocked.setValue(true);
    }

    public void notifyBOCountChanged() {
        this.boCountChanged.setValue(true);
    }

    public void notifyBOReady() {
        this.boReady.setValue(true);
    }

    /**
     * Posts the hide-tip event with true when no BO start is pending or isMyselfHostCoHostInstance
     * holds. It posts false only when a start is pending and that check fails.
     */
    public void checkHideNormalMessageTip() {
        ZMLog.d(LOG_TAG, "checkHideNewAttendeeWaitUnAssigned: ");

        if (!BoUtils.isBoPendingStart() || ConfHelper.isMyselfHostCoHostInstance()) {
            MainThreadFacade.getInstance().addCallback(
                    new ExternalMsgEvent<>(ZmModules.MODULE_BO.ordinal(),
                            ZmBOExternalMsgType.EXT_MSG_BO_HIDE_NORMAL_MESSAGE_BUTTON_TIP.ordinal(),
                            true));
        } else {
            MainThreadFacade.getInstance().addCallback(
                    new ExternalMsgEvent<>(ZmModules.MODULE_BO.ordinal(),
                            ZmBOExternalMsgType.EXT_MSG_BO_HIDE_NORMAL_MESSAGE_BUTTON_TIP.ordinal(),
                            false));
        }
    }

    public void handleHelpRequestResult(int resultCode) {
        // Acts only while meeting focus is suppressed and this user cannot manage BO; otherwise it
        // returns after the first log line.
        ZMLog.i(getTag(), "sinkBOHelpRequestHandleResult start result=%d", resultCode);
        if (!ConfHelper.isMeetingFocusSuppressed() || BoUtils.canManageBo()) {
            return;
        }

        // Result 0 posts the notified tip event, results 1 and 2 fire helpRequestHandled, and any
        // other code changes nothing.
        if (resultCode == 0) {
            MainThreadFacade.getInstance().addCallback(
                    new ExternalMsgEvent<>(ZmModules.MODULE_BO.ordinal(),
                            ZmBOExternalMsgType.EXT_MSG_BO_SHOW_TIP_BO_HELP_REQUEST_NOTIFIED.ordinal(),
                            true));
        } else if (resultCode == 1 || resultCode == 2) {
            notifyHelpRequestHandled();
        }

        ZMLog.i(getTag(), "sinkBOHelpRequestHandleResult end");
    }

    /**
     * 处理Bo切换请求
     */
    public void handleSwitchRequest(BoStartRequest request) {
        ZMLog.i(getTag(), "sinkBOSwitchRequested start");
        // A request without a BO object does nothing.
        BOObject session = request.getBoObject();
        if (session == null) {
            return;
        }

        // With meeting focus suppressed, the user is added straight to the session with argument
        // 1; otherwise a join offer is published through joinRequest instead.
        if (ConfHelper.isMeetingFocusSuppressed()) {
            BoUtils.addUserToBo(session.getBid(), 1);
        } else {
            setJoinRequest(
                    new BoSwitchRequestUiInfo(
                            session.getBid(),
                            BoUtils.getBoObjectByType(request.getMasterConfNodeId())));
        }
        ZMLog.i(getTag(), "sinkBOSwitchRequested end");
    }

    /**
     * 处理Bo开始请求
     */
    public void handleStartRequest(BoStartRequest request) {
        BOObject session = request.getBoObject();
        if (session == null) {
            ZMLog.w(getTag(), "sinkBOStartRequest boSession is null");
            return;
        }

        // When a BO is already in progress, the user joins directly through joinBO, whose own
        // status check may still block it.
        if (BoUtils.isBoInProgress()) {
            joinBO(session.getBid());
        } else {
            // Otherwise the message-tip state is refreshed first. A join offer is published only
            // when focus is not suppressed, this user cannot manage BO and the BO is in its active
            // state.
            checkHideNormalMessageTip();
            if (!ConfHelper.isMeetingFocusSuppressed()
                    && !BoUtils.canManageBo()
                    && BoUtils.isBoActiveState()) {
                setJoinRequest(
                        new BoSwitchRequestUiInfo(
                                session.getBid(),
                                BoUtils.getBoObjectByType(request.getMasterConfNodeId())));
            }
        }
    }


    /**
     * Unlike the listener's tick path, this method publishes to stoppingSeconds, and only while
     * the BO status is 3; any other status leaves the value untouched.
     */
    public void onStoppingTick(int seconds) {
        ZMLog.d(LOG_TAG, StringConcatUtil.concat("onBOStoppingTick() called with: leftSeconds = [", seconds, "]"));
        if (BoUtils.getBoStatus() != 3) {
            return;
        }

        setStoppingSeconds(seconds);
        ZMLog.d(LOG_TAG, "sinkBOStoppingTick end ");
    }

    /**
     * Statuses 3 and 4 block joining: boStartBlocked fires and false is returned without calling
     * addUserToBo. Otherwise the result of addUserToBo with argument 0 is returned.
     */
    public boolean joinBO(String boSessionKey) {
        int status = BoUtils.getBoStatus();
        if (status == 3 ||
                status == 4) {
            notifyBOStartBlocked();
            return false;
        }
        return BoUtils.addUserToBo(boSessionKey, 0);
    }

    /**
     * Reached from BOManager.endAllBO and from the elapsed-time callback. Ending is allowed only
     * if this user can manage BO and isBoTypeEnabled accepts the timeout.
     */
    public boolean endAllBO() {
        ZMLog.d(LOG_TAG, "endAllBO: ");
        // Cleared on every call, whether or not ending is allowed.
        ending = false;
        boolean canManageBo = BoUtils.canManageBo();
        boolean shouldShowCountdown =
                canManageBo && !ConfHelper.isMeetingFocusSuppressed();
        // A negative limit is treated as 60 seconds. For example, a limit of -1 becomes 60, and a
        // managing user without suppressed focus then gets endTimeout 60.
        int timeout = BoUtils.getBoLimit();
        if (timeout < 0) {
            timeout = 60;
        }

        boolean canEnd = canManageBo && BoUtils.isBoTypeEnabled(timeout);
        // The countdown is published only for a positive timeout and only outside suppressed
        // focus, so a limit of 0 never sets endTimeout.
        if (canEnd && shouldShowCountdown && timeout > 0) {
            setEndTimeout(timeout);
        }
        return canEnd;
    }

    // region Accessors

    public boolean isEnding() {
        return ending;
    }

    @NonNull
    public ZmMutableLiveData<Boolean> getAssignCoHost() {
        return assignCoHost;
    }

    @NonNull
    public ZmMutableLiveData<Boolean> getModeratorChanged() {
        return moderatorChanged;
    }

    @NonNull
    public ZmMutableLiveData<Boolean> getControlStatusChanged() {
        return controlStatusChanged;
    }

    @NonNull
    public ZmMutableLiveData<List<String>> getTitleBoIds() {
        return titleBoIds;
    }

    @NonNull
    public ZmMutableLiveData<List<String>> getRunningBoIds() {
        return runningBoIds;
    }

    @NonNull
    public ZmMutableLiveData<Integer> getEndTimeout() {
        return endTimeout;
    }

    @NonNull
    public ZmMutableLiveData<Integer> getScheduledTime() {
        return scheduledTime;
    }

    @NonNull
    public ZmMutableLiveData<Integer> getStoppingTick() {
        return stoppingTick;
    }

    @NonNull
    public ZmMutableLiveData<Integer> getStoppingSeconds() {
        return stoppingSeconds;
    }

    @NonNull
    public ZmMutableLiveData<BoStartRequest> getStartRequest() {
        return startRequest;
    }

    @NonNull
    public ZmMutableLiveData<BoStartRequest> getSwitchRequest() {
        return switchRequest;
    }

    @NonNull
    public ZmMutableLiveData<BoSwitchRequestUiInfo> getJoinRequest() {
        return joinRequest;
    }

    @NonNull
    public ZmMutableLiveData<Integer> getStopRequestCode() {
        return stopRequestCode;
    }

    @NonNull
    public ZmMutableLiveData<Integer> getHelpRequestResult() {
        return helpRequestResult;
    }

    @NonNull
    public ZmMutableLiveData<Boolean> getHelpRequestHandled() {
        return helpRequestHandled;
    }

    @NonNull
    public ZmMutableLiveData<Integer> getReturnToMainSession() {
        return returnToMainSession;
    }

    @NonNull
    public ZmMutableLiveData<Boolean> getBOEnded() {
        return boEnded;
    }

    @NonNull
    public ZmMutableLiveData<Boolean> getBOStartBlocked() {
        return boStartBlocked;
    }

    @NonNull
    public ZmMutableLiveData<Boolean> getBOCountChanged() {
        return boCountChanged;
    }

    @NonNull
    public ZmMutableLiveData<Boolean> getBOReady() {
        return boReady;
    }

    @NonNull
    public ZmMutableLiveData<Boolean> getBOConfReady() {
        return boConfReady;
    }

    // endregion

    @Override
    protected String getTag() {
        return LOG_TAG;
    }

    @Override
    public void onCreate() {
        // Both anonymous listeners hold a reference to this view model, so the removal in
        // onDestroy is what detaches it from BOUI and ZmBOServiceImpl.
        super.onCreate();
        BOUI.getInstance().addListener(boUIListener);
        ZmBOServiceImpl.registerExternalListener(externalListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BOUI.getInstance().removeListener(boUIListener);
        ZmBOServiceImpl.unregisterExternalListener(externalListener);
    }
}
