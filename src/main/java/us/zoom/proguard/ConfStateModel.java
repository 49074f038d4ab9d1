/*
 * Turns conference events into UI state for the meeting screen on top of the picture-in-picture
 * handling it inherits. Status changes, UI commands, leave requests and silent-mode changes go to
 * the superclass first; this class acts only on what the superclass did not consume. Sibling
 * models such as LeaveConfModel, ConfTopTitleModel and BoConfModel are looked up from viewModel2
 * by class name. The inherited notMainMeetingUi flag links notifySessionReady,
 * setViewModeAndNotify and notifyUiWhenSessionReady: the session-ready UI notice is held back
 * until the view mode becomes CONF_VIEW. buildWaitJoinInfo and handleConfSessionReady read the
 * default conference context to fill the waiting screen and the session-ready label.
 */
package us.zoom.proguard;

import com.belrozo.videobox.confapp.meeting.ConfParams;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.InterpretationMgr;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.jni.ltt.multiHelper.ZmLTTMultiInstHelper;
import com.belrozo.videobox.conference.model.data.ZmConfViewMode;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.livedata.LeaveLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.ptapp.delegate.PTAppDelegation;
import com.belrozo.videobox.util.zmurl.StatusSync;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

/**
 * When a sibling model is missing, most paths report it through ErrorReporter.reportNullPointer
 * and skip that step instead of throwing.
 */
public class ConfStateModel extends ConfStatePipModel {
    /**
     * This class only stores this listener and hands it back through getListener; nothing in it
     * calls the listener.
     */
    private PaddingInfo mListener;

    public ConfStateModel(ZmBaseConfViewModel preViewModel) {
        super(preViewModel);
    }

    @Override
    protected String getLogTag() {
        return "ZmConfStateModel";
    }

    public void setListener(PaddingInfo listener) {
        this.mListener = listener;
    }

    @Override
    protected boolean onInConfStatusChanged(int status) {
        // A true result from the superclass means the status was already handled, so nothing here
        // runs for it.
        if (super.onInConfStatusChanged(status)) {
            return true;
        }
        switch (status) {
            case 15:
                // For status 15, the web view cache is cleared in the background before the
                // session-ready chain starts.
                MeetingCommonUtils.clearWebViewCacheAsync(VideoBoxApplication.getNonNullInstance());
                notifySessionReady();
                break;
            case 16:
                // The paired ZR info is cleared only while MeetingUtils reports the old ZR flow as
                // active.
                if (MeetingUtils.isZrOldFlowActive()) {
                    PTAppDelegation.getInstance().clearPairedZRInfo();
                }
                ZmBaseConfViewModel viewModel = this.viewModel2;
                if (viewModel != null) {
                    // On success this returns true at once, so the null report below runs only
                    // when viewModel2 or the controller is missing; even then the method still
                    // returns true.
                    AutoStartVideoController autoStartVideoController = (AutoStartVideoController) viewModel.getConfModel(AutoStartVideoController.class.getName());
                    if (autoStartVideoController != null) {
                        autoStartVideoController.setCanStartPreview(false);
                        return true;
                    }
                }
                ErrorReporter.reportNullPointer("onConfStatusChanged");
                break;
            default:
                // Any status other than 15 and 16 returns false, which leaves it unhandled for the
                // caller.
                return false;
        }
        return true;
    }

    @Override
    public <T> boolean handleUICommand(ConfUICmd<T> confUICmd, T param) {
        if (super.handleUICommand(confUICmd, param)) {
            return true;
        }

        ZmConfUICmdType type = confUICmd.getTypeInfo().getType();
        ZMLog.d(getLogTag(), "handleUICommand type=%s", type.name());
        // The command counts as handled for this type even when param is not a LoginResultEvent,
        // so a payload of the wrong type is dropped silently.
        if (type == ZmConfUICmdType.LOGIN_RESULT_EVENT) {
            if (param instanceof LoginResultEvent) {
                LoginResultEvent loginResultEvent = (LoginResultEvent) param;
                if (loginResultEvent.isLoginSuccess()) {
                    ZmBaseConfViewModel viewModel = this.viewModel2;
                    // If viewModel2 is null, a successful login does nothing and nothing is
                    // reported.
                    if (viewModel != null) {
                        LeaveConfModel leaveConfModel = (LeaveConfModel) viewModel.getConfModel(LeaveConfModel.class.getName());
                        if (leaveConfModel != null) {
                            leaveConfModel.switchCall(loginResultEvent.getUrlAction(),
                                    loginResultEvent.getScreenName(), false);
                        } else {
                            ErrorReporter.reportNullPointer("LOGIN_RESULT_EVENT");
                        }
                    }
                } else {
                    ZMLog.i(getLogTag(), "onPtLoginResultEvent");
                    // A failed login leaves the meeting with error code 23 and false as the second
                    // argument.
                    ZmLeaveCallErrorInfo zmLeaveCallErrorInfo = new ZmLeaveCallErrorInfo(
                            23,
                            false);
                    onLeaveWithError(zmLeaveCallErrorInfo);
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModeAndNotify(ZmConfViewMode confViewMode) {
        super.setViewModeAndNotify(confViewMode);
        // This check runs after the superclass call. The flag must be cleared before
        // notifyUiWhenSessionReady, because that method returns early while the flag is set.
        if (this.viewMode == ZmConfViewMode.CONF_VIEW
                    && notMainMeetingUi) {
                notMainMeetingUi = false;
                notifyUiWhenSessionReady();
            }
    }

    /**
     * Reasons 1 and 3 take the normal leave path and set FOREVER_LEAVE_WITH_NORMAL to true. Any
     * other reason leaves with an error code: 7 gives 1, 8 gives 50, and anything else gives -1.
     * For example, reason 8 leaves through onLeaveWithError with code 50.
     */
    public void handleAskToLeave(int leaveReason) {
        ZmLeaveCallErrorInfo zmLeaveCallErrorInfo = new ZmLeaveCallErrorInfo();
        if (leaveReason != 1 && leaveReason != 3) {
            if (leaveReason == 7) {
                zmLeaveCallErrorInfo.setErrorCode(1);
            } else if (leaveReason == 8) {
                zmLeaveCallErrorInfo.setErrorCode(50);
            } else {
                zmLeaveCallErrorInfo.setErrorCode(-1);
            }
            onLeaveWithError(zmLeaveCallErrorInfo);
        } else {
            ZmMutableLiveData liveData = getLeaveLiveData(LeaveLiveDataType.FOREVER_LEAVE_WITH_NORMAL);
            if (liveData == null) {
                ErrorReporter.reportNullPointer("handleOnPTAskToLeave");
            } else {
                liveData.setValue(true);
            }
        }
    }

    @Override
    public boolean handleSilentModeChanged() {
        // The method continues only after the superclass accepts the change. It returns false when
        // the superclass declines or viewModel2 is missing.
        if (!super.handleSilentModeChanged()) {
            return false;
        }
        if (this.viewModel2 == null) {
            ErrorReporter.reportNullPointer("handleCmdConfSilentModeChanged mConfViewModel is null");
            return false;
        }
        ConfTopTitleModel confTopTitleModel = (ConfTopTitleModel) this.viewModel2.getConfModel((ConfTopTitleModel.class.getName()));
        BoConfModel boConfModel = (BoConfModel) this.viewModel2.getConfModel(BoConfModel.class.getName());
        // SILENT_VIEW dismisses the title tips, hides the leave-meeting UI and clears all BO UI.
        // PRESENT_ROOM_LAYER does the first two only and does not report a missing title model.
        // Other modes skip both branches.
        if (viewMode == ZmConfViewMode.SILENT_VIEW) {
            if (confTopTitleModel != null) {
                confTopTitleModel.dismissTempTips();
            } else {
                ErrorReporter.reportNullPointer("handleCmdConfSilentModeChanged");
            }

            LeaveConfModel leaveConfModel = (LeaveConfModel) this.viewModel2.getConfModel(LeaveConfModel.class.getName());
            if (leaveConfModel != null) {
                leaveConfModel.hideLeaveMeeting();
            } else {
                ErrorReporter.reportNullPointer("handleCmdConfSilentModeChanged");
            }
            if (boConfModel != null) {
                boConfModel.clearAllBoUi();
            }
        } else if (viewMode == ZmConfViewMode.PRESENT_ROOM_LAYER) {
            if (confTopTitleModel != null) {
                confTopTitleModel.dismissTempTips();
            }
            LeaveConfModel leaveConfModel = (LeaveConfModel) this.viewModel2.getConfModel(LeaveConfModel.class.getName());
            if (leaveConfModel != null) {
                leaveConfModel.hideLeaveMeeting();
            } else {
                ErrorReporter.reportNullPointer("handleCmdConfSilentModeChanged");
            }
        }
        // This runs in every view mode once the null checks pass, including right after
        // clearAllBoUi in SILENT_VIEW.
        if (boConfModel != null) {
            boConfModel.showNewAttendeeWaitDialogIfNeeded();
        }
        return true;
    }

    public PaddingInfo getListener() {
        return mListener;
    }

    /**
     * When there is no conference context or meeting item, this returns a WaitJoinInfo with its
     * default fields. Otherwise it fills in the topic, the meeting ID, date and time visibility,
     * the waiting message and the scheduler panel flag.
     */
    public WaitJoinInfo buildWaitJoinInfo() {
        WaitJoinInfo zmWaitJoinInfo = new WaitJoinInfo();
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext == null) {
            return zmWaitJoinInfo;
        }
        MeetingInfoProtos.MeetingInfoProto meetingItem = confContext.getMeetingItem();
        if (meetingItem == null) {
            return zmWaitJoinInfo;
        }
        zmWaitJoinInfo.setTopic(meetingItem.getTopic());
        // id
        ZmBaseConfViewModel viewModel = this.viewModel2;
        // Without viewModel2 the meeting ID stays unset and nothing is reported.
        if (viewModel != null) {
            ConfTopTitleModel topTitleModel = (ConfTopTitleModel) viewModel.getConfModel(ConfTopTitleModel.class.getName());
            if (topTitleModel != null) {
                String customMeetingId = topTitleModel.getConfParams().getCustomMeetingId();
                // A custom meeting ID that is neither null nor empty wins; otherwise the numeric
                // meeting number is formatted.
                zmWaitJoinInfo.setMeetingId(StringUtils.isEmptyOrNull(customMeetingId) ? StringUtils.formatMeetingNumber(meetingItem.getMeetingNumber()) : customMeetingId);
            } else {
                ErrorReporter.reportNullPointer("getZmWaitJoinInfo");
            }
        }

        //time date
        if (confContext.is3rdNotSetScheduleTime()) {
            // With no schedule time set, both date and time are hidden. REPEAT meetings hide the
            // date, and also the time when the extend meeting type is 1. Any other meeting shows
            // its start time.
            zmWaitJoinInfo.setShowPanelDate(false);
            zmWaitJoinInfo.setShowPanelTime(false);
        } else if (meetingItem.getType() == MeetingInfoProtos.MeetingInfoProto.MeetingType.REPEAT) {
            zmWaitJoinInfo.setShowPanelDate(false);
            int repeatMeetingType = meetingItem.getExtendMeetingType();
            if (repeatMeetingType == 1) {
                zmWaitJoinInfo.setShowPanelTime(false);
            }
        } else {
            zmWaitJoinInfo.setStartTime(meetingItem.getStartTime());
        }

        // The message is chosen in priority order. For example, a meeting that is not a waiting
        // webinar but has 2 progressing meetings gets zm_msg_waiting_for_has_in_meeting.
        zmWaitJoinInfo.setTxtWaitingMessageId(
                isWebinarWaiting() ? R.string.zm_msg_waiting_webinear_start :
                        meetingItem.getProgressingMeetingCount() > 0 ? R.string.zm_msg_waiting_for_has_in_meeting :
                                R.string.zm_msg_waiting_for_scheduler);
        // The scheduler panel is hidden for a waiting webinar, in SDK mode, or for a logged-in
        // user; otherwise WaitJoinInfo keeps its own default.
        if (isWebinarWaiting() || VideoBoxApplication.getInstance().isSDKMode() || confContext.isLoginUser()) {
            zmWaitJoinInfo.setShowPanelForScheduler(false);
        }
        return zmWaitJoinInfo;
    }

    /**
     * Reads the conference context again on its own, so it works from any caller. It returns true
     * only for a webinar that isViewOnlyMeeting2 accepts and whose wait status is 3, and false
     * when the context or meeting item is missing.
     */
    private boolean isWebinarWaiting() {
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext == null) {
            return false;
        }
        MeetingInfoProtos.MeetingInfoProto meetingInfo = confContext.getMeetingItem();
        if (meetingInfo == null) {
            return false;
        }
        int meetingWaitStatus = meetingInfo.getMeetingWaitStatus();
        return confContext.isWebinar() && ViewOnlyMeetingUtils.isViewOnlyMeeting2() && 3 == meetingWaitStatus;
    }

    private void notifySessionReady() {
        //init Lan List
        InterpretationMgr interpretationObj = ConfInstMgr.getInstance().getDefaultConfInst().getInterpretationObj();
        if (interpretationObj != null) {
            // The interpreter language list is set up only when the conference instance has an
            // interpretation object.
            ZmLTTMultiInstHelper.setCustomIntrpreteLanList(interpretationObj);
        }

        StatusSync.getInstance().sync();

        // If the conference is already in progress, the UI notice is held back and
        // CONF_SESSION_READY is not set at all.
        if (ConfStatusMgr.getInstance().isConfInProgress()) {
            notMainMeetingUi = true;
            return;
        }
        // Outside CONF_VIEW the flag makes the next call return early, so the UI notice waits for
        // setViewModeAndNotify to switch to CONF_VIEW.
        if (this.viewMode != ZmConfViewMode.CONF_VIEW) {
            notMainMeetingUi = true;
        }
        notifyUiWhenSessionReady();
        ZmMutableLiveData val = getConfLiveData(ZmConfLiveDataType.CONF_SESSION_READY);
        if (val != null) {
            // CONF_SESSION_READY is set even when the UI notice was deferred just above.
            val.setValue(true);
        }
    }

    /**
     * Every caller clears or tests notMainMeetingUi first. While it is set, neither the app-list
     * update nor UPDATE_UI_WHEN_SESSION_READY is sent.
     */
    private void notifyUiWhenSessionReady() {
        if (notMainMeetingUi) {
            return;
        }
        // notify app list updated
        ZmBaseConfViewModel viewModel = this.viewModel2;
        if (viewModel != null) {
            ConfAppSignalModel appSignalModel = (ConfAppSignalModel) viewModel.getConfModel(ConfAppSignalModel.class.getName());
            if (appSignalModel != null) {
                appSignalModel.notifyAppListUpdated();
            }
        }
        ZmMutableLiveData liveData = getConfLiveData(ZmConfLiveDataType.UPDATE_UI_WHEN_SESSION_READY);
        if (liveData != null) {
            liveData.postValue(true);
        }
    }

    /**
     * Returns true only when fewer than 2 clients (on-hold users excluded) are present, the
     * conference is not in progress, and this user is the original host. Example: count 1 and host
     * with an empty buddy name gives true for an instant meeting with invite enabled and driving
     * mode off, and false if driving mode is on. With a non-empty buddy name the result stays true
     * whatever the driving mode is.
     */
    private boolean shouldAutoStartVideo(LabelState buddyNameLabelState, boolean isDrivingMode) {
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext == null) {
            ZMLog.e(getLogTag(), "onAutoStartVideo: confContext is null");
            return false;
        }

        if (UserListHelper.getUserList() == null) {
            ZMLog.e(getLogTag(), "onAutoStartVideo: userList is null");
            return false;
        }

        int clientWithoutOnHoldUserCount = ConfInstMgr.getInstance().getBaseDefaultConfInst().getClientWithoutOnHoldUserCount(true);
        boolean shouldAutoStartVideo = clientWithoutOnHoldUserCount < 2 && !ConfStatusMgr.getInstance().isConfInProgress() && confContext.getOrginalHost();
        if (shouldAutoStartVideo) {
            // The label is marked selected and given the buddy name even if the result is later
            // set to false.
            buddyNameLabelState.setSelected(true);
            String mBuddyScreenName = confContext.get1On1BuddyScreeName();
            boolean isInstantMeeting = confContext.isInstantMeeting();
            // This stays false when the title model is missing, so a missing model alone does not
            // block auto start.
            boolean isCustomIdDisabled = false;
            buddyNameLabelState.setLabel(mBuddyScreenName);
            if (StringUtils.isEmptyOrNull(mBuddyScreenName)) {
                ZmBaseConfViewModel confViewModel = this.viewModel2;
                if (confViewModel != null) {
                    ConfTopTitleModel topTitleModel = (ConfTopTitleModel) confViewModel.getConfModel(ConfTopTitleModel.class.getName());
                    if (topTitleModel != null) {
                        ConfParams inviteInfo = topTitleModel.getConfParams();
                        isCustomIdDisabled = inviteInfo.isInviteDisabled();
                    } else {
                        ErrorReporter.reportNullPointer("showConfReadyTips");
                    }
                }
                if (!isInstantMeeting || isCustomIdDisabled || isDrivingMode) {
                    shouldAutoStartVideo = false;
                }
            }
        }
        return shouldAutoStartVideo;
    }

    /**
     * The order matters: onConfResume runs before checkStartDrivingMode, and that driving-mode
     * result feeds shouldAutoStartVideo. The label state is then published on
     * CONF_SESSION_READY_UI and, last of all, the gallery is refreshed.
     */
    public void handleConfSessionReady() {
        ZmBaseConfViewModel viewModel = this.viewModel2;
        if (viewModel == null) {
            ErrorReporter.reportNullPointer("handleConfSessionReady");
            return;
        }
        // Looked up under SceneConfModel's name but cast to SceneConfModel, so
        // the registered model must be that type.
        SceneConfModel sceneController = (SceneConfModel) viewModel.getConfModel(SceneConfModel.class.getName());
        if (sceneController == null) {
            ErrorReporter.reportNullPointer("handleConfSessionReady");
            return;
        }

        sceneController.onConfResume();
        boolean isDrivingMode = sceneController.checkStartDrivingMode();

        LabelState buddyNameLabelState = new LabelState();
        boolean isShowBuddyName = shouldAutoStartVideo(buddyNameLabelState, isDrivingMode);
        // Enabled mirrors the decision; selected and label are set only when the first three
        // conditions held.
        buddyNameLabelState.setEnabled(isShowBuddyName);
        ZmMutableLiveData liveData = getConfLiveData(ZmConfLiveDataType.CONF_SESSION_READY_UI);
        if (liveData != null) {
            liveData.setValue(buddyNameLabelState);
        }

        // The gallery scene is refreshed only outside the scrollable gallery.
        if (!VideoUtils.isVideoCaptureActive()) {
            GalleryViewModel galleryViewModel = (GalleryViewModel) viewModel2.getConfModel(GalleryViewModel.class.getName());
            if (galleryViewModel == null) {
                // This early return skips only the gallery refresh, since it is the final step.
                ErrorReporter.reportNullPointer("handleConfSessionReady");
                return;
            }
            galleryViewModel.refreshScene();
        }
    }
}
