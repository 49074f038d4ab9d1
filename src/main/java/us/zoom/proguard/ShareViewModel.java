/*
 * Turns share and annotation events from the conference layer into live-data updates, share-model
 * calls and scene refreshes, and sends touch gestures on shared content out as remote-control
 * input. onCreated registers the share UI listener with ShareUiNotifier, and registers the
 * annotation listener only outside the main unit; onDestroyed removes the share listener again.
 * The isBigShareView flag decides what refreshScene shows: when true, share content goes to the
 * main unit and the active video to the thumbnail, and when false the two swap. The other three
 * flags decide when the share-waiting indicator appears. The remote-control methods map raw screen
 * points through the share unit view and pass them, with its render info, to the current share
 * settings.
 */
package us.zoom.proguard;

import android.content.Context;
import android.graphics.Point;
import android.os.SystemClock;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.meeting.share.ZmShareMultiInstHelper;
import com.belrozo.videobox.conference.jni.share.IZoomShareUIListener;
import com.belrozo.videobox.conference.jni.share.SimpleZoomShareUIListener;
import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmAnnotationLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmShareLiveDataType;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmSceneUIInfo;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.ZmBaseApplication;
import us.zoom.module.api.meeting.IZmMeetingService;
import us.zoom.uicommon.activity.ZMActivity;

/**
 * viewModel2 comes from the base handler and may be null; nearly every method and callback checks
 * it first and does nothing without it.
 */
public class ShareViewModel extends ZmSceneUIHandler {
    /**
     * Minimum gap between forwarded scrolls. Example: scrolls at 1000, 1100 and 1200 ms elapsed
     * time; the first is forwarded, the second is dropped (100 is not over 150) and leaves the
     * stamp at 1000, and the third is forwarded (200 is over 150).
     */
    private static final long SCROLL_THROTTLE_MS = 150;

    /**
     * Starts at 0; elapsedRealtime counts from boot, so the first scroll always clears the
     * throttle.
     */
    private long lastScrollTime = 0;

    public ShareViewModel(ZmBaseConfViewModel viewModel) {
        super(viewModel);
    }

    /**
     * Starts true; setBigShareView and enterBigShareView change it and then refresh, but
     * resetBigShareView sets it back without any refresh.
     */
    private boolean isBigShareView = true;
    /**
     * Set by setBigShareView when the layout flips and cleared at the start of
     * onShareUserReceivingStatus; while it is set, checkShowShareInMainUnit does not raise the
     * waiting indicator.
     */
    private boolean pendingShareUpdate = false;
    /**
     * Set only from outside through setShareWaitingPending; when true, onShareSessionStateChanged
     * refreshes the scene but leaves the waiting indicator alone.
     */
    private boolean shareWaitingPending = false;
    /**
     * Latches true on the first receiving status. After that a not-receiving status no longer
     * shows the waiting indicator, until clearReceivingStatus resets the latch.
     */
    private boolean receivingShare = false;
    /**
     * Any of the unit getters used below may return null, so each helper checks the unit before
     * using it.
     */
    private ShareUnitHolder shareUnitHolder = new ShareUnitHolder();

    /**
     * Registered with AnnotationManager in onCreated only when this handler is outside the main
     * unit.
     */
    private AnnotationManager.AnnotationStatusListener annotationListener = new AnnotationManager.AnnotationStatusListener() {
        @Override
        public void onAnnoStatusChanged() {
            ZMLog.i(getLogTag(), "onAnnoStatusChanged");
            // The meeting service is asked to update its settings screen. This step is skipped
            // when the service is unavailable, but the live-data signal below is still sent.
            IZmMeetingService service = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
            if (service != null) {
                service.updateInMeetingSettingsActivity();
            }
            ZmMutableLiveData liveData = getAnnotationData(ZmAnnotationLiveDataType.ANNOTATE_STATUS_CHANGED);
            if (liveData != null) {
                // The value is always true, so observers get an event signal rather than a state.
                liveData.setValue(true);
            }
        }

        @Override
        public void onClickStopScreenShare() {
            // Goes through returnToConfFromShare, which first stops this user's share and then
            // brings the front activity back to the conference.
            returnToConfFromShare();
        }
    };

    /**
     * Looks up the share conf model under the ZmShareConfModel class name and casts it to
     * ShareConfPipModel, so the entry stored under that key must be of that type.
     */
    private void dismissShareControls() {
        if (viewModel2 == null) {
            return;
        }
        ShareConfPipModel model = (ShareConfPipModel) viewModel2.getConfModel(ZmShareConfModel.class.getName());
        if (model != null) {
            model.stopMyShare();

        }
    }

    /**
     * The order matters: the share is stopped first, and the return to the conference happens only
     * if screen sharing is no longer reported afterwards. A missing service or front activity ends
     * the method silently.
     */
    private void returnToConfFromShare() {
        dismissShareControls();
        if (ZmCommonShareUtils.isScreenSharing()) {
            return;
        }
        IZmMeetingService service = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        if (service == null) {
            return;
        }
        ZMActivity frontActivity = ZMActivity.getFrontActivity();
        if (frontActivity == null) {
            return;
        }
        service.returnToConfByIntegrationActivity(frontActivity);
    }

    /**
     * Registered with ShareUiNotifier in onCreated and removed in onDestroyed. Some callbacks only
     * log, some publish live data, and the rest forward to the share conf model when viewModel2
     * and the model exist.
     */
    private IZoomShareUIListener shareUiListener = new SimpleZoomShareUIListener() {
        @Override
        public void OnShareContentFlashDetected(int confinstType) {
            ZMLog.i(getLogTag(), "OnFlashDetected.");
            ZmMutableLiveData liveData = getShareLiveData(ZmShareLiveDataType.SHARE_CONTENT_FLASH_DETECTED);
            if (liveData != null) {
                liveData.setValue(true);
            }
        }

        @Override
        public void OnStartViewPureComputerAudio(int confinstType, long nShareSourceID) {
            ZMLog.i(getLogTag(), "OnStartViewPureComputerAudio nShareSourceID: %d", nShareSourceID);
            // The shared share-status refresh runs before both live-data updates below. The
            // UI-specific channel is updated with postValue, while the first uses setValue.
            ZmCommonShareUtils.onShareStatusChanged();
            ZmMutableLiveData liveData = getShareLiveData(ZmShareLiveDataType.START_VIEW_PURE_COMPUTER_AUDIO);
            if (liveData != null) {
                liveData.setValue(nShareSourceID);
            }
            ZmMutableLiveData uiLiveData = getShareLiveData(ZmShareLiveDataType.START_VIEW_PURE_COMPUTER_AUDIO_UI);
            if (uiLiveData != null) {
                uiLiveData.postValue(nShareSourceID);
            }
        }

        @Override
        public void OnStopViewPureComputerAudio(int confinstType, long nShareSourceID) {
            ZMLog.i(getLogTag(), "OnStopViewPureComputerAudio nShareSourceID: %d", nShareSourceID);
            // Unlike the start callback, stopping publishes on a single channel only.
            ZmCommonShareUtils.onShareStatusChanged();
            ZmMutableLiveData liveData = getShareLiveData(ZmShareLiveDataType.STOP_VIEW_PURE_COMPUTER_AUDIO);
            if (liveData != null) {
                liveData.setValue(nShareSourceID);
            }
        }

        @Override
        public void OnNewShareSourceViewable(int confinstType, long shareSourceUserID) {
            ZMLog.d(getLogTag(), "OnNewShareSourceViewable, instType:%d, nShareSourceUserID=%d", confinstType, shareSourceUserID);
            if (viewModel2 == null) {
                return;
            }
            // The new source's user ID goes to the model as the active sharer, and then the source
            // is refreshed for the same instance type and user.
            ShareConfPipModel model = (ShareConfPipModel) viewModel2.getConfModel(ZmShareConfModel.class.getName());
            if (model != null) {
                model.sinkShareActiveUser(shareSourceUserID);
            }

            ZmCommonShareUtils.refreshShareSource(confinstType, shareSourceUserID);
        }

        @Override
        public void OnShareContentSizeChanged(int nConfInstType, long nShareSourceID) {
            ZMLog.d(getLogTag(), "OnShareContentSizeChanged, instType:%d, nShareSourceUserID=%d", nConfInstType, nShareSourceID);
            if (viewModel2 == null) {
                return;
            }
            ShareConfPipModel model = (ShareConfPipModel) viewModel2.getConfModel(ZmShareConfModel.class.getName());
            if (model != null) {
                // Re-renders with the model's current content view type, so the layout is rebuilt
                // without changing the type.
                model.refreshShareUI(model.getShareContentViewType());
            }
        }

        @Override
        public void OnShareSettingTypeChanged(int confinstType, int eType) {
            ZMLog.i(getLogTag(), "OnShareSettingTypeChanged eType: %d", eType);
            ZmCommonShareUtils.onShareSettingTypeChanged();
            ZmMutableLiveData liveData = getShareLiveData(ZmShareLiveDataType.SHARE_SETTING_TYPE_CHANGED);
            if (liveData != null) {
                liveData.setValue(true);
            }
        }

        @Override
        public void OnShareSourceSendStatusChanged(int confinstType, long nShareSourceID, boolean bPaused) {
            ZMLog.i(getLogTag(), "OnShareSourceSendStatusChanged bPaused: %b", bPaused);
            ZmMutableLiveData liveData = getShareLiveData(ZmShareLiveDataType.SHARE_SEND_STATUS_CHANGED);
            if (liveData != null) {
                liveData.setValue(bPaused);
            }
        }

        @Override
        public void OnShareSourceAnnotationSupportPropertyChanged(int confinstType, long nShareSourceID, boolean bSupportAnnotation) {
            ZMLog.i(getLogTag(), "OnShareSourceAnnotationSupportPropertyChanged bSupportAnnotation: %b", bSupportAnnotation);
            if (viewModel2 == null) {
                return;
            }
            ShareConfPipModel model = (ShareConfPipModel) viewModel2.getConfModel(ZmShareConfModel.class.getName());
            if (model == null) {
                return;
            }
            // The change is dropped while annotation is both locked and active. In that case
            // neither the live data nor the model's annotate-support check runs.
            if (ZmCommonShareUtils.isAnnotationLocked() && AnnotationManager.getInstance().isAnnotationActive()) {
                return;
            }
            ZmMutableLiveData liveData = getAnnotationData(ZmAnnotationLiveDataType.SHARE_ANNOTATION_SUPPORT_CHANGED);
            if (liveData != null) {
                // Bundles the source ID, the constant -1 and the new support flag for observers.
                liveData.setValue(new ShareAnnotationSupportInfo(nShareSourceID, -1, bSupportAnnotation));
            }
            model.checkAnnotateSupport(confinstType);
            IZmMeetingService service = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
            // With no meeting service this is false, and only the immersive-fragment check below
            // can trigger the visibility change.
            boolean isViewShareUI = service != null ? service.isViewShareUI(viewModel2) : false;

            if (isViewShareUI || MeetingCommonUtils.isInImmersiveShareFragment()) {
                model.changeShareViewVisibility2(confinstType, false);
            }
        }

        @Override
        public void OnShareSourceVideoMergeStatusChanged(int confinstType, long nShareSourceID, boolean bMerged) {
            ZMLog.i(getLogTag(), "OnShareSourceVideoMergeStatusChanged nShareSourceID: %d, bMerged = %b", nShareSourceID, bMerged);
            ZmMutableLiveData liveData = getShareLiveData(ZmShareLiveDataType.SHARE_SOURCE_VIDEO_MERGE_STATUS_CHANGED);
            if (liveData != null) {
                liveData.setValue(bMerged);
            }
        }

        @Override
        public void OnShareToBORoomsAvailableStatusChanged(int confinstType, boolean bAvailable) {
            ZMLog.i(getLogTag(), "OnShareToBORoomsAvailableStatusChanged bAvailable = %b", bAvailable);
        }

        @Override
        public void OnShareSourceToBORoomsStatusChanged(int confinstType, long nShareSourceID, boolean bMerged) {
            ZMLog.i(getLogTag(), "OnShareSourceToBORoomsStatusChanged nShareSourceID: %d, bMerged = %b", nShareSourceID, bMerged);
        }

        @Override
        public void OnShareSourceContentTypeChanged(int confinstType, long nShareSourceID, int eContentType) {
            ZMLog.i(getLogTag(), "OnShareSourceContentTypeChanged nShareSourceID:%d, eContentType:%d", nShareSourceID, eContentType);
        }

        @Override
        public void OnShareSourceClosed(int nConfinstType, long nShareSourceUserID) {
            ZMLog.d(getLogTag(), "OnShareSourceClosed, instType:%d, nShareSourceUserID=%d",
                    nConfinstType, nShareSourceUserID);

            // The first three steps run even when viewModel2 is null. Only the model update at the
            // end depends on it: the preferred-sharer reset, the close notice and the source
            // refresh for the closed user.
            ZmContextManager.getInstance().resetPreferredShareUserIfExpired(nConfinstType, nShareSourceUserID);
            ZmCommonShareUtils.onShareSourceClosed(nConfinstType, nShareSourceUserID);
            ZmCommonShareUtils.refreshShareSource(nConfinstType, nShareSourceUserID);
            if (viewModel2 == null) {
                return;
            }
            ShareConfPipModel model = (ShareConfPipModel) viewModel2.getConfModel(ZmShareConfModel.class.getName());
            if (model != null) {
                model.sinkShareActiveUser(nShareSourceUserID);
            }

        }

        @Override
        public void OnStartReceivingShareContent(int nConfInstType, long nShareSourceID) {
            ZMLog.d(getLogTag(), "OnStartReceivingShareContent, instType:%d, nShareSourceUserID=%d", nConfInstType, nShareSourceID);

            if (viewModel2 == null) {
                return;
            }
            ShareConfPipModel model = (ShareConfPipModel) viewModel2.getConfModel(ZmShareConfModel.class.getName());
            if (model != null) {
                // Hands the instance type and source ID to the model, which handles the receiving
                // status.
                model.sinkShareUserReceivingStatus(nConfInstType, nShareSourceID);
            }
        }

        @Override
        public void OnPTStartAppShare(int confinstType, String app, String vendor, String previewUrl, boolean bFromDeepLink) {
            ZMLog.i(getLogTag(), "OnPTStartAppShare app:%s, vendor:%s, previewUrl:%s, bFromDeepLink:%s", app, vendor, previewUrl, bFromDeepLink);
            ZmMutableLiveData liveData = getShareLiveData(ZmShareLiveDataType.PT_START_APPSHARE);
            if (liveData != null) {
                // All five callback arguments travel to observers in one ListEntry.
                liveData.setValue(new ListEntry(confinstType, app, vendor, previewUrl, bFromDeepLink));
            }
        }

        @Override
        public void OnLeaveRemoteControllingStatus(int nConfInstType, long nShareSourceUserID) {
            ZMLog.d(getLogTag(), "OnLeaveRemoteControllingStatus, instType:%d, nShareSourceUserID=%d", nConfInstType, nShareSourceUserID);
            if (viewModel2 == null) {
                return;
            }
            ShareConfPipModel model = (ShareConfPipModel) viewModel2.getConfModel(ZmShareConfModel.class.getName());
            if (model != null) {
                model.onRemoteControlStartedEvent(nConfInstType, nShareSourceUserID);
            }
        }

        @Override
        public void OnEnterRemoteControllingStatus(int nConfInstType, long nShareSourceUserID) {
            ZMLog.d(getLogTag(), "OnEnterRemoteControllingStatus, instType:%d, nShareSourceUserID=%d", nConfInstType, nShareSourceUserID);
            if (viewModel2 == null) {
                return;
            }
            ShareConfPipModel model = (ShareConfPipModel) viewModel2.getConfModel(ZmShareConfModel.class.getName());
            if (model != null) {
                model.onRemoteControlStartedEvent(nConfInstType, nShareSourceUserID);
            }
        }

        @Override
        public void OnGotRemoteControlPrivilege(int nConfInstType, long nShareSourceUserID) {
            ZMLog.d(getLogTag(), "OnGotRemoteControlPrivilege, instType:%d, nShareSourceUserID=%d", nConfInstType, nShareSourceUserID);
            if (viewModel2 == null) {
                return;
            }
            ShareConfPipModel model = (ShareConfPipModel) viewModel2.getConfModel(ZmShareConfModel.class.getName());
            if (model != null) {
                model.onRemoteControlPrivilegeEvent(nConfInstType, nShareSourceUserID);
            }
        }

        @Override
        public void OnLostRemoteControlPrivilege(int nConfInstType, long nShareSourceUserID) {
            ZMLog.d(getLogTag(), "OnLostRemoteControlPrivilege, instType:%d, nShareSourceUserID=%d", nConfInstType, nShareSourceUserID);
            // The privilege-lost flag is set before the viewModel2 check, so it is recorded even
            // when no model can be told.
            ZmContextManager.getInstance().setPrivilegeLost(true);
            if (viewModel2 == null) {
                return;
            }
            ShareConfPipModel model = (ShareConfPipModel) viewModel2.getConfModel(ZmShareConfModel.class.getName());
            if (model != null) {
                model.onRemoteControlPrivilegeEvent(nConfInstType, nShareSourceUserID);
            }
        }

        @Override
        public void OnStartSendShare(int nConfInstType) {
            // The base behaviour runs first. The model's active sharer is then reset to 0L, the
            // same user ID that showShareInThumbnail treats as no sharer.
            super.OnStartSendShare(nConfInstType);
            if (viewModel2 == null) {
                return;
            }
            ShareConfPipModel model = (ShareConfPipModel) viewModel2.getConfModel(ZmShareConfModel.class.getName());
            if (model != null) {
                model.sinkShareActiveUser(0L);
            }
        }

        @Override
        public void OnStopSendShare(int nConfInstType) {
            // Mirrors OnStartSendShare: the base call first, then the active sharer is reset to
            // 0L.
            super.OnStopSendShare(nConfInstType);
            if (viewModel2 == null) {
                return;
            }
            ShareConfPipModel model = (ShareConfPipModel) viewModel2.getConfModel(ZmShareConfModel.class.getName());
            if (model != null) {
                model.sinkShareActiveUser(0L);
            }
        }
    };

    public ShareUnitHolder getShareUnitHolder() {
        return shareUnitHolder;
    }

    @Override
    protected String getLogTag() {
        return "ZmShareViewModel";
    }

    public void onShareSessionStateChanged(int sessionState) {
        // Only session state 2 acts. It refreshes the scene and then shows the waiting indicator,
        // unless shareWaitingPending is set; every other state is ignored.
        if (sessionState == 2) {
            refreshScene();
            if (!shareWaitingPending) {
                showShareWait(true);
            }
        }
    }

    public void onShareUserReceivingStatus(int confInstType, long userId) {
        if (viewModel2 == null) {
            return;
        }
        // The flag is cleared before any lookup, so a failed user or status lookup below still
        // ends the pending phase.
        pendingShareUpdate = false;
        CmmUser user = ZmVideoMultiInstHelper.getConfInst(confInstType).getUserById(userId);
        if (user == null) {
            ZMLog.e(getLogTag(), "onShareUserReceivingStatus, cannot get user. userId=%d", userId);
            return;
        }
        ConfAppProtos.CmmShareStatus shareStatus = user.getShareStatusObj();
        if (shareStatus == null) {
            ZMLog.e(getLogTag(), "onShareUserReceivingStatus, cannot get share status. userId=%d", userId);
            return;
        }
        boolean receiving = shareStatus.getIsReceiving();
        ZMLog.i(getLogTag(), "onShareUserReceivingStatus, userId=%d, isReceiving=%b", userId, receiving);
        // Three outcomes. Receiving latches receivingShare and hides the wait. Not receiving
        // before any latch shows the wait. Not receiving after the latch leaves the indicator
        // unchanged.
        if (receiving) {
            receivingShare = true;
            showShareWait(false);
        } else if (!receivingShare) {
            ZMLog.i(getLogTag(), "onShareUserReceivingStatus, before show waiting");
            showShareWait(true);
        }
    }

    private boolean isInMainUnit() {
        // False when no view model is attached, so the main-unit-only branches elsewhere are
        // skipped in that case.
        return viewModel2 != null && viewModel2.isMainUnit();
    }

    /**
     * 模式变化,包括主界面和副界面都处理
     */
    @Override
    public void onSceneChanged(ZmSceneUIInfo oldScene, ZmSceneUIInfo newScene) {
        // Leaving a share scene takes priority: when the old scene was a share scene, the new
        // scene is not checked.
        if (oldScene != null && oldScene.isShareScene(false, isInMainUnit())) {
            //离开场景处理
            switchOutFromShare(false);
        } else if (newScene != null && newScene.isShareScene(false, isInMainUnit())) {
            switchOutFromShare(true);//进入场景处理
        }
    }

    /**
     * Despite its name, this handles both directions. With false it only signals
     * SWITCHOUT_FROM_SHARE. With true it reports this user's own node ID as the receiving status,
     * but only when the visible share status is 3.
     */
    private void switchOutFromShare(boolean isIn) {
        if (viewModel2 == null) {
            return;
        }
        if (!isIn) {
            ZmMutableLiveData liveData = getShareLiveData(ZmShareLiveDataType.SWITCHOUT_FROM_SHARE);
            if (liveData != null) {
                liveData.setValue(true);
            }
            return;
        }
        Integer status = ZmShareMultiInstHelper.getInstance().getSettingsByInstType().getVisibleShareStatus(ZmCommonShareUtils.getDefaultShareConfInstType());
        // The null check must come before the comparison with 3, because that comparison unboxes
        // the Integer and would throw NullPointerException on null.
        if (status == null) {
            return;
        }
        if (status != 3) {
            return;
        }
        CmmUser cmmUser = ZmVideoMultiInstHelper.getMyself();
        if (cmmUser == null) {
            return;
        }
        ShareConfPipModel model = (ShareConfPipModel) viewModel2.getConfModel(ZmShareConfModel.class.getName());
        if (model == null) {
            return;
        }
        // Uses the current conf instance's type, not the default share instance type used for the
        // status lookup above.
        model.sinkShareUserReceivingStatus(ZmVideoMultiInstHelper.getCurrentConfInst().getConfinstType(), cmmUser.getNodeId());
    }

    public boolean isBigShareView() {
        return isBigShareView;
    }

    public boolean isShareAvailable() {
        return true;
    }

    public void setBigShareView(boolean showBig) {
        // Setting the same value does nothing, so the units are not hidden and the scene is not
        // refreshed.
        if (isBigShareView == showBig) {
            return;
        }
        isBigShareView = showBig;
        // Marks a layout flip in progress, so checkShowShareInMainUnit does not raise the waiting
        // indicator until a receiving status clears this flag.
        pendingShareUpdate = true;
        hideThumbnailShareUnit();
        // Example of switching from big to small: the share view visibility is collapsed and the
        // share unit hidden. switchOutFromShare(false) then signals the switch-out, and
        // refreshScene puts video in the main unit and share content in the thumbnail.
        if (showBig) {
            hideVideoUnit();
        } else {
            if (viewModel2 != null) {
                ShareConfPipModel model = (ShareConfPipModel) viewModel2.getConfModel(ZmShareConfModel.class.getName());
                if (model != null) {
                    model.changeShareViewVisibility2(ShareUiNotifier.getInstance().getStateType(false), false);
                }
            }
            hideShareUnit();
        }
        switchOutFromShare(showBig);
        // Both hide branches leave units empty; refreshScene fills them again according to the new
        // isBigShareView.
        refreshScene();
    }

    private void hideShareUnit() {
        ViewCallback shareUnit = getShareUnitHolder().getShareUnit();
        if (shareUnit != null) {
            // onConfirmed(true) is the hide signal for the share unit; hideVideoUnit sends the
            // same signal to the video unit.
            shareUnit.onConfirmed(true);
        }
    }

    private void hideThumbnailShareUnit() {
        ShareThumbnailUnit thumbNail = getShareUnitHolder().getThumbnailUnit();
        if (thumbNail != null) {
            thumbNail.setVisible(false);
        }
    }

    private void hideVideoUnit() {
        ViewCallback shareUnit = getShareUnitHolder().getVideoUnit();
        if (shareUnit != null) {
            shareUnit.onConfirmed(true);
        }
    }

    private void setThumbnailUser(int confinstType, long userId, boolean isShowShare) {
        ShareThumbnailUnit shareUnit = getShareUnitHolder().getThumbnailUnit();
        ZMLog.d(getLogTag(), "setUserId isShowShare=%b", isShowShare);
        if (shareUnit != null) {
            // isShowShare is !isBigShareView from both callers. It is true when called from
            // showShareInThumbnail and false when called from showVideoInThumbnail.
            shareUnit.setUser(confinstType, userId, isShowShare);
        }
    }


    public void updateShareTitle() {
        // Also fired by checkShowShareInMainUnit each time an active share is shown in the main
        // unit.
        ZmMutableLiveData liveData = getShareLiveData(ZmShareLiveDataType.SHARE_UPDATESHARINGTITLE);
        if (liveData != null) {
            liveData.setValue(true);
        }
    }

    /**
     * Called only after a successful single or double tap. It publishes the raw touch point, not
     * the converted one, truncated to int, so (12.9, 40.2) becomes (12, 40).
     */
    private void sendMouseMove(float x, float y) {
        ZMLog.d(getLogTag(), "moveMouse() called with: rawX = [" + x + "], rawY = [" + y + "]");

        ZmMutableLiveData liveData = getShareLiveData(ZmShareLiveDataType.REMOTE_CONTROL_MOUSE_MOVE_TO);
        if (liveData != null) {
            liveData.setValue(new Point((int) x, (int) y));
        }
    }

    public boolean canRemoteControl() {
        if (viewModel2 == null) {
            // A missing view model is reported as an error and blocks remote control; a missing
            // meeting service blocks it silently.
            ErrorReporter.reportNullPointer("canRemoteControl");
            return false;
        }
        IZmMeetingService service = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        if (service == null) {
            return false;
        }
        return service.ismInRemoteControlMode(viewModel2);
    }

    private long getShareRenderInfo() {
        ZmVirtualBackgroundView virtualBackgroundView = getShareUnitHolder().getShareUnit();
        if (virtualBackgroundView == null) {
            // 0 when there is no share unit; callers pass this value on to the settings calls
            // unchanged.
            return 0;
        }
        return virtualBackgroundView.getRenderInfo();
    }

    public boolean isPointInRenderArea(float rawX, float rawY) {
        ZmVirtualBackgroundView virtualBackgroundView = getShareUnitHolder().getShareUnit();
        if (virtualBackgroundView != null) {
            // With no share unit, no point counts as inside the render area.
            return virtualBackgroundView.containsPoint(rawX, rawY);
        }
        return false;
    }


    public boolean enterBigShareView() {
        // Returns true only on an actual switch to big view. Unlike setBigShareView, it neither
        // sets pendingShareUpdate nor hides units before refreshing.
        if (isBigShareView) {
            return false;
        }
        if (ZmVideoMultiInstHelper.isBigShareViewBlocked()) {
            return false;
        }
        if (!ZmVideoMultiInstHelper.canEnterBigShareView()) {
            return false;
        }
        isBigShareView = true;
        refreshScene();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only outside the main unit is a pending share launch started, using the application
        // context; without a context it stays pending.
        if (!isInMainUnit() && ShareLaunchHelper.getInstance().isPending()) {
            Context context = ZmBaseApplication.getAppContext();
            if (context == null) {
                return;
            }
            ShareLaunchHelper.getInstance().launch(context);
        }
    }

    public void refreshShareViewOrSwitch() {
        // enterBigShareView already refreshes when it succeeds, so refreshing here only on false
        // avoids a second refresh.
        if (!enterBigShareView()) {
            refreshScene();
        }
    }

    public void requestDisableToolbarAutoHide() {
        ZMLog.d(getLogTag(), "disableToolbarAutoHide: ");
        // Sends an event on the conference channel; the value is always true.
        ZmMutableLiveData liveData = getConfLiveData(ZmConfLiveDataType.DISABLE_TOOLBAR_AUTOHIDE);
        if (liveData != null) {
            liveData.setValue(true);
        }
    }

    public void hideToolbarDelayed() {
        ZMLog.d(getLogTag(), "hideToolbarDefaultDelayed: ");
        ZmMutableLiveData liveData = getConfLiveData(ZmConfLiveDataType.HIDE_TOOLBAR_DEFAULT_DELAYED);
        if (liveData != null) {
            liveData.setValue(true);
        }
    }

    public void setShareWaitingPending(boolean pending) {
        // Read only by onShareSessionStateChanged.
        shareWaitingPending = pending;
    }

    public void showShareWait(boolean isShow) {
        ZmMutableLiveData liveData = getShareLiveData(ZmShareLiveDataType.SHOW_SHARE_WAIT);
        if (liveData != null) {
            // The waiting indicator and annotation enablement always move in opposite directions.
            // Showing the wait disables annotation, and hiding it enables annotation.
            liveData.setValue(isShow);
        }
        ZmMutableLiveData shareAnnoEnable = getAnnotationData(ZmAnnotationLiveDataType.SHAREVIEW_ANNOTATIONENABLE);
        if (shareAnnoEnable != null) {
            shareAnnoEnable.setValue(!isShow);
        }
    }

    @Override
    public void onCreated() {
        super.onCreated();
        // The annotation listener is added only outside the main unit; the share listener below is
        // added in both cases.
        if (!isInMainUnit()) {
            AnnotationManager.getInstance().addListener(annotationListener);
        }
        ShareUiNotifier.getInstance().addListener(shareUiListener);
    }

    @Override
    public void onDestroyed() {
        super.onDestroyed();
        if (isInMainUnit()) {
            // In the main unit, the share unit stays visible while annotation is on and is hidden
            // otherwise.
            if (!AnnotationManager.getInstance().isAnnotationOn()) {
                hideShareUnit();
            }
        } else {
            // Outside the main unit, the annotation manager is released first and isAnnotationOn
            // is checked afterwards. Only when it reports off are the share unit hidden and this
            // user's share stopped.
            AnnotationManager.getInstance().release();
            if (!AnnotationManager.getInstance().isAnnotationOn()) {
                hideShareUnit();
                dismissShareControls();
            }
        }
        // Runs in both branches, so share callbacks stop reaching this handler after destruction.
        ShareUiNotifier.getInstance().removeListener(shareUiListener);
    }

    @Override
    public void refreshScene() {
        // The main unit is updated before the share view; both read isBigShareView to choose
        // between thumbnail and main placement.
        updateMainUnit();
        updateShareView();
    }

    public void updateShareView() {
        if (isBigShareView) {
            checkShowShareInMainUnit();
        } else {
            showShareInThumbnail();
        }
    }

    public void updateMainUnit() {
        if (isBigShareView) {
            // In big view, a suppressed thumbnail-video state leaves the thumbnail exactly as it
            // is, not hidden.
            if (ThumbnailVideoState.isSuppressed()) {
                return;
            }
            showVideoInThumbnail();
        } else {
            showVideoInMainUnit();
        }
    }

    /**
     * 显示主界面分享内容
     */
    private void checkShowShareInMainUnit() {
        ZMLog.d(getLogTag(), "checkShowShareInMainUnit: ");
        // Repeats isInMainUnit inline: false when no view model is attached.
        boolean inMain = viewModel2 != null && viewModel2.isMainUnit();
        ShareSourceInfo info = ShareUiNotifier.getInstance()
                .getState(inMain);

        ZMLog.i(getLogTag(), "shareActiveUser=%s", info.getUserId());

        // With an active share, the share unit is needed; without one the method returns before
        // the title update. Otherwise the title updates and the share starts even when the waiting
        // indicator was just raised.
        if (info.hasActiveShare()) {
            ZmVirtualBackgroundView shareUnit = getShareUnitHolder().getShareUnit();
            if (shareUnit == null) {
                return;
            }
            ShareSourceInfo shareSourceInfo = shareUnit.getRenderer();

            // The wait shows only outside a layout flip, and only when the unit has no renderer or
            // its renderer's sharer does not match. Example: the unit renders user 5 and the state
            // names user 7; the mismatch shows the wait before the unit switches to user 7.
            if (!pendingShareUpdate &&
                    (shareSourceInfo == null||!ZmCommonShareUtils.isSharerMatch(shareSourceInfo.getConfInstType(), shareSourceInfo.getUserId(), inMain))) {
                ZMLog.d(getLogTag(), "checkShowShareInMainUnit: showwaiting");
                showShareWait(true);
            }
            updateShareTitle();
            startShareInMainUnit(info.getConfInstType(), info.getUserId());
        } else {
            // No active share: the share unit is hidden and any waiting indicator is cleared.
            hideShareUnit();
            showShareWait(false);
        }
    }

    /**
     * 副界面显示分享内容
     */
    private void showShareInThumbnail() {
        boolean inMain = viewModel2 != null && viewModel2.isMainUnit();
        // Reached only from updateShareView when not in big view, so the thumbnail user is always
        // set with isShowShare true.
        ShareSourceInfo info = ShareUiNotifier.getInstance().getState(inMain);
        // User ID 0 means no sharer, so the thumbnail is hidden, not pointed at a user.
        if (info.getUserId() == 0) {
            hideThumbnailShareUnit();
            return;
        }

        if (ZmVideoMultiInstHelper.shouldHideThumbnail()) {
            hideThumbnailShareUnit();
            return;
        }
        ZMLog.d(getLogTag(), "showShareInThumbnail mIsBigShareView=%b", isBigShareView);
        setThumbnailUser(info.getConfInstType(), info.getUserId(), !isBigShareView);
    }

    /**
     * 主界面显示视频内容
     */
    private void showVideoInMainUnit() {
        int confInstType = ZmVideoMultiInstHelper
                .getConfInstType(isInMainUnit());
        IZmMeetingService service = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        // A missing meeting service yields 0, which takes the hide branch. Only positive IDs are
        // shown.
        long activeUserId = service != null ? service.getActiveUserIdInDefaultConf(confInstType) : 0;
        if (activeUserId > 0) {
            ZMLog.d(getLogTag(), "showVideoInMainUnit");
            // Despite its name, startShareInThumbnailUnit sends the user to the video unit after
            // hiding the share unit.
            startShareInThumbnailUnit(confInstType, activeUserId);
        } else {
            hideVideoUnit();
        }
    }

    /**
     * 副界面显示视频内容
     */
    private void showVideoInThumbnail() {
        // Three checks in order hide the thumbnail: the share-side hide rule, no active user, then
        // the general thumbnail hide rule. Reached from updateMainUnit in big view, so isShowShare
        // ends up false.
        if (ZmCommonShareUtils.shouldHideThumbnailVideo()) {
            hideThumbnailShareUnit();
            return;
        }
        int confInstType = ZmVideoMultiInstHelper
                .getConfInstType(isInMainUnit());
        IZmMeetingService service = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        long activeUser = service != null ? service.getActiveUserIdInDefaultConf(confInstType) : 0;
        //获取激活用户
        if (activeUser == 0) {
            hideThumbnailShareUnit();
            return;
        }
        if (ZmVideoMultiInstHelper.shouldHideThumbnail()) {
            hideThumbnailShareUnit();
            return;
        }
        ZMLog.d(getLogTag(), "showVideoInThumbnail");
        setThumbnailUser(confInstType, activeUser, !isBigShareView);
    }

    private void startShareInMainUnit(int confInstType, long userId) {
        ZMLog.d(getLogTag(), "startShare() called with: confinstyype = [" + confInstType + "], userId = [" + userId + "]");

        // The video unit is hidden before the share unit gets the new source, so both never show
        // at once from this path.
        hideVideoUnit();
        ViewCallback shareUnit = getShareUnitHolder().getShareUnit();
        if (shareUnit != null) {
            shareUnit.onEvent(new ShareSourceInfo(confInstType, userId));
        }
    }

    private void startShareInThumbnailUnit(int confInstType, long userId) {
        // The reverse of startShareInMainUnit: the share unit is hidden first, then the video unit
        // receives the user.
        hideShareUnit();
        ViewCallback cast = getShareUnitHolder().getVideoUnit();
        if (cast != null) {
            cast.onEvent(new ShareSourceInfo(confInstType, userId));
        }
    }

    public void resetBigShareView() {
        // Only resets the flag. The units stay as they are until the next refreshScene.
        isBigShareView = true;
    }

    public boolean onRemoteControlDoubleTap(float rawX, float rawY) {
        if (!canRemoteControl()) {
            return false;
        }
        ZmVirtualBackgroundView virtualBackgroundView = getShareUnitHolder().getShareUnit();
        if (virtualBackgroundView == null) {
            return false;
        }
        // Raw screen coordinates are truncated to int and mapped by the share view; a null mapping
        // means the point is not usable, and the tap is rejected.
        Point point = virtualBackgroundView.convertPoint(new Point((int) rawX, (int) rawY));
        if (point == null) {
            return false;
        }
        boolean result = ZmShareMultiInstHelper.getInstance().getCurrentSettings()
                .remoteControlDoubleTap(getShareRenderInfo(), point.x, point.y);
        if (result) {
            // Only on success is the raw point echoed through sendMouseMove.
            sendMouseMove(rawX, rawY);
        }
        else {
            ZMLog.d(getLogTag(), "remoteControlDoubleTap call remoteControlDoubleTap fail");
        }
        return result;
    }

    public boolean onRemoteControlSingleMove(float rawX, float rawY) {
        ZMLog.d(getLogTag(), "remoteControlSingleMove() called with: viewX = [" + rawX + "], viewY = [" + rawY + "]");
        // There is no canRemoteControl check here. The result comes straight from the settings
        // call, using the render info of the unit already fetched.
        ZmVirtualBackgroundView virtualBackgroundView = getShareUnitHolder().getShareUnit();
        if (virtualBackgroundView == null) {
            return false;
        }
        Point point = virtualBackgroundView.convertPoint(new Point((int) rawX, (int) rawY));
        if (point == null) {
            return false;
        }
        ZMLog.d(getLogTag(), "remoteControlSingleMove: point " + point.toString());

        return ZmShareMultiInstHelper.getInstance().getCurrentSettings()
                .remoteControlSingleMove(virtualBackgroundView.getRenderInfo(), point.x, point.y);
    }

    public boolean onRemoteControlKeyInput(int keyCode) {
        // No gate or share-unit check; without a share unit the render info passed is 0.
        return ZmShareMultiInstHelper.getInstance().getCurrentSettings()
                .remoteControlKeyInput(getShareRenderInfo(), keyCode);
    }

    public boolean sendCharInput(String c) {
        // Same pattern as key input: the string goes straight to the settings with the current
        // render info.
        return ZmShareMultiInstHelper.getInstance().getCurrentSettings()
                .remoteControlCharInput(getShareRenderInfo(), c);
    }

    public boolean onRemoteControlLongPress(float rawX, float rawY) {
        // Same gating and point mapping as the taps, but a successful long press does not echo a
        // mouse move.
        if (!canRemoteControl()) {
            return false;
        }
        ZMLog.d(getLogTag(), "remoteControlLongPress() called with: viewX = [" + rawX + "], viewY = [" + rawY + "]");
        ZmVirtualBackgroundView virtualBackgroundView = getShareUnitHolder().getShareUnit();
        if (virtualBackgroundView == null) {
            return false;
        }
        Point point = virtualBackgroundView.convertPoint(new Point((int) rawX, (int) rawY));
        if (point == null) {
            return false;
        }
        return ZmShareMultiInstHelper.getInstance().getCurrentSettings()
                .remoteControlLongPress(getShareRenderInfo(), point.x, point.y);
    }

    public boolean onRemoteControlScroll(float fromRawX, float fromRawY, float toRawX, float toRawY) {
        if (!canRemoteControl()) {
            return false;
        }
        boolean result = false;
        // The timestamp is updated as soon as the throttle passes, even if the gesture turns out
        // horizontal and is not forwarded, so a dropped horizontal swipe still starts a new 150 ms
        // window.
        if (SystemClock.elapsedRealtime() - lastScrollTime > SCROLL_THROTTLE_MS) {
            lastScrollTime = SystemClock.elapsedRealtime();
            float xDiff = Math.abs(toRawX - fromRawX);
            float yDiff = Math.abs(toRawY - fromRawY);
            // only vertical scrolling is forwarded
            if (xDiff < yDiff) {
                // Example: a drag from (100, 200) to (110, 260) gives xDiff 10 and yDiff 60.
                // Because 60 is greater than 0 the value is -1; an upward drag gives 1, and the x
                // amount sent is 0.
                float scrollValue = (toRawY - fromRawY) > 0 ? -1 : 1;
                result = ZmShareMultiInstHelper.getInstance().getCurrentSettings()
                        .remoteControlDoubleScroll(getShareRenderInfo(), 0, scrollValue);
            }

        }
        // False when throttled, horizontal or rejected by the settings call.
        return result;
    }

    public boolean onRemoteControlSingleTap(float rawX, float rawY) {
        if (!canRemoteControl()) {
            return false;
        }
        ZmVirtualBackgroundView virtualBackgroundView = getShareUnitHolder().getShareUnit();
        if (virtualBackgroundView == null) {
            return false;
        }
        Point point = virtualBackgroundView.convertPoint(new Point((int) rawX, (int) rawY));
        if (point == null) {
            return false;
        }
        // On success the raw touch point is echoed as a mouse move, as with the double tap.
        boolean result = ZmShareMultiInstHelper.getInstance().getCurrentSettings()
                .remoteControlSingleTap(getShareRenderInfo(), point.x, point.y);
        if (result) {
            sendMouseMove(rawX, rawY);
        }
        else {
            ZMLog.d(getLogTag(), "remoteControlSingleTap call remoteControlSingleTap fail");
        }
        return result;
    }

    public void clearReceivingStatus() {
        // After this reset, the next not-receiving status shows the waiting indicator again.
        receivingShare = false;
    }

    public void onShareFlashDetected() {
        ZMLog.d(getLogTag(), "onFlashDetected");

        // Signals on the conference channel DIM_SHARE_VIDEO, which is separate from the
        // SHARE_CONTENT_FLASH_DETECTED share signal sent by the listener.
        ZmMutableLiveData liveData = getConfLiveData(ZmConfLiveDataType.DIM_SHARE_VIDEO);
        if (liveData != null) {
            liveData.setValue(true);
        }

    }
}
