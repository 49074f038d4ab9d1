/*
 * Wraps a PollingMgr SDK object in a lazily created singleton and gates most queries and actions
 * on an initialized flag: until initialize has run, and after unInitialize, they return null,
 * false or 0, or do nothing. SDK events arrive through the anonymous PollingUI listener. That
 * listener refreshes the tracked active poll, passes events to registered PollingListener objects
 * and posts ExternalMsgEvent messages through MainThreadFacade. Actions such as submitPoll,
 * closePoll, stopSharePoll and sharePollResult take no id and act on activePollId, so the active
 * poll must first be set by a callback, startPoll, reopenPoll, showPolling or setActivePollId.
 * showPolling decides which polling screen to open from the poll states and the host role.
 */
package us.zoom.proguard;

import androidx.annotation.Nullable;

import com.belrozo.videobox.ZmPollingActivity;
import com.belrozo.videobox.confapp.poll.PollingMgr;
import com.belrozo.videobox.confapp.poll.PollingUI;

import us.zoom.core.data.ListenerList;
import us.zoom.core.helper.ZMLog;
import us.zoom.core.interfaces.IListener;
import us.zoom.module.ZmModules;
import us.zoom.module.api.meeting.IZmMeetingService;
import us.zoom.module.data.types.ZmPollingEventType;
import us.zoom.module.data.types.ZmPollingExternalMsgType;
import us.zoom.uicommon.activity.ZMActivity;

public class PollingManager {
    private static final String TAG = "ZmPollingMgr";

    /**
     * State codes compared with PollSession.getPollingState and getMyPollingState; the callbacks
     * turn a state into the three PollStateInfo flags, e.g. state 2 gives active false, stopped
     * true, ended false.
     */
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_STOPPED = 2;
    public static final int STATE_ENDED = 3;

    public static final int FLAG_POLLING_OPENED = 256;
    public static final int EVENT_POLLING_RESULT = 260;
    public static final int EVENT_POLLING_STATE = 261;

    private static PollingManager instance;

    private PollingMgr pollingSdk = new PollingMgr();
    /**
     * Set at the end of initialize and cleared by unInitialize; the gated methods reach the SDK
     * only while it is true.
     */
    private boolean initialized = false;
    @Nullable
    private String activePollId = null;
    /**
     * Last state stored by onPollingStatusChanged, starting at 0, which matches no state code;
     * updateActivePoll compares it with the poll's current state to detect a change.
     */
    private int activePollingState = 0;
    /**
     * Set through setActiveTime and zeroed whenever the active poll id changes to a different
     * poll, so a time never carries over from one poll to the next.
     */
    private long activeTime = 0;
    private ListenerList listeners = new ListenerList();

    @Nullable
    private IZmMeetingService meetingService;

    /**
     * Registered with PollingUI by initialize and setPollingUI, and removed from
     * PollingUI.getInstance() by unInitialize; each callback updates the active-poll bookkeeping,
     * notifies listeners or posts external messages.
     */
    private PollingUI.IPollingUIListener pollingUIListener = new PollingUI.IPollingUIListener() {
        @Override
        public void onPollingImageDownloaded(String questionID, String url, String path) {
            ZMLog.d(TAG, "onPollingImageDownloaded() called with: questionId = [" + questionID + "], url = [" + url + "], path = [" + path + "]");
            dispatchImageDownloaded(questionID ,url, path);
        }

        @Override
        public void onPollingResultUpdated(String pollingID) {
            ZMLog.d(TAG, "onPollingResultUpdated() called with: strPID = [" + pollingID + "]");
            // Runs before the dispatch so that, when the poll is known, listeners calling
            // getActivePollId already get pollingID.
            updateActivePoll(pollingID);
            dispatchResultUpdated(pollingID);
        }

        @Override
        public void onPollingActionResult(int action, String strPID, int nErrorCode) {
            ZMLog.d(TAG, "onPollingActionResult() called with: cmd = [" + action + "], strPID = [" + strPID + "], ret = [" + nErrorCode + "]");
            updateActivePoll(strPID);
            // Reaches listeners only for action 3, passing nErrorCode as the status value; any
            // other action sends nothing to listeners.
            dispatchRetCode(action, nErrorCode);

            // A failed action 0 (non-zero error code) posts a retrieve-doc-failed message carrying
            // that code, whether or not a poll id came with it.
            if (action == 0 && nErrorCode != 0) {
                MainThreadFacade.getInstance().addCallback(new ExternalMsgEvent(ZmModules.MODULE_POLLING.ordinal(), ZmPollingExternalMsgType.EXT_MSG_POLLING_RETRIEVE_DOC_FAILED.ordinal(), nErrorCode));
            }

            // For action 3 with a poll id, posts a submit message built from the poll's current
            // state; an unknown id returns early and skips the post.
            if (action == 3 && !StringUtils.isEmpty(strPID)) {
                PollSession poll = getPollingDocById(strPID);
                if (poll == null) {
                    return;
                }
                int state = poll.getPollingState();
                boolean isSurvey = poll.getPollingType() == 3;
                // A null meetingService makes this false even when ZmPollingActivity is in front,
                // unlike the matching check in onPollingStatusChanged.
                boolean isInPollingActivity = meetingService != null && (meetingService.isInMainMeetingUI() || (ZMActivity.getFrontActivity() instanceof ZmPollingActivity));
                PollStateInfo stateInfo = new PollStateInfo(strPID, isInPollingActivity, isSurvey, state == STATE_ACTIVE,
                        state == STATE_STOPPED,
                        state == STATE_ENDED);
                MainThreadFacade.getInstance().addCallback(new ExternalMsgEvent(ZmModules.MODULE_POLLING.ordinal(), ZmPollingExternalMsgType.EXT_MSG_POLLING_SUMBMIT.ordinal(), stateInfo));
            }

        }

        @Override
        public void onPollingStatusChanged(int pollingState, String strPID) {
            ZMLog.d(TAG, "onPollingStatusChanged() called with: pollstate = [" + pollingState + "], strPID = [" + strPID + "]");

            // In silent mode the whole callback is dropped: no external message, no active-poll
            // update, no listener call and no screen opening.
            if (ConfHelper.isInSilentModeNow()) {
                return;
            }

            PollSession session = getPollingDocById(strPID);
            if (session == null) {
                return;
            }
            boolean isSuvery = session.getPollingType() == 3;
            // Here ZmPollingActivity being in front counts even without a meeting service.
            boolean isMeetingUIFront = (meetingService != null && meetingService.isInMainMeetingUI()) ||
                    (ZMActivity.getFrontActivity() instanceof ZmPollingActivity);

            PollStateInfo stateInfo =
                    new PollStateInfo(strPID, isMeetingUIFront, isSuvery,
                            pollingState == STATE_ACTIVE,
                            pollingState == STATE_STOPPED,
                            pollingState == STATE_ENDED);
            MainThreadFacade.getInstance().addCallback(new ExternalMsgEvent(ZmModules.MODULE_POLLING.ordinal(), ZmPollingExternalMsgType.EXT_MSG_POLLING_STATUS_CHANGED.ordinal(), stateInfo));

            // Listeners are told, and activePollingState is updated, only when updateActivePoll
            // sees a change. For example, with poll A recorded at state 1, a repeated callback
            // while A's session still reports 1 is filtered out, but a move to 3 gets through.
            if (updateActivePoll(strPID)) {
                dispatchPollingState(pollingState, strPID);
                activePollingState = pollingState;
            }
            // showPolling then picks a screen, and it returns early itself when the polling
            // activity is already in front.
            if (isMeetingUIFront) {
                showPolling();
            }
        }

        @Override
        public void onPollingDocReceived() {
            ZMLog.d(TAG, "onPollingDocReceived: ");
            dispatchDocReceived();
        }
    };

    private PollingManager() {
    }

    /**
     * Opens the polling screen from the front activity, passing 1011 like the other open paths; it
     * does nothing when there is no front activity or the polling screen is already in front.
     */
    private void openPollingActivity() {
        ZMActivity activity = ZMActivity.getFrontActivity();
        if (activity == null || activity instanceof ZmPollingActivity) {
            return;
        }
        ZmPollingActivity.show(activity, 1011);
    }

    /**
     * Compares the action code with STATE_ENDED, whose value 3 is the same action the submit
     * branch checks.
     */
    private void dispatchRetCode(int cmd, int ret) {
        if (cmd == STATE_ENDED) {
            for (IListener listener : listeners.getAll()) {
                // addListener takes only PollingListener, so this cast holds for every listener
                // registered through this class.
                PollingListener pollingListener = (PollingListener) listener;
                pollingListener.onPollingStatusChanged(ret);
            }
        }
    }

    private void dispatchPollingState(int pollstate, String strPID) {
        for (IListener listener : listeners.getAll()) {
            PollingListener pollingListener = (PollingListener) listener;
            pollingListener.onPollingError(strPID, pollstate);
        }
    }

    private void dispatchImageDownloaded(String questionID, String url,                                          String filePath) {
        for (IListener listener : listeners.getAll()) {
            PollingListener pollingListener = (PollingListener) listener;
            pollingListener.onPollingImageDownloaded(questionID, url, filePath);
        }
    }

    private void dispatchResultUpdated(String strPID) {
        for (IListener listener : listeners.getAll()) {
            PollingListener pollingListener = (PollingListener) listener;
            pollingListener.onPollingMessage(strPID);
        }
    }

    /**
     * Returns true, and makes strPID the active poll, when strPID names a known poll that differs
     * from activePollId or whose state differs from activePollingState. It returns false with
     * nothing changed for a null id, an unknown poll, or before initialize, since the lookup then
     * gives null. It never writes activePollingState; only onPollingStatusChanged does.
     */
    private boolean updateActivePoll(String strPID) {
        ZMLog.d(TAG, "updateActivePoll() called with: pollId = [" + strPID + "]");
        PollSession session = getPollingDocById(strPID);
        if (session == null || strPID == null) {
            return false;
        }
        if (StringUtils.isEqual(activePollId, strPID) && activePollingState == session.getPollingState()) {
            return false;
        }
        // When we switch to other poll, reset active time to 0
        if (!strPID.equals(activePollId)) {
            activeTime = 0;
        }
        activePollId = strPID;

        return true;
    }

    public static PollingManager getInstance() {
        if (null == instance) {
            instance = new PollingManager();
        }
        return instance;
    }

    private void handlePollingOpened() {
        ZMLog.d(TAG, "handlePollingOpened");
        ZMActivity activity = ZMActivity.getFrontActivity();
        if (activity == null) {
            return;
        }

        if (!initialized) {
            return;
        }

        ZmPollingActivity.showPoll(activity, 1011);
    }

    private void handlePollingShareResult() {
        ZMLog.d(TAG, "handlePollingShareResult()");
        ZMActivity activity = ZMActivity.getFrontActivity();
        if (activity == null) {
            return;
        }

        ZmPollingActivity.showPoll(activity, 1011);
    }

    private boolean isPollingActivityFront() {
        if (ZMActivity.getFrontActivity() instanceof ZmPollingActivity) {
            return true;
        }
        return false;
    }

    private void dispatchDocReceived() {
        for (IListener listener : listeners.getAll()) {
            PollingListener listener1 = (PollingListener) listener;
            listener1.onPollingDocReceived();
        }
    }

    public void refreshPoll() {
        ZMLog.d(TAG, "refreshPoll()");
        ZmPollingActivity.refreshPoll();
    }

    public void sharePollResult() {
        ZMLog.d(TAG, "sharePollResult:");
        if (!initialized) {
            return;
        }
        pollingSdk.sharePollResult(activePollId);
    }

    /**
     * Returns whether it chose something to open. The result reports the choice, not that a screen
     * appeared: the open helpers return quietly when no activity is in front.
     */
    public boolean showPolling() {
        ZMLog.d(TAG, "showPolling");
        if (!initialized) {
            return false;
        }

        // Already in the polling screen: nothing new opens and false is returned, even for a host.
        if (ZMActivity.getFrontActivity() instanceof ZmPollingActivity) {
            return false;
        }

        boolean fShow = false;
        int nPollings = pollingSdk.getPollingCount();
        if (nPollings > 0) {
            // Open the first poll that is active (unless already answered by a non-host) or ended
            for (int i = 0; i < nPollings; i++) {
                PollSession session = pollingSdk.getPollingAtIdx(i);
                if (session == null) {
                    continue;
                }
                int pollingState = session.getPollingState();
                int myPollingState = session.getMyPollingState();
                String pollingID = session.getPollingId();
                // An empty id ends the whole scan with false, even if a later poll would qualify
                // and even for a host, so the host fallback below is skipped.
                if (StringUtils.isEmpty(pollingID)) {
                    return false;
                }
                // Hosts always take an active poll; others take it unless their own state is
                // STATE_STOPPED. For example, a non-host whose myPollingState is 2 passes over the
                // active poll at index 0, and the scan tries index 1.
                if (pollingState == STATE_ACTIVE
                        && (isHostOfPolling() || myPollingState != STATE_STOPPED)) {
                    updateActivePoll(pollingID);
                    handlePollingOpened();
                    fShow = true;
                    break;
                } else if (pollingState == STATE_ENDED) {
                    updateActivePoll(pollingID);
                    handlePollingShareResult();
                    fShow = true;
                    break;
                }
            }
        }
        // A host with no qualifying poll, or no polls at all, still gets the polling screen; a
        // non-host gets false.
        if (!fShow && isHostOfPolling()) {
            // else just open polling activity
            openPollingActivity();
            fShow = true;
        }
        return fShow;
    }

    public void stopSharePoll() {
        ZMLog.d(TAG, "stopSharePoll:");
        if (!initialized) {
            return;
        }
        pollingSdk.stopSharePoll(activePollId);
    }

    public void submitPoll() {
        ZMLog.d(TAG, "submitPoll:");
        if (!initialized) {
            return;
        }
        pollingSdk.submitPoll(activePollId);
    }

    /**
     * Clears initialized, so later calls no longer reach the SDK until initialize runs again.
     */
    public void unInitialize() {
        ZMLog.d(TAG, "unInitialize: ");
        initialized = false;
        PollingUI.getInstance().removeListener(pollingUIListener);
        pollingSdk.unInitialize();
    }

    @Nullable
    public PollSession getPollingAtIdx(int index) {
        ZMLog.d(TAG, "getPollingAtIdx: ");
        if (!initialized) {
            return null;
        }
        return pollingSdk.getPollingAtIdx(index);
    }

    @Nullable
    public PollSession getPollingDocById(String strPID) {
        ZMLog.d(TAG, "getPollingDocById: ");
        if (!initialized) {
            return null;
        }
        return pollingSdk.getPollingDocById(strPID);
    }

    /**
     * A missing meeting service is reported but initialization goes on; the callbacks then treat
     * the main meeting UI as not showing.
     */
    public void initialize(long hConfInst) {
        ZMLog.d(TAG, "initialize: ");
        meetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        if (meetingService == null) {
            ErrorReporter.reportNullPointer("ZmBridge.getInstance().getService" + IZmMeetingService.class.getName());
        }
        pollingSdk.initialize(hConfInst);
        pollingSdk.setPollingUI(PollingUI.getInstance());
        PollingUI.getInstance().addListener(pollingUIListener);
        initialized = true;
    }

    public void reset() {
    }

    /**
     * Ignored before initialize or for null; otherwise it points the SDK at this PollingUI and
     * adds the same callback listener to it.
     */
    public void setPollingUI(PollingUI pollingUI) {
        ZMLog.d(TAG, "setPollingUI: ");
        if (!initialized || pollingUI == null) {
            return;
        }

        pollingSdk.setPollingUI(pollingUI);
        pollingUI.addListener(pollingUIListener);
    }

    public void onUserInteraction(ZmPollingEventType type) {
        MainThreadFacade.getInstance().addCallback(new ExternalMsgEvent(ZmModules.MODULE_POLLING.ordinal(), ZmPollingExternalMsgType.EXT_MSG_POLLING_USER_INTERACTION.ordinal(), type));
    }

    public void addListener(PollingListener listener) {
        ZMLog.d(TAG, "addListener: ");
        listeners.add(listener);
    }

    public boolean canCreatePolling() {
        ZMLog.d(TAG, "canCreatePolling: ");
        if (!initialized) {
            return false;
        }
        return pollingSdk.canCreatePolling();
    }

    public void closePoll() {
        ZMLog.d(TAG, "closePoll:");
        if (!initialized) {
            return;
        }
        pollingSdk.closePoll(activePollId);
    }

    public void removeListener(PollingListener listener) {
        ZMLog.d(TAG, "removeListener: ");
        listeners.remove(listener);
    }

    public boolean canEditPolling() {
        ZMLog.d(TAG, "canEditPolling:");
        if (!initialized) {
            return false;
        }
        return pollingSdk.canEditPolling(activePollId);
    }

    /**
     * Passes the caller's time, not the stored activeTime, to the active session; returns false
     * with no active poll or before initialize.
     */
    public boolean isActivePoll(long activeTime) {
        PollSession poll = getActivePoll();
        if (poll == null) {
            return false;
        }
        return poll.isActivePoll(activeTime);
    }

    /**
     * True only when the poll exists and its state equals STATE_ENDED (3); an active poll (state
     * 1) gives false.
     */
    public boolean isPollingDocStarted(String pollingId) {
        if (!initialized) {
            return false;
        }
        PollSession session = pollingSdk.getPollingDocById(pollingId);

        return session != null && session.getPollingState() == STATE_ENDED;
    }

    public void setActiveTime(long activeTime) {
        this.activeTime = activeTime;
    }

    public String getActivePollId() {
        return activePollId;
    }

    /**
     * Makes the poll active only after the SDK reports success; true is returned even when
     * updateActivePoll finds nothing to change.
     */
    public boolean reopenPoll(String pollingId) {
        ZMLog.d(TAG, "reopenPoll:");
        if (!initialized) {
            return false;
        }
        boolean res = pollingSdk.reopenPoll(pollingId);
        if (!res) {
            return false;
        }
        updateActivePoll(pollingId);
        return true;
    }

    @Nullable
    public PollSession getActivePoll() {
        if (!initialized || StringUtils.isEmpty(activePollId)) {
            return null;
        }
        return getPollingDocById(activePollId);
    }

    /**
     * Empty ids are ignored and keep the current poll; unlike updateActivePoll, this neither
     * checks that the poll exists nor compares states.
     */
    public void setActivePollId(String activePollId) {
        if (StringUtils.isEmpty(activePollId)) {
            return;
        }
        if (!activePollId.equals(this.activePollId)) {
            activeTime = 0;
        }
        this.activePollId = activePollId;

    }

    @Nullable
    public String getCreatePollingURL() {
        ZMLog.d(TAG, "getCreatPollingURL: ");
        if (!initialized) {
            return null;
        }
        return pollingSdk.getCreatePollingURL();
    }

    public boolean startPoll(String pollingId) {
        ZMLog.d(TAG, "startPoll:");
        if (!initialized) {
            return false;
        }
        boolean res = pollingSdk.startPoll(pollingId);
        if (!res) {
            return false;
        }
        updateActivePoll(pollingId);
        return true;
    }

    @Nullable
    public String getEditPollingURL() {
        ZMLog.d(TAG, "getEditPollingURL:");
        if (!initialized) {
            return null;
        }
        return pollingSdk.getEditPollingURL(activePollId);
    }

    @Nullable
    public IZmMeetingService getMeetingService() {
        return meetingService;
    }

    public int getPollingCount() {
        ZMLog.d(TAG, "getPollingCount: ");
        if (!initialized) {
            return 0;
        }
        return pollingSdk.getPollingCount();
    }

    public long getActiveTime() {
        return activeTime;
    }

    public String getReportDownloadLink() {
        ZMLog.d(TAG, "getReportDownloadLink:");
        if (!initialized) {
            return null;
        }
        return pollingSdk.getReportDownloadLink();
    }

    public String getViewDetailsURL() {
        ZMLog.d(TAG, "getViewDetailsURL:");
        if (!initialized) {
            return null;
        }
        return pollingSdk.getViewDetailsURL(activePollId);
    }

    public String getViewPollingListURL() {
        ZMLog.d(TAG, "getViewPollingListURL:");
        if (!initialized) {
            return null;
        }
        return pollingSdk.getViewPollingListURL();
    }


    public int getVotableUserCount() {
        if (!initialized) {
            return 0;
        }
        return pollingSdk.getVotableUserCount();
    }

    public boolean isHostOfPolling() {
        if (!initialized) {
            return false;
        }
        return pollingSdk.isHostofPolling();
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isPanelistOfPolling() {
        if (!initialized) {
            return false;
        }
        return pollingSdk.isPanelistofPolling();
    }

    public boolean isPollButtonVisible() {
        ZMLog.d(TAG, "isPollButtonVisible: ");
        if (!initialized) {
            return false;
        }
        return pollingSdk.isPollButtonVisible();
    }

    public boolean isPollingSizeReachedMaximum() {
        ZMLog.d(TAG, "isPollingSizeReachedMaxinum: ");
        if (!initialized) {
            return false;
        }
        return pollingSdk.isPollingSizeReachedMaxinum();
    }

    /**
     * Reads the active poll through getInstance(), which gives back this same object once created;
     * true only for state STATE_ENDED (3).
     */
    public boolean isActivePollStarted() {
        if (!initialized) {
            return false;
        }
        PollingManager pollingManager = PollingManager.getInstance();
        PollSession poll = pollingManager.getActivePoll();

        return poll != null && poll.getPollingState() == STATE_ENDED;
    }
}
