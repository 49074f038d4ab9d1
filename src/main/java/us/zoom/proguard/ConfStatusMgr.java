/*
 * Routes conference callbacks (events, messages, status changes and finish commands) to the audio,
 * video, gallery, breakout and UI helpers, and drives the end-of-meeting sequence. When a finish
 * command reports that the user left, it closes the conference activities, picks an end message
 * from the reason code, updates a stored counter of good-quality meetings, and then either tries a
 * rejoin or cleans up the session. Conference resources are released only once the leave-complete
 * and GL-context flags are all set and no GL render work is pending. The setters in this class
 * feed those flags into the instance controller reached through ConfInstMgr, and that controller
 * holds most of the shared state.
 */
package us.zoom.proguard;

import android.os.Build;

import com.belrozo.videobox.MeetingEndMessageActivity;
import com.belrozo.videobox.PTService;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.ZoomUiModeHelper;
import com.belrozo.videobox.broadcast.ZmPtBroadCastReceiver;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.CmmUserList;
import com.belrozo.videobox.confapp.ZmFeatureManagerSink;
import com.belrozo.videobox.confapp.gr.CmmGREventSink;
import com.belrozo.videobox.confapp.gr.GRMgr;
import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.confapp.meeting.confhelper.ZoomRateHelper;
import com.belrozo.videobox.confapp.meeting.scene.uservideo.ZmGalleryDataCache;
import com.belrozo.videobox.confapp.qa.ZoomQAComponent;
import com.belrozo.videobox.confapp.qa.ZoomQAUI;
import com.belrozo.videobox.conference.jni.ZmConfGRCallback;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfInst;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus;
import com.belrozo.videobox.util.NotificationMgr;
import com.belrozo.videobox.view.ConfChatAttendeeItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import us.zoom.common.render.units.ZmRenderUnitController;
import us.zoom.core.data.preference.ZMPreferencesStoreUtils;
import us.zoom.core.helper.ZMLog;
import us.zoom.feature.videoeffects.virtualbackground.ZmVirtualBackgroundMgr;
import us.zoom.libtools.utils.ZmMimeTypeUtils;
import us.zoom.module.api.chat.IChatService;
import us.zoom.module.api.zapp.internal.IZmZappInternalService;

public class ConfStatusMgr {
    private static final String TAG = "ZmConfStatusMgr";

    /**
     * Created eagerly, so getInstance always returns this same object and never null.
     */
    private static ConfStatusMgr INSTANCE = new ConfStatusMgr();

    /**
     * Filled by addListener; no duplicate check is made, so adding the same releaser twice keeps
     * two entries.
     */
    private List<ConfResourceReleaser> listeners = new ArrayList<>();
    /**
     * Chat target kept between calls; it is reset to null when status 13 arrives, and
     * clearStaleChatAttendeeItem drops it under its own condition.
     */
    private ConfChatAttendeeItem chatAttendeeItem;

    /**
     * Private so that INSTANCE stays the only instance.
     */
    private ConfStatusMgr() {
    }

    /**
     * Asks CustomEventNotifier to tell its listeners to clean up renders; releaseConfResource2
     * reaches it only outside customize-UI SDK mode.
     */
    private void releaseChatResources() {
        CustomEventNotifier.getInstance().notifyCleanRenders();
    }

    /**
     * Sets the camera IDs of the conference back to 0 and 0 only for statuses 1, 50, 51 and 60. It
     * runs before the audio manager can consume the event, so the reset happens even for events
     * that stop there.
     */
    private void handleConfStatusChange(int confNo, int reason) {
        if (reason == 1 || reason == 60 || reason == 50 || reason == 51) {
            CameraIdHelper.update(confNo, 0L, 0L);
        }
    }

    /**
     * Runs the leave sequence in order: good-meeting counter, end message, optional IPC broadcast,
     * audio listener removal, then rejoin or cleanup.
     */
    private void onConfLeaveComplete(long reason, boolean useDefaultConfInst) {
        ZMLog.i(TAG, "onConfLeaveComplete ret=" + reason);
        boolean isFinishMeetingBroadCastReceived = false;
        ZoomRateHelper zoomRateHelper = new ZoomRateHelper();
        // The stored count defaults to 0 when no value has been saved yet.
        int times = ZMPreferencesStoreUtils.getInt(VideoBoxApplication.getInstance(),
                "PREFERENCE_PROVIDER_DEFAULT_SP_NAME",
                ZoomRateHelper.getGoodQualityMeetingTimesKey(VideoBoxApplication.getInstance()), 0, false);
        // The counter changes only while it is below 3; once it reaches 3 it is never raised or
        // reset here.
        if (times < 3) {
            // Reasons 0 and 2 with a score above 90 raise the counter only if the meeting lasted
            // at least 10 minutes. A good but shorter meeting leaves it unchanged, and any other
            // reason or a score of 90 or less resets it to 0. Example: counter 2, reason 0, score
            // 95, 12 minutes gives counter 3, and the broadcast flag is set if a review can be
            // requested.
            if ((reason == 2 || reason == 0) && zoomRateHelper.getMeetingScore() > 90) {
                long elapsedMinutes = zoomRateHelper.getMeetingElapsedMinute();
                if (elapsedMinutes >= 10) {
                    ZMPreferencesStoreUtils.putInt(VideoBoxApplication.getInstance(),
                            "PREFERENCE_PROVIDER_DEFAULT_SP_NAME",
                            ZoomRateHelper.getGoodQualityMeetingTimesKey(VideoBoxApplication.getInstance()), ++times, false);
                    // times was already incremented in the put above, so this checks the value
                    // just stored.
                    if (times == 3 && ZmMimeTypeUtils.canRequestReview(VideoBoxApplication.getInstance())) {
                        isFinishMeetingBroadCastReceived = true;
                    }
                }
            } else {
                ZMPreferencesStoreUtils.putInt(VideoBoxApplication.getInstance(),
                        "PREFERENCE_PROVIDER_DEFAULT_SP_NAME",
                        ZoomRateHelper.getGoodQualityMeetingTimesKey(VideoBoxApplication.getInstance()), 0, false);
            }
        }
        // Set when reason 2 or 4 has already shown a gift or upgrade message, so the plain end
        // message is not shown as well.
        boolean isErrorMsgDatShow = false;
        // The long reason is narrowed to int so it can drive the switch.
        int reasonCode = (int) reason;
        switch (reasonCode) {
            // Notifies the leave reason and then shows the end message with the sub-conference
            // leave error code. Nothing happens if there is no conference context, and the
            // suppression flag is not checked for this reason.
            case 12: {
                IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
                if (confContext != null) {
                    int moderatorId = confContext.getSubConfLeaveErrorCode();
                    int leaveReason = ConfInstMgr.getInstance().getDefaultConfInst().getLeaveReason();
                    ConfInstMgr.getInstance().getDefaultConfInst().notifyConfLeaveReason(String.valueOf(leaveReason), true);
                    MeetingEndMessageActivity.showEndMessageWithErrorCode(VideoBoxApplication.getNonNullInstance(), reasonCode, moderatorId);
                }
                break;
            }
            // The error code shown is the last network error. When messages are suppressed, SDK
            // mode still gets the default end message.
            case 7:
                if (!ConfInstMgr.getInstance().getInstanceCtrl().isEndMessageSuppressed()) {
                    MeetingEndMessageActivity.showEndMessageWithErrorCode(VideoBoxApplication.getInstance(), reasonCode,
                            ConfInstMgr.getInstance().getDefaultConfInst().getLastNetworkErrorCode());
                } else {
                    if (ZoomUiModeHelper.isSDKMode()) {
                        MeetingEndMessageActivity.showDefaultEndMessage(VideoBoxApplication.getNonNullInstance(), null);
                    }
                }
                break;
            case 1:
            case 3:
            case 6:
            case 9:
            case 10:
            case 11:
            case 13:
                if (!ConfInstMgr.getInstance().getInstanceCtrl().isEndMessageSuppressed()) {
                    MeetingEndMessageActivity.showEndMessage(VideoBoxApplication.getInstance(), reasonCode);
                } else {
                    if (ZoomUiModeHelper.isSDKMode()) {
                        MeetingEndMessageActivity.showDefaultEndMessage(VideoBoxApplication.getNonNullInstance(), null);
                    }
                }
                break;
            // The first message is shown only to the original host with 1 or 2 gift meetings and a
            // non-empty upgrade URL. Example: a gift count of 2 with a URL shows it once, while a
            // count of 0 or 3 falls through to the plain message below.
            case 2:
                if (!ConfInstMgr.getInstance().getInstanceCtrl().isEndMessageSuppressed()) {
                    IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
                    if (confContext != null && confContext.getOrginalHost()) {
                        int giftMeetingCount = confContext.getGiftMeetingCount();
                        String upgradeUrl = confContext.getUpgradeUrl();
                        if (giftMeetingCount > 0 && giftMeetingCount < 3
                                && !StringUtils.isEmptyOrNull(upgradeUrl)) {
                            isErrorMsgDatShow = true;
                            MeetingEndMessageActivity.showEndMessage(VideoBoxApplication.getNonNullInstance(),
                                    reasonCode);
                        }
                    }
                    if (!isErrorMsgDatShow) {
                        MeetingEndMessageActivity.showEndMessage(VideoBoxApplication.getInstance(), reasonCode);
                    }
                } else {
                    if (ZoomUiModeHelper.isSDKMode()) {
                        MeetingEndMessageActivity.showDefaultEndMessage(VideoBoxApplication.getNonNullInstance(), null);
                    }
                }
                break;
            // Only the original host can see an upgrade message here. A webinar with 0, or 3 or
            // more, gift meetings gets the upgrade message with true and needs no URL. Otherwise
            // any positive gift count with a URL gets it with false. Example: a non-webinar with
            // gift count 0 matches neither and gets the plain end message.
            case 4:
                if (!ConfInstMgr.getInstance().getInstanceCtrl().isEndMessageSuppressed()) {
                    IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
                    if (confContext != null && confContext.getOrginalHost()) {
                        int giftMeetingCount = confContext.getGiftMeetingCount();
                        String upgradeUrl = confContext.getUpgradeUrl();
                        if (ConfHelper.isWebinar() && (giftMeetingCount == 0 || giftMeetingCount >= 3)) {
                            isErrorMsgDatShow = true;
                            MeetingEndMessageActivity.showUpgradeMessage(VideoBoxApplication.getNonNullInstance(),
                                    giftMeetingCount, upgradeUrl, true);
                        } else if (giftMeetingCount > 0 && !StringUtils.isEmptyOrNull(upgradeUrl)) {
                            isErrorMsgDatShow = true;
                            MeetingEndMessageActivity.showUpgradeMessage(VideoBoxApplication.getNonNullInstance(),
                                    giftMeetingCount, upgradeUrl, false);
                        }
                    }
                    if (!isErrorMsgDatShow) {
                        MeetingEndMessageActivity.showEndMessage(VideoBoxApplication.getInstance(), reasonCode);
                    }
                } else {
                    if (ZoomUiModeHelper.isSDKMode()) {
                        MeetingEndMessageActivity.showDefaultEndMessage(VideoBoxApplication.getNonNullInstance(), null);
                    }
                }
                break;
            // Reason codes not listed above use a separate suppression flag and always get the
            // default message unless that flag is set.
            default:
                if (!ConfInstMgr.getInstance().getInstanceCtrl().isDefaultEndMessageSuppressed()) {
                    MeetingEndMessageActivity.showDefaultEndMessage(VideoBoxApplication.getNonNullInstance(), null);
                }
                break;
        }
        // IPC message 7 is sent only in the call where the good-meeting counter reached 3 and a
        // review can be requested.
        if (isFinishMeetingBroadCastReceived) {
            ZmPtBroadCastReceiver.sendBroadcast(VideoBoxApplication.getNonNullInstance(),
                    new ZmIpcData(7, null));
        }
        AudioStatusMgr.getInstance().unregisterAllListeners();
        // Because of short-circuiting, tryRejoin is attempted only when useDefaultConfInst is
        // true. Cleanup runs if the caller did not use the default instance or if the rejoin
        // attempt returns false.
        if (!useDefaultConfInst || !ConfStateManager.getInstance().getStatusHolder()
                .tryRejoin()) {
            ZMLog.i(TAG, "onConfLeaveComplete, cleanupConf");
            InstanceHolder.getInstance().getConfSession().cleanup();
            // In the PT process the session is cleaned up, but resource release is not attempted
            // from here.
            if (!InstanceHolder.getInstance().isInPtProcess()) {
                checkReleaseConfResource();
            }
        }
    }

    /**
     * Decides whether a user-list change should raise the on-hold notification, and returns false
     * at once if the current user cannot admit. requestType selects the conference instance. For
     * result types 0 and 2 the live user with nodeId must be in silent mode (0) or not in silent
     * mode (2). For type 1 the left user must be in silent mode and not a failover user. Any other
     * type, or a missing user, gives false.
     */
    private boolean isUserInSilentMode(int requestType, int resultType, long nodeId) {
        boolean result = false;
        if (!ConfHelper.canCurrentUserAdmit()) {
            return false;
        }
        switch (resultType) {
            case 0:
                CmmUser user = ConfInstMgr.getInstance().getConfInst(requestType).getUserById(nodeId);
                if (user != null && user.inSilentMode()) {
                    result = true;
                }
                break;
            case 1:
                CmmUserList userList = ConfInstMgr.getInstance().getConfInst(requestType).getUserList();
                user = null;
                if (userList != null) {
                    user = userList.getLeftUserById(nodeId);
                }
                if (user != null) {
                    if (!user.isFailoverUser() && user.inSilentMode()) {
                        result = true;
                    }
                }
                break;
            case 2:
                user = ConfInstMgr.getInstance().getConfInst(requestType).getUserById(nodeId);
                if (user != null && !user.inSilentMode()) {
                    result = true;
                }
                break;
            default:
                result = false;
        }
        return result;
    }

    /**
     * Checks render units before renderer units, so a failure names only the first kind found
     * still active.
     */
    private void checkRenderUnitsReleased() {
        int unRemoverRenderUnits = ZmRenderUnitController.getInstance().getActiveRenderUnitCount();
        if (unRemoverRenderUnits > 0) {
            throw new IllegalStateException("Caution! There are " + unRemoverRenderUnits + " ZmRenderUnits that not released! Please check logs");
        }
        int unRemoverIRenderUnits = ZmRenderUnitController.getInstance().getActiveIRendererUnitCount();
        if (unRemoverIRenderUnits > 0) {
            throw new IllegalStateException("Caution! There are " + unRemoverIRenderUnits + " IRendererUnits that not released! Please check logs");
        }
    }

    public static ConfStatusMgr getInstance() {
        return INSTANCE;
    }

    /**
     * Does nothing while release is blocked. Off the main thread it reports the thread state but
     * still goes on. In customize-UI SDK mode it skips render cleanup, conference cleanup and
     * stopping the service, but it still calls ConfInstMgr.releaseConfResource.
     */
    private void releaseConfResource2() {
        if (InstanceHolder.getInstance().isReleaseBlocked()) {
            return;
        }

        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("releaseConfResource");
        }
        AppUtils.logCallStack("releaseConfResource");

        if (!ZoomUiModeHelper.isSDKCustomizeUIMode()) {
            releaseChatResources();
            ConfInstMgr.getInstance().getDefaultConfInst().cleanupConf();
            VideoBoxApplication.getInstance().stopConfService();
        }

        ConfInstMgr.getInstance().releaseConfResource();
    }

    /**
     * Sends a monitor log value shaped as "android,<OS release>,<arch info>"; it is called when
     * status 13 arrives.
     */
    private void reportOsArchInfo() {
        String value = new StringBuilder()
                .append("android")
                .append(",")
                .append(Build.VERSION.RELEASE)
                .append(",")
                .append(DeviceUtils.getArchInfo()).toString();
        ConfInstMgr.getInstance().getDefaultConfInst().mmrMonitorLog("os_arch_info", value);
    }

    /**
     * For actions 0 and 10 the leave reason is sent before leaving so that it is recorded first.
     * Action 6 sends IPC message 0. For 55 and 56 the call is marked as declined before the
     * conference ends. Any other action is ignored.
     */
    public void handleConfAction(int action) {
        IDefaultConfInst defaultConfInst = ConfInstMgr.getInstance().getDefaultConfInst();
        switch (action) {
            case 0:
            case 10:
                defaultConfInst.notifyConfLeaveReason(String.valueOf(action), true);
                defaultConfInst.leaveConference();
                break;
            case 6:
                ZmPtBroadCastReceiver.sendBroadcast(VideoBoxApplication.getNonNullInstance(),
                        new ZmIpcData(0, null));
                break;
            case 55:
            case 56:
                ZMLog.i(TAG, "onCallDeclined");
                ConfInstMgr.getInstance().getInstanceCtrl().setCallDeclined(true);
                defaultConfInst.endConference();
                break;
            default:
                break;
        }
    }

    /**
     * If the audio manager reports that it handled the status, the video manager never sees the
     * event.
     */
    public void onConfEvent(int confNo, int status, long nodeId, int permissionRequestType,
                            boolean showErrorDialog) {
        handleConfStatusChange(confNo, status);
        if (AudioStatusMgr.getInstance()
                           .onUserStatusChangedBeforeNotifyUI(confNo, status, showErrorDialog,
                                   permissionRequestType)) {
            return;
        }
        ZmVideoStatusMgr.getInstance().handleVideoEvent(confNo, status, nodeId, showErrorDialog);
    }

    /**
     * An event consumed as an audio-session-ready event skips every command below.
     */
    public void onConfMessage(int confNo, ConfStatusEvent evt) {
        if (AudioStatusMgr.getInstance().handleAudioSessionReady(evt)) {
            return;
        }
        switch (evt.getCmd()) {
            case 1:
                ConfInstMgr.getInstance().getInstanceCtrl().setReady(true);
                break;
            case 8:
                ConfInstMgr.getInstance().getInstanceCtrl().setConfDataReady(true);
                break;
            // Command 22 resets the camera IDs and then falls through to refresh the gallery, like
            // 212 and 116.
            case 22:
                CameraIdHelper.update(confNo, 0, 0);
                // fall through
            case 212:
            case 116:
                ZmGalleryDataCache.getInstance().onGalleryDataChanged(confNo);
                break;
            case 168:
                // Admit-all is enabled for every value except exactly 1.
                ConfDataHelper.getInstance().setmEnableAdmitAll(evt.getValue() != 1);
                break;
        }
    }

    /**
     * Status 13 sets the language code, starts the PT service, wires the Q&A UI, reports OS info,
     * starts chat messages and clears the chat target. Status 23 clears the preloaded flag. The
     * breakout manager is told about every status after the switch.
     */
    public void onConfStatusChanged(int status, boolean showErrorDialog) {
        switch (status) {
            case 13:
                IDefaultConfStatus confStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
                if (confStatus != null) {
                    Locale locale = RegionUtils.getCurrentLocale();
                    // Builds a tag such as "en-US" from language en and country US; a locale with
                    // no country yields "en-".
                    confStatus.setLangcode(locale.getLanguage() + "-" + locale.getCountry());
                }
                // The service is started only from outside the PT process.
                if (!InstanceHolder.getInstance().isInPtProcess()) {
                    ZmServiceHelper.startService(PTService.DEFAULT_ACTION, PTService.class);
                }
                ZoomQAComponent zoomQAComponent = ZoomQAComponentProvider.
                        getQAComponent2();
                if (zoomQAComponent != null) {
                    zoomQAComponent.setZoomQAUI(ZoomQAUI.getInstance());
                }
                // report os info
                reportOsArchInfo();
                IChatService chatService = MainThreadFacade.getInstance().getService(IChatService.class);
                if (chatService != null) {
                    chatService.initChatMsg();
                }

                getInstance().setChatAttendeeItem((ConfChatAttendeeItem)null);
                break;
            case 23:
                VideoBoxApplication.getInstance().setConfUIPreloaded(false);
                // A rejoin is tried only when the caller asked for error dialogs.
                if (showErrorDialog) {
                    ConfStateManager.getInstance().getStatusHolder().tryRejoin();
                }
                break;
        }
        BoStatusManager.getInstance().onConfStatusChanged(status);
    }

    public void setChatAttendeeItem(ConfChatAttendeeItem item) {
        chatAttendeeItem = item;
    }

    /**
     * Audio and then video may consume the event first. For command 1 the release check runs again
     * after onConfLeaveComplete whatever that call decided, even after a rejoin or inside the PT
     * process, so resources are released whenever the flags allow.
     */
    public void onConfFinished(ConfStatusEvent evt, boolean useDefaultConfInst) {
        if (AudioStatusMgr.getInstance().handleAudioCommand(evt)) {
            return;
        }
        if (ZmVideoStatusMgr.getInstance().handleConfStatusChanged(evt)) {
            return;
        }
        switch (evt.getCmd()) {
            case 1:
                ConfUIStatusMgr.getInstance().finishConfActivities();
                onConfLeaveComplete(evt.getValue(), useDefaultConfInst);
                checkReleaseConfResource();
                break;
            case 2:
                BoStatusManager.getInstance().notifyBoStatusChangeComplete();
                break;
            case 52:
                MeetingUtils.stopRecording(true);
                break;
        }
    }

    public void addListener(ConfResourceReleaser listener) {
        listeners.add(listener);
    }

    /**
     * The new UI needs common-leave-complete and all GL contexts released. The old UI also needs
     * its main GL context released. Example: old UI with the first two true and the main context
     * still held returns false.
     */
    public boolean isLeaveComplete2(boolean outputLog) {
        boolean isGLLeaveComplete = ConfInstMgr.getInstance().getInstanceCtrl().isCommonLeaveComplete();
        boolean isGLContextReleased = ConfInstMgr.getInstance().getInstanceCtrl().isAllGLContextReleased();
        boolean ret;
        if (ContextUtil.isNewUIEnabled()) {
            ret = isGLLeaveComplete && isGLContextReleased;
            if (outputLog) {
                ZMLog.d(TAG, "isLeaveComplete() called newUI, mIsCommonLeaveComplete="
                        + isGLLeaveComplete
                        + ", mIsAllGLContextReleased=" + isGLContextReleased);
            }
        } else {
            boolean isNewUIMainGLContextReleased = ConfInstMgr.getInstance().getInstanceCtrl()
                    .isOldUIMainGLContextReleased();
            ret = isGLLeaveComplete && isNewUIMainGLContextReleased && isGLContextReleased;
            if (outputLog) {
                ZMLog.d(TAG, "isLeaveComplete() called oldUI, mIsCommonLeaveComplete="
                        + isGLLeaveComplete + ", mIsAllGLContextReleased=" + isGLContextReleased
                        + ", mIsOldUIMainGLContextReleased=" + isNewUIMainGLContextReleased);
            }
        }
        return ret;
    }

    /**
     * Logs the call stack on every call. Release needs leave to be complete and a pending GL
     * render count of 0 or less. Before releasing, the zapp service, if present, gets
     * onToggleFeature(-1, false).
     */
    public void checkReleaseConfResource() {
        AppUtils.logCallStack("checkReleaseConfResource");
        boolean result = isConfLeaveComplete()
                && GlRenderGate.getPendingCount() <= 0;
        if (result) {
            IZmZappInternalService service = MainThreadFacade.getInstance().getService(IZmZappInternalService.class);
            if (service != null) {
                service.onToggleFeature(-1, false);
            }
            releaseConfResource2();
        }
    }

    /**
     * getAttendeeCount already stores the count on the main thread, and this stores it again for
     * other threads. The multi-user flag is set only for result type 0 with two or more users and
     * is never cleared here. The on-hold notification needs picture-in-picture or no conference
     * view, and it looks the user up in instance 1.
     */
    public void onUserListChanged(int confNo, int userResultType, long nodeId) {
        int userCount = getAttendeeCount();
        ConfInstMgr.getInstance().getInstanceCtrl().setUserCount(userCount);
        if (userResultType == 0 && userCount >= 2) {
            ConfInstMgr.getInstance().getInstanceCtrl().setMultiUserJoined(true);
        }
        if (userResultType == 0 || userResultType == 1) {
            ZmGalleryDataCache.getInstance().onGalleryDataChanged(confNo);
        }
        if (MeetingUiHelper.isInPipOrNotInConf()
                && isUserInSilentMode(1, userResultType, nodeId)) {
            List<CmmUser> clientOnHoldUserList = ConfInstMgr.getInstance()
                    .getDefaultConfInst().getClientOnHoldUserList();
            NotificationMgr.showOnHoldNotification(VideoBoxApplication.getGlobalContext(), clientOnHoldUserList);
        }
    }

    public void setCommonLeaveComplete(boolean isCommonLeaveComplete) {
        ConfInstMgr.getInstance().getInstanceCtrl().setCommonLeaveComplete(isCommonLeaveComplete);
    }

    /**
     * Returns true only for calls 55 and 56 on a good network; every other case stores the call as
     * the pending command. Example: 55 on a poor network returns false and leaves 55 pending.
     */
    public boolean isCallDeclinedBlocked(int call) {
        boolean ret = (call == 55 || call == 56) && MeetingUtils.isNetworkGood();
        if (!ret) {
            ConfInstMgr.getInstance().getInstanceCtrl().setPendingCmd(call);
        }
        return ret;
    }

    public void setGLContextReleased(boolean isGLContextReleased) {
        ConfInstMgr.getInstance().getInstanceCtrl().setGLContextReleased(isGLContextReleased);
    }

    public void releaseCommonResource() {
        ConfInstMgr.getInstance().getInstanceCtrl().release();
    }

    public void setNewUIGLViewReleased(boolean isNewUIGLViewReleased) {
        ZMLog.d(TAG,
                "setIsNewUIGLViewReleased() called with: mIsNewUIGLViewReleased = ["
                        + isNewUIGLViewReleased + "]");
        ConfInstMgr.getInstance().getInstanceCtrl().setNewUIGLViewReleased(isNewUIGLViewReleased);
    }

    public void resetConfStatus() {
        // -1 marks that no command is pending.
        ConfInstMgr.getInstance().getInstanceCtrl().setPendingCmd(-1);
    }

    public void setOldUIGLViewReleased(boolean isOldUIGLViewReleased) {
        ZMLog.d(TAG,
                "setIsOldUIGLViewReleased() called with: mIsOldUIGLViewReleased = ["
                        + isOldUIGLViewReleased + "]");
        ConfInstMgr.getInstance().getInstanceCtrl().setOldUIGLViewReleased(isOldUIGLViewReleased);
    }

    /**
     * On the main thread, if the default instance is initialized for the main board, the count is
     * refreshed from the current instance and stored; if it is not, 0 is returned and the stored
     * count is left alone. Off the main thread the last stored count is returned without a
     * refresh.
     */
    public int getAttendeeCount() {
        int attendeeCount = 0;
        if (AppUtils.isMainThread()) {
            if (ConfInstMgr.getInstance().getDefaultConfInst().isInitialForMainboard()) {
                attendeeCount = ConfInstMgr.getInstance().getCurrentConfInst().getUserCount(true);
                ConfInstMgr.getInstance().getInstanceCtrl().setUserCount(attendeeCount);
            } else {
                return 0;
            }
        }
        return ConfInstMgr.getInstance().getInstanceCtrl().getUserCount();
    }

    /**
     * A one-to-one call is connecting until the other side joins.
     */
    public boolean isCallConnecting() {
        return ConfInstMgr.getInstance().getInstanceCtrl().isSoloCallLaunch();
    }

    public boolean isDigitalPhone() {
        IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();
        // Returns false when there is no conference context.
        return context != null && context.isPhoneCall();
    }

    public ConfChatAttendeeItem getChatAttendeeItem() {
        return chatAttendeeItem;
    }

    public long getMeetingId() {
        return ConfInstMgr.getInstance().getInstanceCtrl().getMeetingId();
    }

    public int getConfStatus() {
        return ConfInstMgr.getInstance().getInstanceCtrl().getConfStatus();
    }

    public boolean isConfInProgress() {
        return ConfInstMgr.getInstance().getInstanceCtrl().isConfInProgress();
    }

    /**
     * Always asks isLeaveComplete2 to log the flags it checked.
     */
    public boolean isConfLeaveComplete() {
        return isLeaveComplete2(true);
    }

    public boolean isNewUIGLViewReleased() {
        return ConfInstMgr.getInstance().getInstanceCtrl().isNewUIGLViewReleased();
    }

    public boolean isAllGLContextReleased() {
        return ConfInstMgr.getInstance().getInstanceCtrl().isAllGLContextReleased();
    }

    public boolean isOldUIMainGLContextReleased() {
        return ConfInstMgr.getInstance().getInstanceCtrl().isOldUIMainGLContextReleased();
    }

    /**
     * Sets the initialized flag first, then checks virtual background against the lifecycle, and
     * then runs the GR callback, GR event sink, GR manager, feature manager sink and feature
     * manager initializations in that order.
     */
    public void initConfServices() {
        ConfInstMgr.getInstance().getInstanceCtrl().setInitialized(true);
        ZmVirtualBackgroundMgr.getInstance().checkDisableVBAccordingToLifecycle();
        ZmConfGRCallback.getInstance().initialize();
        CmmGREventSink.getInstance().initialize();
        GRMgr.getInstance().nativeInit();
        ZmFeatureManagerSink.getsInstance().nativeInit();
        ConfInstMgr.getInstance().getFeatureManager().nativeInit();
    }

    /**
     * Drops the chat target only when its node ID is 3 and the green room is not active; other
     * targets are kept.
     */
    public void clearStaleChatAttendeeItem() {
        if (chatAttendeeItem != null
                && chatAttendeeItem.nodeID == 3
                && !ConfHelper.isGreenRoomActive()) {
            chatAttendeeItem = null;
        }
    }
}
