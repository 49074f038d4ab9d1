/*
 * Turns conference audio events and user audio actions into calls on the current AudioSessionMgr
 * and into values on live-data channels that the UI watches. Events enter through onAudioCommand,
 * onUserStatusChanged, onUsersStatusChanged and handleUICommand; the last three first offer each
 * event to the superclass and stop if it returns true. Mute, unmute and toggle requests go through
 * muteAudio, which falls back to a cannot-unmute dialog request, while audio type 2 is routed to
 * the audio options dialogs. A single Handler holds the delayed task posted by unmuteWithDelay,
 * and clear cancels it before the superclass clears.
 */
package us.zoom.proguard;

import com.belrozo.videobox.conference.jni.confinst.IConfStatus;
import android.os.Handler;

import com.belrozo.videobox.confapp.AudioSessionMgr;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.RecordMgr;
import com.belrozo.videobox.confapp.meeting.audio.ZmAudioMultiInstHelper;
import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.conference.jni.confinst.IConfInst;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfDialogLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;

import java.util.List;

import us.zoom.core.helper.ZMLog;

/**
 * Model for handling audio-related operations in the conference.
 */
public class AudioConfPipModel extends BaseConfUiController {
    /**
     * The no-argument Handler binds to the Looper of the thread that builds this model. Only
     * unmuteTask is posted on it, so clearing every callback in clear affects nothing else.
     */
    private Handler handler = new Handler();
    /**
     * Posted by unmuteWithDelay with a 200 ms delay; when it runs it calls
     * AudioStatusMgr.muteAudio.
     */
    private Runnable unmuteTask = new Runnable() {
        @Override
        public void run() {
            AudioStatusMgr.getInstance().muteAudio();
        }
    };

    public AudioConfPipModel(ZmBaseConfViewModel viewModel) {
        super(viewModel);
    }

    @Override
    protected String getLogTag() {
        return "ZmAudioConfPipModel";
    }

    /**
     * The AUDIO_STATUS_CHANGED flag is posted whenever its channel exists. The user list at index
     * 10 is set only while that channel has active observers, so with no observer the list is
     * dropped rather than held.
     */
    private void sinkUserAudioStatus(UserInstTypeInfos infos) {
        ZMLog.i(getLogTag(), "sinkUserAudioStatus");
        ZmMutableLiveData<Boolean> data = getConfLiveData(ZmConfLiveDataType.AUDIO_STATUS_CHANGED);
        if (data != null) {
            data.postValue(true);
        }

        ZmMutableLiveData<Object> thumbData = getLiveDataByIndex(10);
        if (thumbData != null && thumbData.hasActiveObservers()) {
            ZMLog.i(getLogTag(), "sinkUserAudioStatus CMD_AUDIO_STATUS");
            thumbData.setValue(infos);
        }
    }

    /**
     * Returns at once when there is no local user. Otherwise it asks the source instance's
     * conference status whether the source (instance type and user id) is the local user (current
     * instance type and own node id); with no status object the answer stays false. Only for the
     * local user, and only while muted, does it request the allow-talk dialog and then a toolbar
     * refresh.
     */
    public void onUserAudioStatus(ShareSourceInfo instTypeInfo) {
        IConfInst confInst = ConfInstMgr.getInstance().getCurrentConfInst();
        int confInstType = confInst.getConfinstType();
        CmmUser user = confInst.getMyself();
        if (user == null) {
            return;
        }
        boolean ismMyVoip = false;
        IConfStatus confStatus = ConfInstMgr.getInstance().getConfStatus(instTypeInfo.getConfInstType());
        if (confStatus != null) {
            ismMyVoip = confStatus.isSameUser(confInstType, user.getNodeId(), instTypeInfo.getConfInstType(), instTypeInfo.getUserId());
        }

        if (ismMyVoip) {
            ConfAppProtos.CmmAudioStatus status = user.getAudioStatusObj();
            if (status != null && status.getIsMuted()) {
                ZmMutableLiveData<Boolean> dateReq = getDialogData(ZmConfDialogLiveDataType.SHOW_CONF_ALLOW_TALK_DIALOG);
                if (dateReq != null) {
                    dateReq.setValue(true);
                }
                ZmMutableLiveData<Boolean> dataRefresh = getConfLiveData(ZmConfLiveDataType.REFRESH_TOOLBAR);
                if (dataRefresh != null) {
                    dataRefresh.setValue(true);
                }
            }
        }
    }

    /**
     * Muting stops the current audio session without further checks. Unmuting starts it only when
     * canUnmuteMyself allows; otherwise it requests the cannot-unmute dialog and audio stays off.
     * With no current audio object it logs an error and changes nothing.
     */
    public void muteAudio(boolean mute) {
        AudioSessionMgr amgr = ZmAudioMultiInstHelper.getInstance().getCurrentAudioObj();
        if (amgr == null) {
            ZMLog.e(getLogTag(), "muteAudio: get audioMgr failed");
            return;
        }

        if (mute) {
            amgr.stopAudio();
        } else {
            if (amgr.canUnmuteMyself()) {
                amgr.startAudio();
            } else {
                ZmMutableLiveData<Boolean> dataReq = getDialogData(ZmConfDialogLiveDataType.SHOW_CANNOT_UNMUTE_DIALOG);
                if (dataReq != null) {
                    dataReq.setValue(true);
                }
            }
        }
    }

    /**
     * Handles three command codes and returns true for each, even when 1015 finds no audio object;
     * any other code returns false so the caller can look elsewhere. 1016 forces audio on through
     * toggleAudioState(true). 1015 applies the mute-on-entry setting: on means mute, off means
     * unmute. 1021 goes to unmuteWithDelay.
     */
    public boolean onAudioCommand(int cmd) {
        if (cmd == 1016) {
            toggleAudioState(true);
            return true;
        }
        if (cmd == 1015) {
            AudioSessionMgr amgr = ZmAudioMultiInstHelper.getInstance().getCurrentAudioObj();
            if (null != amgr) {
                muteAudio(amgr.isMuteOnEntryOn());
            }
            return true;
        }
        if (cmd == 1021) {
            unmuteWithDelay();
            return true;
        }
        return false;
    }

    @Override
    public boolean onUserStatusChanged(int instType, int cmd, long userId, int userAction) {
        if (super.onUserStatusChanged(instType, cmd, userId, userAction)) {
            return true;
        }
        ZMLog.d(getLogTag(), "onUserStatusChanged instType=%d cmd=%d userId=%d userAction=%d",
                instType, cmd, userId, userAction);
        // Command 57 hides the record status view and publishes the affected user as a
        // ShareSourceInfo on index 57. The method still returns false, so it never reports a
        // command as consumed.
        if (cmd == 57) {
            hideRecordStatusView();
            ZmMutableLiveData<Object> data = getLiveDataByIndex(57);
            if (data != null) {
                data.setValue(new ShareSourceInfo(instType, userId));
            }
        }
        return false;
    }

    @Override
    public <T> boolean handleUICommand(ConfUICmd<T> cmd, T data) {
        if (super.handleUICommand(cmd, data)) {
            return true;
        }
        ZMLog.d(getLogTag(), "handleUICommand type=%s", cmd.toString());
        // Every matched type except CONF_CMD_STATUS_CHANGED returns true, even when data has an
        // unexpected type, which marks the command consumed. A status change returns whatever
        // onConfStatusChanged decides. A payload that is not a ConfStatusEvent falls through to
        // false.
        ZmConfUICmdType type = cmd.getTypeInfo().getType();
        int instType = cmd.getTypeInfo().getInstType();
        if (type == ZmConfUICmdType.CONF_CMD_STATUS_CHANGED) {
            if (data instanceof ConfStatusEvent) {
                return onConfStatusChanged((ConfStatusEvent) data);
            }
        } else if (type == ZmConfUICmdType.MY_VIEW_ONLY_TALK_CHANGED) {
            if (data instanceof Integer) {
                ZmMutableLiveData<Integer> liveData = getUICmdLiveData(ZmConfUICmdType.MY_VIEW_ONLY_TALK_CHANGED);
                if (liveData != null) {
                    liveData.postValue((Integer) data);
                }
            }
            return true;
        } else if (type == ZmConfUICmdType.MY_AUDIO_SOURCE_TYPE_CHANGED) {
            if (data instanceof Integer) {
                ZmMutableLiveData<Boolean> liveData = getUICmdLiveData(ZmConfUICmdType.MY_AUDIO_SOURCE_TYPE_CHANGED);
                if (liveData != null && liveData.hasActiveObservers()) {
                    liveData.setValue(true);
                }
            }
            return true;
        } else if (type == ZmConfUICmdType.ACTION_PREEMPTION_AUDIO) {
            if (data instanceof Integer) {
                // A value of 2 is consumed without notifying anyone; any other integer raises the
                // preemption flag for observers.
                if ((Integer) data == 2) {
                    return true;
                }
                ZmMutableLiveData<Boolean> liveData = getUICmdLiveData(ZmConfUICmdType.ACTION_PREEMPTION_AUDIO);
                if (liveData != null) {
                    liveData.setValue(true);
                }
            }
            return true;
        } else if (type == ZmConfUICmdType.MY_AUDIO_STATUS_CHANGED) {
            if (data instanceof Integer) {
                onMyAudioStatusChanged((Integer) data);
            }
            return true;
        } else if (type == ZmConfUICmdType.MY_AUDIO_TYPE_CHANGED) {
            // The result of onMyAudioTypeChanged is not used; the command counts as handled either
            // way.
            onMyAudioTypeChanged(instType);
            return true;
        }

        return false;
    }

    /**
     * Feeds two channels. The foreground flag is set only while it has active observers. The raw
     * status integer goes to the UI-command channel whenever that channel exists.
     */
    private void onMyAudioStatusChanged(int data) {
        ZmMutableLiveData<Boolean> liveData = getConfLiveData(
                ZmConfLiveDataType.IN_FORNT_MY_AUDIO_STATUS_CHANGED);
        if (liveData != null && liveData.hasActiveObservers()) {
            liveData.setValue(true);
        }
        ZmMutableLiveData<Integer> uiCmdData = getUICmdLiveData(ZmConfUICmdType.MY_AUDIO_STATUS_CHANGED);
        if (uiCmdData != null) {
            uiCmdData.setValue(data);
        }
    }

    /**
     * Consumes only statuses 5 and 119 and returns false for all others. For 5, the current audio
     * is stopped only while driving mode is on. For 119, the event's value is forwarded to the
     * channel with id 119.
     */
    protected boolean onConfStatusChanged(ConfStatusEvent result) {
        ZMLog.i(getLogTag(), "onConfStatusChanged2, result=%s", result.toString());
        switch (result.getStatus()) {
            case 5:
                AudioSessionMgr zmAudioObj = ZmAudioMultiInstHelper.getInstance().getCurrentAudioObj();
                if (isDrivingMode() && zmAudioObj != null) {
                    zmAudioObj.stopAudio();
                }
                break;

            case 119: {
                ZmMutableLiveData<Object> dataReq = getLiveDataById(119);
                if (dataReq != null) {
                    dataReq.setValue(result.getValue());
                }
                break;
            }

            default:
                return false;
        }

        return true;
    }

    @Override
    public void clear() {
        // Pending unmuteTask runs are dropped before the superclass clears, so a delayed muteAudio
        // cannot fire after this model is released.
        handler.removeCallbacksAndMessages(null);
        super.clear();
    }

    private boolean isDrivingMode() {
        // Without a default conference context, driving mode counts as off. For example, a stored
        // drivingMode of 0 gives false even when the drive-mode setting is on.
        IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();
        if (context == null) {
            return false;
        }
        int drivingMode = context
                .getAppContextParams()
                .getInt("drivingMode", -1);
        // An explicit setting wins: 1 means on, any other set value means off; -1 means unset and
        // defers to isDriveModeSettingOn.
        return drivingMode == 1 || (drivingMode == -1 && MeetingUtils.isDriveModeSettingOn());
    }

    /**
     * Does nothing when the current instance has no audio status. For audio types other than 2,
     * isTurnOn true always unmutes, and false flips the present state: a muted user gets
     * muteAudio(false) and an unmuted one gets muteAudio(true). The requested state is passed to
     * AnnotationSettingsTracker even if muteAudio then declines it. Audio type 2 opens the audio
     * options instead.
     */
    public void toggleAudioState(boolean isTurnOn) {
        ZMLog.i(getLogTag(), "toggleAudioState");
        int confInstType = ZmAudioMultiInstHelper.getInstance().getCurrentConfInstType();
        ConfAppProtos.CmmAudioStatus myAudioStatus =
                MeetingUtils.getAudioStatus(confInstType);
        if (myAudioStatus == null) {
            return;
        }
        if (myAudioStatus.getAudiotype() != 2) {
            if (isTurnOn) {
                muteAudio(false);
                AnnotationSettingsTracker.trackMuteState(false);
            } else {
                boolean isMute = !myAudioStatus.getIsMuted();
                muteAudio(isMute);
                AnnotationSettingsTracker.trackMuteState(isMute);
            }
        } else {
            showAudioOptions();
        }
    }


    /**
     * Commands 84 and 10 both go to sinkUserAudioStatus. Commands 13 and 23 publish the user list
     * only to an observed channel, yet return true either way. The exception is 23, which returns
     * false for a direct share client. lstUserId must be non-null, since its size is logged before
     * dispatch.
     */
    @Override
    public boolean onUsersStatusChanged(int instType, boolean tryFixActiveUser, int cmd, List<Long> lstUserId) {
        if (super.onUsersStatusChanged(instType, tryFixActiveUser, cmd, lstUserId)) {
            return true;
        }
        ZMLog.d(getLogTag(), "onUsersStatusChanged instType=%d isLargeGroup=%b userCmd=%d userIds size=%d",
                instType, tryFixActiveUser, cmd, lstUserId.size());
        switch (cmd) {
            case 84:
            case 10: {
                UserInstTypeInfos infos = new UserInstTypeInfos(instType, lstUserId);
                sinkUserAudioStatus(infos);
                return true;
            }
            case 13: {
                ZmMutableLiveData<Object> data = getLiveDataByIndex(13);
                if (data != null && data.hasActiveObservers()) {
                    UserInstTypeInfos infos = new UserInstTypeInfos(instType, lstUserId);
                    data.setValue(infos);
                    return true;
                }
                return true;
            }
            case 23: {
                // For a direct share client, 23 is left for other handlers.
                if (ZmCommonShareUtils.isDirectShareClient()) {
                    return false;
                }
                ZmMutableLiveData<Object> data = getLiveDataByIndex(23);
                if (data != null && data.hasActiveObservers()) {
                    UserInstTypeInfos infos = new UserInstTypeInfos(instType, lstUserId);
                    data.setValue(infos);
                    return true;
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Returns false without publishing for a direct share client, when the current user or audio
     * status is missing, or when the event's instance type is not the current one. Otherwise it
     * returns true and sets the audio type, widened to long, on the UI-command channel, but only
     * while that channel has active observers.
     */
    protected boolean onMyAudioTypeChanged(int instType) {
        ZMLog.d(getLogTag(), "onMyAudioTypeChanged start");
        if (ZmCommonShareUtils.isDirectShareClient()) {
            return false;
        }

        CmmUser user = CurrentUserHelper.getCurrentUser();
        if (user == null) {
            return false;
        }
        ConfAppProtos.CmmAudioStatus status = user.getAudioStatusObj();
        if (status == null) {
            return false;
        }
        int currentConfInstType = ConfInstTypeKt.getConfInstType();
        if (instType != currentConfInstType) {
            ZMLog.d(getLogTag(), "onMyAudioTypeChanged confInstType = " + instType
                    + ", current confInstType = "
                    + ConfInstMgr.getInstance().getDefaultConfInst().getConfinstType());
            return false;
        }

        long audioType = status.getAudiotype();
        ZmMutableLiveData<Long> liveData = getUICmdLiveData(ZmConfUICmdType.MY_AUDIO_TYPE_CHANGED);
        if (liveData != null) {
            if (liveData.hasActiveObservers()) {
                liveData.setValue(audioType);
            }
        }
        return true;
    }

    /**
     * Finds the active view user through the SceneConfModel held by viewModel2 and publishes that
     * user's audio connect status with their screen name. The local user is skipped. A missing
     * view model, scene model, active user or user record ends the method without publishing.
     */
    public void checkAudioConnectStatus() {
        ZMLog.d(getLogTag(), "checkAudioConnectStatus start");
        if (this.viewModel2 == null) {
            return;
        }
        SceneConfModel sceneController = (SceneConfModel) this.viewModel2.getModel(
                SceneConfModel.class.getName());
        if (sceneController == null) {
            return;
        }
        ShareSourceInfo instTypeInfo = sceneController.getActiveViewUser();
        ZMLog.d(getLogTag(), "checkAudioConnectStatus start instTypeInfo=" + instTypeInfo);
        if (instTypeInfo == null) {
            return;
        }
        if (ConfHelper.isMyselfByInst(instTypeInfo.getConfInstType(), instTypeInfo.getUserId())) {
            return;
        }
        CmmUser user = ConfInstMgr.getInstance().getConfInst(instTypeInfo.getConfInstType())
                .getUserById(instTypeInfo.getUserId());
        ZMLog.d(getLogTag(), "checkAudioConnectStatus start user=" + user);
        if (user == null) {
            return;
        }
        int status = user.getAudioConnectStatus();
        ZMLog.d(getLogTag(), user.getScreenName() + ": checkAudioConnectStatus, type = " + status);
        ZmMutableLiveData<AudioConnectInfo> liveData = getConfLiveData(
                ZmConfLiveDataType.SHOW_AUDIO_CONNECT_STATUS);
        if (liveData != null) {
            liveData.setValue(new AudioConnectInfo(status, StringUtils.safeString(user.getScreenName())));
        }
    }

    /**
     * Changes no audio itself; it only raises the CHECK_PERMISSION_AND_DO_UNMUTE_BY_REQUEST flag
     * for its observers.
     */
    public void unmuteByRequest() {
        ZmMutableLiveData<Boolean> data = getConfLiveData(ZmConfLiveDataType.CHECK_PERMISSION_AND_DO_UNMUTE_BY_REQUEST);
        if (data != null) {
            data.setValue(true);
        }
    }

    /**
     * For audio types other than 2, calls AudioStatusMgr.muteAudio at once. For type 2 it shows
     * the audio options unless the meeting is view-only, then cancels any pending unmuteTask and
     * posts it again 200 ms ahead. Several calls within that window therefore lead to one run.
     */
    public void unmuteWithDelay(){
        ConfAppProtos.CmmAudioStatus status =
                MeetingUtils.getAudioStatus(ZmAudioMultiInstHelper.getInstance().getCurrentConfInstType());
        if (status == null) {
            return;
        }
        if (status.getAudiotype() != 2) {
            AudioStatusMgr.getInstance().muteAudio();
        } else {
            if (!ViewOnlyMeetingUtils.isViewOnlyMeeting2()) {
                showAudioOptions();
            }
            handler.removeCallbacks(unmuteTask);
            handler.postDelayed(unmuteTask, 200);
        }
    }

    /**
     * Returns null if the record manager, default conference status or default conference context
     * is missing. Otherwise it captures five recording flags, in constructor argument order, in
     * one RecordStatus.
     */
    public RecordStatus getRecordingState() {
        RecordMgr mgr = RecordMgrHelper.getRecordMgr2();
        if (mgr == null) {
            return null;
        }
        IDefaultConfStatus confStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
        if (confStatus == null) {
            return null;
        }
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext == null) {
            return null;
        }
        return new RecordStatus(mgr.isRecordingInProgress(),
                mgr.theMeetingisBeingRecording(),
                confStatus.isCMRInConnecting(),
                mgr.isCMRPaused(),
                confContext.isHostOnlyCMREnabled());
    }

    /**
     * Nothing happens unless the self-telephone channel has active observers, even on the path
     * that ends on the other channel. With self telephony on, the other teleconference text is
     * sent. Otherwise, unless the auto-call check returns early, the spotlight state goes to the
     * no-self-telephone channel. That state stays false when viewModel2 or the scene model is
     * missing, and a missing scene model is also reported.
     */
    public void handleAudioSelectionCommand() {
        ZMLog.i(getLogTag(), "handleCmdAudioShowAudioSelectionDlg");
        ZmMutableLiveData<Object> liveData = getDialogData(ZmConfDialogLiveDataType.SHOW_SELF_TELEPHONE_INFO);
        if (liveData != null && liveData.hasActiveObservers()) {
            MeetingInfoProtos.MeetingInfoProto meetingInfo =
                    ZmAudioMultiInstHelper.getInstance().getDefault().getMeetingItem();
            if (meetingInfo == null) {
                return;
            }
            boolean isSelfTelephony = meetingInfo.getIsSelfTelephonyOn();
            if (isSelfTelephony) {
                String otherTelephonyInfo = meetingInfo.getOtherTeleConfInfo();
                liveData.setValue(otherTelephonyInfo);
            } else {
                // skip the dialog after an auto call or a canceled call
                if (ConfDataHelper.getInstance().ismIsAutoCalledOrCanceledCall()) {
                    return;
                }
                boolean mIsSpotlighted = false;
                if (this.viewModel2 != null) {
                    SceneConfModel sceneController = (SceneConfModel) this.viewModel2.getModel(
                            SceneConfModel.class.getName());
                    if (sceneController != null) {
                        mIsSpotlighted = sceneController.getSceneManager().hasSpotlightScene();
                    } else {
                        ErrorReporter.reportNullPointer("handleCmdAudioShowAudioSelectionDlg");
                    }
                }

                liveData = getDialogData(ZmConfDialogLiveDataType.SHOW_NO_SELF_TELEPHONE_INFO);
                if (liveData == null) {
                    return;
                }
                liveData.setValue(mIsSpotlighted);

            }
        }
    }

    protected void hideRecordStatusView() {
        ZmMutableLiveData<Boolean> liveData = getConfLiveData(ZmConfLiveDataType.CENTER_HIDE_RECORD_STATUS_VIEW);
        if (liveData != null) {
            liveData.setValue(true);
        }
    }

    /**
     * Makes the same choice as handleAudioSelectionCommand, without its observer check or its
     * auto-call skip. When meeting info and the chosen channel exist, it requests either the
     * self-telephone dialog with the other teleconference text or the no-self-telephone dialog
     * with the spotlight state.
     */
    public void showAudioOptions() {
        MeetingInfoProtos.MeetingInfoProto meetingInfo =
                ZmAudioMultiInstHelper.getInstance().getDefault().getMeetingItem();
        if (meetingInfo == null) {
            return;
        }
        boolean isSelfTelephony = meetingInfo.getIsSelfTelephonyOn();

        if (isSelfTelephony) {
            ZmMutableLiveData<Object> reqData =
                    getDialogData(ZmConfDialogLiveDataType.SHOW_SELF_TELEPHONE_INFO);
            if (reqData != null) {
                String otherTelephonyInfo = meetingInfo.getOtherTeleConfInfo();
                reqData.setValue(otherTelephonyInfo);
            }
        } else {
            ZmMutableLiveData<Object> dataReq = getDialogData(ZmConfDialogLiveDataType.SHOW_NO_SELF_TELEPHONE_INFO);
            if (dataReq != null) {
                boolean mIsSpotlighted = false;
                if (this.viewModel2 != null) {
                    SceneConfModel sceneController = (SceneConfModel) this.viewModel2.getModel(
                            SceneConfModel.class.getName());
                    if (sceneController != null) {
                        mIsSpotlighted = sceneController.getSceneManager().hasSpotlightScene();
                    } else {
                        ErrorReporter.reportNullPointer("showAudioOptions");
                    }
                }
                dataReq.setValue(mIsSpotlighted);
            }
        }
    }

    public void showAudioSelectionDialog() {
        ZmMutableLiveData<Boolean> liveData = getConfLiveData(ZmConfLiveDataType.SHOW_AUDIO_SELECTION_DLG);
        if (liveData != null) {
            liveData.setValue(true);
        }
    }
}
