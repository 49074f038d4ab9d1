/*
 * Turns conference engine events into UI state for the meeting screen. handleUICommand takes
 * commands from the owning view model and routes in-conference status codes and per-command status
 * events to their handlers. Each handler publishes its result on a live-data channel looked up
 * through that view model. buildViewState, called through refreshViewState, picks the screen to
 * show (call connecting, verifying, waiting, silent, present-room or the conference itself) from
 * the connection state, launch reason and conference status. The chosen mode is kept in viewMode
 * and used as the fallback on the next call. Silent-mode changes, conference failures and
 * view-mode switches work the same way, by updating viewMode and setting the matching live data,
 * while notMainMeetingUi is carried across re-creation by saveMembers and restoreMembers.
 */
package us.zoom.proguard;

import android.os.Bundle;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.ZoomUiModeHelper;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.meeting.ConfParams;
import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.conference.jni.confinst.IConfContext;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.model.data.ZmConfViewMode;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.ZmConfPipViewModel;
import com.belrozo.videobox.conference.viewmodel.livedata.LeaveLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfDialogLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.ptapp.delegate.PTAppDelegation;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

import us.zoom.core.helper.ZMLog;
import us.zoom.feature.bo.model.ZmNewBOBeginJoinOrLeaveInfo;
import us.zoom.videomeetings.R;

public class ConfStatePipModel extends BaseConfUiController implements ConfViewModeListener {

    /**
     * 当前要显示的View模式
     */
    protected ZmConfViewMode viewMode = ZmConfViewMode.VERIFYING_MEETING_VIEW;

    /**
     * Written to and read back from the saved-state bundle under NOT_MAIN_UI_KEY; it is false when
     * nothing was saved.
     */
    protected boolean notMainMeetingUi = false;
    /**
     * 状态保存和恢复的key
     */
    private static String NOT_MAIN_UI_KEY = "isNotMainMeetingUIWhenConfSeesionReadyKey";

    /**
     * Every ZMLog call in this model uses this tag.
     */
    @Override
    protected String getLogTag() {
        return "ZmConfStatePipModel";
    }

    /**
     * Registers this class name for the CONF_CMD_STATUS_CHANGED command type, which
     * handleUICommand routes to onConfCmdStatusChanged.
     */
    public ConfStatePipModel(ZmBaseConfViewModel viewModel) {
        super(viewModel);
        // The engine's conference commands (e.g. 46, the waiting room) reach this model through its view model.
        viewModel.registerConfUICmd(ZmConfUICmdType.CONF_CMD_STATUS_CHANGED, getClass().getName());
    }

    /**
     * Passing true means silent mode was entered, either through command 46 with value 1 or
     * through status 14 in a silent isE2EEncMeeting conference; the current messenger session's
     * in-meeting messages are then cleared and CONF_ENTER_SILENT_MODE gets whether screen sharing
     * is running. CONF_SILENT_MODE_CHANGED is set to true in both cases, so command 46 with value
     * 0 still announces a change.
     */
    private void updateSilentMode(boolean isTrue) {
        if (isTrue) {
            ZoomMessenger p = ZoomMessengerProvider.getZoomMessenger2();
            // The clearing is skipped when there is no messenger or its session id is null or
            // empty.
            if (p != null && !StringUtils.isEmptyOrNull(p.getSeesionID())) {
                p.clearAllMessagesOfSessionInMeeting(p.getSeesionID());
            }
            ZmMutableLiveData<Boolean> liveData = getConfLiveData(ZmConfLiveDataType.CONF_ENTER_SILENT_MODE);
            if (liveData != null) {
                liveData.setValue(ZmCommonShareUtils.isScreenSharing());
            }

        }
        ZmMutableLiveData<Boolean> liveData = getConfLiveData(ZmConfLiveDataType.CONF_SILENT_MODE_CHANGED);
        if (liveData != null) {
            liveData.setValue(Boolean.TRUE);
        }
    }

    /**
     * Each known command id has its own live data, and the event value is converted per id. Every
     * listed id returns true even when its live data is missing, and any other id returns false,
     * which handleUICommand passes on as unhandled.
     */
    private boolean onConfCmdStatusChanged(ConfStatusEvent result) {
        ZMLog.i(getLogTag(), "onConfStatusChanged2, result=%s", result.toString());
        int id = result.getCmd();
        switch (id) {
            case 2: {
                ZmMutableLiveData<Long> liveDataById = getLiveDataById(2);
                if (liveDataById == null) {
                    return true;
                }
                // The raw long value is forwarded unchanged; only ids 2 and 189 do this.
                liveDataById.setValue(result.getValue());
            }

            return true;
            case 46:
                updateSilentMode(result.getValue() == 1);
                return true;

            case 26: {
                ZmMutableLiveData liveDataById = getLiveDataById(26);
                if (liveDataById == null) {
                    return true;
                }
                // Any non-zero value becomes true, so 2 gives true and 0 gives false; id 252 uses
                // the same rule.
                liveDataById.setValue(result.getValue() != 0);
            }
            return true;

            case 150: {
                ZmMutableLiveData liveDataById = getLiveDataById(150);
                if (liveDataById == null) {
                    return true;
                }
                // The test is inverted here: only 0 gives true, so a value of 1 publishes false.
                liveDataById.setValue(result.getValue() == 0);
            }
            return true;

            case 252: {
                ZmMutableLiveData liveDataById = getLiveDataById(252);
                if (liveDataById == null) {
                    return true;
                }
                liveDataById.setValue(result.getValue() != 0);
            }

            return true;
            case 189:
                // Without braces, liveDataById is scoped to the rest of the switch, so a later
                // case that declares the same name would not compile.
                ZmMutableLiveData liveDataById = getLiveDataById(189);
                if (liveDataById != null) {
                    liveDataById.postValue(result.getValue());
                }


            return true;
            case 226: {
                // The event value is ignored and the flag is recomputed from the share state,
                // which depends on whether the owning view model is a ZmConfPipViewModel.
                boolean canSend = ZmCommonShareUtils.canSendSharing(
                        viewModel2 instanceof ZmConfPipViewModel);
                ZMLog.i(getLogTag(), "CMD_CONF_SHARE_EXTERNAL_LIMIT_STATUS_CHANGED %s,sendSharing=%b", result.toString(), canSend);

                ZmMutableLiveData liveDataByIdSafe = getLiveDataById(226);
                if (liveDataByIdSafe == null) {
                    return true;
                }
                liveDataByIdSafe.postValue(canSend);
            }
            return true;
            case 244: {
                // This value is also recomputed instead of taken from the event, here from whether
                // whiteboard sharing is allowed.
                boolean canSend = MeetingWebWbUtils.isWhiteboardShareAllowed();
                ZMLog.i(getLogTag(), "CMD_CONF_SHARE_EXTERNAL_LIMIT_STATUS_CHANGED %s,sendSharing=%b", result.toString(), canSend);

                ZmMutableLiveData liveDataByIdSafe = getLiveDataById(244);
                if (liveDataByIdSafe == null) {
                    return true;
                }
                liveDataByIdSafe.postValue(canSend);
            }

            return true;
            case 237: {

                ZMLog.i(getLogTag(), "CMD_CONF_WEBINAR_SHARE_USER_OUT_LIMIT %s", result.toString());

                // handleShareUserOutLimit runs first and only when there is a view model; TRUE is
                // posted even when that call was skipped.
                if (viewModel2 != null) {
                    ZmCommonShareUtils.handleShareUserOutLimit(viewModel2);
                }

                ZmMutableLiveData liveDataByIdSafe = getLiveDataById(237);
                if (liveDataByIdSafe == null) {
                    return true;
                }

                liveDataByIdSafe.postValue(Boolean.TRUE);
            }
            return true;
            default:
                return false;
        }
    }

    /**
     * 获取显示状态
     */
    private ZmUIStatusInfo buildViewState(ZmConfViewMode newState) {
        // While connected, the checks run in this order and stop at the first match: call
        // connecting, silent mode, direct share client, then the conference view with the user's
        // mute flags filled in. newState is returned only as a fallback, when there is no current
        // user or a conference context is missing.
        ZmUIStatusInfo result = new ZmUIStatusInfo();
        if (ConfConnectionHelper.isConnected()) {
            result.setShowConnecting(false);
            result.setShowRejoin(false);
            if (ConfStatusMgr.getInstance().isCallConnecting()) {
                result.setViewMode(ZmConfViewMode.CALL_CONNECTING_VIEW);
                return result;
            }

            if (ConfHelper.isInSilentModeNow()) {
                result.setViewMode(ZmConfViewMode.SILENT_VIEW);
                return result;
            }

            if (ZmCommonShareUtils.isDirectShareClient()) {
                result.setViewMode(ZmConfViewMode.PRESENT_ROOM_LAYER);
                return result;
            }
            CmmUser deviceMgr = CurrentUserHelper.getCurrentUser();
            if (deviceMgr == null) {
                result.setViewMode(newState);
                return result;
            }
            ConfAppProtos.CmmAudioStatus myAudioStatus = deviceMgr.getAudioStatusObj();
            if (myAudioStatus != null) {
                // Audio mute keeps its default when the user has no audio status object.
                result.setAudioMuted(myAudioStatus.getIsMuted());
            }
            result.setVideoMuted(!ConfDataHelper.getInstance().isMyVideoStarted());
            result.setViewMode(ZmConfViewMode.CONF_VIEW);
            return result;
        }

        // From here on the conference is not connected, so the connecting indicator stays on
        // unless a later branch turns it off.
        result.setShowConnecting(true);

        // Silent mode still takes priority while disconnected, and is checked before any context
        // is read.
        if (ConfHelper.isInSilentModeNow()) {
            result.setViewMode(ZmConfViewMode.SILENT_VIEW);
            return result;
        }

        IDefaultConfContext ctx = ConfInstMgr.getInstance().getDefaultConfContext();
        IConfContext ctx2 = ConfInstMgr.getInstance().getConfContext2();
        if (ctx == null || ctx2 == null) {
            result.setViewMode(newState);
            return result;
        }

        boolean isDirectStart = ctx.isDirectStart();
        int launchReason = ctx.getLaunchReason();
        ZMLog.i(getLogTag(), "isDirectStart=%b, launchReason=%d", isDirectStart, launchReason);

        // Launch reasons 7 and 8 replace the connecting indicator with a rejoin prompt, and 10 and
        // 11 attach a BOUIStatusInfo, enabled with the join reason or disabled with 0. None of
        // these choose the view mode: for example, reason 7 at status 8 still ends with
        // WAITING_JOIN_VIEW and the rejoin prompt.
        if (launchReason == 7) {
            result.setShowConnecting(false);
            result.setShowRejoin(true);
            result.setRejoinTitle(R.string.zm_webinar_msg_host_change_you_to_panelist);
            result.setRejoinMessage(R.string.zm_webinar_msg_connecting_as_panelist);
        } else if (launchReason == 8) {
            result.setShowConnecting(false);
            result.setShowRejoin(true);
            result.setRejoinTitle(R.string.zm_webinar_msg_host_change_you_to_attendee);
            result.setRejoinMessage(R.string.zm_webinar_msg_connecting_as_attendee);
        } else if (launchReason == 10) {
            ZmUIStatusInfo.BOUIStatusInfo boInfo = new ZmUIStatusInfo.BOUIStatusInfo();
            boInfo.setEnabled(true);
            boInfo.setValue(ctx.getBOJoinReason());
            result.setBOUIStatusInfo(boInfo);
        } else if (launchReason == 11) {
            ZmUIStatusInfo.BOUIStatusInfo boInfo = new ZmUIStatusInfo.BOUIStatusInfo();
            boInfo.setEnabled(false);
            boInfo.setValue(0);
            result.setBOUIStatusInfo(boInfo);
        }

        // Reasons 2, 3 and 4 take this branch only when the start is not direct; a direct start or
        // any other reason goes to the else branch.
        if (!isDirectStart && (launchReason == 2 || launchReason == 4 || launchReason == 3)) {
            // Verifying is shown until the instance controller is ready, in both branches.
            if (ConfInstMgr.getInstance().getInstanceCtrl().isReady()) {
                int confStatus = ConfInstMgr.getInstance().getDefaultConfInst().getConfStatus();
                IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
                // Statuses 3 to 5 show verifying only for a conference that is not a call; a call
                // at those statuses falls through to CONF_VIEW.
                if (defaultConfContext != null && !defaultConfContext.isCall() && (confStatus == 3 || confStatus == 4 || confStatus == 5)) {
                    result.setViewMode(ZmConfViewMode.VERIFYING_MEETING_VIEW);
                    return result;
                }

                // Statuses 8 and 9 show the waiting screen, and any other status, such as 6, gives
                // CONF_VIEW.
                if (confStatus == 8 || confStatus == 9) {
                    result.setViewMode(ZmConfViewMode.WAITING_JOIN_VIEW);
                    return result;
                }

                result.setViewMode(ZmConfViewMode.CONF_VIEW);
                return result;
            } else {
                result.setViewMode(ZmConfViewMode.VERIFYING_MEETING_VIEW);
                return result;
            }
        } else {
            if (ConfInstMgr.getInstance().getInstanceCtrl().isReady()) {
                int confStatus = ConfInstMgr.getInstance().getDefaultConfInst().getConfStatus();
                ZMLog.i(getLogTag(), "confStatus=%d", confStatus);
                IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();

                // A call launched with reason 1 shows the call-connecting view and hides the
                // connecting indicator, before the status is checked.
                if (defaultConfContext != null && defaultConfContext.isCall() && launchReason == 1) {
                    result.setViewMode(ZmConfViewMode.CALL_CONNECTING_VIEW);
                    result.setShowConnecting(false);
                    return result;
                }

                if (confStatus == 8 || confStatus == 9) {
                    result.setViewMode(ZmConfViewMode.WAITING_JOIN_VIEW);
                    return result;
                }
                // For reason 1 the conference number decides: 0 or less, for example 0, gives
                // CONF_VIEW, while a positive number such as 123 gives VERIFYING_MEETING_VIEW.
                if (launchReason == 1) {
                    long confNumber = ctx.getConfNumber();
                    if (confNumber <= 0) {
                        result.setViewMode(ZmConfViewMode.CONF_VIEW);
                        return result;
                    }
                    result.setViewMode(ZmConfViewMode.VERIFYING_MEETING_VIEW);
                    return result;
                }
                // Any other reason shows the conference view only for a digital phone, and
                // verifying otherwise.
                boolean digitalPhone = ConfStatusMgr.getInstance().isDigitalPhone();
                if (digitalPhone) {
                    result.setViewMode(ZmConfViewMode.CONF_VIEW);
                    return result;
                }
                result.setViewMode(ZmConfViewMode.VERIFYING_MEETING_VIEW);
                return result;
            } else {
                result.setViewMode(ZmConfViewMode.VERIFYING_MEETING_VIEW);
                return result;
            }
        }
    }

    /**
     * When isPairedWithZr holds and a meeting item exists, moveMeeting is called with its number
     * and password before CONF_READY is set.
     */
    private void handleConfReady() {
        IDefaultConfContext ctx = ConfInstMgr.getInstance().getDefaultConfContext();
        if (ctx != null && MeetingUtils.isPairedWithZr()) {
            MeetingInfoProtos.MeetingInfoProto m = ctx.getMeetingItem();
            if (m != null) {
                PTAppDelegation.getInstance().moveMeeting(true, m.getMeetingNumber(), m.getPassword());
            }
        }

        ZmMutableLiveData<Boolean> liveData = getConfLiveData(ZmConfLiveDataType.CONF_READY);
        if (liveData != null) {
            liveData.setValue(Boolean.TRUE);
        }
    }

    /**
     * Each failure code leads to one outcome. In SDK mode, codes 10, 23 and 1139 report a leave
     * reason to the conference instance and stop there. In all other cases the ConfParams of
     * ConfTopTitleModel decide between reporting a mapped leave reason, raising a specific flag,
     * or leaving with an error.
     */
    public void onConfFail(long ret) {
        ZMLog.i(getLogTag(), "onConfFail, ret=%d", ret);

        LeaveCallInfo callInfo = new LeaveCallInfo();
        ZmMutableLiveData<Object> liveData = getLeaveLiveData(LeaveLiveDataType.LEAVE_CALL_WITH_INFO);

        VideoBoxApplication.getInstance();
        if (ZoomUiModeHelper.isSDKMode()) {
            if (ret == 10) {
                // Code 10 reports leave reason 6 and codes 23 or 1139 report 29, both sent as
                // strings, and callInfo records that the reason was already sent.
                ConfInstMgr.getInstance().getDefaultConfInst().notifyConfLeaveReason(String.valueOf(6), true);
                callInfo.setReasonNotified(true);
                if (liveData != null) {
                    liveData.setValue(callInfo);
                }
                return;
            }

            if (ret == 23 || ret == 1139) {
                ConfInstMgr.getInstance().getDefaultConfInst().notifyConfLeaveReason(String.valueOf(29), true);
                callInfo.setReasonNotified(true);
                if (liveData != null) {
                    liveData.setValue(callInfo);
                }
                return;
            }
        }

        ConfParams params = null;
        // Without a view model, params stays null and the else branch below is taken.
        if (viewModel2 != null) {
            ConfTopTitleModel dataModel = (ConfTopTitleModel) viewModel2.getConfModel(ConfTopTitleModel.class.getName());
            if (dataModel != null) {
                params = dataModel.getConfParams();
            } else {
                ErrorReporter.reportError("onConfFail");
            }
        }

        // With this flag set, ZmMeetingHelper maps the failure code to a leave reason, and the
        // authentication-expired flag is set only for code 1.
        if (params != null && params.isMbNoMeetingErrorMsg()) {
            // The (int) cast keeps only the low 32 bits of ret, and the comparisons below use that
            // truncated code.
            int leaveReason = ZmMeetingHelper.getLeaveReason((int) ret);
            boolean needShowAuthenticationExpired = (int) ret == 1;

            ConfInstMgr.getInstance().getDefaultConfInst().notifyConfLeaveReason(String.valueOf(leaveReason), true, needShowAuthenticationExpired);
            callInfo.setReasonNotified(true);

            if (liveData != null) {
                liveData.setValue(callInfo);
            }
        } else {
            ZmMutableLiveData<Boolean> liveData2;
            // Codes 16 and 62 only set their own live data to TRUE, for token expiry and the
            // real-name confirm dialog, and do nothing if that live data is missing.
            if (ret == 16) {
                liveData2 = getLeaveLiveData(LeaveLiveDataType.CONF_CANNOT_START_TOKENEXPIRE);
                if (liveData2 == null) {
                    return;
                }
            } else if (ret == 62) {
                liveData2 = getDialogData(ZmConfDialogLiveDataType.SHOW_REAL_NAME_CONFIRM_DIALOG);
                if (liveData2 == null) {
                    return;
                }
            } else {
                ZmLeaveCallErrorInfo zmInfo;
                // Code 23 gets here only outside SDK mode and without the params flag. While
                // authentication is in progress it sets the switch-call check and returns instead
                // of leaving.
                if (23 == (int) ret) {
                    if (PTAppDelegation.getInstance().isAuthenticating()) {
                        ZMLog.i(getLogTag(), "onConfFail isAuthenticating = true");
                        PTAppDelegation.getInstance().setNeedCheckSwitchCall(true);
                        return;
                    }
                    ZMLog.i(getLogTag(), "onConfFail isAuthenticating = false");
                    // The second argument is false only for code 23 when not authenticating; every
                    // other code passes true.
                    zmInfo = new ZmLeaveCallErrorInfo((int) ret, false);
                } else {
                    zmInfo = new ZmLeaveCallErrorInfo((int) ret, true);
                }
                onLeaveWithError(zmInfo);
                return;
            }
            liveData2.setValue(Boolean.TRUE);
            return;
        }
    }

    /**
     * The flag is read back under NOT_MAIN_UI_KEY, and a null bundle resets it to false instead of
     * keeping the current value.
     */
    @Override
    public void restoreMembers(Bundle savedInstanceState) {
        // restore states
        if (savedInstanceState != null) {
            notMainMeetingUi = savedInstanceState.getBoolean(NOT_MAIN_UI_KEY, false);
        } else {
            notMainMeetingUi = false;
        }
    }

    /**
     * Only SILENT_VIEW is forwarded to the share utilities, as its enum ordinal, and other modes
     * are ignored; a missing view model is reported and the call returns.
     */
    @Override
    public void onViewModeChanged(ZmConfViewMode newViewMode) {
        if (viewModel2 == null) {
            ErrorReporter.reportError("onConfViewModeChanged");
            return;
        }

        if (newViewMode == ZmConfViewMode.SILENT_VIEW) {
            ZmCommonShareUtils.updateViewMode(viewModel2, newViewMode.ordinal());
        }

    }

    /**
     * onConfFail also calls this for codes other than 16 and 62; nothing happens when the leave
     * live data is missing.
     */
    public void onLeaveWithError(ZmLeaveCallErrorInfo errInfo) {
        ZmMutableLiveData<Object> liveData = getLeaveLiveData(LeaveLiveDataType.LEAVE_WITH_ERROR_CODE);
        if (liveData != null) {
            liveData.setValue(errInfo);
        }
    }

    /**
     * Status 13 means the conference is ready, 14 re-enters silent mode for a silent
     * isE2EEncMeeting conference, and 23 is consumed with no action; any other status returns
     * false.
     */
    protected boolean onInConfStatusChanged(int status) {
        ZMLog.i(getLogTag(), "onInConfStatusChanged, status=%d", status);
        switch (status) {
            case 13:
                handleConfReady();
                break;
            case 14: {
                IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();
                if (context != null && context.isE2EEncMeeting()) {
                    if (context.inSilentMode()) {
                        updateSilentMode(true);
                    }
                }
            }
            break;
            case 23:
                return true;
            default:
                return false;
        }
        return true;
    }

    /**
     * The base class handles the command first, and this model's types are checked only when it
     * declines; the return value says whether the command was consumed.
     */
    @Override
    public <T> boolean handleUICommand(ConfUICmd<T> cmd, T data) {
        if (super.handleUICommand(cmd, data)) {
            return true;
        }

        ZmConfUICmdType type = cmd.getTypeInfo().getType();
        ZMLog.d(getLogTag(), "handleUICommand type=%s", type.name());
        if (type == ZmConfUICmdType.LAUNCH_CONF_PARAM_READY) {
            ZmMutableLiveData<Boolean> liveData = getConfLiveData(ZmConfLiveDataType.UPDATE_UI_STATUS);
            if (liveData != null) {
                liveData.setValue(Boolean.FALSE);
            }
            return true;
        } else if (type == ZmConfUICmdType.CONF_STATUS_CHANGED) {
            // Data that is not an Integer is still reported as handled.
            if (data instanceof Integer) {
                return onInConfStatusChanged((Integer) data);
            }
            return true;
        } else if (type == ZmConfUICmdType.CONF_CMD_STATUS_CHANGED) {
            // A payload that is not a ConfStatusEvent falls through to the final false.
            if (data instanceof ConfStatusEvent) {
                return onConfCmdStatusChanged((ConfStatusEvent) data);
            }
        } else if (type == ZmConfUICmdType.ON_BEGIN_JOIN_LEAVE_BACKSTAGE) {
            // The two join/leave commands are relayed only for a ZmConfPipViewModel, and after
            // publishing they still reach the final false.
            if (!(viewModel2 instanceof ZmConfPipViewModel)) {
                return false;
            }
            ZmMutableLiveData<BeginJoinLeaveInfo> liveData = getUICmdLiveData(ZmConfUICmdType.ON_BEGIN_JOIN_LEAVE_BACKSTAGE);
            if (liveData == null) {
                return false;
            }
            liveData.setValue((BeginJoinLeaveInfo) data);
        } else if (type == ZmConfUICmdType.ON_BEGIN_JOIN_LEAVE_NEW_BO) {
            if (!(viewModel2 instanceof ZmConfPipViewModel)) {
                return false;
            }
            ZmMutableLiveData<ZmNewBOBeginJoinOrLeaveInfo> liveData = getUICmdLiveData(ZmConfUICmdType.ON_BEGIN_JOIN_LEAVE_NEW_BO);
            if (liveData == null) {
                return false;
            }
            liveData.setValue((ZmNewBOBeginJoinOrLeaveInfo) data);
        }
        return false;
    }

    /**
     * This mirrors restoreMembers, and a null bundle saves nothing.
     */
    @Override
    public void saveMembers(Bundle outState) {
        if (outState != null) {
            outState.putBoolean(NOT_MAIN_UI_KEY, notMainMeetingUi);
        }
    }

    /**
     * The mode is stored and announced on ON_CONF_VIEW_MODE_CHANGED, while switchViewMode uses
     * SWITCH_CONF_VIEW_MODE, so the method chosen decides which channel's observers are notified.
     */
    public void setViewModeAndNotify(ZmConfViewMode viewMode) {
        this.viewMode = viewMode;
        ZmMutableLiveData<Object> liveData = getConfLiveData(ZmConfLiveDataType.ON_CONF_VIEW_MODE_CHANGED);
        if (liveData != null) {
            liveData.setValue(viewMode);
        }
    }

    /**
     * handleSilentModeChanged uses this for each of the three modes it can pick.
     */
    public void switchViewMode(ZmConfViewMode viewMode) {
        this.viewMode = viewMode;
        ZmMutableLiveData<Object> liveData = getConfLiveData(ZmConfLiveDataType.SWITCH_CONF_VIEW_MODE);
        if (liveData != null) {
            liveData.setValue(viewMode);
        }
    }

    /**
     * The stored mode is passed in as the fallback and the mode that comes back is kept, so a run
     * with no current user or no context leaves viewMode unchanged.
     */
    public ZmUIStatusInfo refreshViewState() {
        ZmUIStatusInfo result = buildViewState(viewMode);
        viewMode = result.getViewMode();
        return result;
    }

    /**
     * Returns true when a new mode was switched to. Silent view is chosen when silent and not
     * isE2EEncMeeting, or when it is and the status is 14 or 15; a silent isE2EEncMeeting
     * conference at status 13, for example, is not shown silent and can get CONF_VIEW instead.
     */
    public boolean handleSilentModeChanged() {
        boolean inSilentMode = ConfHelper.isInSilentModeNow();
        boolean isDirectShareClient = ZmCommonShareUtils.isDirectShareClient();
        IDefaultConfContext ctx = ConfInstMgr.getInstance().getDefaultConfContext();
        boolean isE2EEncrypted = ctx == null ? false : ctx.isE2EEncMeeting();
        int confStatus = ConfInstMgr.getInstance().getDefaultConfInst().getConfStatus();
        boolean result = false;
        ZMLog.d(getLogTag(), "handleCmdConfSilentModeChanged: inSilentMode:" + inSilentMode + ", isDirectShareClient:" + isDirectShareClient + ", isE2EEncMeeting:" + isE2EEncrypted + ", confStatus:" + confStatus);
        // State is read and logged before this check, but nothing changes without a view model.
        if (viewModel2 == null) {
            return false;
        }
        if ((isE2EEncrypted && (confStatus == 14 || confStatus == 15) && inSilentMode) || (!isE2EEncrypted && inSilentMode)) {
            viewMode = ZmConfViewMode.SILENT_VIEW;
            switchViewMode(viewMode);
            result = true;
        } else if (!isDirectShareClient) {
            // A client that is not a direct-share client moves to the conference view only when
            // connected and not call connecting; otherwise the mode stays as it was and false is
            // returned.
            if (!ConfStatusMgr.getInstance().isCallConnecting() && ConfConnectionHelper.isConnected()) {
                viewMode = ZmConfViewMode.CONF_VIEW;
                switchViewMode(viewMode);
                SceneConfModel controller = (SceneConfModel) viewModel2.getConfModel(SceneConfModel.class.getName());
                if (controller != null) {
                    controller.handleSilentModeChanged();
                } else {
                    ErrorReporter.reportError("handleCmdConfSilentModeChanged");
                }
                result = true;
            }

        } else {
            viewMode = ZmConfViewMode.PRESENT_ROOM_LAYER;
            switchViewMode(viewMode);
            result = true;
        }
        // SceneConfModel is told about every silent-mode change whichever branch ran, including
        // after the extra handleSilentModeChanged call in the conference-view branch.
        SceneConfModel controller = (SceneConfModel) viewModel2.getConfModel(SceneConfModel.class.getName());
        if (controller != null) {
            controller.onConfSilentModeChanged();
        }
        return result;
    }
}
