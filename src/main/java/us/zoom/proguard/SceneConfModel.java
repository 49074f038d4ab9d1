/*
 * Decides which conference scene the UI should show and publishes each decision through live data.
 * Requests come from conference callbacks (user status, user events, UI commands, network changes,
 * resume) and from UI paging, and become ZmSceneUIInfo requests. switchToScene asks
 * sceneManager.shouldShowScene and then posts SWITCH_SCENCE, while switchScene, switchToMainPage
 * and switchSceneAtPos write the expected scene straight into sceneManager and notify registered
 * handlers. sceneManager holds the scene state and posInfo holds the paging state, which
 * refreshPageContentCount and the position callbacks keep in step. onSceneUIShowed closes the loop
 * when the UI reports a scene as shown.
 */
package us.zoom.proguard;

import android.graphics.Point;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ProductionStudioMgr;
import com.belrozo.videobox.confapp.VideoSessionMgr;
import com.belrozo.videobox.confapp.gr.GRMgr;
import com.belrozo.videobox.confapp.meeting.scene.uservideo.ZmGalleryDataCache;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.ZmConfPipViewModel;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfDialogLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmSceneLiveDataType;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmDynamicSceneUIInfo;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmGallerySceneUIInfo;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmMainSceneUIInfo;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmSceneUIInfo;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmSceneUIPosInfo;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.videomeetings.R;

public class SceneConfModel extends BaseConfUiController
        implements CommonStatusMgr.NetworkStateListener {

    /**
     * Handlers that notifyListenersSceneChanged tells about the current and expected scene. Being
     * a HashSet, it keeps one entry for a handler added twice, and the order of calls is not
     * defined.
     */
    private HashSet<ZmSceneUIHandler> listeners = new HashSet<>();

    /**
     * Receives a copy of posInfo's indicator index each time refreshPageContentCount runs; it
     * starts from the "normal" index info.
     */
    private ZmSceneUIPosInfo.IndexInfo defaultPosType = new ZmSceneUIPosInfo.IndexInfo("normal");

    /**
     * Paging state, replaced by a fresh instance in resetSceneState, so a reference taken through
     * getPosInfo before a reset points to the discarded object.
     */
    private ZmSceneUIPosInfo posInfo = new ZmSceneUIPosInfo();

    /**
     * Last value posted to ON_NETWORK_RESTRICTION_MODE_CHANGED; onNetworkStateChanged posts only
     * when the new value differs from this one.
     */
    private boolean networkRestricted = false;

    /**
     * 主持人的布局模式
     */
    private int attendeeLayoutMode = -1;

    /**
     * Holds the current, expected, last shown and active scenes; the switch decisions in this
     * class query it before acting.
     */
    protected SceneState sceneManager = new SceneState();

    /**
     * Set as soon as loadAttendeeLayoutMode finds a current user, host or not, and never cleared
     * here, so onConfResume keeps retrying the load only until a user exists.
     */
    private boolean userInfoLoaded;

    public SceneConfModel(ZmBaseConfViewModel viewModel) {
        super(viewModel);
    }

    /**
     * Acts only for a host with a conference status. If the saved mode differs from the current
     * one, the saved value decides: 0 switches to the default main scene unless a share scene
     * shows, and 1 requests gallery view mode 1 unless a pip scene exists or the current scene is
     * visible.
     */
    private void restoreAttendeeLayoutMode() {
        CmmUser me = CurrentUserHelper.getCurrentUser();

        if (me != null && me.isHost()) {
            IDefaultConfStatus defaultStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
            if (defaultStatus != null) {
                int curAttendeeLayoutMode = defaultStatus.getAttendeeVideoLayoutMode();
                if (curAttendeeLayoutMode != attendeeLayoutMode) {
                    if (attendeeLayoutMode == 0
                            && !sceneManager.isInShareScene(true)) {
                        switchToDefaultMainScene(false);
                    } else if (attendeeLayoutMode == 1) {
                        if (!sceneManager.hasPipScene() && !sceneManager.isCurrentSceneVisible(isPipViewModel())) {
                            ZmSceneUIInfo sceneInfo = new ZmSceneUIInfo(4,
                                    new ZmGallerySceneUIInfo<>(1, null));
                            // allowSwitch false records the expected scene and posts
                            // ON_SCENE_CHANGING false, but handlers are not notified.
                            switchScene(sceneInfo, false);
                        }

                    }
                }
                // Resetting to -1 makes the restore one-shot, because onConfResume calls this only
                // while the mode is not -1. A non-host or a missing status skips the reset, so the
                // saved mode stays for a later resume.
                attendeeLayoutMode = -1;
            }
        }
    }

    /**
     * Invalidates the gallery data cache only when GR is enabled and sceneManager reports
     * immersive mode; refreshSceneState runs it as its last step.
     */
    private void updateGalleryData() {
        if (GRMgr.getInstance().isGREnable()) {
            if (sceneManager.isInImmersiveMode()) {
                ZmGalleryDataCache.getInstance().onGalleryDataChanged();
            }
        }
    }

    /**
     * pos picks the scene through ZmSceneUIInfo.forMainPagePos, and position is the page within
     * it. getScenePoint feeds these from a Point's x and y. On success, handlers are notified and
     * ON_SCENE_CHANGING is set to true.
     */
    private void switchSceneAtPos(int pos, int position) {
        ZmSceneUIInfo sceneUIInfo = ZmSceneUIInfo.forMainPagePos(pos);
        ZMLog.d(getLogTag(), "switchingScene mainPagePos=%d sceneUIInfo=%s", pos, sceneUIInfo.toString());
        // A negative position, for example -1, gives content index -1 without consulting posInfo.
        int contentIndex = position >= 0 ? posInfo.getContentIndexInPage(position) : -1;
        boolean isSuccess = sceneManager.setExpectScene(sceneUIInfo, position, contentIndex);
        ZMLog.d(getLogTag(), "switchingScene success=%b sceneUIInfo=%s", isSuccess, sceneUIInfo.toString());
        if (isSuccess) {
            notifyListenersSceneChanged();
            ZmMutableLiveData<Boolean> liveData =
                    getSceneLiveData(ZmSceneLiveDataType.ON_SCENE_CHANGING);
            if (liveData != null) {
                liveData.setValue(true);
            }
        }
    }

    /**
     * Keeps posInfo's gallery view mode in line with the requested scene. A view mode of 0 means
     * the scene carries none: a non-immersive scene leaves posInfo untouched, and an immersive
     * scene is mapped to mode 2. For example, an immersive scene with mode 0 calls
     * setActiveGalleryViewMode(2).
     */
    private void updateSceneUIPos(ZmSceneUIInfo sceneUIInfo) {
        int viewMode = sceneUIInfo.getGalleryViewMode();
        if (viewMode == 0) {
            if (!sceneUIInfo.isImmersiveScene()) {
                return;
            }
            viewMode = 2;
        }
        posInfo.setActiveGalleryViewMode(viewMode);
    }

    /**
     * Consulted only by shouldBlockVideo, and a null view model yields false here as well.
     */
    private boolean checkSceneSwitchAllowed(int pagePos) {
        if (viewModel2 == null) {
            return false;
        }
        if (sceneManager.isCurrentSceneVisible(isPipViewModel())) {
            // the scroll result is ignored, so this check never blocks
            ZmCommonShareUtils.canScroll(viewModel2, pagePos, 0f);
        }
        return false;
    }

    /**
     * True only with immersive mode on and sign language present; checkCurrentScene then leaves
     * the view-only layout as it is.
     */
    private boolean isSceneShareActive() {
        return sceneManager.isInImmersiveMode() && MeetingUtils.hasSignLanguage();
    }

    /**
     * The production studio object is looked up only when a sharing scene exists. The result is
     * true only if that object exists and reports the current producer as publishing.
     */
    private boolean isProducerPublishing() {
        boolean rst = false;
        if (sceneManager.hasSharingScene()) {
            ProductionStudioMgr mgr = ConfInstMgr.getInstance().getDefaultConfInst().getPSObj();
            if (mgr != null &&
                    mgr.isCurrentProducerPublishing()) {
                rst = true;
            }
        }
        return rst;
    }

    /**
     * An existing user marks user info as loaded even when they are not the host. Only a host
     * captures the attendee layout mode; otherwise it stays -1, which keeps
     * restoreAttendeeLayoutMode from running.
     */
    private void loadAttendeeLayoutMode() {
        CmmUser me = CurrentUserHelper.getCurrentUser();
        if (me != null) {
            userInfoLoaded = true;
            if (me.isHost()) {
                IDefaultConfStatus defaultStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
                if (defaultStatus != null) {
                    attendeeLayoutMode = defaultStatus.getAttendeeVideoLayoutMode();
                }
            }
        }
    }

    /**
     * The flag passed to sceneManager's visibility and show checks; a few methods repeat the same
     * instanceof test inline.
     */
    private boolean isPipViewModel() {
        return viewModel2 instanceof ZmConfPipViewModel;
    }

    /**
     * Handlers hear only while the expected scene is not yet reached, and an empty set ends the
     * call early. The expected scene is tracked for annotations once before the loop. Each
     * non-null handler receives the currently shown scene and the expected scene.
     */
    private void notifyListenersSceneChanged() {
        if (sceneManager.isExpectedSceneReached()) {
            return;
        }
        if (listeners.isEmpty()) {
            return;
        }

        Iterator<ZmSceneUIHandler> it = listeners.iterator();
        ZmSceneUIInfo sceneUIInfo = sceneManager.getExpectScene();
        if (sceneUIInfo != null) {
            AnnotationSettingsTracker.trackScene(sceneUIInfo);
        }
        while (it.hasNext()) {
            ZmSceneUIHandler scene = it.next();
            if (scene == null) {
                continue;
            }
            scene.onSceneChanged(sceneManager.getCurrentShowScene(), sceneManager.getExpectScene());
        }
    }

    /**
     * After posting the order change, scenes are re-evaluated only when an overlay or spotlight
     * scene exists, with gallery availability checked using argument 3. An overlay scene with
     * gallery allowed moves to the main scene, and a spotlight scene with gallery not allowed
     * falls back to the default scene, restoring the last shown one.
     */
    public void onUserVideoOrderChanged() {
        ZmMutableLiveData<Boolean> liveData = getConfLiveData(ZmConfLiveDataType.USER_VIDEO_ORDER_CHANGED);
        if (liveData != null) {
            liveData.setValue(true);
        }
        boolean isOverlayScene = sceneManager.hasOverlayScene();
        boolean isSpeakerScene = sceneManager.hasSpotlightScene();
        if (isOverlayScene || isSpeakerScene) {
            boolean curCanGallery = VideoUtils.canSwitchToGalleryView(3);
            if (isOverlayScene && curCanGallery) {
                switchToMainScene(0);
            } else if (isSpeakerScene && !curCanGallery) {
                switchToDefaultSceneAndRestore(false);
            }
        }
    }

    /**
     * The indicator index is copied into defaultPosType before the recount. Only if the count
     * changed does sceneManager re-check the expected page against posInfo.
     * SCENE_UIPOS_INFO_CHANGED is posted either way, so observers re-read posInfo.
     */
    public void refreshPageContentCount() {
        ZMLog.d(getLogTag(), "refreshPageContentCount start");
        ZmSceneUIPosInfo sceneUIPosInfo = posInfo;
        sceneUIPosInfo.getIndicatorIndexInfo().copyTo(defaultPosType);
        if (sceneUIPosInfo.refreshGalleryPageContentCount()) {
            sceneManager.checkExpectedPage(sceneUIPosInfo);
            ZMLog.d(getLogTag(), "refreshPageContentCount success");
        }
        ZmMutableLiveData<Boolean> liveData = getSceneLiveData(ZmSceneLiveDataType.SCENE_UIPOS_INFO_CHANGED);
        if (liveData != null) {
            liveData.setValue(true);
        }
        ZMLog.d(getLogTag(), "refreshPageContentCount end");
    }

    /**
     * Recomputes scene counts in posInfo; unlike refreshPageContentCount, it posts no live data.
     */
    public void refreshSceneUITypes() {
        ZMLog.d(getLogTag(), "refreshSceneUITypes");
        getPosInfo().setupSceneCounts();
    }

    /**
     * Returns true whenever gallery view is not allowed (argument 1), whether or not a switch
     * happened. The default main scene is requested only when there is no speaker, restricted,
     * immersive or full-screen scene. onConfResume stops its checks when this returns true.
     */
    public boolean checkAndSwitchDefaultScene() {
        if (!VideoUtils.canSwitchToGalleryView(1)) {
            if (!sceneManager.hasSpeakerScene() && !sceneManager.isSceneRestricted() && !sceneManager.isInImmersiveMode() && !sceneManager.hasFullScreenScene()) {
                switchToDefaultMainScene(false);
            }
            return true;
        }
        return false;
    }

    /**
     * Does nothing while a pip scene exists. Otherwise a visible current scene gets the share
     * privilege update. Failing that, an overlay scene re-applies the layout of the primary and
     * secondary scenes held by AutoStartVideoController, skipping any that are absent.
     */
    public void applySceneLayout() {
        if (viewModel2 == null) {
            return;
        }

        if (!sceneManager.hasPipScene()) {

            if (sceneManager.isCurrentSceneVisible(isPipViewModel())) {
                ZmCommonShareUtils.sinkReceiveVideoPrivilegeChanged(viewModel2);
            } else if (sceneManager.hasOverlayScene()) {
                AutoStartVideoController confCtrl = (AutoStartVideoController) viewModel2.getConfModel(AutoStartVideoController.class.getName());
                if (confCtrl == null) {
                    return;
                }
                if (confCtrl.getSceneHolder().getPrimaryScene() != null) {
                    confCtrl.getSceneHolder().getPrimaryScene().applyLayout();
                }
                if (confCtrl.getSceneHolder().getSecondaryScene() != null) {
                    confCtrl.getSceneHolder().getSecondaryScene().applyLayout();
                }
            }
        }
    }

    /**
     * Resizes the share view, with flag true, only when share is visible for this instance type.
     */
    public void refreshActiveScene() {
        if (ZmCommonShareUtils.isShareVisibleByInstType()) {//共享时
            ZmBaseConfViewModel confViewModel = this.viewModel2;
            if (confViewModel != null) {
                ZmCommonShareUtils.changeShareViewSize(confViewModel, true);
            }
        }
    }

    /**
     * Keeps the gallery view mode already active in posInfo: 2 stays 2, and any other value
     * becomes 1. The request goes through switchToScene, so sceneManager may still refuse it.
     */
    public void switchToGalleryScene() {
        boolean isMainGallery = posInfo.getActiveGalleryViewMode() == 2;
        ZmSceneUIInfo sceneUIInfo;
        if (isMainGallery) {
            sceneUIInfo = new ZmSceneUIInfo(4,
                    new ZmGallerySceneUIInfo<>(2, null));
        } else {
            sceneUIInfo = new ZmSceneUIInfo(4,
                    new ZmGallerySceneUIInfo<>(1, null));
        }
        switchToScene(sceneUIInfo);
    }

    /**
     * Skipped while in GR or in immersive mode.
     */
    public void switchToDynamicScene() {
        if (!GRMgr.getInstance().isInGR() && !sceneManager.isInImmersiveMode()) {
            switchToScene(new ZmSceneUIInfo(3,
                    new ZmDynamicSceneUIInfo<>(1, null)));
        }
    }

    public void updateActiveSceneAvatar() {
        ZmMutableLiveData<Boolean> liveData = getConfLiveData(ZmConfLiveDataType.UPDATE_ACTIVE_SCENE_AVATAR);
        if (liveData != null) {
            liveData.setValue(true);
        }
    }

    /**
     * Does nothing unless GR is enabled. With a content scene and GR allowed, it requests main
     * sub-info 7. Otherwise it falls back to switchToDefaultMainScene(true), which itself returns
     * early when there is no content scene.
     */
    public void switchToMainGalleryScene() {
        if (!GRMgr.getInstance().isGREnable()) {
            return;
        }

        if (sceneManager.hasContentScene() && MeetingCommonUtils.isGrEnabledAndAllowed()) {
            switchToScene(new ZmSceneUIInfo(2,
                    new ZmMainSceneUIInfo<>(7, null)));
        } else {
            switchToDefaultMainScene(true);
        }
    }

    /**
     * Does nothing unless GR is enabled. Without a speaker scene and with GR practice enabled, it
     * requests main sub-info 6; otherwise it falls back in the same way as
     * switchToMainGalleryScene.
     */
    public void switchToGRMainScene() {
        if (!GRMgr.getInstance().isGREnable()) {
            return;
        }

        if (!sceneManager.hasSpeakerScene() && MeetingCommonUtils.isGrPracticeEnabled()) {
            switchToScene(new ZmSceneUIInfo(2,
                    new ZmMainSceneUIInfo<>(6, null)));
        } else {
            switchToDefaultMainScene(true);
        }
    }

    /**
     * One refresher runs, by precedence. A pip scene refreshes through GalleryViewModel, and only
     * when video capture is inactive. A visible current scene goes to the share utilities. An
     * overlay scene updates its primary and secondary scenes separately. A missing controller ends
     * the call silently.
     */
    public void updateVisibleScenes() {
        ZMLog.i(getLogTag(), "updateVisibleScenes");
        if (viewModel2 == null) {
            return;
        }

        if (sceneManager.hasPipScene()) {
            if (!VideoUtils.isVideoCaptureActive()) {
                GalleryViewModel confCtrl = (GalleryViewModel) viewModel2.getConfModel(GalleryViewModel.class.getName());
                if (confCtrl == null) {
                    return;
                }
                confCtrl.refreshScene();
            }
        } else if (sceneManager.isCurrentSceneVisible(isPipViewModel())) {
            ZmCommonShareUtils.updateVisibleScenes(viewModel2);
        } else if (sceneManager.hasOverlayScene()) {
            AutoStartVideoController confCtrl = (AutoStartVideoController) viewModel2.getConfModel(AutoStartVideoController.class.getName());
            if (confCtrl == null) {
                return;
            }

            if (confCtrl.getSceneHolder().getPrimaryScene() != null) {
                confCtrl.getSceneHolder().getPrimaryScene().updateVisibility();
            }
            if (confCtrl.getSceneHolder().getSecondaryScene() != null) {
                confCtrl.getSceneHolder().getSecondaryScene().updateVisibility();
            }
        } else {
            sceneManager.hasSpeakerScene();
        }
    }

    @Override
    protected String getLogTag() {
        return "ZmSceneConfModel";
    }

    /**
     * Forwards the gallery page index and both flags to posInfo and posts
     * SCENE_UIPOS_INFO_CHANGED; no scene switch is requested here.
     */
    public void onScenePosChanged(int pos, boolean allowSwitchScene, boolean checkExpect) {
        ZmSceneUIPosInfo sceneUIPosInfo = posInfo;
        sceneUIPosInfo.onGalleryPageIndexChanged(pos, allowSwitchScene, checkExpect);
        ZmMutableLiveData<Boolean> liveData = getSceneLiveData(ZmSceneLiveDataType.SCENE_UIPOS_INFO_CHANGED);
        if (liveData != null) {
            liveData.setValue(true);
        }
    }

    /**
     * Posts PIN_VIDEO true only when the pinned user's video is rotated and the pin is being
     * opened; unpinning posts nothing.
     */
    public void onPinVideoChanged(long pinedUserId, boolean isOpen) {
        boolean isRotation = VideoUtils.isVideoRotated(pinedUserId, viewModel2 instanceof ZmConfPipViewModel);
        if (isRotation) {
            if (isOpen) {
                ZmMutableLiveData<Boolean> liveData = getConfLiveData(ZmConfLiveDataType.PIN_VIDEO);
                if (liveData != null) {
                    liveData.setValue(true);
                }
            }
        }
    }

    /**
     * Unlike switchToScene, this skips shouldShowScene and writes the expected scene straight into
     * sceneManager. A gallery request has its view mode overwritten from the conference immerse
     * flag (2 when on, 1 when off), so the caller's mode is replaced in the passed object. On
     * success, ON_SCENE_CHANGING carries allowSwitch, and handlers hear about it only when
     * allowSwitch is true.
     */
    public void switchScene(ZmSceneUIInfo sceneUIInfo, boolean allowSwitch) {
        if (sceneUIInfo.isGalleryScene()) {
            Object subSceneUIInfo = sceneUIInfo.getSubSceneUIInfo();
            if (subSceneUIInfo instanceof ZmGallerySceneUIInfo) {
                ZmGallerySceneUIInfo gallerySceneUIInfo = (ZmGallerySceneUIInfo) subSceneUIInfo;
                gallerySceneUIInfo.setViewMode(ConfInstMgr.getInstance().getDefaultConfInst().isImmerseModeOn() ? 2 : 1);
            }
        }
        boolean isSuccess = sceneManager.updateExpectScene(sceneUIInfo);
        ZMLog.d(getLogTag(), "switchingScene isNeedNotify =%b, success=%b, sceneUIInfo=%s", allowSwitch, isSuccess, sceneUIInfo.toString());
        if (isSuccess) {
            if (allowSwitch) {
                notifyListenersSceneChanged();
            }

            ZmMutableLiveData<Boolean> liveData = getSceneLiveData(ZmSceneLiveDataType.ON_SCENE_CHANGING);
            if (liveData != null) {
                liveData.setValue(allowSwitch);
            }
        }
    }

    /**
     * A null listener is stored but skipped by notifyListenersSceneChanged.
     */
    public void addListener(ZmSceneUIHandler listener) {
        listeners.add(listener);
    }

    /**
     * Forwards the flag unchanged to MOCK_FODLABLE observers.
     */
    public void onMockFodlableChanged(boolean isMockFodlable) {
        ZmMutableLiveData<Boolean> liveData = getConfLiveData(ZmConfLiveDataType.MOCK_FODLABLE);
        if (liveData != null) {
            liveData.setValue(isMockFodlable);
        }
    }

    @Override
    public boolean onUserStatusChanged(int confInstType, int reason, long userId, int userAction) {
        // The base class decides first; if it consumes the event, nothing below runs.
        if (super.onUserStatusChanged(confInstType, reason, userId, userAction)) {
            return true;
        }

        ZMLog.d(getLogTag(), "onUserStatusChanged instType=%d cmd=%d userId=%d userAction=%d",
                confInstType, reason, userId, userAction);
        // Reasons 1 and 95 refresh scene state, but false is still returned, so the event counts
        // as unconsumed.
        switch (reason) {
            case 1:
            case 95:
                refreshSceneState();
                break;
        }

        return false;
    }

    @Override
    public boolean onUserEvents(int confInstType, boolean isWebinar, int cmd, List<UserEventInfo> userEvents) {
        // Unlike onUserStatusChanged, commands 0 and 1 refresh scene state before the base class
        // runs, and the base result is returned.
        switch (cmd) {
            case 0:
            case 1:
                refreshSceneState();
                break;
        }

        return super.onUserEvents(confInstType, isWebinar, cmd, userEvents);
    }

    @Override
    public <T> boolean handleUICommand(ConfUICmd<T> cmd, T data) {
        if (super.handleUICommand(cmd, data)) {
            return true;
        }

        // The five command types below count as handled (true) even when nothing was refreshed.
        // Page counts are refreshed only when the active gallery view mode matches: 1 for the
        // show/hide commands and 2 for the immerse updates.
        ZmConfUICmdType cmdType = cmd.getTypeInfo().getType();
        ZMLog.d(getLogTag(), "handleUICommand type=%s", cmdType.name());
        switch (cmdType) {
            case ACTION_SHOW_HIDE_MYSELF: {
                // Non-Integer data skips the refresh, but the command is still reported as
                // handled.
                if (data instanceof Integer) {
                    if (posInfo.getActiveGalleryViewMode() == 1) {
                        refreshPageContentCount();
                    }
                }
                return true;
            }
            case ACTION_SHOW_HIDE_VIDEO_PARTICIPANTS: {
                if (data instanceof Integer) {
                    if (posInfo.getActiveGalleryViewMode() == 1) {
                        refreshPageContentCount();
                    }
                }
                return true;
            }
            case IMMERSE_MODE_UPDATE:
            case IMMERSE_MODE_UPDATE_RELOAD:
                if (posInfo.getActiveGalleryViewMode() == 2) {
                    refreshPageContentCount();
                }
                return true;
            case ON_WAITING_LEAVE_GR_CHANGED: {
                ZmMutableLiveData<Boolean> liveData = getConfLiveData(ZmConfLiveDataType.ON_WAITING_LEAVE_GR_CHANGED);
                if (liveData != null) {
                    liveData.setValue(true);
                }
                return true;
            }
        }

        return false;
    }

    /**
     * 切换场景的结果
     */
    public void onSceneUIShowed(ZmSceneUIInfo sceneUIInfo) {
        // sceneManager decides whether the shown scene is accepted. Only then, if live streaming
        // is on, the live layout flag is set true for any non-gallery scene, and ON_SCENE_CHANGED
        // is posted.
        boolean isSuccess = sceneManager.onSceneUIShowed(sceneUIInfo);
        ZMLog.d(getLogTag(), "onSceneUIShowed success=%b, sceneUIInfo=%s", isSuccess, sceneUIInfo.toString());
        if (isSuccess) {
            IDefaultConfStatus defaultConfStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
            if (defaultConfStatus != null) {
                if (defaultConfStatus.isLiveOn()) {
                    defaultConfStatus.setLiveLayoutMode(!sceneUIInfo.isGalleryScene());
                }
            }

            ZmMutableLiveData<Boolean> liveData = getSceneLiveData(ZmSceneLiveDataType.ON_SCENE_CHANGED);
            if (liveData != null) {
                liveData.setValue(true);
            }
        }
    }

    /**
     * Clears the current scene and swaps in a fresh posInfo; listeners, defaultPosType and
     * attendeeLayoutMode are kept.
     */
    public void resetSceneState(boolean needConsiderCurrentInMain) {
        sceneManager.clearCurrentScene(needConsiderCurrentInMain);
        posInfo = new ZmSceneUIPosInfo();
    }

    @Override
    public boolean onUsersStatusChanged(int confInstType, boolean isWebinar, int cmd, List<Long> userlist) {
        if (super.onUsersStatusChanged(confInstType, isWebinar, cmd, userlist)) {
            return true;
        }
        // userlist must be non-null, because its size is logged before the switch.
        ZMLog.d(getLogTag(), "onUsersStatusChanged instType=%d isLargeGroup=%b userCmd=%d userIds size=%d",
                confInstType, isWebinar, cmd, userlist.size());
        // Command 5 refreshes page counts only in gallery view mode 1; false is returned
        // afterwards, leaving the event unconsumed.
        switch (cmd) {
            case 5: {
                if (posInfo.getActiveGalleryViewMode() == 1) {
                    refreshPageContentCount();
                }
            }
            break;
        }

        return false;
    }

    public void switchToScene(ZmSceneUIInfo sceneUIInfo) {
        AppUtils.logCallStack("switchToScene");
        boolean canSwitchScene = false;
        // In the pip view model, a scene of type 2 whose main sub-info reports isUnsupportedInPip
        // sets canSwitchScene true, which blocks the switch below. A null sub-info leaves it
        // false.
        if (viewModel2 instanceof ZmConfPipViewModel && sceneUIInfo.getSceneType() == 2) {
            ZmMainSceneUIInfo mainSceneUIInfo = (ZmMainSceneUIInfo) sceneUIInfo.getSubSceneUIInfo();
            if (mainSceneUIInfo != null) {
                canSwitchScene = mainSceneUIInfo.isUnsupportedInPip();
            }
        }

        // When allowed, posInfo's gallery view mode is updated before SWITCH_SCENCE is posted, so
        // the UI reads paging state that matches the scene it is about to show.
        if (sceneManager.shouldShowScene(sceneUIInfo, isPipViewModel()) && !canSwitchScene) {
            ZMLog.d(getLogTag(), "switchingScene can switchToScene sceneUIInfo=%s", sceneUIInfo.toString());
            updateSceneUIPos(sceneUIInfo);
            ZmMutableLiveData<ZmSceneUIInfo> liveData = getSceneData(ZmSceneLiveDataType.SWITCH_SCENCE);
            if (liveData != null) {
                liveData.setValue(sceneUIInfo);
            }
        } else {
            ZMLog.d(getLogTag(), "switchingScene can not switchToScene sceneUIInfo=%s", sceneUIInfo.toString());
        }
    }

    public void switchToDefaultMainScene(boolean needConsiderCurrentInMain) {
        // With needConsiderCurrentInMain true, the switch happens only when a content scene
        // exists.
        if (needConsiderCurrentInMain && !sceneManager.hasContentScene()) {
            ZMLog.d(getLogTag(), "switchToDefaultMainScene needConsiderInMain but the current scene is not in main scene");
            return;
        }
        // Passing null as the previous scene means the last shown scene is not restored;
        // switchToDefaultSceneAndRestore passes it instead.
        ZmSceneUIInfo curSceneUIInfo = ZmSceneUIInfo.getDefaultScene(null, viewModel2 instanceof ZmConfPipViewModel);
        AppUtils.logCallStack("switchToDefaultScene sceneUIInfo=" + curSceneUIInfo.toString() +
                "  needConsiderCurrentInMain =%" + needConsiderCurrentInMain);
        switchToScene(curSceneUIInfo);
    }

    public void switchToDefaultSceneAndRestore(boolean needConsiderCurrentInMain) {
        if (needConsiderCurrentInMain && !sceneManager.hasContentScene()) {
            ZMLog.d(getLogTag(), "switchToDefaultSceneAndTryRestoreLastShow needConsiderInMain but the current scene is not in main scene");
            return;
        }

        // checkCurrentScene may already have switched to a scene (returned true); in that case
        // nothing more is done here.
        if (checkCurrentScene()) {
            ZMLog.d(getLogTag(), "switchToDefaultSceneAndTryRestoreLastShow: checkCurrentScene ignore");
            return;
        }

        ZmSceneUIInfo curSceneUIInfo = ZmSceneUIInfo.getDefaultScene(sceneManager.getLastShowScene(), viewModel2 instanceof ZmConfPipViewModel);
        AppUtils.logCallStack("switchToDefaultScene sceneUIInfo=" + curSceneUIInfo.toString() +
                "  needConsiderCurrentInMain =%" + needConsiderCurrentInMain);
        switchToScene(curSceneUIInfo);
    }

    public boolean shouldBlockVideo(int pos) {
        // Each check returns true on the first hit, in order: restricted device, view-only
        // meeting, cloud whiteboard share, checkSceneSwitchAllowed, then a missing view model.
        if (DeviceUtils.isDeviceRestricted(VideoBoxApplication.getNonNullInstance())) {
            return true;
        }

        if (ViewOnlyMeetingUtils.isViewOnlyMeeting2()) {
            return true;
        }

        if (CloudDocUtil.isSharingCloudWhiteboard()) {
            return true;
        }

        if (checkSceneSwitchAllowed(pos)) {
            return true;
        }

        if (viewModel2 == null) {
            return true;
        }

        // With video capture active, the result depends only on the page-blocked state. Otherwise
        // a missing GalleryViewModel gives true, and a pip or spotlight scene whose page can
        // scroll also gives true.
        if (VideoUtils.isVideoCaptureActive()) {
            return !sceneManager.isPageBlocked(pos);
        } else {
            GalleryViewModel confCtrl = (GalleryViewModel) viewModel2.getConfModel(GalleryViewModel.class.getName());
            if (confCtrl == null) {
                return true;
            }
            return !sceneManager.isPageBlocked(pos) ||
                    (sceneManager.hasPipScene() && confCtrl.canScroll(pos, false)) ||
                    (sceneManager.hasSpotlightScene() && confCtrl.canScroll(pos, false));

        }
    }

    public Point getScenePoint(int adapterPos) {
        // posInfo maps the adapter position to a point: x is the main page position and y the page
        // within it. A null point skips the switch, but observers are still notified and null is
        // returned.
        Point point = posInfo.onIndicatorIndexChanged(adapterPos);
        if (point != null) {
            switchSceneAtPos(point.x, point.y);
        }
        ZmMutableLiveData<Boolean> liveData = getSceneLiveData(ZmSceneLiveDataType.SCENE_UIPOS_INFO_CHANGED);
        if (liveData != null) {
            liveData.setValue(true);
        }
        return point;
    }

    @Override
    public void onDestroyed() {
        // Base cleanup runs before sceneManager is told the scene is destroyed.
        super.onDestroyed();
        sceneManager.onSceneDestroy();
    }

    public void onPinVideoDisabled(boolean isDisable) {
        // Posts PIN_VIDEO false only when the video feature is enabled and pinning is being
        // disabled; re-enabling posts nothing.
        boolean isOpen = VideoUtils.isVideoFeatureEnabled();
        if (isOpen && isDisable) {
            ZmMutableLiveData<Boolean> liveData = getConfLiveData(ZmConfLiveDataType.PIN_VIDEO);
            if (liveData != null) {
                liveData.setValue(false);
            }
        }
    }

    public void setScenePosType(int posType) {
        // posInfo and its observers are updated before switchToMainPage, so paging state is
        // current when handlers hear of the new expected scene.
        posInfo.onMainPageIndexChanged(posType);

        ZmMutableLiveData<Boolean> liveData = getSceneLiveData(ZmSceneLiveDataType.SCENE_UIPOS_INFO_CHANGED);
        if (liveData != null) {
            liveData.setValue(true);
        }
        switchToMainPage(posType);
    }

    public void restoreExpectedScene() {
        // Re-requests the active scene through switchToScene, which may still refuse it. With no
        // active scene, it falls back to the default scene, restoring the last shown one.
        ZmSceneUIInfo sceneUIInfo = sceneManager.getActiveScene();
        if (sceneUIInfo != null) {
            switchToScene(sceneUIInfo);
        } else {
            switchToDefaultSceneAndRestore(false);
        }
    }

    public void switchToMainScene(int activePagePos) {
        // Dropped while a spotlight scene exists; otherwise main sub-info 4 is requested through
        // switchToScene.
        if (sceneManager.hasSpotlightScene()) {
            return;
        }
        switchToScene(new ZmSceneUIInfo(2,
                new ZmMainSceneUIInfo<>(4, null)));
    }

    public void switchToMainPage(int scenePagePos) {
        // Same path as switchSceneAtPos without a page position: the expected scene is written
        // directly, bypassing shouldShowScene, and handlers are notified on success.
        ZmSceneUIInfo sceneUIInfo = ZmSceneUIInfo.forMainPagePos(scenePagePos);
        ZMLog.d(getLogTag(), "switchingScene mainPagePos=%d sceneUIInfo=%s", scenePagePos, sceneUIInfo.toString());
        boolean isSuccess = sceneManager.updateExpectScene(sceneUIInfo);
        ZMLog.d(getLogTag(), "switchingScene success=%b sceneUIInfo=%s", isSuccess, sceneUIInfo.toString());
        if (isSuccess) {
            notifyListenersSceneChanged();
            ZmMutableLiveData<Boolean> liveData = getSceneLiveData(ZmSceneLiveDataType.ON_SCENE_CHANGING);
            if (liveData != null) {
                liveData.setValue(true);
            }
        }
    }

    /**
     * return true means should handle scene changed,update ui
     */
    public boolean checkCurrentScene() {
        // Only view-only meetings outside video companion mode are handled. Sign language in
        // immersive mode, or a publishing producer, leaves the layout as it is. Otherwise the
        // attendee video control mode decides: 0 forces the default main scene unless a share
        // scene shows, 2 follows the attendee video layout mode, and 1 moves to gallery when
        // allowed.
        if (MeetingUtils.isInVideoCompanionMode()) {
            return false;
        }
        if (ViewOnlyMeetingUtils.isViewOnlyMeeting2()) {
            if (isSceneShareActive()) {
                return false;
            }

            if (isProducerPublishing()) {
                return false;
            }

            IDefaultConfStatus defaultConfStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
            if (defaultConfStatus != null) {
                int mode = defaultConfStatus.getAttendeeVideoControlMode();
                if (mode == 0) {
                    if (!sceneManager.isInShareScene(true)) {
                        switchToDefaultMainScene(false);
                        return true;
                    }
                } else {
                    if (mode == 2) {
                        int layoutMode = defaultConfStatus.getAttendeeVideoLayoutMode();
                        // A visible current scene only resizes the share view, based on whether
                        // the host views the share in a webinar, and returns false. With a null
                        // view model, control falls through to the layout checks.
                        if (sceneManager.isCurrentSceneVisible(isPipViewModel())) {
                            if (viewModel2 != null) {
                                ZmCommonShareUtils.changeShareViewSize(viewModel2, defaultConfStatus.isHostViewingShareInWebinar());
                                return false;
                            }
                        }

                        if (layoutMode == 0
                                && !sceneManager.isCurrentSceneVisible(isPipViewModel())
                                && !sceneManager.hasSpotlightScene()) {
                            switchToDefaultMainScene(false);
                            return true;
                        } else {
                            // Layout mode 1 with gallery allowed and no pip picks main sub-info 5
                            // when the conference is in immerse mode, and gallery view mode 1
                            // otherwise. Example: immerse on gives scene type 2 with sub-info 5,
                            // followed by true.
                            if (layoutMode == 1
                                    && VideoUtils.canSwitchToGalleryView(1)
                                    && !sceneManager.hasPipScene()) {
                                ZmSceneUIInfo sceneUIInfo;
                                if (ConfInstMgr.getInstance().getDefaultConfInst().isImmerseModeOn()) {
                                    sceneUIInfo = new ZmSceneUIInfo(2,
                                            new ZmMainSceneUIInfo<>(5, null));
                                } else {
                                    sceneUIInfo = new ZmSceneUIInfo(4,
                                            new ZmGallerySceneUIInfo<>(1, null));
                                }
                                switchToScene(sceneUIInfo);
                                return true;
                            }
                        }
                    } else {
                        if (mode == 1) {
                            // Mode 1 requests gallery view mode 1 only when gallery is allowed,
                            // there is no pip scene and the current scene is not visible.
                            if (VideoUtils.canSwitchToGalleryView(1)
                                    && !sceneManager.hasPipScene()
                                    && !sceneManager.isCurrentSceneVisible(isPipViewModel())) {
                                switchToScene(new ZmSceneUIInfo(4,
                                        new ZmGallerySceneUIInfo<>(1, null)));
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    public void showWaitingTip() {
        // The tip appears only in GR view-only mode and when GR reports the waiting tip as needed.
        // The toast receives 5000L and whether a speaker scene exists.
        if (!MeetingCommonUtils.isGRViewOnlyMode()) {
            return;
        }
        if (!GRMgr.getInstance().needShowAttendeesAreWaitingTip()) {
            return;
        }
        ZmMutableLiveData<MessageState> liveData =
                getDialogData(ZmConfDialogLiveDataType.SHOW_TOAST_TIP);
        if (liveData != null) {
            String message = VideoBoxApplication.getNonNullInstance()
                    .getString(R.string.zm_gr_attendees_are_waiting_267913);
            liveData.setValue(new MessageState(message,
                    5000L, sceneManager.hasSpeakerScene()));
        }
    }

    public ShareSourceInfo getActiveViewUser() {

        if (viewModel2 == null) {
            return null;
        }

        ZMLog.d(getLogTag(), "getActiveViewUser start getExpectScene=" + sceneManager.getExpectScene());

        // This reads the expected scene, not the shown one. The active video item comes back only
        // for an active video scene with AutoStartVideoController registered; every other path
        // returns null.
        ZmSceneUIInfo sceneUIInfo = sceneManager.getExpectScene();
        if (sceneUIInfo != null && sceneUIInfo.isActiveVideoScene()) {
            AutoStartVideoController autoStartVideoController = (AutoStartVideoController) viewModel2.getConfModel(AutoStartVideoController.class.getName());
            if (autoStartVideoController == null) {
                return null;
            }
            return autoStartVideoController.getSceneHolder().getActiveVideoItem();
        }

        return null;
    }

    /**
     * Switches to the drive scene when the meeting service asks for drive mode; returns whether
     * drive mode is on.
     */
    public boolean checkStartDrivingMode() {
        if (!MeetingCommonUtils.shouldShowDriverMode()) {
            return false;
        }
        // Scene type 1 carries no sub-info. switchToScene may still refuse it, yet true is
        // returned.
        switchToScene(new ZmSceneUIInfo(1, null));
        return true;
    }

    public SceneState getSceneManager() {
        return sceneManager;
    }

    /**
     * Returns the live instance; resetSceneState swaps it for a new one.
     */
    public ZmSceneUIPosInfo getPosInfo() {
        return posInfo;
    }

    public void handleSilentModeChanged() {
        // While share is visible in this session, the share's active user is refreshed. Otherwise
        // the active video user, if one exists, is pushed to the model registered under
        // VideoConfModel's name.
        if (ZmCommonShareUtils.isShareVisibleInCurrentSession()) {//共享时
            ZmBaseConfViewModel confViewModel = this.viewModel2;
            if (confViewModel != null) {
                ZmCommonShareUtils.onShareActiveUser(confViewModel);
            }
        } else {
            VideoSessionMgr sessionMgr = ZmVideoMultiInstHelper.getVideoSessionMgr();
            // A missing session manager gives 0, so the positive-id branch below runs only with a
            // non-null sessionMgr, which keeps the later getConfinstType call from failing.
            long activeUserId = sessionMgr != null ? sessionMgr.getActiveUserID() : 0;
            if (activeUserId > 0) {
                ZmBaseConfViewModel confViewModel = this.viewModel2;
                if (confViewModel != null) {
                    VideoConfPipModel confModel = (VideoConfPipModel) confViewModel.getConfModel(VideoConfModel.class.getName());
                    if (confModel != null) {
                        ShareSourceInfo activeShareInfo = new ShareSourceInfo(sessionMgr.getConfinstType(), activeUserId);
                        confModel.onUserActiveVideo(activeShareInfo);
                    } else {
                        ErrorReporter.reportNullPointer("handleCmdConfSilentModeChanged");
                    }
                }
            }
        }
    }

    @Override
    public void onNetworkStateChanged() {
        // Ignored while disconnected. The flag posts only when it flips: false to true posts true
        // once, and repeated true results post nothing.
        if (ConfConnectionHelper.isConnected()) {
            boolean restricted = MeetingUiHelper.isSpeakerOrBluetoothRoute();
            if (networkRestricted != restricted) {
                networkRestricted = restricted;
                ZmMutableLiveData<Boolean> liveData =
                        getConfLiveData(ZmConfLiveDataType.ON_NETWORK_RESTRICTION_MODE_CHANGED);
                if (liveData != null) {
                    liveData.setValue(restricted);
                }
            }
        }
    }

    public void pinActiveScene() {
        // Writes the default scene for the pip case straight into the expected scene, with no
        // shouldShowScene check, handler notification or live data.
        sceneManager.updateExpectScene(ZmSceneUIInfo.getDefaultScene(null, true));
    }

    public void restoreDefaultScene() {
        // Leaves a visible current scene alone.
        if (sceneManager.isCurrentSceneVisible(isPipViewModel())) {
            return;
        }
        switchToDefaultMainScene(false);
    }

    public void refreshAll() {
        // Page counts are refreshed and SCENE_UIPOS_INFO_CHANGED is posted before posInfo hears of
        // the basic scene count change, and nothing is posted after that second step.
        refreshPageContentCount();
        posInfo.onBasicSceneCountChange();
    }

    public void onConfSilentModeChanged() {
        ZMLog.i(getLogTag(), "onConfSilentModeChanged");
        ZmMutableLiveData<Boolean> liveData =
                getConfLiveData(ZmConfLiveDataType.CONF_SILENT_MODE_SCENE_CHANGED);
        // Without active observers nothing is set, so a change made while nobody is observing is
        // not kept for later observers.
        if (liveData != null && liveData.hasActiveObservers()) {
            liveData.setValue(ConfHelper.isInSilentModeNow());
        }
    }

    public void onConfUIRelayout() {
        ZMLog.i(getLogTag(), "onConfUIRelayout");
        // Relayout only updates the sharing title, and only when a view model exists.
        ZmBaseConfViewModel confViewModel = this.viewModel2;
        if (confViewModel == null) {
            return;
        }
        ZmCommonShareUtils.updateSharingTitle(confViewModel);
    }

    public void onConfResume() {
        // The layout mode is loaded before the default-scene check. If checkAndSwitchDefaultScene
        // returns true, checkCurrentScene and the restore are skipped, and any saved layout mode
        // waits for a later resume.
        if (!userInfoLoaded) {
            loadAttendeeLayoutMode();
        }

        if (checkAndSwitchDefaultScene()) {
            return;
        }
        checkCurrentScene();

        if (userInfoLoaded && attendeeLayoutMode != -1) {
            restoreAttendeeLayoutMode();
        }
    }

    public void onResume() {
        ZMLog.d(getLogTag(), "onResume: ");

        ZmBaseConfViewModel confViewModel = this.viewModel2;
        // A missing view model aborts the call. Missing video or camera models are reported, but
        // the remaining steps still run.
        if (confViewModel == null) {
            ErrorReporter.reportNullPointer("onResume");
            return;
        }

        ZmCommonShareUtils.onShareActiveUser(confViewModel);
        CloudDocUtil.checkShareDoc();

        VideoConfPipModel confModel = (VideoConfPipModel) confViewModel.getConfModel(VideoConfModel.class.getName());
        if (confModel != null) {
            confModel.refreshActiveVideo();
        } else {
            ErrorReporter.reportNullPointer("onResume");
        }
        CameraControlModel cameraControlModel = (CameraControlModel) confViewModel.getConfModel(CameraControlModel.class.getName());
        if (cameraControlModel != null) {
            cameraControlModel.initRotation();
        } else {
            ErrorReporter.reportNullPointer("onResume");
        }

        // Defaults to true when unset. When it is off, a speaker scene is replaced by the default
        // scene, and the same value sets watermark display.
        boolean enableDriveMode = PreferenceUtil.readBooleanValue("drive_mode_enabled", true);
        if (!enableDriveMode) {
            if (sceneManager.hasSpeakerScene()) {
                switchToDefaultSceneAndRestore(false);
            }
        }

        WaterMarkHelper.setDisplayEnabled(enableDriveMode);

        // Page counts are refreshed only once the conference is connected.
        if (ConfInstMgr.getInstance().getDefaultConfInst().isConfConnected()) {
            refreshPageContentCount();
        }
    }

    public void updateHostLayoutMode() {
        CmmUser me = CurrentUserHelper.getCurrentUser();
        // Host only: an overlay or speaker scene publishes layout mode 0 and a pip scene 1, with
        // overlay/speaker winning when both exist. Any other scene leaves the mode unchanged.
        if (me != null && me.isHost()) {
            int layoutMode;
            if (sceneManager.hasOverlayScene() || sceneManager.hasSpeakerScene()) {
                layoutMode = 0;
            } else if (sceneManager.hasPipScene()) {
                layoutMode = 1;
            } else {
                return;
            }
            MeetingUtils.setLayoutMode(layoutMode);
        }
    }

    public void refreshSceneState() {
        // Shared by the user status and user event callbacks. When GR is not enabled, the last two
        // steps do nothing.
        showWaitingTip();
        switchToMainGalleryScene();
        updateGalleryData();
    }

    /** Shows the shared content as the main scene. */
    public void switchToShare() {
        switchToScene(new ZmSceneUIInfo(2, new ZmMainSceneUIInfo<>(2, null)));
    }
}
