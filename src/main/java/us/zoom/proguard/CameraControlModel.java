/*
 * Manages my camera and far end camera control (FECC) for a conference view model. It switches
 * cameras, keeps my video's rotation in step with the camera or the sensor, and drives FECC
 * requests, approvals and UI state. Every result goes out as a value posted to conf, dialog, share
 * or UI-command LiveData. Incoming FECC commands arrive through handleUICommand, are queued in
 * pendingFeccCmds and signalled on the VIDEO_FECC_CMD LiveData; handlePendingFeccCmds must be
 * called later to process the queue and clear it. myVideoRotation caches the last rotation so that
 * repeated values can be skipped, and sensorRotation keeps the latest sensor reading so it can be
 * replayed.
 */
package us.zoom.proguard;

import com.belrozo.videobox.conference.jni.confinst.IConfStatus;
import androidx.annotation.NonNull;

import com.belrozo.nydus.camera.ZMCameraCharacteristic;
import com.belrozo.nydus.camera.ZMCameraMgr;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.VideoSessionMgr;
import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.ZmConfPipViewModel;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfDialogLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmShareLiveDataType;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmMainSceneUIInfo;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmSceneUIInfo;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.ZmBaseApplication;

public class CameraControlModel extends BaseConfUiController {

    /**
     * Commands are queued by handleFeccCmd and drained by handlePendingFeccCmds. An entry is added
     * only when the VIDEO_FECC_CMD LiveData exists.
     */
    private List<VideoFeccCmdResult> pendingFeccCmds = new ArrayList<>();
    /**
     * Last rotation in degrees applied to my video. applyMyVideoRotation compares against it to
     * skip repeats, while switchCamera, switchToNextCamera and initRotation overwrite it directly.
     */
    private int myVideoRotation = 0;
    /**
     * Latest raw sensor reading. It is stored even while sensor rotation is off, so replayFeccCmd
     * and initRotation can use it later.
     */
    private int sensorRotation = 0;

    // When set, my video follows the sensor rotation instead of the camera orientation.
    private boolean rotationFromSensorEnabled = false;

    public CameraControlModel(@NonNull ZmBaseConfViewModel viewModel) {
        super(viewModel);
    }

    /**
     * Reports a declined or ended FECC request. Error 3 only resets the view and sends no notice.
     * Error 4 names both the executive user and the target. Every other code names just the user.
     * If the needed users are missing, an empty FeccResultInfo is still posted, and then the view
     * is reset.
     */
    private void handleFeccResult(long userId, long feccError) {
        FeccResultInfo feccResultInfo = new FeccResultInfo();
        CmmUser user = CmmUserLookup.getUserById2(userId);
        if (feccError == 3) {
            resetFeccView();
            return;
        } else if (feccError == 4) {
            CmmUser executiveUser = CmmUserLookup.getUserById2(ZmVideoMultiInstHelper.getFeccExecutiveUserId(userId));
            if (user != null && executiveUser != null) {
                feccResultInfo.setErrorCode(feccError);
                feccResultInfo.setName(StringUtils.safeString(executiveUser.getScreenName()));
                feccResultInfo.setOtherName(StringUtils.safeString(user.getScreenName()));
            }
        } else if (feccError == 5) {
            if (user != null) {
                feccResultInfo.setErrorCode(feccError);
                feccResultInfo.setName(StringUtils.safeString(user.getScreenName()));
            }
        } else {
            if (user != null) {
                feccResultInfo.setErrorCode(feccError);
                feccResultInfo.setName(StringUtils.safeString(user.getScreenName()));
            }
        }
        ZmMutableLiveData<Object> liveData = getConfLiveData(ZmConfLiveDataType.FECC_DECLINE_DBY_OTHER);
        if (liveData != null) {
            liveData.setValue(feccResultInfo);
        }

        resetFeccView();
    }

    /**
     * When getClientWithoutOnHoldUserCount(true) is 2 or less, the target's video is simply
     * pinned. Otherwise the approval is announced and the scene is changed only if the target's
     * camera can be controlled or switched. The FECC UI is refreshed in every case.
     */
    private void approveFeccUser(CmmUser user, long targetUserId) {
        if (ConfInstMgr.getInstance().getBaseDefaultConfInst().getClientWithoutOnHoldUserCount(true) <= 2) {
            MeetingCommonUtils.pinVideo(targetUserId, viewModel2 instanceof ZmConfPipViewModel);
        } else if (canControlCamera(targetUserId)
                || supportsCameraSwitch(targetUserId)) {
            ZmMutableLiveData<Object> liveData = getConfLiveData(ZmConfLiveDataType.FECC_APPROVED);
            if (liveData != null) {
                liveData.setValue(StringUtils.safeString(user.getScreenName()));
            }
            onFeccUserApproved(targetUserId);
        }

        refreshFeccUi();
    }

    /**
     * Index 13 first asks the UI to return to the main conference view, and the command is then
     * still queued below. Index 20 (switch camera) is handled here and never queued. It switches
     * only in special camera mode with sharing off and an active observer, and then posts whether
     * the front camera is now in use.
     */
    private void handleFeccCmd(VideoFeccCmdResult commandResult) {
        ZMLog.d(getLogTag(), "onVideoFECCCmd result=%s", commandResult.toString());
        if (commandResult.getIndex() == 13) {
            ZmMutableLiveData<Object> liveData = getConfLiveData(ZmConfLiveDataType.RETURN_TO_CONF_MAIN);
            if (liveData != null) {
                liveData.setValue(true);
            }
        }

        if (commandResult.getIndex() == 20) {
            // handle "switch camera" command
            if (ZmVideoMultiInstHelper.isSpecialCameraMode()
                    && !ZmCommonShareUtils.isShareFeatureEnabled()) {
                ZmMutableLiveData<Object> liveData = getConfLiveData(ZmConfLiveDataType.FECC_SWITCH_CAMERA_AX);
                if (liveData != null && liveData.hasActiveObservers()) {
                    if (switchToNextCamera(false)) {
                        liveData.setValue(MeetingCommonUtils.getCameraFacing(true) == ZMCameraCharacteristic.FACING_FRONT);
                    }
                }
            }
            return;
        }
        // All other commands are queued for handlePendingFeccCmds. If the LiveData is missing, the
        // command is dropped.
        ZmMutableLiveData<Object> liveData = getUICmdLiveData(ZmConfUICmdType.VIDEO_FECC_CMD);
        if (liveData != null) {
            pendingFeccCmds.add(commandResult);
            liveData.setValue(true);
        }
    }

    /**
     * True only when the user exists, has a video status with a positive cam FECC value, and has
     * video available.
     */
    private boolean canControlCamera(long userId) {
        CmmUser user = CmmUserLookup.getUserById2(userId);
        if (user == null) {
            return false;
        }

        ConfAppProtos.CmmVideoStatus videoStatus = user.getVideoStatusObj();
        if (videoStatus == null) {
            return false;
        }

        return videoStatus.getCamFecc() > 0 && ZmVideoMultiInstHelper.isUserVideoAvailable(userId);
    }

    /**
     * Applies the same user and video-availability checks as canControlCamera, but tests the
     * user's switch-camera support instead.
     */
    private boolean supportsCameraSwitch(long userId) {
        CmmUser user = CmmUserLookup.getUserById2(userId);
        if (user == null) {
            return false;
        }

        return user.supportSwitchCam()
                && ZmVideoMultiInstHelper.isUserVideoAvailable(userId);
    }


    /**
     * When Kubi is enabled, the request is posted as a control-my-cam notice rather than as a
     * prompt. Otherwise a prompt item is posted. The title holds the requester's name, and if
     * someone already controls the camera, the url field holds that executive's name.
     */
    private void requestControlMyCam(long targetUserId) {
        IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (defaultConfContext != null && defaultConfContext.isKubiEnabled()) {
            notifyUserControlMyCam(targetUserId);
            return;
        }

        CmmUser user = CmmUserLookup.getUserById2(targetUserId);
        if (user == null) {
            return;
        }
        ListItemInfo info = new ListItemInfo();
        // The time field carries the requester's user id, not a time, so readers of this item must
        // treat it as the id.
        info.setTimeMillis(targetUserId);
        long executiveId = getActiveFeccUserId();
        // If an executive id exists but that user cannot be found, no title is set and the item is
        // posted with only the id.
        if (executiveId == 0) {
            info.setTitle(StringUtils.safeString(user.getScreenName()));
        } else {
            CmmUser executiveUser = CmmUserLookup.getUserById2(executiveId);
            if (executiveUser != null) {
                info.setTitle(StringUtils.safeString(user.getScreenName()));
                info.setUrl(StringUtils.safeString(executiveUser.getScreenName()));
            }
        }

        ZmMutableLiveData<Object> confLiveData = getConfLiveData(ZmConfLiveDataType.FECC_USER_REQEST_CONTROL_MY_CAM);
        if (confLiveData != null) {
            confLiveData.setValue(info);
        }
    }

    /**
     * Does nothing when the rotation is unchanged. Otherwise it notifies the share view first,
     * then stores and applies the rotation, and finally lets an active screen share react to the
     * new orientation.
     */
    private void applyMyVideoRotation(int rotation) {
        ZMLog.i(getLogTag(), "doMyVideoRotation  mMyVideoRotation= %d rotation=%d", myVideoRotation, rotation);
        if (myVideoRotation == rotation) {
            return;
        }
        ZmMutableLiveData<Object> liveData = getShareData(ZmShareLiveDataType.SHAREVIEW_ONROTATIONCHANGE);
        if (liveData != null) {
            liveData.setValue(rotation);
        }

        myVideoRotation = rotation;
        rotateMyVideo(rotation);
        if (ZmCommonShareUtils.isScreenSharing()) {
            ZmCommonShareUtils.onOrientationChangedForShare();
        }
    }

    /**
     * Switches to the fixed scene info built here, then pins the approved user's video unless it
     * is already focused. A zero id or a missing view model does nothing.
     */
    private void onFeccUserApproved(long feccUserId) {
        if (feccUserId == 0) {
            return;
        }

        if (viewModel2 == null) {
            return;
        }

        SceneConfModel controller2 = (SceneConfModel) viewModel2.getConfModel(SceneConfModel.class.getName());
        if (controller2 == null) {
            ErrorReporter.reportNullPointer("onFeccUserApproved");
            return;
        }

        controller2.switchToScene(new ZmSceneUIInfo(2,
                new ZmMainSceneUIInfo<>(1, null)));
        if (ZmVideoMultiInstHelper.isUserVideoFocused(feccUserId)) {
            return;
        }
        MeetingCommonUtils.pinVideo(feccUserId, viewModel2 instanceof ZmConfPipViewModel);
    }

    /**
     * Looks the user up in the current conf instance rather than through CmmUserLookup, then posts
     * their screen name.
     */
    private void notifyUserControlMyCam(long targetUserId) {
        ZMLog.d(getLogTag(), "onUserControlMyCam");
        CmmUser user = ConfInstMgr.getInstance().getCurrentConfInst().getUserById(targetUserId);
        if (user == null) {
            return;
        }
        ZmMutableLiveData<Object> confLiveData = getConfLiveData(ZmConfLiveDataType.FECC_USER_CONTROL_MY_CAM);
        if (confLiveData != null) {
            confLiveData.setValue(StringUtils.safeString(user.getScreenName()));
        }
    }

    /**
     * Every condition must hold: a scene model with a speaker scene, an existing user, FECC
     * enabled, the user's video focused, and a camera that can be controlled or switched.
     */
    private boolean isFeccAllowed(long targetUserId) {
        if (viewModel2 == null) {
            return false;
        }

        SceneConfModel sceneController2 = (SceneConfModel) viewModel2.getConfModel(SceneConfModel.class.getName());
        if (sceneController2 == null) {
            ErrorReporter.reportNullPointer("sinkConfRecordStatus");
        }

        if (sceneController2 == null || !sceneController2.getSceneManager().hasSpeakerScene()) {
            return false;
        }

        CmmUser user = CmmUserLookup.getUserById2(targetUserId);
        if (user == null) {
            return false;
        }

        if(!ZmVideoMultiInstHelper.isFeccEnabled()) {
            return false;
        }

        if (!ZmVideoMultiInstHelper.isUserVideoFocused(targetUserId)) {
            return false;
        }

        boolean canControl = canControlCamera(targetUserId);
        boolean supportsSwitch = supportsCameraSwitch(targetUserId);
        return canControl || supportsSwitch;
    }

    /**
     * Converts degrees to the session's rotation parameter with getRotationFromDegrees and applies
     * it to the device. The parameter, not the degrees, is posted to MY_VIDEO_ROTATION_CHANGED,
     * even if rotateDevice fails. Returns false with no video session; otherwise returns the
     * rotateDevice result.
     */
    private boolean rotateMyVideo(int rotationDegree) {
        VideoSessionMgr videoSessionMgr = ZmVideoMultiInstHelper.getVideoSessionMgr();
        if (videoSessionMgr != null) {
            int rotationParam = MeetingCommonUtils.getRotationFromDegrees(rotationDegree);
            ZMLog.i(getLogTag(), "rotateMyVideo, rotation=%d, action=%d", rotationDegree, rotationParam);
            boolean result = videoSessionMgr.rotateDevice(rotationParam, 0);
            ZmMutableLiveData<Object> liveData = getConfLiveData(ZmConfLiveDataType.MY_VIDEO_ROTATION_CHANGED);
            if (liveData != null) {
                liveData.setValue(rotationParam);
            }
            return result;
        }
        return false;
    }

    /**
     * Uses id 0, which is the same lookup that isInCameraControl and stopFeccControl make.
     */
    private long getActiveFeccUserId() {
        return ZmVideoMultiInstHelper.getFeccExecutiveUserId(0);
    }

    /**
     * Unpins video and refreshes the FECC UI. The whole step is skipped when there is no view
     * model.
     */
    private void resetFeccView() {
        if (viewModel2 == null) {
            return;
        }

        MeetingCommonUtils.unPinVideo();
        refreshFeccUi();
    }

    @Override
    protected String getLogTag() {
        return "ZmCameraControlModel";
    }

    /**
     * When sensor rotation is on, the reading is converted with getRotationForCamera(true,
     * rotation) and applied. Repeated values are filtered out by applyMyVideoRotation.
     */
    public void onSensorRotationChanged(int rotation) {
        ZMLog.i(getLogTag(), "rotationOfSensor = %d", rotation);
        sensorRotation = rotation;
        if (!rotationFromSensorEnabled) {
            return;
        }

        int myVideoRotation = MeetingCommonUtils.getRotationForCamera(true, rotation);
        applyMyVideoRotation(myVideoRotation);
    }

    /**
     * Clears the video-on-before-share flags. The switch is bracketed by posting true and then
     * false to IN_SCENE_BEFORE_SWITCH_CAMERA, so observers can tell a switch is under way. If
     * sending video is disabled, the dialog is shown instead of switching. A failed switch alerts
     * only outside special camera mode.
     */
    public void switchCamera(String camId) {
        ZMLog.e(getLogTag(), "switchCamera:");
        VideoSessionMgr videoSessionMgr = ZmVideoMultiInstHelper.getVideoSessionMgr();
        if (videoSessionMgr == null) {
            ZMLog.e(getLogTag(), "switchCamera: videoMgr is null");
            return;
        }
        ConfDataHelper.getInstance().setIsVideoOnBeforeShare(false);
        CloudDocUtil.setIsVideoOnBeforeShare(false);
        ZmConfLiveDataType type = ZmConfLiveDataType.IN_SCENE_BEFORE_SWITCH_CAMERA;
        ZmMutableLiveData<Object> inSceneLiveData = getConfLiveData(type);
        if (inSceneLiveData != null) {
            inSceneLiveData.setValue(true);
        }
        int disableReason = MeetingCommonUtils.getDisableSendVideoReason();
        if (disableReason != 0) {
            showCannotStartVideoDialog(disableReason);
        } else {
            // switch camera
            boolean ret = videoSessionMgr.switchCamera(camId);
            if (!ret && !ZmVideoMultiInstHelper.isSpecialCameraMode()) {
                alertStartCameraFailed();
            }
        }
        ZmMutableLiveData<Object> inSceneSwitchCameraLiveData = getConfLiveData(type);
        if (inSceneSwitchCameraLiveData != null) {
            inSceneSwitchCameraLiveData.setValue(false);
        }

        // Rotation is recomputed for camId and applied directly, without the repeat check. This
        // happens even when the switch was blocked or failed.
        myVideoRotation = MeetingCommonUtils.getCameraRotation(ZmBaseApplication.getInstance(), camId);
        rotateMyVideo(myVideoRotation);
    }

    /**
     * Accepting first posts the control-my-cam notice and then sends 13; declining sends 12.
     * Nothing happens without a video session.
     */
    public void sendFeccCmd(boolean accept, long targetUserId) {
        VideoSessionMgr videoSessionMgr = ZmVideoMultiInstHelper.getVideoSessionMgr();
        if (videoSessionMgr == null) {
            return;
        }
        if (accept) {
            notifyUserControlMyCam(targetUserId);
        }
        videoSessionMgr.handleFECCCmd(accept ?
                13 : 12, targetUserId);
    }

    @Override
    public boolean onUserStatusChanged(int confInstType, int type, long data, int data2) {
        if (super.onUserStatusChanged(confInstType, type, data, data2)) {
            return true;
        }

        ZMLog.d(getLogTag(), "onUserStatusChanged instType=%d cmd=%d userId=%d userAction=%d", confInstType, type, data, data2);
        // Only type 79 is handled here, by refreshing the FECC UI. The base class gets the first
        // chance at every type.
        switch (type) {
            case 79:
                refreshFeccUi();
                return true;
        }
        return false;
    }

    @Override
    public <T> boolean handleUICommand(ConfUICmd<T> cmd, T data) {
        if (super.handleUICommand(cmd, data)) {
            return true;
        }

        ZmConfUICmdType type = cmd.getTypeInfo().getType();
        ZMLog.d(getLogTag(), "handleUICommand type=%s", type.name());
        // VIDEO_FECC_CMD is consumed even when the data is not a VideoFeccCmdResult, so no later
        // handler sees it.
        if (type == ZmConfUICmdType.VIDEO_FECC_CMD) {
            if (data instanceof VideoFeccCmdResult) {
                handleFeccCmd((VideoFeccCmdResult) data);
            }
            return true;
        }
        return false;
    }

    /**
     * Needs a video session and more than one camera; otherwise it returns false. It uses the same
     * in-progress bracketing as switchCamera, but a failure requests the toast-style dialog. The
     * return value comes from rotateMyVideo, not from the switch, so true can follow a failed
     * switch.
     */
    public boolean switchToNextCamera(boolean isNext) {
        VideoSessionMgr videoSessionMgr = ZmVideoMultiInstHelper.getVideoSessionMgr();
        if (videoSessionMgr != null && ZmVideoMultiInstHelper.getCameraCount() > 1) {
            ConfDataHelper.getInstance().setIsVideoOnBeforeShare(false);
            CloudDocUtil.setIsVideoOnBeforeShare(false);
            ZmConfLiveDataType type = ZmConfLiveDataType.IN_SCENE_BEFORE_SWITCH_CAMERA;
            ZmMutableLiveData<Object> inSceneLiveData = getConfLiveData(type);
            if (inSceneLiveData != null) {
                inSceneLiveData.setValue(true);
            }
            boolean ret = videoSessionMgr.switchToNextCam(isNext);
            if (!ret && !ZmVideoMultiInstHelper.isSpecialCameraMode()) {
                ZmMutableLiveData<Object> liveData = getDialogData(ZmConfDialogLiveDataType.SHOW_START_CAMERA_FAILED_USING_TOAST);
                if (liveData != null) {
                    liveData.setValue(true);
                }
            }
            ZmMutableLiveData<Object> inSceneFinishLiveData = getConfLiveData(type);
            if (inSceneFinishLiveData != null) {
                inSceneFinishLiveData.setValue(false);
            }
            myVideoRotation = MeetingCommonUtils.getCameraRotationForFacing(ZmBaseApplication.getInstance(), true);
            return rotateMyVideo(myVideoRotation);
        }
        return false;
    }

    /**
     * Routes a granted permission by request code. 2004 starts camera sharing, 2001 starts the
     * join preview, 1016 toggles my video, and 1015 and 2101 start my video. Each listed code
     * first records the approval with ZMCameraMgr; any other code does nothing.
     */
    public void onGrantedCameraPermission(int requestCode) {
        if (viewModel2 == null) {
            ErrorReporter.reportNullPointer("onGrantedCameraPermission");
            return;
        }
        if (requestCode == 2004) {
            ZMCameraMgr.onUserApproveCameraPermission();
            ZmCommonShareUtils.startShareCamera(viewModel2);
        } else if (requestCode == 2001) {
            ZMCameraMgr.onUserApproveCameraPermission();
            JoinConfirmModel nextEmbedImpl = (JoinConfirmModel) viewModel2.getConfModel(JoinConfirmModel.class.getName());
            if (nextEmbedImpl != null) {
                nextEmbedImpl.startPreview();
            } else {
                ErrorReporter.reportNullPointer("onGrantedCameraPermission startCameraInPreviewVideo");
            }
        } else if (requestCode == 1016) {
            ZMCameraMgr.onUserApproveCameraPermission();
            // The model is registered under VideoConfModel's name and is cast to
            // VideoConfPipModel.
            VideoConfPipModel videoConfEmbedModel = (VideoConfPipModel) viewModel2.getConfModel(VideoConfModel.class.getName());
            if (videoConfEmbedModel != null) {
                videoConfEmbedModel.toggleVideoStatus();
            } else {
                ErrorReporter.reportNullPointer("onGrantedCameraPermission toggleVideoStatus");
            }
        } else if (requestCode == 1015
                || requestCode == 2101) {
            ZMCameraMgr.onUserApproveCameraPermission();
            VideoConfPipModel videoConfEmbedModel = (VideoConfPipModel) viewModel2.getConfModel(VideoConfModel.class.getName());
            if (videoConfEmbedModel != null) {
                videoConfEmbedModel.startMyVideo();
            } else {
                ErrorReporter.reportNullPointer("onGrantedCameraPermission startMyVideo");
            }
        }
    }

    public void alertStartCameraFailed() {
        // No dialog is requested when isSendVideoDisabledFor(4) is true.
        if (MeetingCommonUtils.isSendVideoDisabledFor(4)) {
            return;
        }
        ZMLog.i(getLogTag(), "alertStartCameraFailed");
        ZmMutableLiveData<Object> liveData = getDialogData(ZmConfDialogLiveDataType.SHOW_START_CAMERA_FAILED);
        if (liveData != null) {
            liveData.setValue(true);
        }
    }

    public boolean hasCamera() {
        return MeetingCommonUtils.getUserVideoStatus(0) > 0;
    }

    public void showCannotStartVideoDialog(int disableReason) {
        ZmMutableLiveData<Object> liveData = getDialogData(ZmConfDialogLiveDataType.SHOW_CANNOT_START_VIDEO_DIALOG);
        if (liveData != null) {
            liveData.setValue(disableReason);
        }
    }

    /**
     * All four conditions must hold: remote video is active, the video instance index is at least
     * 2, the conference is connected, and the instance is not restricted.
     */
    public boolean isFeccEligible() {
        return ConfInstMgr.getInstance().getShareCtrl().isRemoteVideoActive()
                && MeetingCommonUtils.getVideoInstanceIndex() >= 2
                && ConfConnectionHelper.isConnected()
                && !ConfInstMgr.getInstance().getInstanceCtrl().isRestricted();
    }

    /**
     * Uses getCameraRotationForFacing with true and goes through the repeat check. initRotation
     * instead uses the false variant and always rotates.
     */
    public void refreshMyVideoRotation() {
        applyMyVideoRotation(MeetingCommonUtils.getCameraRotationForFacing(ZmBaseApplication.getInstance(), true));
    }

    /**
     * Returns the active video user if that user is someone else and no one other than me controls
     * their camera; otherwise it returns 0. Example: active user 7 with executive 0 or me returns
     * 7, while active user 7 with executive 9, someone else, returns 0.
     */
    public long getFeccTargetUserId() {
        if (ConfInstMgr.getInstance().getCurrentConfInst().getUserList() == null) {
            return 0;
        }
        IConfStatus confStatus = ConfInstMgr.getInstance().getCurrentConfStatus();
        if (confStatus == null) {
            return 0;
        }
        long userId = ZmVideoMultiInstHelper.getActiveVideoUserId();
        if (userId == 0 || confStatus.isMyself(userId)) {
            return 0;
        }

        long myFeccId = ZmVideoMultiInstHelper.getFeccExecutiveUserId(userId);
        if (myFeccId == 0 || confStatus.isMyself(myFeccId)) {
            return userId;
        }
        return 0;
    }

    /**
     * Processes queued commands in order and then clears the queue. 11 asks to control my camera
     * and needs no user lookup. 14 posts that control was given up, 13 approves, and 12 reports
     * the result with its reason. A command whose user cannot be found is skipped, but it is still
     * removed by the clear.
     */
    public void handlePendingFeccCmds() {
        if (pendingFeccCmds.isEmpty()) {
            return;
        }

        for (VideoFeccCmdResult result : pendingFeccCmds) {
            if (result == null) {
                continue;
            }
            int command = result.getIndex();
            ZMLog.w(getLogTag(), "handleOnVideoFECCCmd, command=%d", result.getIndex());
            long executiveId = result.getExecutive();
            long reason = result.getReason();
            if (command == 11) {
                requestControlMyCam(executiveId);
                continue;
            }

            // The user is looked up in the conf instance chosen by the result's command field, not
            // the current instance.
            CmmUser user = ConfInstMgr.getInstance().getConfInst(result.getCommand()).getUserById(executiveId);
            if (user == null) {
                ZMLog.w(getLogTag(), "handleOnVideoFECCCmd, cannot find user by ID: %d", executiveId);
                continue;
            }


            if (command == 14) {
                ZmMutableLiveData<Object> liveData = getConfLiveData(ZmConfLiveDataType.FECC_GIVE_UP);
                if (liveData != null) {
                    liveData.setValue(StringUtils.safeString(user.getScreenName()));
                }
            } else if (command == 13) {
                approveFeccUser(user, executiveId);
            } else if (command == 12) {
                handleFeccResult(executiveId, reason);
            }
        }

        pendingFeccCmds.clear();
    }

    public void replayFeccCmd() {
        // Re-applies the last sensor reading when either mode check passes.
        // onSensorRotationChanged still ignores the reading unless sensor rotation is enabled.
        if (ZmVideoMultiInstHelper.needsSensorRotation() || ZmVideoMultiInstHelper.isSpecialCameraMode()) {
            onSensorRotationChanged(sensorRotation);
        }
    }

    /**
     * Sensor-driven rotation is turned on only when the desktop-mode check passes. Rotation is
     * then set and applied without the repeat check, using the false variant of whichever helper
     * applies.
     */
    public void initRotation() {
        rotationFromSensorEnabled = ZmUiUtils.isSamsungDesktopMode(ZmBaseApplication.getInstance());
        myVideoRotation = rotationFromSensorEnabled
                ? MeetingCommonUtils.getRotationForCamera(false, sensorRotation)
                : MeetingCommonUtils.getCameraRotationForFacing(ZmBaseApplication.getInstance(), false);
        rotateMyVideo(myVideoRotation);
    }

    /**
     * Posts a StateFlags whenever the LiveData exists. The flags are disabled when there is no
     * target, no user, or FECC is not allowed. Otherwise they are enabled, and visible only if the
     * camera can be controlled and the user is sending video.
     */
    public void refreshFeccUi() {
        long targetUserId = getFeccTargetUserId();
        StateFlags stateFlags = new StateFlags();
        ZmMutableLiveData<Object> liveData = getConfLiveData(ZmConfLiveDataType.REFRESH_FECC_UI);
        if (targetUserId == 0) {
            stateFlags.setEnabledFlag(false);
            if (liveData != null) {
                liveData.setValue(stateFlags);
            }
            return;
        }

        CmmUser user = CmmUserLookup.getUserById2(targetUserId);
        if (user == null) {
            stateFlags.setEnabledFlag(false);
            if (liveData != null) {
                liveData.setValue(stateFlags);
            }
            return;
        }

        if (!isFeccAllowed(targetUserId)) {
            stateFlags.setEnabledFlag(false);
            if (liveData != null) {
                liveData.setValue(stateFlags);
            }
            return;
        }

        boolean canControl = canControlCamera(targetUserId);
        boolean isOn = user.isSendingVideo();
        stateFlags.setEnabledFlag(true);
        stateFlags.setVisibleFlag(canControl && isOn);
        if (liveData != null) {
            liveData.setValue(stateFlags);
        }
    }

    /**
     * Sends command 12 for whoever currently controls my camera. Returns false when there is no
     * session or no executive, and true once the command is sent.
     */
    public boolean stopFeccControl() {
        VideoSessionMgr videoSessionMgr = ZmVideoMultiInstHelper.getVideoSessionMgr();
        if (videoSessionMgr == null) {
            AppUtils.logCallStack("Please note : Exception happens");
            return false;
        }
        long executiveId = ZmVideoMultiInstHelper.getFeccExecutiveUserId(0);
        if (executiveId == 0) {
            return false;
        }

        videoSessionMgr.handleFECCCmd(12, executiveId);
        return true;
    }

    /** Someone controls my camera (far end camera control): the stop button can end it. */
    public boolean isInCameraControl() {
        return ZmVideoMultiInstHelper.getFeccExecutiveUserId(0) != 0;
    }
}
