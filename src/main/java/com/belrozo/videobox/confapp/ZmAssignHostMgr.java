package com.belrozo.videobox.confapp;

import us.zoom.proguard.LeaveMeetingTip2;

public class ZmAssignHostMgr {
    private native void cleanLeaveDataImpl();
    private native LeaveRequest getmLeaveMeetingParamsImpl();
    private native void setILeaveAssignHostCallBackImpl(LeaveMeetingTip2 leaveMeetingTip2);
    private native void setILeavePanelCallBackImpl(LeaveMeetingTip2 leaveMeetingTip2);

    private static final ZmAssignHostMgr instance = new ZmAssignHostMgr();

    public static ZmAssignHostMgr getInstance() {
        return instance;
    }

    public void cleanLeaveData() {
        cleanLeaveDataImpl();
    }

    public LeaveRequest getmLeaveMeetingParams() {
        return getmLeaveMeetingParamsImpl();
    }

    public void setILeaveAssignHostCallBack(LeaveMeetingTip2 leaveMeetingTip2) {
        setILeaveAssignHostCallBackImpl(leaveMeetingTip2);
    }

    public void setILeavePanelCallBack(LeaveMeetingTip2 leaveMeetingTip2) {
        setILeavePanelCallBackImpl(leaveMeetingTip2);
    }
}
