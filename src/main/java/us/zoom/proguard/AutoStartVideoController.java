/*
 * Decides which user's video the speaker view's active-video unit and thumbnail unit show,
 * reacting to conference status, group video status and data size events, rotation and
 * subscription changes. Most paths end in refreshScene, which places my own video (live, or a
 * camera preview before connecting), then picks an active user from the count of clients not on
 * hold, then removes the fade view. exchangedMode, read through shouldUseActiveVideo, chooses
 * between the active-video path and the thumbnail path. handledKeys lets a one-shot action run
 * once for each stretch of two or more users and re-arms it when the count falls below two. The
 * mode and preview flags survive recreation through saveMembers and restoreMembers.
 */
package us.zoom.proguard;

import com.belrozo.videobox.conference.jni.confinst.IConfStatus;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ZoomUiModeHelper;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.CmmUserList;
import com.belrozo.videobox.confapp.VideoSessionMgr;
import com.belrozo.videobox.confapp.gr.GRMgr;
import com.belrozo.videobox.confapp.meeting.ConfParams;
import com.belrozo.videobox.conference.jni.confinst.IConfInst;
import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.ZmConfPipViewModel;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmSceneUIInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import us.zoom.common.render.ZmRenderOperationType;
import us.zoom.core.helper.ZMLog;

public class AutoStartVideoController extends ZmSceneUIHandler {

    /**
     * Guards the single refreshScene that updateSubscription does for selector 1 while two or more
     * clients are present.
     */
    private static final String KEY_UPDATE_CONTENT_SUBSCRIPTION = "updateContentSubscription";

    /**
     * checkShowActiveUnit and checkShowShareUnit both use this key, so once either one pins the
     * chosen user, both fall back to manual selection or 1L until the count drops below two.
     */
    private static final String KEY_CHECK_SHOW_ACTIVE_VIDEO = "checkShowActiveVideo";

    /**
     * Guards the single updateUnits call that updateSubscription makes for selector 0 while two or
     * more clients are present.
     */
    private static final String KEY_UPDATE_UNITS = "updateUnits";

    /**
     * When true, and the view is neither in GR nor picture-in-picture and has more than one
     * client, shouldUseActiveVideo returns false and the thumbnail path is taken.
     */
    private boolean exchangedMode = false;

    /**
     * Read only when always-show-preview is on; it then gates the camera preview before
     * connecting.
     */
    private boolean canStartPreview = true;

    /**
     * Filled from the bundle by restoreMembers and exposed by isVideoDisabled; saveMembers writes
     * that key from ConfParams, not from this field.
     */
    private boolean videoDisabled = false;

    private boolean audioDisabled = false;

    // Marks one-shot actions already done while two or more users are present.
    @NonNull
    private HashMap<String, String> handledKeys = new HashMap<>();

    /**
     * Holds the active-video, thumbnail and secondary UIs; any of them can be null, so every
     * caller checks before use.
     */
    @NonNull
    private UserVideoUIProxy videoUIProxy = new UserVideoUIProxy();

    public AutoStartVideoController(@NonNull ZmBaseConfViewModel zmBaseConfViewModel) {
        super(zmBaseConfViewModel);
    }

    /**
     * Bulk path for batches of more than 100 ids: it skips the per-id match and updates the active
     * user's video outright.
     */
    private void onAllUserVideoStatusChanged() {
        ShareSourceInfo activeUser = getActiveUser();
        if (activeUser != null) {
            updateActiveUserVideo(activeUser);
        }
        ReviewableComponent reviewableUnit = this.videoUIProxy.getActiveVideoUI();
        if (reviewableUnit != null) {
            reviewableUnit.refresh();
        }
    }

    /**
     * Lets both units redraw themselves, for example after a rotation or the first subscription
     * with two or more users.
     */
    private void updateUnits() {
        RenderUnitCallback activeUnit = this.videoUIProxy.getActiveVideoUI();
        if (activeUnit != null) {
            activeUnit.updateUnit();
        }
        UserThumbnailUI shareUnit = this.videoUIProxy.getThumbnailUI();
        if (shareUnit != null) {
            shareUnit.onRefresh();
        }
    }

    /**
     * Unlike the status variant, nothing happens at all when there is no active-video UI.
     */
    private void onAllUserVideoDataSizeChanged() {
        ReviewableComponent reviewableUnit = this.videoUIProxy.getActiveVideoUI();
        if (reviewableUnit == null) {
            return;
        }
        ShareSourceInfo activeUser = getActiveUser();
        if (activeUser != null) {
            updateActiveUserVideo(activeUser);
        }
        reviewableUnit.refresh();
    }

    /**
     * Writes into the active video tracker so that later getActiveUser calls return this user; a
     * missing model is reported instead of thrown.
     */
    private void setActiveUserId(int confInstType, long userId) {
        ZmBaseConfViewModel zmBaseConfViewModel = this.viewModel2;
        if (zmBaseConfViewModel == null) {
            return;
        }
        VideoConfPipModel videoConfPipModel = (VideoConfPipModel) zmBaseConfViewModel.getModel(VideoConfModel.class.getName());
        if (videoConfPipModel != null) {
            videoConfPipModel.getActiveVideoTracker().setActiveUser(confInstType, userId);
        } else {
            ErrorReporter.reportNullPointer("setActiveUserId");
        }
    }

    /**
     * With two or more users and the key unset, the given userId is pinned and the key is set;
     * otherwise the unit shows the manually selected user or 1L. Example: count 2 pins the user, a
     * second call with 2 falls back, and a call with 1 falls back and then clears the key.
     */
    private void checkShowActiveUnit(long userId, int userCount) {
        RenderUnitCallback activeUnit = this.videoUIProxy.getActiveVideoUI();
        if (activeUnit == null) {
            return;
        }
        // Without a video session for the active-video scene, the unit is left unchanged.
        VideoSessionMgr videoObj = ZmVideoMultiInstHelper.getConfInst(ZmVideoMultiInstHelper.Scene.Speaker_ActiveVideo).getVideoObj();
        if (videoObj == null) {
            return;
        }
        if (userCount >= 2 && !this.handledKeys.containsKey(KEY_CHECK_SHOW_ACTIVE_VIDEO)) {
            activeUnit.setUser(new ShareSourceInfo(videoObj.getConfinstType(), userId));
            this.handledKeys.put(KEY_CHECK_SHOW_ACTIVE_VIDEO, KEY_CHECK_SHOW_ACTIVE_VIDEO);
        } else {
            activeUnit.setUser(videoObj.isManualMode() ? new ShareSourceInfo(videoObj.getConfinstType(), videoObj.getSelectedUser())
                    : new ShareSourceInfo(videoObj.getConfinstType(), 1L));
        }
        // Re-arms the one-shot pin once fewer than two users remain.
        if (userCount < 2) {
            this.handledKeys.remove(KEY_CHECK_SHOW_ACTIVE_VIDEO);
        }
        ArrayList<RenderPayload> arrayList = new ArrayList<>();
        // Sent after setUser so that the logo and label flags apply to the newly shown user.
        arrayList.add(new RenderPayload(ZmRenderOperationType.SET_SHOW_ZOOM_LOGO, Boolean.valueOf(shouldShowZoomLogo())));
        arrayList.add(new RenderPayload(ZmRenderOperationType.SET_SHOW_LABEL_EXTENSION, Boolean.valueOf(shouldShowLabelExtension())));
        activeUnit.doRenderOperations(arrayList);
    }

    /**
     * Ignores sources from a different conference instance type and user id 0. With at most two
     * clients it keeps the given user; with more it uses the manual selection or 1L. Example: four
     * clients in automatic mode gives 1L. The UI is touched only while shouldUseActiveVideo holds.
     */
    private void updateActiveUserVideo(@NonNull ShareSourceInfo shareSourceInfo) {
        IConfInst a = ZmVideoMultiInstHelper.getConfInst(ZmVideoMultiInstHelper.Scene.Speaker_ActiveVideo);
        if (a.getConfinstType() != shareSourceInfo.getConfInstType()) {
            return;
        }
        VideoSessionMgr videoObj = a.getVideoObj();
        if (videoObj == null) {
            ZMLog.e(getLogTag(), "updateActiveUserVideo: videoMgr is null");
            return;
        }
        if (shareSourceInfo.getUserId() == 0L) {
            return;
        }
        long userId = a.getClientWithoutOnHoldUserCount(true) <= 2 ? shareSourceInfo.getUserId()
                : videoObj.isManualMode() ? videoObj.getSelectedUser() : 1L;
        if (shouldUseActiveVideo()) {
            RenderUnitCallback activeVideoUI = this.videoUIProxy.getActiveVideoUI();
            if (activeVideoUI == null) {
                return;
            }
            activeVideoUI.setUser(new ShareSourceInfo(shareSourceInfo.getConfInstType(), userId));
            ArrayList<RenderPayload> arrayList = new ArrayList<>();
            arrayList.add(new RenderPayload(ZmRenderOperationType.SET_SHOW_ZOOM_LOGO, Boolean.valueOf(shouldShowZoomLogo())));
            arrayList.add(new RenderPayload(ZmRenderOperationType.SET_SHOW_LABEL_EXTENSION, Boolean.valueOf(shouldShowLabelExtension())));
            activeVideoUI.doRenderOperations(arrayList);
        }
    }

    /**
     * The active user's video is updated only when one of the changed ids is the same user, as
     * judged by isSameUser across instance types, or unconditionally when a view-only user can
     * talk now. The unit is refreshed either way, except when confStatus is missing.
     */
    private void checkUpdateUserVideo(@NonNull UserInstTypeInfos userInstTypeInfos) {
        ReviewableComponent reviewableUnit = this.videoUIProxy.getActiveVideoUI();
        if (reviewableUnit == null) {
            return;
        }
        ShareSourceInfo activeUser = getActiveUser();
        List<Long> userIds = userInstTypeInfos.getUserIds();
        if (activeUser != null && activeUser.getUserId() > 0L) {
            if (!MeetingUtils.isViewOnlyUserCanTalkNow()) {
                // An empty id list skips the scan but still reaches the refresh below.
                if (!CollectionUtils.isEmpty((Collection) userInstTypeInfos.getUserIds())) {
                    IConfStatus confStatus = ZmVideoMultiInstHelper.getConfStatus(userInstTypeInfos.getConfInstType());
                    if (confStatus == null) {
                        ZMLog.e(getLogTag(), "checkUpdateUserVideo: confStatus is null");
                        return;
                    }
                    for (Long userId : userIds) {
                        if (confStatus.isSameUser(userInstTypeInfos.getConfInstType(), userId.longValue(), activeUser.getConfInstType(), activeUser.getUserId())) {
                            updateActiveUserVideo(activeUser);
                            break;
                        }
                    }
                }
            } else {
                updateActiveUserVideo(activeUser);
            }
        }
        reviewableUnit.refresh();
    }

    /**
     * In GR, or when nobody (me included) sends video and at least two clients are present, the
     * thumbnail is confirmed instead of being given a user. Otherwise it receives a status change
     * for the given user.
     */
    private void updateShareUnit(int confInstType, long userId) {
        UserThumbnailUI shareUnit = this.videoUIProxy.getThumbnailUI();
        if (shareUnit == null) {
            return;
        }
        if (GRMgr.getInstance().isInGR()) {
            shareUnit.onConfirmed(true);
            return;
        }
        IConfInst a = ZmVideoMultiInstHelper.getConfInst(ZmVideoMultiInstHelper.Scene.Speaker_Default);
        boolean mySending = ZmVideoMultiInstHelper.isMyVideoSending();
        boolean noOneIsSendingVideo = a.noOneIsSendingVideo();
        if (!mySending && noOneIsSendingVideo && a.getClientWithoutOnHoldUserCount(false) >= 2) {
            shareUnit.onConfirmed(true);
            return;
        }
        shareUnit.onStatusChanged(confInstType, userId, false);
    }

    /**
     * Mirrors checkShowActiveUnit for the thumbnail. Here the video session may be null, in which
     * case the fallback is 1L.
     */
    private void checkShowShareUnit(long userId, int userCount) {
        IConfInst a = ZmVideoMultiInstHelper.getConfInst(ZmVideoMultiInstHelper.Scene.Speaker_ActiveVideo);
        VideoSessionMgr videoObj = a.getVideoObj();
        if (this.videoUIProxy.getThumbnailUI() == null) {
            return;
        }
        if (userCount >= 2 && !this.handledKeys.containsKey(KEY_CHECK_SHOW_ACTIVE_VIDEO)) {
            updateShareUnit(a.getConfinstType(), userId);
            this.handledKeys.put(KEY_CHECK_SHOW_ACTIVE_VIDEO, KEY_CHECK_SHOW_ACTIVE_VIDEO);
        } else {
            updateShareUnit(a.getConfinstType(), videoObj != null && videoObj.isManualMode() ? videoObj.getSelectedUser() : 1L);
        }
        if (userCount < 2) {
            this.handledKeys.remove(KEY_CHECK_SHOW_ACTIVE_VIDEO);
        }
    }

    /**
     * T0 starts as the view-only talk flag and becomes true at the first changed id that matches
     * the active user. A missing confStatus only means no match here, whereas checkUpdateUserVideo
     * returns early.
     */
    private void checkUpdateUserVideoDataSize(@NonNull UserInstTypeInfos userInstTypeInfos) {
        ReviewableComponent reviewableUnit = this.videoUIProxy.getActiveVideoUI();
        if (reviewableUnit == null) {
            return;
        }
        IConfStatus confStatus = ZmVideoMultiInstHelper.getConfStatus(userInstTypeInfos.getConfInstType());
        boolean T0 = MeetingUtils.isViewOnlyUserCanTalkNow();
        ShareSourceInfo activeUser = getActiveUser();
        if (activeUser != null && !T0) {
            for (Long userId : userInstTypeInfos.getUserIds()) {
                if (confStatus != null && confStatus.isSameUser(userInstTypeInfos.getConfInstType(), userId.longValue(), activeUser.getConfInstType(), activeUser.getUserId())) {
                    T0 = true;
                    break;
                }
            }
        }
        if (T0 && activeUser != null) {
            updateActiveUserVideo(activeUser);
        }
        reviewableUnit.refresh();
    }

    /**
     * Outside view-only mode it starts from the active user and, outside GR, uses -1 for a lone
     * client or the peer's node id for exactly two. In view-only mode it uses 1L when an active
     * user is set, else -1. Example: two clients with peer node 42 gives checkShowActiveUnit(42,
     * 2) or checkShowShareUnit(42, 2).
     */
    private void checkShowActiveVideo() {
        ZMLog.d(getLogTag(), "checkShowActiveVideo");
        IConfInst a = ZmVideoMultiInstHelper.getConfInst(ZmVideoMultiInstHelper.Scene.Speaker_ActiveVideo);
        CmmUserList userList = a.getUserList();
        if (userList == null) {
            ZMLog.e(getLogTag(), "checkShowActiveVideo: failed to get user list");
            return;
        }
        int clientWithoutOnHoldUserCount = a.getClientWithoutOnHoldUserCount(true);
        boolean viewOnly = ZmVideoMultiInstHelper.isViewOnlyMode();
        ShareSourceInfo activeUser = getActiveUser();
        if (activeUser == null) {
            return;
        }
        long userId;
        if (!viewOnly) {
            userId = activeUser.getUserId();
            if (!GRMgr.getInstance().isInGR()) {
                if (clientWithoutOnHoldUserCount == 1) {
                    userId = -1L;
                } else if (clientWithoutOnHoldUserCount == 2) {
                    CmmUser peerUser = userList.getPeerUser(false, true);
                    if (peerUser != null) {
                        userId = peerUser.getNodeId();
                    }
                }
            }
        } else if (activeUser.getUserId() != 0L) {
            userId = 1L;
        } else {
            userId = -1L;
        }
        boolean shouldUseActiveVideo = shouldUseActiveVideo();
        // No one to show: the thumbnail is confirmed only on the thumbnail path, and the active
        // unit is not refreshed.
        if (userId <= 0L) {
            if (!shouldUseActiveVideo) {
                UserThumbnailUI iShareContentUnit = this.videoUIProxy.getThumbnailUI();
                if (iShareContentUnit != null) {
                    iShareContentUnit.onConfirmed(true);
                }
            }
            return;
        }
        // View-only mode always uses the active unit, whatever shouldUseActiveVideo says.
        if (viewOnly) {
            checkShowActiveUnit(userId, clientWithoutOnHoldUserCount);
            return;
        }
        if (shouldUseActiveVideo()) {
            checkShowActiveUnit(userId, clientWithoutOnHoldUserCount);
        } else {
            checkShowShareUnit(userId, clientWithoutOnHoldUserCount);
        }
        // Refreshed after either path so that the active unit redraws with the new user.
        ReviewableComponent activeVideoUI = this.videoUIProxy.getActiveVideoUI();
        if (activeVideoUI != null) {
            activeVideoUI.refresh();
        }
    }

    /**
     * The instance type depends on whether a new breakout meeting is running, and the same type is
     * used to query the tracker, so the returned type and id belong together. Returns null when
     * the view model or model is missing.
     */
    @Nullable
    private ShareSourceInfo getActiveUser() {
        ZmBaseConfViewModel zmBaseConfViewModel = this.viewModel2;
        if (zmBaseConfViewModel == null) {
            return null;
        }
        VideoConfPipModel videoConfPipModel = (VideoConfPipModel) zmBaseConfViewModel.getModel(VideoConfModel.class.getName());
        if (videoConfPipModel != null) {
            int confInstType = BoServiceHelper.isInNewBoMeeting() ? 5 : 1;
            return new ShareSourceInfo(confInstType, videoConfPipModel.getActiveVideoTracker().getActiveUser(confInstType));
        }
        ErrorReporter.reportNullPointer("getActiveUserId");
        return null;
    }

    private boolean isLabelExtensionEnabled() {
        ZmBaseConfViewModel zmBaseConfViewModel = this.viewModel2;
        if (zmBaseConfViewModel == null) {
            return false;
        }
        ConfTopTitleModel confTopTitleModel = (ConfTopTitleModel) zmBaseConfViewModel.getModel(ConfTopTitleModel.class.getName());
        return confTopTitleModel != null && confTopTitleModel.isLabelExtensionEnabled();
    }

    /**
     * The order of checks matters: GR always wins, then one or fewer clients forces false even in
     * picture-in-picture, and then picture-in-picture ignores exchangedMode. Example: three
     * clients, not in PiP, exchanged gives false.
     */
    private boolean shouldUseActiveVideo() {
        if (GRMgr.getInstance().isInGR()) {
            return true;
        }
        if (ZmVideoMultiInstHelper.getConfInst(ZmVideoMultiInstHelper.Scene.Speaker_Default).getClientWithoutOnHoldUserCount(true) <= 1) {
            return false;
        }
        if (this.viewModel2 instanceof ZmConfPipViewModel) {
            return true;
        }
        return !this.exchangedMode;
    }

    /**
     * Because && binds tighter than ||, this is true when the label extension is enabled, or when
     * no logo is required and the app is not in SDK mode.
     */
    private boolean shouldShowLabelExtension() {
        return isLabelExtensionEnabled() || !isLogoRequired() && !VideoBoxApplication.getNonNullInstance().isSDKMode();
    }

    private boolean shouldShowZoomLogo() {
        VideoBoxApplication.getNonNullInstance();
        return ZoomUiModeHelper.isSDKMode() || isLogoRequired();
    }

    private boolean isLogoRequired() {
        ZmBaseConfViewModel zmBaseConfViewModel = this.viewModel2;
        if (zmBaseConfViewModel == null) {
            return false;
        }
        ConfTopTitleModel confTopTitleModel = (ConfTopTitleModel) zmBaseConfViewModel.getModel(ConfTopTitleModel.class.getName());
        return confTopTitleModel != null && confTopTitleModel.isLogoRequired();
    }

    /**
     * Signals fade-view removal through live data; it is a no-op when that live data is missing.
     */
    private void removeFadeView() {
        ZmMutableLiveData zmMutableLiveData = getConfLiveData(ZmConfLiveDataType.REMOVE_FADEVIEW);
        if (zmMutableLiveData != null) {
            zmMutableLiveData.setValue(Boolean.TRUE);
        }
    }

    /**
     * When the active-video path is used, my node goes to the thumbnail through updateShareUnit;
     * otherwise my node goes into the active-video unit together with the logo and label flags.
     */
    private void showMyVideoWhenConfIsConnected() {
        IConfInst a = ZmVideoMultiInstHelper.getConfInst(ZmVideoMultiInstHelper.Scene.Speaker_MyVideo);
        CmmUserList userList = a.getUserList();
        if (userList == null) {
            ZMLog.e(getLogTag(), "showMyVideo: failed to get user list");
            return;
        }
        CmmUser myself = userList.getMyself();
        if (myself == null) {
            ZMLog.e(getLogTag(), "showMyVideo: failed to get myself");
            return;
        }
        if (shouldUseActiveVideo()) {
            if (this.videoUIProxy.getThumbnailUI() == null) {
                ErrorReporter.reportNullPointer("showMyVideoWhenConfIsConnected");
                return;
            }
            updateShareUnit(a.getConfinstType(), myself.getNodeId());
        } else {
            RenderUnitCallback activeVideoUI = this.videoUIProxy.getActiveVideoUI();
            if (activeVideoUI == null) {
                return;
            }
            activeVideoUI.setUser(new ShareSourceInfo(a.getConfinstType(), myself.getNodeId()));
            ArrayList<RenderPayload> arrayList = new ArrayList<>();
            arrayList.add(new RenderPayload(ZmRenderOperationType.SET_SHOW_ZOOM_LOGO, Boolean.valueOf(shouldShowZoomLogo())));
            arrayList.add(new RenderPayload(ZmRenderOperationType.SET_SHOW_LABEL_EXTENSION, Boolean.valueOf(shouldShowLabelExtension())));
            activeVideoUI.doRenderOperations(arrayList);
        }
    }

    /**
     * Before connecting, this starts a camera preview on the secondary UI with the label extension
     * hidden. Without always-show-preview it needs a camera, auto-start and a video status other
     * than 0 or 16. With it, it needs canStartPreview, a camera, and either video-on-by-default or
     * preview allowed. A null default camera id starts nothing.
     */
    private void showMyVideoWhenConfIsNotConnected() {
        if (ZmVideoMultiInstHelper.isPreviewing()) {
            return;
        }
        VideoRotationListener secondaryUI = this.videoUIProxy.getSecondaryUI();
        if (secondaryUI == null) {
            return;
        }
        RenderUnitCallback activeVideoUI = this.videoUIProxy.getActiveVideoUI();
        if (activeVideoUI != null) {
            ArrayList<RenderPayload> arrayList = new ArrayList<>();
            arrayList.add(new RenderPayload(ZmRenderOperationType.SET_SHOW_LABEL_EXTENSION, Boolean.FALSE));
            activeVideoUI.doRenderOperations(arrayList);
        }
        String cameraId;
        if (!PreviewSettingUtils.isAlwaysShowPreview()) {
            if (ZmVideoMultiInstHelper.getVideoDeviceInfo().hasCamera() && ZmVideoMultiInstHelper.isAutoStartVideo()
                    && ZmVideoMultiInstHelper.getMyVideoStatus() != 0 && ZmVideoMultiInstHelper.getMyVideoStatus() != 16) {
                cameraId = CameraIdHelper.getDefaultCameraId();
                ZMLog.e(getLogTag(), StringConcatHelper.concat("showMyVideoWhenConfIsNotConnected cameraId is ", cameraId));
                if (cameraId != null) {
                    secondaryUI.onDataUpdated(cameraId);
                }
            }
        } else if (this.canStartPreview && ZmVideoMultiInstHelper.getVideoDeviceInfo().hasCamera()) {
            boolean videoOnByDefault = ZmVideoMultiInstHelper.isVideoOnByDefault();
            boolean previewAllowed = ZmVideoMultiInstHelper.isPreviewAllowed();
            if (videoOnByDefault || previewAllowed) {
                cameraId = CameraIdHelper.getDefaultCameraId();
                ZMLog.e(getLogTag(), StringConcatHelper.concat("showMyVideoWhenConfIsNotConnected cameraId is ", cameraId));
                if (cameraId != null) {
                    secondaryUI.onDataUpdated(cameraId);
                }
            }
        }
        // Runs whether or not a preview was started, so the unit reflects the label change.
        if (activeVideoUI != null) {
            activeVideoUI.updateUnit();
        }
    }

    /**
     * With more than one client, the peer becomes the active user in both the tracker and the
     * active UI, then my node goes to the thumbnail. With a single client nothing changes. If
     * myself is missing, the peer is already set but the thumbnail is left untouched.
     */
    public void startOneToOne() {
        ZMLog.i(getLogTag(), "startOne2One");
        IConfInst a = ZmVideoMultiInstHelper.getConfInst(ZmVideoMultiInstHelper.Scene.Speaker_Default);
        if (a.getVideoObj() == null) {
            ZMLog.e(getLogTag(), "startOne2One: videoMgr is null");
            return;
        }
        CmmUserList userList = a.getUserList();
        if (userList == null) {
            ZMLog.e(getLogTag(), "startOne2One: userList is null");
            return;
        }
        ZMLog.i(getLogTag(), "startOne2One, userCount=%d", Integer.valueOf(a.getClientWithoutOnHoldUserCount(false)));
        RenderUnitCallback activeVideoUI = this.videoUIProxy.getActiveVideoUI();
        if (activeVideoUI == null) {
            return;
        }
        if (a.getClientWithoutOnHoldUserCount(false) > 1) {
            CmmUser peerUser = userList.getPeerUser(false, true);
            if (peerUser == null) {
                ZMLog.e(getLogTag(), "startOne2One: peerUser is null");
                return;
            }
            long nodeId = peerUser.getNodeId();
            ZMLog.i(getLogTag(), "startOne2One: nodeId=%d", Long.valueOf(nodeId));
            setActiveUserId(a.getConfinstType(), nodeId);
            activeVideoUI.setUser(new ShareSourceInfo(a.getConfinstType(), nodeId));
            CmmUser myself = userList.getMyself();
            if (myself == null) {
                ZMLog.e(getLogTag(), "startOne2One: failed to get myself");
                return;
            }
            if (this.videoUIProxy.getThumbnailUI() != null) {
                updateShareUnit(a.getConfinstType(), myself.getNodeId());
            }
        }
    }

    /**
     * Returns false while previewing or when there is no secondary UI; returns true only after
     * stopping it.
     */
    public boolean stopActiveVideo() {
        if (ZmVideoMultiInstHelper.isPreviewing()) {
            return false;
        }
        VideoRotationListener secondaryUI = this.videoUIProxy.getSecondaryUI();
        if (secondaryUI == null) {
            return false;
        }
        secondaryUI.stopRunning(true);
        return true;
    }

    /**
     * The same string prefixes the bundle keys used by saveMembers and restoreMembers.
     */
    @Override
    protected String getLogTag() {
        return "ZmSpeakerViewModel";
    }

    /**
     * Rotation is forwarded to the secondary UI only during preview; both units are refreshed in
     * every case.
     */
    public void onRotationChanged(int rotation) {
        if (ZmVideoMultiInstHelper.isPreviewing()) {
            VideoRotationListener secondaryUI = this.videoUIProxy.getSecondaryUI();
            if (secondaryUI != null) {
                secondaryUI.onMyVideoRotationChanged(rotation);
            }
        }
        updateUnits();
    }

    /**
     * i2 selects the action. 2 always refreshes. 1 with two or more clients refreshes once; with
     * fewer it confirms the thumbnail, leaves exchanged mode, re-arms the key and refreshes. 0
     * with two or more clients calls updateUnits once. Every path that is not returned early
     * reaches the final line and clears KEY_UPDATE_UNITS, including selector 1 with fewer than two
     * clients.
     */
    public void updateSubscription(int confInstType, int i2) {
        IConfInst a = ZmVideoMultiInstHelper.getConfInst(ZmVideoMultiInstHelper.Scene.Speaker_Default);
        // Events for another conference instance type are ignored.
        if (a.getConfinstType() != confInstType) {
            return;
        }
        int clientWithoutOnHoldUserCount = a.getClientWithoutOnHoldUserCount(false);
        if (i2 != 0) {
            if (i2 != 1) {
                if (i2 != 2) {
                    return;
                }
                refreshScene();
                return;
            }
            if (clientWithoutOnHoldUserCount >= 2) {
                if (this.handledKeys.containsKey(KEY_UPDATE_CONTENT_SUBSCRIPTION)) {
                    return;
                }
                this.handledKeys.put(KEY_UPDATE_CONTENT_SUBSCRIPTION, KEY_UPDATE_CONTENT_SUBSCRIPTION);
                refreshScene();
                return;
            }
            UserThumbnailUI thumbnailUI = this.videoUIProxy.getThumbnailUI();
            if (thumbnailUI != null) {
                thumbnailUI.onConfirmed(true);
            }
            // Toggling goes through setExchangedMode, which refreshes too, so the scene can
            // refresh twice here.
            if (this.exchangedMode) {
                toggleExchangedMode();
            }
            this.handledKeys.remove(KEY_UPDATE_CONTENT_SUBSCRIPTION);
            refreshScene();
        } else {
            if (clientWithoutOnHoldUserCount >= 2 && !this.handledKeys.containsKey(KEY_UPDATE_UNITS)) {
                this.handledKeys.put(KEY_UPDATE_UNITS, KEY_UPDATE_UNITS);
                updateUnits();
                return;
            }
            if (clientWithoutOnHoldUserCount >= 2) {
                return;
            }
        }
        this.handledKeys.remove(KEY_UPDATE_UNITS);
    }

    /**
     * A null bundle resets every flag to the same defaults as the field initializers.
     */
    @Override
    public void restoreMembers(Bundle bundle) {
        ZMLog.i(getLogTag(), "restoreMebmers");
        if (bundle != null) {
            this.exchangedMode = bundle.getBoolean("ZmSpeakerViewModel_mIsExchangedModeKey", false);
            this.canStartPreview = bundle.getBoolean("ZmSpeakerViewModel_mCanStartPreview", true);
            this.videoDisabled = bundle.getBoolean("ZmSpeakerViewModel_DISABLE_VIDEO", false);
            this.audioDisabled = bundle.getBoolean("ZmSpeakerViewModel_DISABLE_AUDIO", false);
            return;
        }
        this.exchangedMode = false;
        this.canStartPreview = true;
        this.videoDisabled = false;
        this.audioDisabled = false;
    }

    /**
     * Intentionally empty.
     */
    @Override
    public void onSceneChanged(@NonNull ZmSceneUIInfo oldUIInfo, @NonNull ZmSceneUIInfo newUIInfo) {
    }

    public void setCanStartPreview(boolean canStartPreview) {
        this.canStartPreview = canStartPreview;
    }

    /**
     * The video and audio keys are written only outside picture-in-picture and only when the title
     * model exists; otherwise they stay absent and restore reads false.
     */
    @Override
    public void saveMembers(Bundle bundle) {
        ZMLog.i(getLogTag(), "saveMebmers");
        if (bundle == null) {
            return;
        }
        bundle.putBoolean("ZmSpeakerViewModel_mIsExchangedModeKey", this.exchangedMode);
        bundle.putBoolean("ZmSpeakerViewModel_mCanStartPreview", this.canStartPreview);
        ZmBaseConfViewModel zmBaseConfViewModel = this.viewModel2;
        if (!(zmBaseConfViewModel instanceof ZmConfPipViewModel) && zmBaseConfViewModel != null) {
            ConfTopTitleModel confTopTitleModel = (ConfTopTitleModel) zmBaseConfViewModel.getModel(ConfTopTitleModel.class.getName());
            if (confTopTitleModel != null) {
                ConfParams h = confTopTitleModel.getConfParams();
                bundle.putBoolean("ZmSpeakerViewModel_DISABLE_VIDEO", h.isVideoButtonDisabled());
                bundle.putBoolean("ZmSpeakerViewModel_DISABLE_AUDIO", h.isAudioButtonDisabled());
            }
        }
    }

    /**
     * Setting the same value again skips the refresh.
     */
    public void setExchangedMode(boolean exchangedMode) {
        if (this.exchangedMode == exchangedMode) {
            return;
        }
        this.exchangedMode = exchangedMode;
        refreshScene();
    }

    /**
     * More than 100 ids takes the bulk path instead of the per-id scan; exactly 100 is still
     * scanned per id.
     */
    public void onUserVideoDataSizeChanged(@NonNull UserInstTypeInfos userInstTypeInfos) {
        ZMLog.i(getLogTag(), "onUserVideoDataSizeChanged: userInstTypeInfos=%s", userInstTypeInfos.toString());
        if (userInstTypeInfos.getUserIds().size() > 100) {
            onAllUserVideoDataSizeChanged();
        } else {
            checkUpdateUserVideoDataSize(userInstTypeInfos);
        }
    }

    /**
     * A copy is handed to the per-user path rather than the caller's object.
     */
    public void onGroupUserVideoStatus(@NonNull UserInstTypeInfos userInstTypeInfos) {
        ZMLog.i(getLogTag(), "onGroupUserVideoStatus: instTypeInfos=%s", userInstTypeInfos.toString());
        if (userInstTypeInfos.getUserIds().size() > 100) {
            onAllUserVideoStatusChanged();
        } else {
            checkUpdateUserVideo(UserInstTypeInfos.copy(userInstTypeInfos));
        }
    }

    /**
     * Skipped entirely during preview. Own video is placed first, then the active user is chosen,
     * then the fade view is removed.
     */
    @Override
    public void refreshScene() {
        AppUtils.logCallStack("getConfActivityImplClass");
        if (ZmVideoMultiInstHelper.isPreviewing()) {
            return;
        }
        showMyVideo();
        checkShowActiveVideo();
        removeFadeView();
    }

    /**
     * The speaker scene targets the active-video unit, the share scene targets the share proxy's
     * render unit, and any other scene changes nothing.
     */
    public void updateLabelExtension() {
        ZmBaseConfViewModel zmBaseConfViewModel = this.viewModel2;
        if (zmBaseConfViewModel == null) {
            return;
        }
        SceneConfModel sceneConfModel = (SceneConfModel) zmBaseConfViewModel.getModel(SceneConfModel.class.getName());
        if (sceneConfModel == null) {
            return;
        }
        RenderUnitCallback renderUnitCallback = null;
        if (sceneConfModel.getSceneManager().hasSpeakerScene()) {
            renderUnitCallback = this.videoUIProxy.getActiveVideoUI();
        } else if (sceneConfModel.getSceneManager().isInShareScene(this.viewModel2 instanceof ZmConfPipViewModel)) {
            ShareUnitHolder e = ZmCommonShareUtils.getUserShareUIProxy(this.viewModel2);
            if (e != null) {
                renderUnitCallback = e.getRenderUnit();
            }
        }
        if (renderUnitCallback != null) {
            ArrayList<RenderPayload> arrayList = new ArrayList<>();
            arrayList.add(new RenderPayload(ZmRenderOperationType.SET_SHOW_LABEL_EXTENSION, Boolean.valueOf(shouldShowLabelExtension())));
            renderUnitCallback.doRenderOperations(arrayList);
        }
    }

    /**
     * Acts only when a view-only user can talk now: it stops any running preview and confirms the
     * thumbnail.
     */
    public void resetVideoIfConfConnected() {
        if (MeetingUtils.isViewOnlyUserCanTalkNow()) {
            if (ZmVideoMultiInstHelper.isPreviewing()) {
                VideoRotationListener secondaryUI = this.videoUIProxy.getSecondaryUI();
                if (secondaryUI != null) {
                    secondaryUI.stopRunning(true);
                }
            }
            UserThumbnailUI thumbnailUI = this.videoUIProxy.getThumbnailUI();
            if (thumbnailUI != null) {
                thumbnailUI.onConfirmed(true);
            }
        }
    }

    public void toggleExchangedMode() {
        setExchangedMode(!this.exchangedMode);
    }

    public UserVideoUIProxy getSceneHolder() {
        return this.videoUIProxy;
    }

    public boolean isAudioDisabled() {
        return this.audioDisabled;
    }

    public boolean isVideoDisabled() {
        return this.videoDisabled;
    }

    /**
     * True unless the meeting is view-only.
     */
    public boolean isNotVisible() {
        return !ViewOnlyMeetingUtils.isViewOnlyMeeting2();
    }

    /**
     * Leaving exchanged mode already refreshes through setExchangedMode, so the return avoids a
     * second refresh.
     */
    public void onConfStatusChanged() {
        if (ZmVideoMultiInstHelper.shouldResetExchangedMode() && this.exchangedMode && !ZmVideoMultiInstHelper.isMyVideoSending()) {
            toggleExchangedMode();
            return;
        }
        refreshScene();
    }

    public void showMyVideoIfNeeded() {
        if (ZmVideoMultiInstHelper.isPreviewing()) {
            return;
        }
        showMyVideo();
    }

    /**
     * Does nothing in GR or view-only mode; otherwise it branches on whether the conference is
     * connected.
     */
    public void showMyVideo() {
        ZMLog.i(getLogTag(), "showMyVideo");
        if (GRMgr.getInstance().isInGR()) {
            return;
        }
        if (ZmVideoMultiInstHelper.isViewOnlyMode()) {
            return;
        }
        if (ZmVideoMultiInstHelper.isConfConnected()) {
            showMyVideoWhenConfIsConnected();
        } else {
            showMyVideoWhenConfIsNotConnected();
        }
    }
}
