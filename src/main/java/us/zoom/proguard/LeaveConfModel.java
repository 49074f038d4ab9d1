/*
 * Drives the in-meeting leave flow. It turns a pressed leave button into LiveData posts that the
 * leave UI observes, and it tracks the pending leave request, the host chosen to take over and how
 * the user meant to leave. When a host must be assigned first, leaveWithAction records an assign
 * type and shows the assign-host tip instead of leaving; assignAndLeave later transfers the host
 * and repeats the leave based on that type. User-list events and conference status commands are
 * acted on only after setListening(true), and they refresh the host list or hide the tip through
 * the same LiveData channel.
 */
package us.zoom.proguard;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.broadcast.ZmPtBroadCastReceiver;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.meeting.SelectHostItem;
import com.belrozo.videobox.confapp.meeting.optimize.ZMConfPListUserEventPolicy;
import com.belrozo.videobox.conference.jni.CmmMasterUserList;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.jni.confinst.ZmBoMasterConfInst;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.livedata.LeaveLiveDataType;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.ptapp.delegate.PTAppDelegation;
import com.belrozo.videobox.view.BaseUserItem;
import com.belrozo.videobox.view.panel.LeaveAssignType;
import com.belrozo.videobox.view.panel.LeaveBtnAction;
import com.belrozo.videobox.view.panel.LeaveMeetingType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import us.zoom.core.data.common.ZmIntParam;
import us.zoom.core.helper.ZMLog;

public class LeaveConfModel extends BaseConfUiController {

    /**
     * Set by setPendingRequest; when its data is an InvitationItem, that item is added to the
     * leave call info and the leave tip data.
     */
    private LeaveRequest<?> pendingRequest;

    private String pendingTag;

    /**
     * The host picked in the assign-host list; selectHost keeps at most one item flagged as
     * selected. reset clears it, and so does getHostCandidates once that user has left.
     */
    private SelectHostItem selectedHost;

    /**
     * Batches user events and reports them through userEventCallBack after setListening(true)
     * starts it.
     */
    private ZMConfPListUserEventPolicy userEventPolicy = new ZMConfPListUserEventPolicy();
    /**
     * Gate for onUserStatusChanged, onUserEvents and handleUICommand; while false, all three
     * return false without calling the base class.
     */
    private boolean listeningEnabled = false;

    /**
     * Recorded by leaveWithAction when a host must be assigned and read by the ASSIGN_AND_LEAVE
     * branch. If it is still UNKNOWN_TYPE, none of that branch's three cases applies, so only any
     * invitation fields are posted.
     */
    private LeaveAssignType assignType = LeaveAssignType.UNKNOWN_TYPE;

    /**
     * A full refresh passes its flag straight on to the host list; a small batch refreshes it with
     * false only for event type 2, the type that onUserEvents feeds to the policy.
     */
    private ZMConfPListUserEventPolicy.CallBack userEventCallBack = new ZMConfPListUserEventPolicy.CallBack() {
        @Override // com.belrozo.videobox.confapp.meeting.optimize.ZMConfPListUserEventPolicy.CallBack
        public void onPerformExtraActionForUsers(int instType, int eventType) {
        }

        @Override // com.belrozo.videobox.confapp.meeting.optimize.ZMConfPListUserEventPolicy.CallBack
        public void onRefreshAll(boolean refresh) {
            LeaveConfModel.this.refreshAssignHost(refresh);
        }

        @Override // com.belrozo.videobox.confapp.meeting.optimize.ZMConfPListUserEventPolicy.CallBack
        public void onSmallBatchUsers(int instType, int eventType, Collection<Long> userIds) {
            if (eventType == 2) {
                LeaveConfModel.this.refreshAssignHost(false);
            }
        }
    };

    public LeaveConfModel(ZmBaseConfViewModel zmBaseConfViewModel) {
        super(zmBaseConfViewModel);
    }

    /**
     * Sends a ZmIpcData broadcast, then reports leave reason "1" to the default conference
     * instance. Returns true every time, so the caller sets the end-call flag every time.
     */
    private boolean endMeeting() {
        ZmPtBroadCastReceiver.sendBroadcast(VideoBoxApplication.getNonNullInstance(), new ZmIpcData(14, new ZmIntParam(46)));
        ConfInstMgr.getInstance().getDefaultConfInst().notifyConfLeaveReason(String.valueOf(1), true);
        return true;
    }

    @Override
    protected String getLogTag() {
        return "ZmLeaveConfModel";
    }

    /**
     * Returns false only for a direct share client, after stopping present-to-room; the callers
     * then do not set leaveCallWithNotify.
     */
    private boolean leaveMeetingNow() {
        ZmPtBroadCastReceiver.sendBroadcast(VideoBoxApplication.getNonNullInstance(), new ZmIpcData(14, new ZmIntParam(45)));
        if (ZmCommonShareUtils.isDirectShareClient()) {
            PTAppDelegation.getInstance().stopPresentToRoom(true);
            return false;
        }
        return true;
    }

    /**
     * The move request is made only when both the conference context and its meeting item exist;
     * the leave step runs either way and its result is returned.
     */
    private boolean moveToMeeting() {
        IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (defaultConfContext != null) {
            MeetingInfoProtos.MeetingInfoProto meetingItem = defaultConfContext.getMeetingItem();
            if (meetingItem != null) {
                PTAppDelegation.getInstance().moveMeeting(false, meetingItem.getMeetingNumber(), meetingItem.getPassword());
            }
        }
        return leaveMeetingNow();
    }

    /**
     * Posts the refresh flag for the assign-host list; if the LiveData is missing, nothing
     * happens.
     */
    private void refreshAssignHost(boolean refresh) {
        ZmMutableLiveData leaveLiveData = getLeaveLiveData(LeaveLiveDataType.LEAVE_TIP_REFRESH_ASSIGN_HOST);
        if (leaveLiveData != null) {
            leaveLiveData.setValue(Boolean.valueOf(refresh));
        }
    }

    private void leaveWithTelephone() {
        // Leave reason "10" is used when the conference status is 8 or 9 and "1" for any other
        // status; conference command 64 is then sent in both cases.
        int confStatus = ConfInstMgr.getInstance().getDefaultConfInst().getConfStatus();
        if (confStatus != 8 && confStatus != 9) {
            ConfInstMgr.getInstance().getDefaultConfInst().notifyConfLeaveReason(String.valueOf(1), true);
        } else {
            ConfInstMgr.getInstance().getDefaultConfInst().notifyConfLeaveReason(String.valueOf(10), true);
        }
        ZMLog.i(getLogTag(), "leave meeting with telephone connected");
        ConfInstMgr.getInstance().getBaseDefaultConfInst().handleConfCmd(64);
    }

    @Override
    public boolean onUserStatusChanged(int instType, int cmd, long userId, int userAction) {
        if (!this.listeningEnabled) {
            return false;
        }
        boolean onUserStatusChanged = super.onUserStatusChanged(instType, cmd, userId, userAction);
        if (onUserStatusChanged) {
            return onUserStatusChanged;
        }
        ZMLog.d(getLogTag(), "onUserStatusChanged instType=%d cmd=%d userId=%d userAction=%d", Integer.valueOf(instType), Integer.valueOf(cmd), Long.valueOf(userId), Integer.valueOf(userAction));
        if (cmd != 1 || ConfHelper.isMySelfDisplayAsHost2()) {
            return false;
        }
        dismissSwitchToAssignTip();
        return true;
    }

    @Override
    public boolean onUserEvents(int instType, boolean isLargeGroup, int eventType, List<UserEventInfo> userEvents) {
        if (!this.listeningEnabled) {
            return false;
        }
        // As with status changes, nothing is done while not listening, and an event the base class
        // handled stops here.
        boolean onUserEvents = super.onUserEvents(instType, isLargeGroup, eventType, userEvents);
        if (onUserEvents) {
            return onUserEvents;
        }
        ZMLog.d(getLogTag(), "onUserEvents isLargeGroup=%b eventType=%d userEvents size=%d", Boolean.valueOf(isLargeGroup), Integer.valueOf(eventType), Integer.valueOf(userEvents.size()));
        // Event types other than 0 and 1 return false. Joins and leaves go to the policy as event
        // 2, which refreshes the host list. Type 1 hides the assign tip once there are no master
        // conference users left.
        if (eventType != 0 && eventType != 1) {
            return onUserEvents;
        }
        this.userEventPolicy.onReceiveUserEventForUserInfo(instType, 2, userEvents);
        if (eventType == 1 && !LeaveMeetingUtils.hasMasterConfUsers()) {
            dismissSwitchToAssignTip();
        }
        return true;
    }

    /**
     * Clears only the selection and the assign type; the pending request and tag are kept, and the
     * old item's selected flag is left as it was.
     */
    public void reset() {
        this.selectedHost = null;
        this.assignType = LeaveAssignType.UNKNOWN_TYPE;
    }

    /**
     * A null item is ignored. Otherwise the previous item's flag is cleared before the new one is
     * set, so only one of the items passed in stays flagged.
     */
    public void selectHost(SelectHostItem selectHostItem) {
        if (selectHostItem != null) {
            SelectHostItem selectedHost = this.selectedHost;
            if (selectedHost != null) {
                selectedHost.setSelect(false);
            }
            selectHostItem.setSelect(true);
            this.selectedHost = selectHostItem;
        }
    }

    /**
     * Calling with the current value does nothing, so start and end are never repeated. The
     * callback is set before start so that the first batch reaches it.
     */
    public void setListening(boolean listening) {
        if (this.listeningEnabled == listening) {
            return;
        }
        this.listeningEnabled = listening;
        if (listening) {
            this.userEventPolicy.setmCallBack(this.userEventCallBack);
            this.userEventPolicy.start();
            return;
        }
        this.userEventPolicy.end();
    }

    public void setPendingRequest(LeaveRequest<?> leaveRequest, String pendingTag) {
        this.pendingRequest = leaveRequest;
        this.pendingTag = pendingTag;
    }

    /**
     * Unlike selectHost, this replaces the reference without changing any item's selected flag.
     */
    public void setSelectedHost(SelectHostItem selectHostItem) {
        this.selectedHost = selectHostItem;
    }

    /**
     * The chosen host is given the host role when canTransferHost allows it. The leave then goes
     * ahead using the assignType recorded earlier, and the tip is dismissed.
     */
    public void assignAndLeave() {
        SelectHostItem selectHostItem = this.selectedHost;
        if (selectHostItem != null && MeetingUtils.canTransferHost(selectHostItem)) {
            BoServiceHelper.assignMasterHostForUser(selectHostItem.getUserId(), selectHostItem.getCmmUser());
        }
        leaveWithAction(LeaveBtnAction.ASSIGN_AND_LEAVE_BTN);
        ZmMutableLiveData leaveLiveData = getLeaveLiveData(LeaveLiveDataType.LEAVE_TIP_DISMISS);
        if (leaveLiveData != null) {
            leaveLiveData.setValue(true);
        }
    }

    @Override
    public void clear() {
        super.clear();
    }

    public void dismissSwitchToAssignTip() {
        ZmMutableLiveData leaveLiveData = getLeaveLiveData(LeaveLiveDataType.LEAVE_TIP_SWITCH_TO_ASSIGN_HOST);
        if (leaveLiveData != null) {
            leaveLiveData.setValue(false);
        }
    }

    public PTAppProtos.InvitationItem getInvitationItem() {
        // Returns the invitation only when the pending request has data of that type; in every
        // other case it returns null.
        LeaveRequest<?> leaveRequest = this.pendingRequest;
        if (leaveRequest != null && leaveRequest.hasData()) {
            Object data = this.pendingRequest.getData();
            if (data instanceof PTAppProtos.InvitationItem) {
                return (PTAppProtos.InvitationItem) data;
            }
            return null;
        }
        return null;
    }

    public String getPendingTag() {
        return this.pendingTag;
    }

    public SelectHostItem getSelectedHost() {
        return this.selectedHost;
    }

    public List<? extends BaseUserItem> getHostCandidates() {
        // Without a master user list the result is an empty list, and the selection is left
        // untouched.
        ArrayList arrayList = new ArrayList();
        CmmMasterUserList masterConfUserList = ZmBoMasterConfInst.getInstance().getMasterConfUserList();
        if (masterConfUserList == null) {
            return arrayList;
        }
        int userCount = masterConfUserList.getUserCount();
        SelectHostItem selectHostItem = this.selectedHost;
        // A selected host who appears among the users who have left is dropped, so getSelectedHost
        // returns null afterwards.
        if (selectHostItem != null && masterConfUserList.getLeftUserById(selectHostItem.getUserId()) != null) {
            this.selectedHost = null;
        }
        // Only users that pass isOtherNormalUser are offered. Each one gets a new, unselected
        // item, so a previously selected host is not flagged in the returned list.
        for (int i = 0; i < userCount; i++) {
            CmmUser userAt = masterConfUserList.getUserAt(i);
            if (userAt != null && LeaveMeetingUtils.isOtherNormalUser(userAt)) {
                SelectHostItem hostItem = new SelectHostItem(userAt);
                hostItem.setSelect(false);
                arrayList.add(hostItem);
            }
        }
        return arrayList;
    }

    public LeaveRequest<?> getPendingRequest() {
        return this.pendingRequest;
    }

    public void hideLeaveMeeting() {
        ZmMutableLiveData leaveLiveData = getLeaveLiveData(LeaveLiveDataType.LEAVE_HIDE_LEAVE_MEETING);
        if (leaveLiveData != null) {
            leaveLiveData.setValue(true);
        }
    }

    public void leaveWithAction(LeaveBtnAction leaveBtnAction) {
        ZMLog.d(getLogTag(), "leaveMeetingWithBtnAction: " + leaveBtnAction);
        // The three plain leave buttons are diverted when a host must be assigned first. For
        // example, NORMAL_LEAVE_MEETING_BTN records NORMAL_MEETING_LEAVE_TYPE, shows the assign
        // tip and returns without posting leave info; the later call from assignAndLeave with
        // ASSIGN_AND_LEAVE_BTN then takes the leaveMeetingNow path.
        if (leaveBtnAction == LeaveBtnAction.BO_LEAVE_MEETING_BTN || leaveBtnAction == LeaveBtnAction.NORMAL_LEAVE_MEETING_BTN || leaveBtnAction == LeaveBtnAction.NORMAL_LEAVE_WITH_CALL_BTN) {
            if (LeaveMeetingUtils.isLeaveAssignHostRequired()) {
                this.assignType = leaveBtnAction == LeaveBtnAction.BO_LEAVE_MEETING_BTN ? LeaveAssignType.BO_MEETING_LEAVE_TYPE : leaveBtnAction == LeaveBtnAction.NORMAL_LEAVE_MEETING_BTN ? LeaveAssignType.NORMAL_MEETING_LEAVE_TYPE : LeaveAssignType.NORMAL_MEETING_LEAVE_WITH_CALL_TYPE;
                ZmMutableLiveData leaveLiveData = getLeaveLiveData(LeaveLiveDataType.LEAVE_TIP_SWITCH_TO_ASSIGN_HOST);
                if (leaveLiveData != null) {
                    leaveLiveData.setValue(true);
                    return;
                }
                return;
            }
        }
        LeaveCallInfo leaveCallInfo = new LeaveCallInfo();
        LeaveRequest<?> leaveRequest = this.pendingRequest;
        // An invitation held by the pending request goes into the leave info. BO_LEAVE_BO_BTN
        // marks the new incoming call as declined, and every other action marks it as accepted.
        if (leaveRequest != null && leaveRequest.hasData() && (this.pendingRequest.getData() instanceof PTAppProtos.InvitationItem)) {
            PTAppProtos.InvitationItem invitationItem = (PTAppProtos.InvitationItem) this.pendingRequest.getData();
            leaveCallInfo.setInvitationItem(invitationItem);
            if (leaveBtnAction == LeaveBtnAction.BO_LEAVE_BO_BTN) {
                leaveCallInfo.setDeclineNewIncomingCall(true);
            } else {
                leaveCallInfo.setAcceptNewIncomingCall(true);
            }
        }
        if (leaveBtnAction == LeaveBtnAction.ASSIGN_AND_LEAVE_BTN) {
            LeaveAssignType leaveAssignType = this.assignType;
            // The assign type selects the same leave step that the original button would have
            // taken had no host assignment been needed.
            if (leaveAssignType == LeaveAssignType.NORMAL_MEETING_LEAVE_TYPE) {
                if (leaveMeetingNow()) {
                    leaveCallInfo.setLeaveCallWithNotify(true);
                }
            } else if (leaveAssignType == LeaveAssignType.NORMAL_MEETING_LEAVE_WITH_CALL_TYPE) {
                leaveWithTelephone();
            } else if (leaveAssignType == LeaveAssignType.BO_MEETING_LEAVE_TYPE) {
                leaveCallInfo.setLeaveCall(true);
            }
        } else {
            // Every path except assign-and-leave asks the observer to dismiss the leave tip.
            leaveCallInfo.setDissmissLeaveTip(true);
            if (leaveBtnAction != LeaveBtnAction.NORMAL_END_MEETING_BTN) {
                if (leaveBtnAction == LeaveBtnAction.NORMAL_LEAVE_MEETING_BTN) {
                    if (leaveMeetingNow()) {
                        leaveCallInfo.setLeaveCallWithNotify(true);
                    }
                } else if (leaveBtnAction == LeaveBtnAction.NORMAL_LEAVE_WITH_CALL_BTN) {
                    leaveWithTelephone();
                } else if (leaveBtnAction != LeaveBtnAction.BO_LEAVE_BO_BTN && leaveBtnAction != LeaveBtnAction.BO_LEAVE_MEETING_BTN && leaveBtnAction != LeaveBtnAction.BO_END_MEETING_BTN) {
                    if (leaveBtnAction == LeaveBtnAction.NORMAL_END_WEBINAR_ATTENDEES_BTN) {
                        leaveCallInfo.setLeaveTipVisible(true);
                    }
                } else {
                    leaveCallInfo.setLeaveBtnAction(leaveBtnAction);
                }
            } else if (endMeeting()) {
                leaveCallInfo.setEndCall(true);
            }
        }
        // Every path that reaches this point posts the leave info, including one where no leave
        // flag was set.
        ZmMutableLiveData leaveCallWithInfoLiveData = getLeaveLiveData(LeaveLiveDataType.LEAVE_CALL_WITH_INFO);
        if (leaveCallWithInfoLiveData != null) {
            leaveCallWithInfoLiveData.setValue(leaveCallInfo);
        }
    }

    public void showHideCancelButton() {
        // The tip data sets the cancel button to hidden and includes the pending invitation, or
        // null when there is none.
        ZmMutableLiveData leaveTipDataLiveData = getLeaveLiveData(LeaveLiveDataType.LEAVE_TIP_HIDE_CANCEL_BUTTON);
        if (leaveTipDataLiveData != null) {
            LeaveTipData leaveTipData = new LeaveTipData();
            leaveTipData.setCancelButtonHidden(true);
            leaveTipData.setInvitationItem(getInvitationItem());
            leaveTipDataLiveData.setValue(leaveTipData);
        }
    }

    public void showLeaveForIncomingCall(PTAppProtos.InvitationItem invitationItem) {
        LeaveRequest<?> invitationLeaveRequest;
        // The BO leave type is used when meeting focus is suppressed, or when this user is the BO
        // controller and BO has started; otherwise the normal type is used. Both carry the
        // invitation.
        if (!ConfHelper.isMeetingFocusSuppressed() && (!BoServiceHelper.isBoController() || !BoServiceHelper.isBoStarted())) {
            invitationLeaveRequest = new LeaveRequest<>(LeaveMeetingType.NORMAL_MEETING_NEW_INCOMING_CALL_LEAVE, invitationItem);
        } else {
            invitationLeaveRequest = new LeaveRequest<>(LeaveMeetingType.BO_MEETING_NEW_INCOMING_CALL_LEAVE, invitationItem);
        }
        ZmMutableLiveData showLeaveMeetingUILiveData = getLeaveLiveData(LeaveLiveDataType.SHOW_LEAVE_MEETING_UI);
        if (showLeaveMeetingUILiveData != null) {
            showLeaveMeetingUILiveData.setValue(invitationLeaveRequest);
        }
    }

    public void switchCall(String meetingId, String parentPointer, boolean isTablet) {
        ZmMutableLiveData switchCallLiveData = getLeaveLiveData(LeaveLiveDataType.SWITCH_CALL);
        if (switchCallLiveData != null) {
            // The three arguments are passed unchanged to the observer inside one
            // SwitchPhoneEntity.
            switchCallLiveData.setValue(new SwitchPhoneEntity(meetingId, parentPointer, isTablet));
        }
    }

    @Override
    public <T> boolean handleUICommand(ConfUICmd<T> confUICmd, T t) {
        if (!this.listeningEnabled) {
            return false;
        }
        boolean handleUICommand = super.handleUICommand(confUICmd, t);
        if (handleUICommand) {
            return handleUICommand;
        }
        ZmConfUICmdType type = confUICmd.getTypeInfo().getType();
        ZMLog.d(getLogTag(), "handleUICommand type=%s", type.name());
        // Only a status-changed command carrying a ConfStatusEvent with cmd 150 refreshes the host
        // list with true; every other command returns false.
        if (type != ZmConfUICmdType.CONF_CMD_STATUS_CHANGED || !(t instanceof ConfStatusEvent) || ((ConfStatusEvent) t).getCmd() != 150) {
            return false;
        }
        refreshAssignHost(true);
        return true;
    }
}
