package com.belrozo.videobox.confapp;

import com.belrozo.videobox.view.panel.LeaveBtnAction;
import us.zoom.proguard.LeaveMeetingTip2;
import us.zoom.proguard.LeaveRequest;
import us.zoom.uicommon.activity.ZMActivity;

public class ZmAssignHostMgr {
    private native void declineNewIncomingCallImpl(ZMActivity zMActivity);
    private native void leaveMeetingWithBtnActionImpl(ZMActivity zMActivity, LeaveBtnAction leaveBtnAction);

    private LeaveRequest mLeaveMeetingParams;
    private LeaveMeetingTip2 mLeaveAssignHostCallBack;
    private LeaveMeetingTip2 mLeavePanelCallBack;

    private static final ZmAssignHostMgr instance = new ZmAssignHostMgr();

    public static ZmAssignHostMgr getInstance() {
        return instance;
    }

    public void cleanLeaveData() {
        mLeaveMeetingParams = null;
        mLeaveAssignHostCallBack = null;
        mLeavePanelCallBack = null;
    }

    public void declineNewIncomingCall(ZMActivity zMActivity) {
        declineNewIncomingCallImpl(zMActivity);
    }

    public LeaveRequest getmLeaveMeetingParams() {
        return mLeaveMeetingParams;
    }

    public void leaveMeetingWithBtnAction(ZMActivity zMActivity, LeaveBtnAction leaveBtnAction) {
        leaveMeetingWithBtnActionImpl(zMActivity, leaveBtnAction);
    }

    public void setILeaveAssignHostCallBack(LeaveMeetingTip2 leaveMeetingTip2) {
        mLeaveAssignHostCallBack = leaveMeetingTip2;
    }

    public void setILeavePanelCallBack(LeaveMeetingTip2 leaveMeetingTip2) {
        mLeavePanelCallBack = leaveMeetingTip2;
    }

    public void setmLeaveMeetingParams(LeaveRequest leaveParams) {
        mLeaveMeetingParams = leaveParams;
    }
}
