package com.belrozo.videobox.confapp;

import com.belrozo.videobox.view.panel.LeaveBtnAction;
import us.zoom.proguard.LeaveMeetingTip2;
import us.zoom.uicommon.activity.ZMActivity;

public class ZmAssignHostMgr {
    private native void cleanLeaveDataImpl();
    private native void declineNewIncomingCallImpl(ZMActivity zMActivity);
    private native LeaveRequest getmLeaveMeetingParamsImpl();
    private native void leaveMeetingWithBtnActionImpl(ZMActivity zMActivity, LeaveBtnAction leaveBtnAction);
    private native void setILeaveAssignHostCallBackImpl(LeaveMeetingTip2 leaveMeetingTip2);
    private native void setILeavePanelCallBackImpl(LeaveMeetingTip2 leaveMeetingTip2);

    private static final ZmAssignHostMgr instance = new ZmAssignHostMgr();

    public static ZmAssignHostMgr getInstance() {
        return instance;
    }

    public void cleanLeaveData() {
        cleanLeaveDataImpl();
    }

    public void declineNewIncomingCall(ZMActivity zMActivity) {
        declineNewIncomingCallImpl(zMActivity);
    }

    public LeaveRequest getmLeaveMeetingParams() {
        return getmLeaveMeetingParamsImpl();
    }

    public void leaveMeetingWithBtnAction(ZMActivity zMActivity, LeaveBtnAction leaveBtnAction) {
        leaveMeetingWithBtnActionImpl(zMActivity, leaveBtnAction);
    }

    public void setILeaveAssignHostCallBack(LeaveMeetingTip2 leaveMeetingTip2) {
        setILeaveAssignHostCallBackImpl(leaveMeetingTip2);
    }

    public void setILeavePanelCallBack(LeaveMeetingTip2 leaveMeetingTip2) {
        setILeavePanelCallBackImpl(leaveMeetingTip2);
    }
}
