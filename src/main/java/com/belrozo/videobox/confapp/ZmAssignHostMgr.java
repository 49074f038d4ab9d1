/*
 * Keeps one process-wide holder for leaving a meeting as host: the pending leave request and two
 * leave-tip callbacks, which other code sets and reads until cleanLeaveData resets them together.
 * Assigning a host and leaving goes through the activity's leave view model, while declining an
 * incoming call and leaving through a toolbar button go to native code.
 */
package com.belrozo.videobox.confapp;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.view.panel.LeaveBtnAction;
import us.zoom.proguard.ConfViewModelMgr;
import us.zoom.proguard.LeaveConfModel;
import us.zoom.proguard.AssignHostLeaveMeetingTip;
import us.zoom.proguard.LeaveRequest;
import us.zoom.uicommon.activity.ZMActivity;

public class ZmAssignHostMgr {
    /**
     * Native methods; the public wrappers below only forward their arguments to them.
     */
    private native void declineNewIncomingCallImpl(ZMActivity zMActivity);
    private native void leaveMeetingWithBtnActionImpl(ZMActivity zMActivity, LeaveBtnAction leaveBtnAction);

    private LeaveRequest mLeaveMeetingParams;
    private AssignHostLeaveMeetingTip mLeaveAssignHostCallBack;
    private AssignHostLeaveMeetingTip mLeavePanelCallBack;

    /**
     * Built eagerly when the class loads, so getInstance never returns null and every caller
     * shares the same leave state.
     */
    private static final ZmAssignHostMgr instance = new ZmAssignHostMgr();

    public static ZmAssignHostMgr getInstance() {
        return instance;
    }

    /** Asks the meeting's leave model to assign the host chosen on the assign-host page, and leave. */
    public void assignHostAndLeave(Context context) {
        // Does nothing for a context that is not a FragmentActivity, or when the activity has no
        // leave view model registered.
        if (context instanceof FragmentActivity) {
            LeaveConfModel leaveConfModel = ConfViewModelMgr.getInstance().getViewModel((FragmentActivity) context, LeaveConfModel.class.getName());
            if (leaveConfModel != null) {
                leaveConfModel.assignAndLeave();
            }
        }
    }

    public AssignHostLeaveMeetingTip getILeaveAssignHostCallBack() {
        return mLeaveAssignHostCallBack;
    }

    /**
     * Drops the request and both callbacks at once, so the next leave starts with no state left
     * from the last one.
     */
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

    public void setILeaveAssignHostCallBack(AssignHostLeaveMeetingTip callBack) {
        mLeaveAssignHostCallBack = callBack;
    }

    public void setILeavePanelCallBack(AssignHostLeaveMeetingTip callBack) {
        mLeavePanelCallBack = callBack;
    }

    public void setmLeaveMeetingParams(LeaveRequest leaveParams) {
        mLeaveMeetingParams = leaveParams;
    }
}
