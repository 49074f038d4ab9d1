/*
 * Turns conference engine events into UI updates for the video views and drives the local camera.
 * Engine callbacks arrive through onUserStatusChanged, onUsersStatusChanged and handleUICommand.
 * Each of these first offers the event to the base class and, if it is unhandled, switches on the
 * command code, usually delivering to the live data keyed by that same code or calling a sink
 * helper. activeVideoTracker keeps the active and speaker user for each conference instance, so
 * repeated notifications can be dropped and refreshActiveVideo can compare it with the engine's
 * record. Camera actions go through the default VideoSessionMgr and store the outcome in
 * ConfDataHelper before observers are told.
 */
package us.zoom.proguard;

import com.belrozo.videobox.conference.jni.confinst.IConfStatus;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.nydus.VideoCapturer;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.VideoSessionMgr;
import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.conference.jni.confinst.IConfContext;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;

import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.storage.PreferenceUtil;

public class VideoConfPipModel extends BaseConfUiController {
    /**
     * Written by sinkUserActiveVideo, onActiveVideoChanged and onUserActiveVideoForDeck, and read
     * to drop unchanged active-user events; getActiveVideoTracker exposes the same instance.
     */
    private ActiveUserInfo activeVideoTracker;

    public VideoConfPipModel(@NonNull ZmBaseConfViewModel viewModel) {
        super(viewModel);
        this.activeVideoTracker = new ActiveUserInfo();
    }

    /**
     * Dialogs go through the CameraControlModel registered on the view model. With no view model
     * nothing is shown; with no model the missing reference is reported instead of throwing.
     */
    private void showVideoStartError(int videoMutedReason) {
        if (this.viewModel2 == null) {
            return;
        }
        CameraControlModel cameraControlModel = (CameraControlModel)this.viewModel2.getConfModel(CameraControlModel.class.getName());
        if (cameraControlModel != null) {
            cameraControlModel.showCannotStartVideoDialog(videoMutedReason);
        } else {
            ErrorReporter.reportNullPointer("showCannotStartVideoDialog");
        }
    }

    private void updateUserScreenName(int confInstType, long userId) {
        CmmUser user = ConfInstMgr.getInstance().getConfInst(confInstType).getUserById(userId);
        // The name is passed through safeString, so observers never receive null. If no user
        // matches the id, no update is sent.
        if (user != null) {
            ZmMutableLiveData<String> liveData = this.getLiveDataByIndex(78);
            if (liveData != null) {
                liveData.setValue(StringHelper.safeString(user.getScreenName()));
            }
            return;
        }
    }

    /**
     * Each recognised command writes to the live data keyed by the same number and returns true,
     * even when that live data is missing, so the command counts as handled. Unknown commands
     * return false to the caller.
     */
    private boolean handleConfStatusChanged(int confInstType, @NonNull ConfStatusEvent event) {
        ZMLog.i(this.getLogTag(), "onConfStatusChanged2, result=%s", event.toString());
        // Cases differ in payload (the event value, true, or confInstType) and in delivery.
        // postValue hands the value to the main thread, while setValue delivers at once and must
        // run on the main thread.
        switch (event.getCmd()) {
            case 7: {
                ZmMutableLiveData<Object> liveData = this.getLiveDataById(7);
                if (liveData == null) {
                    return true;
                }
                liveData.setValue(event.getValue());
                return true;
            }
            case 17: {
                ZmMutableLiveData<Boolean> liveData = this.getLiveDataById(17);
                // This flag is only raised while someone observes it. An event with no observer is
                // dropped rather than being replayed to a later subscriber, as LiveData would do
                // with a stored value.
                if (liveData == null || !liveData.hasActiveObservers()) {
                    return true;
                }
                liveData.setValue(true);
                return true;
            }
            case 19: {
                ZmMutableLiveData<Boolean> liveData = this.getDataByType(19);
                if (liveData == null) {
                    return true;
                }
                liveData.postValue(true);
                return true;
            }
            case 193: {
                ZmMutableLiveData<Boolean> liveData = this.getLiveDataById(193);
                if (liveData == null) {
                    return true;
                }
                liveData.setValue(true);
                return true;
            }
            case 227: {
                ZmMutableLiveData<Boolean> liveData = this.getLiveDataById(227);
                if (liveData == null) {
                    return true;
                }
                liveData.setValue(true);
                return true;
            }
            case 21: {
                ZmMutableLiveData<Boolean> liveData = this.getLiveDataById(21);
                if (liveData == null) {
                    return true;
                }
                liveData.setValue(true);
                return true;
            }
            case 22: {
                ZmMutableLiveData<Integer> liveData = this.getLiveDataById(22);
                if (liveData == null) {
                    return true;
                }
                // The payload is the conference instance type rather than the event value, so
                // observers learn which instance raised it.
                liveData.setValue(confInstType);
                return true;
            }
            case 212: {
                ZmMutableLiveData<Integer> liveData = this.getLiveDataById(212);
                if (liveData == null) {
                    return true;
                }
                liveData.postValue(confInstType);
                return true;
            }
            case 213: {
                ZmMutableLiveData<Boolean> liveData = this.getLiveDataById(213);
                if (liveData == null) {
                    return true;
                }
                liveData.setValue(true);
                return true;
            }
            case 224: {
                ZmMutableLiveData<Boolean> liveData = this.getLiveDataById(224);
                if (liveData == null) {
                    return true;
                }
                liveData.postValue(true);
                return true;
            }
            case 225: {
                ZmMutableLiveData<Boolean> liveData = this.getLiveDataById(225);
                if (liveData == null) {
                    return true;
                }
                liveData.postValue(true);
                return true;
            }
            case 248: {
                ZmMutableLiveData<Boolean> liveData = this.getLiveDataById(248);
                if (liveData == null) {
                    return true;
                }
                liveData.setValue(true);
                return true;
            }
            case 249: {
                ZmMutableLiveData<Boolean> liveData = this.getLiveDataById(249);
                if (liveData == null) {
                    return true;
                }
                liveData.setValue(true);
                return true;
            }
            case 179: {
                ZmMutableLiveData<Boolean> liveData = this.getLiveDataById(179);
                if (liveData != null) {
                    liveData.postValue(true);
                }
                return true;
            }
            case 180: {
                ZmMutableLiveData<Boolean> liveData = this.getLiveDataById(180);
                if (liveData != null) {
                    liveData.setValue(true);
                    return true;
                }
                return true;
            }
            case 181: {
                ZmMutableLiveData<Boolean> liveData = this.getLiveDataById(181);
                if (liveData != null) {
                    liveData.postValue(true);
                }
                return true;
            }
            case 182: {
                ZmMutableLiveData<Boolean> liveData = this.getLiveDataById(182);
                if (liveData != null) {
                    liveData.postValue(true);
                }
                return true;
            }
            case 152: {
                ZmMutableLiveData<Object> liveData = this.getLiveDataById(152);
                if (liveData != null) {
                    liveData.setValue(event.getValue());
                }
                return true;
            }
            case 153: {
                ZmMutableLiveData<Object> liveData = this.getLiveDataById(153);
                if (liveData != null) {
                    liveData.setValue(event.getValue());
                }
                return true;
            }
            case 154: {
                ZmMutableLiveData<Object> liveData = this.getLiveDataById(154);
                if (liveData != null) {
                    liveData.setValue(event.getValue());
                }
                return true;
            }
            case 155: {
                ZmMutableLiveData<Boolean> liveData = this.getLiveDataById(155);
                if (liveData != null) {
                    liveData.setValue(true);
                }
                return true;
            }
        }
        return false;
    }

    private void sinkUserActiveVideo(ShareSourceInfo shareSourceInfo) {
        ZMLog.i(this.getLogTag(), "sinkUserActiveVideo", new Object[0]);
        CmmUser user = ConfInstMgr.getInstance().getConfInst(shareSourceInfo.getConfInstType()).getUserById(shareSourceInfo.getUserId());
        // Users in silent mode never become the active video user: the tracker is left unchanged
        // and nothing is posted.
        if (user != null && user.inSilentMode()) {
            return;
        }
        // The tracker is updated before the live-data check. It therefore stays current even with
        // no observers, and onActiveVideoChanged can drop a later event for the same user.
        this.activeVideoTracker.setActiveUser(shareSourceInfo.getConfInstType(), shareSourceInfo.getUserId());
        ZmMutableLiveData<ShareSourceInfo> liveData = this.getLiveDataByIndex(11);
        if (liveData == null) {
            return;
        }
        liveData.postValue(shareSourceInfo);
    }

    private void showStartCameraFailed() {
        if (this.viewModel2 == null) {
            return;
        }
        CameraControlModel cameraControlModel = (CameraControlModel)this.viewModel2.getConfModel(CameraControlModel.class.getName());
        if (cameraControlModel != null) {
            cameraControlModel.alertStartCameraFailed();
        } else {
            ErrorReporter.reportNullPointer("alertStartCameraFailed");
        }
    }

    private void sinkUserVideoMuteByHost(ShareSourceInfo shareSourceInfo) {
        ZMLog.i(this.getLogTag(), "sinkUserVideoMuteByHost, userInstTypeInfo=%s", shareSourceInfo.toString());
        VideoSessionMgr videoSessionMgr = ZmVideoMultiInstHelper.getDefaultVideoSessionMgr();
        if (videoSessionMgr == null) {
            ZMLog.e(this.getLogTag(), "sinkUserVideoMutedByHost: get videoMgr failed", new Object[0]);
            return;
        }
        // This only acts while my video is running; if the camera is already off, nothing is
        // stopped or posted.
        if (!ZmVideoMultiInstHelper.isMyVideoStarted()) {
            return;
        }
        ZmMutableLiveData<ShareSourceInfo> liveData = this.getLiveDataByIndex(25);
        // When a view observes this event, the camera is not stopped here and the posted value is
        // the only action. With no observer, the camera is stopped directly so the mute still
        // takes effect.
        if (!(liveData != null && liveData.hasActiveObservers())) {
            videoSessionMgr.stopMyVideo(0L);
        }
        if (liveData != null) {
            liveData.postValue(shareSourceInfo);
        }
    }

    private boolean isDrivingMode() {
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext == null) {
            return false;
        }
        // The app context value wins over the setting. 1 forces driving mode; -1 (absent) falls
        // back to the user setting, which only counts while the conference is not in progress; any
        // other value means not driving. For example, a value of 0 returns false even with the
        // setting on.
        int drivingMode = confContext.getAppContextParams().getInt("drivingMode", -1);
        if (drivingMode == 1) {
            return true;
        }
        return drivingMode == -1 && MeetingUtils.isDriveModeSettingOn() && !ConfStatusMgr.getInstance().isConfInProgress();
    }

    private void sinkUserVideoControlByHost(ShareSourceInfo shareSourceInfo) {
        // The event is only posted while my camera is off; with video already running it is
        // ignored.
        if (ZmVideoMultiInstHelper.isMyVideoStarted()) {
            return;
        }
        ZmMutableLiveData<ShareSourceInfo> liveData = this.getLiveDataByIndex(26);
        if (liveData != null) {
            liveData.postValue(shareSourceInfo);
        }
    }

    private void resetVideoStateForShare() {
        // The started flag and both "video on before share" flags are cleared only when the camera
        // really is off, so a running camera's record is never reset.
        if (ZmVideoMultiInstHelper.isMyVideoStarted()) {
            return;
        }
        ConfDataHelper.getInstance().setMyVideoStarted(false);
        ConfDataHelper.getInstance().setIsVideoOnBeforeShare(false);
        CloudDocUtil.setIsVideoOnBeforeShare(false);
    }

    @Override
    protected String getLogTag() {
        return "ZmVideoConfPipModel";
    }

    public void autoStartVideo(@NonNull Handler handler) {
        ZMLog.i(this.getLogTag(), "onAutoStartVideo", new Object[0]);
        IConfContext confContext = ConfInstMgr.getInstance().getConfContext2();
        if (confContext == null) {
            ZMLog.e(this.getLogTag(), "onAutoStartVideo: confContext is null", new Object[0]);
            return;
        }
        // If video is off in the conference context, or driving mode holds, active video is
        // stopped through AutoStartVideoController. Otherwise the camera is started, at once or
        // after a delay.
        boolean autoStart = confContext.isVideoOn();
        if (!autoStart || this.isDrivingMode()) {
            if (this.viewModel2 != null) {
                AutoStartVideoController autoStartVideoController = (AutoStartVideoController)this.viewModel2.getConfModel(AutoStartVideoController.class.getName());
                if (autoStartVideoController != null) {
                    autoStartVideoController.stopActiveVideo();
                } else {
                    ErrorReporter.reportNullPointer("sinkAutoStartVideo");
                }
            }
        } else {
            // On the device models that DeviceModelUtils picks out, the start is deferred by the
            // capturer's pop-up camera delay in milliseconds. With a delay of 500, startMyVideo
            // runs 500 ms later and this method returns early, so AUTO_MY_START_VIDEO is not set
            // on that path.
            if (DeviceModelUtils.isVivoOrOnePlusModel()) {
                long delay = VideoCapturer.getInstance().getPopCameraDelay();
                if (delay > 0L) {
                    ZMLog.d(this.getLogTag(), "onAutoStartVideo: delay=" + delay, new Object[0]);
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            VideoConfPipModel.this.startMyVideo();
                        }
                    }, delay);
                    return;
                }
            }
            this.startMyVideo();
        }
        // This is reached after the stop branch and after an immediate start, but not after a
        // deferred start.
        ZmMutableLiveData<Boolean> liveData = this.getConfLiveData(ZmConfLiveDataType.AUTO_MY_START_VIDEO);
        if (liveData != null) {
            liveData.setValue(true);
        }
    }

    public void onActiveVideoChanged(@NonNull ShareSourceInfo userInstTypeInfo) {
        ZMLog.i(this.getLogTag(), "onActiveVideoChanged: userInstTypeInfo=%s", userInstTypeInfo.toString());
        // The comparison uses the stored id for this instance only. Equal ids end here without
        // notifying, so repeated engine events for the same user give one update.
        long oldActiveUserId = this.activeVideoTracker.getActiveUser(userInstTypeInfo.getConfInstType());
        if (userInstTypeInfo.getUserId() == oldActiveUserId) {
            ZMLog.i(this.getLogTag(), "onActiveVideoChanged: not changed, ignore. userId=%d", oldActiveUserId);
            return;
        }
        this.activeVideoTracker.setActiveUser(userInstTypeInfo.getConfInstType(), userInstTypeInfo.getUserId());
        this.notifyActiveVideoChanged(userInstTypeInfo);
    }

    protected void sinkUsersStatusChanged(@NonNull UserInstTypeInfos userInstTypeInfos) {
        ZMLog.i(this.getLogTag(), "sinkUsersStatusChanged userInstTypeInfos=" + userInstTypeInfos.toString(), new Object[0]);
        List<Long> userIds = userInstTypeInfos.getUserIds();
        if (userIds.isEmpty()) {
            return;
        }
        IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (defaultConfContext != null && defaultConfContext.isMeetingSupportCameraControl()) {
            IConfStatus confStatus = ConfInstMgr.getInstance().getConfStatus(userInstTypeInfos.getConfInstType());
            // only refresh when the change concerns a user other than myself
            boolean notifyFeccUi = false;
            if (confStatus != null) {
                // The loop stops at the first id that is not me; with ids [me, 42], the flag is
                // set on the second entry. If confStatus is null, the flag stays false and no
                // refresh happens.
                for (Long userId : userIds) {
                    if (confStatus.isMyself(userId)) continue;
                    notifyFeccUi = true;
                    break;
                }
            }
            if (notifyFeccUi && this.viewModel2 != null) {
                CameraControlModel cameraControlModel = (CameraControlModel)this.viewModel2.getConfModel(CameraControlModel.class.getName());
                if (cameraControlModel != null) {
                    cameraControlModel.refreshFeccUi();
                } else {
                    ErrorReporter.reportNullPointer("sinkVideoStatusChanged");
                }
            }
        }
        ZmMutableLiveData<UserInstTypeInfos> liveData = this.getLiveDataByIndex(5);
        // With no observer, neither the live data nor the scene check runs. The scene is rechecked
        // only after observers have received the new statuses.
        if (liveData == null || !liveData.hasActiveObservers()) {
            return;
        }
        liveData.setValue(userInstTypeInfos);
        if (this.viewModel2 != null) {
            SceneConfModel sceneController = (SceneConfModel)this.viewModel2.getConfModel(SceneConfModel.class.getName());
            if (sceneController != null) {
                sceneController.checkCurrentScene();
            } else {
                ErrorReporter.reportNullPointer("sinkVideoStatusChanged");
            }
        }
    }

    public void muteVideo(boolean mute) {
        VideoSessionMgr videoSessionMgr = ZmVideoMultiInstHelper.getDefaultVideoSessionMgr();
        if (videoSessionMgr == null) {
            ZMLog.e(this.getLogTag(), "muteVideo: get videoMgr failed", new Object[0]);
            return;
        }
        // Both records of video being on before sharing are cleared on every mute or unmute
        // request, before the outcome is known.
        ConfDataHelper.getInstance().setIsVideoOnBeforeShare(false);
        CloudDocUtil.setIsVideoOnBeforeShare(false);
        boolean success = false;
        if (mute) {
            if (ZmVideoMultiInstHelper.isMyVideoStarted()) {
                success = !videoSessionMgr.stopMyVideo(0L);
            }
        } else {
            // Reason 0 allows sending, and reason 2 leaves video companion mode and then starts
            // the camera. Any other non-zero reason shows the error dialog and returns without
            // touching the stored flag or the live data.
            int videoMutedReason = MeetingUtils.getDisableSendVideoReason();
            if (videoMutedReason == 2) {
                videoSessionMgr.leaveVideoCompanionMode();
            } else if (videoMutedReason != 0) {
                this.showVideoStartError(videoMutedReason);
                return;
            }
            PreferenceUtil.removeValue("camera_is_freezed");
            boolean startResult = videoSessionMgr.startMyVideo(0L);
            // The failure dialog only appears when the start call failed and the capturer is not
            // running either. A start that reports failure while the camera is already capturing
            // stays silent.
            if (!startResult && !VideoCapturer.getInstance().isCapturing()) {
                this.showStartCameraFailed();
            }
            success = startResult;
        }
        ConfDataHelper.getInstance().setMyVideoStarted(success);
        ZmMutableLiveData<Boolean> liveData = this.getConfLiveData(ZmConfLiveDataType.MutedOrUnMutedVideo);
        if (liveData != null) {
            liveData.setValue(success);
        }
    }

    /**
     * The engine changed whether my video is muted (a host's mute, a video privilege change): the
     * views that show my video state are told, as after muteVideo. The camera is not started or
     * stopped here.
     */
    public void refreshVideoMuteState(boolean muted) {
        ZmMutableLiveData<Boolean> liveData = this.getConfLiveData(ZmConfLiveDataType.MutedOrUnMutedVideo);
        if (liveData != null) {
            liveData.setValue(!muted);
        }
    }

    @Override
    public boolean onUserStatusChanged(int confInstType, int status, long userId, int changedValue) {
        // The base class gets first refusal; only statuses it leaves unhandled reach the switch.
        if (super.onUserStatusChanged(confInstType, status, userId, changedValue)) {
            return true;
        }
        ZMLog.d(this.getLogTag(), "onUserStatusChanged instType=%d cmd=%d userId=%d userAction=%d", confInstType, status, userId, changedValue);
        // Most cases wrap the instance type and user id in a ShareSourceInfo and deliver it to the
        // live data keyed by the status code.
        switch (status) {
            case 7: {
                ZmMutableLiveData<ShareSourceInfo> liveData = this.getLiveDataByIndex(7);
                if (liveData != null) {
                    liveData.postValue(new ShareSourceInfo(confInstType, userId));
                }
                return true;
            }
            case 77: {
                this.resetVideoStateForShare();
                return true;
            }
            case 19: {
                ZmMutableLiveData<ShareSourceInfo> liveData = this.getLiveDataByIndex(19);
                if (liveData != null) {
                    liveData.setValue(new ShareSourceInfo(confInstType, userId));
                }
                return true;
            }
            case 11: {
                this.sinkUserActiveVideo(new ShareSourceInfo(confInstType, userId));
                return true;
            }
            case 60: {
                ZmMutableLiveData<ShareSourceInfo> liveData = this.getLiveDataByIndex(60);
                if (liveData != null) {
                    liveData.setValue(new ShareSourceInfo(confInstType, userId));
                }
            }
            case 59: {
                // Scene updates need the SceneConfModel; without a view model the status is still
                // reported as handled.
                if (this.viewModel2 == null) {
                    return true;
                }
                SceneConfModel sceneController = (SceneConfModel)this.viewModel2.getConfModel(SceneConfModel.class.getName());
                if (sceneController != null) {
                    sceneController.onUserVideoOrderChanged();
                    return true;
                }
                ErrorReporter.reportNullPointer("onUserStatusChanged");
                return true;
            }
            case 25: {
                this.sinkUserVideoMuteByHost(new ShareSourceInfo(confInstType, userId));
                return true;
            }
            case 26: {
                this.sinkUserVideoControlByHost(new ShareSourceInfo(confInstType, userId));
                return true;
            }
            case 78: {
                this.updateUserScreenName(confInstType, userId);
                return true;
            }
        }
        return false;
    }

    @Override
    public <T> boolean handleUICommand(@NonNull ConfUICmd<T> command, @Nullable T data) {
        // This follows the same pattern as onUserStatusChanged: the base class first, then the
        // command type picks the branch.
        if (super.handleUICommand(command, data)) {
            return true;
        }
        ZmConfUICmdType type = command.getTypeInfo().getType();
        ZMLog.d(this.getLogTag(), "handleUICommand type=%s", type.name());
        if (type == ZmConfUICmdType.CONF_CMD_STATUS_CHANGED) {
            // Conference status commands must carry a ConfStatusEvent; any other payload is left
            // unhandled.
            if (data instanceof ConfStatusEvent) {
                return this.handleConfStatusChanged(command.getTypeInfo().getInstType(), (ConfStatusEvent)data);
            }
            return false;
        }
        if (type == ZmConfUICmdType.VIDEO_AUTOSTART) {
            // The value is only forwarded to active observers. This branch then reaches the final
            // return false, so the caller sees the command as unhandled.
            ZmMutableLiveData<Boolean> liveData = this.getUICmdLiveData(ZmConfUICmdType.VIDEO_AUTOSTART);
            if (!(liveData == null || !liveData.hasActiveObservers())) {
                liveData.setValue(true);
            }
        } else {
            if (type == ZmConfUICmdType.MY_VIDEO_STATUS_CHANGED) {
                ZmMutableLiveData<Boolean> liveData = this.getUICmdLiveData(ZmConfUICmdType.MY_VIDEO_STATUS_CHANGED);
                if (!(liveData == null || !liveData.hasActiveObservers())) {
                    // When someone observes my video status, pending camera-control commands are
                    // replayed before observers are told.
                    if (this.viewModel2 != null) {
                        CameraControlModel cameraControlModel = (CameraControlModel)this.viewModel2.getConfModel(CameraControlModel.class.getName());
                        if (cameraControlModel != null) {
                            cameraControlModel.replayFeccCmd();
                        } else {
                            ErrorReporter.reportNullPointer("handleUICommand");
                        }
                    }
                    liveData.setValue(true);
                }
                return true;
            }
            if (type == ZmConfUICmdType.ACTION_SHOW_HIDE_MYSELF) {
                if (data instanceof Integer) {
                    // The integer is read as a flag: a positive value shows my video in gallery
                    // view, and zero or a negative value hides it.
                    boolean showMyVideo = (Integer)data > 0;
                    ConfDataHelper.getInstance().setmIsShowMyVideoInGalleryView(showMyVideo);
                    ZmMutableLiveData<Boolean> liveData = this.getUICmdLiveData(ZmConfUICmdType.ACTION_SHOW_HIDE_MYSELF);
                    if (liveData != null) {
                        liveData.setValue(true);
                    }
                }
                return true;
            }
            if (type == ZmConfUICmdType.ACTION_SHOW_HIDE_VIDEO_PARTICIPANTS) {
                if (data instanceof Integer) {
                    // If no session manager exists, the setting is skipped but observers are still
                    // notified.
                    VideoSessionMgr videoSessionMgr = ZmVideoMultiInstHelper.getVideoSessionMgr();
                    if (videoSessionMgr != null) {
                        videoSessionMgr.setHideNoVideoUserInWallView((Integer)data > 0);
                    }
                    ZmMutableLiveData<Boolean> liveData = this.getUICmdLiveData(ZmConfUICmdType.ACTION_SHOW_HIDE_MYSELF);
                    if (liveData != null) {
                        liveData.setValue(true);
                    }
                }
                return true;
            }
        }
        return false;
    }

    public void notifyActiveVideoChanged(ShareSourceInfo userInstTypeInfo) {
        ZmMutableLiveData<ShareSourceInfo> liveData = this.getConfLiveData(ZmConfLiveDataType.ACTIVE_VIDEO_CHANGED);
        if (liveData != null) {
            liveData.setValue(userInstTypeInfo);
        }
    }

    @Override
    public boolean onUsersStatusChanged(int confInstType, boolean notification, int status, List<Long> userIds) {
        boolean isProcessed = super.onUsersStatusChanged(confInstType, notification, status, userIds);
        if (isProcessed) {
            return true;
        }
        ZMLog.d(this.getLogTag(), "onUsersStatusChanged instType=%d isLargeGroup=%b userCmd=%d userIds size=%d", confInstType, notification, status, userIds.size());
        switch (status) {
            case 5: {
                // Case 5 goes through sinkUsersStatusChanged. Cases 17 and 18 pass the id list to
                // the matching live data only when it is observed.
                this.sinkUsersStatusChanged(new UserInstTypeInfos(confInstType, userIds));
                break;
            }
            case 17: {
                ZmMutableLiveData<UserInstTypeInfos> liveData = this.getLiveDataByIndex(17);
                if (liveData == null || !liveData.hasActiveObservers()) {
                    return false;
                }
                liveData.setValue(new UserInstTypeInfos(confInstType, userIds));
                break;
            }
            case 18: {
                ZmMutableLiveData<UserInstTypeInfos> liveData = this.getLiveDataByIndex(18);
                if (liveData == null || !liveData.hasActiveObservers()) {
                    return false;
                }
                liveData.setValue(new UserInstTypeInfos(confInstType, userIds));
                break;
            }
        }
        return false;
    }

    public void onUserActiveVideo(@NonNull ShareSourceInfo userInstTypeInfo) {
        ZMLog.i(this.getLogTag(), "onUserActiveVideo", new Object[0]);
        this.onActiveVideoChanged(userInstTypeInfo);
        // This call runs whatever onActiveVideoChanged decided, so observers are told even when
        // that method dropped the event as unchanged.
        this.notifyActiveVideoChanged(userInstTypeInfo);
    }

    public void onUserActiveVideoForDeck(@NonNull ShareSourceInfo userInstTypeInfo) {
        ZMLog.i(this.getLogTag(), "onUserActiveVideoForDeck userInstTypeInfo=%s", userInstTypeInfo.toString());
        // The speaker is recorded and published for deck views. When nobody is sending video, the
        // same user also becomes the active video user.
        this.activeVideoTracker.setActiveSpeakerUser(userInstTypeInfo.getConfInstType(), userInstTypeInfo.getUserId());
        ZmMutableLiveData<ShareSourceInfo> liveData = this.getConfLiveData(ZmConfLiveDataType.USER_ACTIVE_VIDEO_FOR_DECK);
        if (liveData != null) {
            liveData.setValue(userInstTypeInfo);
        }
        if (ConfInstMgr.getInstance().getConfInst(userInstTypeInfo.getConfInstType()).noOneIsSendingVideo()) {
            this.onActiveVideoChanged(userInstTypeInfo);
        }
    }

    public boolean sinkUserActiveVideoForDeck(@NonNull ShareSourceInfo userInstTypeInfo) {
        ZMLog.i(this.getLogTag(), "sinkUserActiveVideoForDeck", new Object[0]);
        StateFlags stateFlags = new StateFlags();
        ZmMutableLiveData<StateFlags> liveData = this.getConfLiveData(ZmConfLiveDataType.REFRESH_FECC_UI);
        // A user id of 0 disables the camera-control state; handling then continues as for any
        // other id.
        if (userInstTypeInfo.getUserId() == 0L) {
            stateFlags.setEnabledFlag(false);
            if (liveData != null) {
                liveData.setValue(stateFlags);
            }
        }
        boolean isInFullScreen = false;
        if (this.viewModel2 != null) {
            SceneConfModel sceneController = (SceneConfModel)this.viewModel2.getConfModel(SceneConfModel.class.getName());
            if (sceneController != null) {
                isInFullScreen = sceneController.getSceneManager().hasFullScreenScene();
            } else {
                ErrorReporter.reportNullPointer("sinkUserActiveVideoForDeck");
            }
        }
        VideoSessionMgr videoSessionMgr = ZmVideoMultiInstHelper.getVideoSessionMgr(userInstTypeInfo.getConfInstType());
        // The method returns false and leaves the tracker untouched when the view is not in manual
        // mode, a share is active and a full-screen scene is shown. Otherwise the speaker is
        // applied and true is returned.
        if (videoSessionMgr != null && !videoSessionMgr.isManualMode() && ZmCommonShareUtils.isDefaultShareStatusActive() && isInFullScreen) {
            return false;
        }
        this.onUserActiveVideoForDeck(userInstTypeInfo);
        return true;
    }

    public ActiveUserInfo getActiveVideoTracker() {
        return this.activeVideoTracker;
    }

    public void refreshActiveVideo() {
        ActiveUserInfo actual = ZmVideoStatusMgr.getInstance().getVideoHelper();
        // The engine's current record is compared with the tracker for the default instance. Each
        // diff yields null when that part is unchanged, so only real changes are replayed through
        // the normal handlers, which also update the tracker.
        ShareSourceInfo newActiveUserInfo = ActiveUserInfo.diffActiveUser(ConfInstMgr.getInstance().getDefaultConfInst().getConfinstType(), actual, this.activeVideoTracker);
        if (newActiveUserInfo != null) {
            this.onActiveVideoChanged(newActiveUserInfo);
        }
        ShareSourceInfo newActiveVideoInfo = ActiveUserInfo.diffActiveSpeaker(ConfInstMgr.getInstance().getDefaultConfInst().getConfinstType(), actual, this.activeVideoTracker);
        if (newActiveVideoInfo != null) {
            this.onUserActiveVideoForDeck(newActiveVideoInfo);
        }
    }

    public void startMyVideo() {
        ZMLog.i(this.getLogTag(), "startMyVideo", new Object[0]);
        VideoSessionMgr videoSessionMgr = ZmVideoMultiInstHelper.getDefaultVideoSessionMgr();
        if (videoSessionMgr == null) {
            ZMLog.e(this.getLogTag(), "startVideo: videoMgr is null", new Object[0]);
            return;
        }
        // The default camera is selected before the reason check, so it is set even when the start
        // is refused.
        videoSessionMgr.setDefaultDevice(CameraIdHelper.getDefaultCameraId());
        int videoMutedReason = MeetingUtils.getDisableSendVideoReason();
        if (videoMutedReason != 0) {
            this.showVideoStartError(videoMutedReason);
        } else {
            boolean success = videoSessionMgr.startMyVideo(0L);
            if (!success && !VideoCapturer.getInstance().isCapturing()) {
                this.showStartCameraFailed();
            }
            ConfDataHelper.getInstance().setMyVideoStarted(success);
            if (success) {
                ZmMutableLiveData<Boolean> liveData = this.getConfLiveData(ZmConfLiveDataType.MY_VIDEO_STARTED);
                if (liveData != null) {
                    liveData.setValue(true);
                }
            }
        }
        // Any running preview is stopped whether or not the start succeeded or was refused.
        if (videoSessionMgr.isPreviewing()) {
            videoSessionMgr.stopPreviewDevice(0L);
        }
    }

    public void toggleVideoStatus() {
        VideoSessionMgr videoSessionMgr = ZmVideoMultiInstHelper.getDefaultVideoSessionMgr();
        if (videoSessionMgr == null) {
            ZMLog.e(this.getLogTag(), "toggleVideoStatus: get videoMgr failed", new Object[0]);
            return;
        }
        // When leaving companion mode succeeds, observers are told. If my video is then already
        // running, the toggle ends there; otherwise it goes on to start the camera.
        if (MeetingUtils.isInVideoCompanionMode() && videoSessionMgr.leaveVideoCompanionMode()) {
            ZmMutableLiveData<Boolean> liveData = this.getConfLiveData(ZmConfLiveDataType.ON_LEAVE_VIDEO_COMPANION_MODE);
            if (liveData != null) {
                liveData.setValue(true);
            }
            if (ZmVideoMultiInstHelper.isMyVideoStarted()) {
                AnnotationSettingsTracker.trackToggleVideo(false);
                return;
            }
        }
        // The direction of the toggle comes from the engine's actual camera state, not from the
        // flag stored in ConfDataHelper.
        if (ZmVideoMultiInstHelper.isMyVideoStarted()) {
            this.muteVideo(true);
            AnnotationSettingsTracker.trackToggleVideo(true);
        } else {
            this.muteVideo(false);
            AnnotationSettingsTracker.trackToggleVideo(false);
        }
    }
}
