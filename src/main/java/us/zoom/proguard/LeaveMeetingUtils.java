/*
 * Static helpers for leaving or ending the current conference, and for deciding whether the host
 * role must be handed over first. isLeaveAssignHostRequired chains three checks: the local user
 * shows as host, the default conference context enables assigning a new host on leave, and
 * hasMasterConfUsers finds another eligible user through isOtherNormalUser.
 * shouldAssignHostOnLeave applies that test only to three specific leave-button actions.
 * leaveMeeting and leaveWithTelephone report a leave reason to the default instance held by the
 * ConfInstMgr singleton before they act.
 */
package us.zoom.proguard;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.broadcast.ZmPtBroadCastReceiver;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfInst;
import com.belrozo.videobox.conference.jni.confinst.ZmBoMasterConfInst;
import com.belrozo.videobox.ptapp.delegate.PTAppDelegation;
import com.belrozo.videobox.view.panel.LeaveBtnAction;

import us.zoom.core.data.common.ZmIntParam;
import us.zoom.core.helper.ZMLog;

public class LeaveMeetingUtils {
    private static String TAG = "ZmLeaveMeetingUtils";

    /**
     * A null activity is ignored. Otherwise the steps run in order: a broadcast with param 46,
     * leave reason 1 reported to the default instance, then ZmMeetingHelper.endCall.
     */
    public static void leaveMeeting(ClosableMeetingActivity activity) {
        if (activity == null) {
            return;
        }
        ZmPtBroadCastReceiver.sendBroadcast(VideoBoxApplication.getNonNullInstance(), new ZmIpcData(14, new ZmIntParam(46)));
        ConfInstMgr.getInstance().getDefaultConfInst().notifyConfLeaveReason(String.valueOf(1), true);
        ZmMeetingHelper.endCall(activity);
    }

    public static boolean hasMasterConfUsers() {
        // Reads the user list from the ZmBoMasterConfInst singleton, not from the default
        // instance.
        return hasEligibleUser(ZmBoMasterConfInst.getInstance().getMasterConfUserList());
    }

    /**
     * A user counts only when all of these hold: non-null, in none of the listed modes or user
     * kinds, accepted by BoServiceHelper.canAssignHost, and not the local user. The local-user
     * test compares GUIDs through StringUtils.safeString. If the current user can't be found, the
     * method returns false.
     */
    public static boolean isOtherNormalUser(CmmUser cmmUser) {
        boolean isOtherNormal;
        if (cmmUser == null || cmmUser.inSilentMode() || cmmUser.isH323User() || cmmUser.isViewOnlyUserCanTalk() || cmmUser.isViewOnlyUser() || cmmUser.isPureCallInUser() || cmmUser.isMMRUser() || cmmUser.isMultiStreamUser() || cmmUser.isVirtualAssistantUser()) {
            isOtherNormal = false;
        } else {
            isOtherNormal = true;
        }
        if (isOtherNormal) {
            isOtherNormal = BoServiceHelper.canAssignHost(cmmUser.getNodeId(), true);
        }
        if (isOtherNormal) {
            CmmUser currentUser = CurrentUserHelper.getCurrentUser();
            if (currentUser == null) {
                return false;
            }
            return !StringUtils.safeString(cmmUser.getUserGUID()).equals(StringUtils.safeString(currentUser.getUserGUID()));
        }
        return false;
    }

    public static boolean shouldAssignHostOnLeave(LeaveBtnAction leaveBtnAction) {
        if ((leaveBtnAction == LeaveBtnAction.BO_LEAVE_MEETING_BTN || leaveBtnAction == LeaveBtnAction.NORMAL_LEAVE_MEETING_BTN || leaveBtnAction == LeaveBtnAction.NORMAL_LEAVE_WITH_CALL_BTN) && isLeaveAssignHostRequired()) {
            return true;
        }
        return false;
    }

    /**
     * A null list, or one with fewer than two users, returns false without checking anyone.
     * Otherwise the scan stops at the first match. For example, with 3 users where index 1
     * qualifies, index 2 is never checked.
     */
    private static boolean hasEligibleUser(AbstractMeetingUserList abstractMeetingUserList) {
        if (abstractMeetingUserList == null || abstractMeetingUserList.getUserCount() < 2) {
            return false;
        }
        int userCount = abstractMeetingUserList.getUserCount();
        for (int i = 0; i < userCount; i++) {
            if (isOtherNormalUser(abstractMeetingUserList.getUserAt(i))) {
                return true;
            }
        }
        return false;
    }

    public static void leaveWithTelephone() {
        // Status 8 or 9 reports leave reason 10, and any other status reports reason 1. Command 64
        // is then sent to the base default instance.
        int confStatus = ConfInstMgr.getInstance().getDefaultConfInst().getConfStatus();
        IDefaultConfInst defaultConfInst = ConfInstMgr.getInstance().getDefaultConfInst();
        if (confStatus == 8 || confStatus == 9) {
            defaultConfInst.notifyConfLeaveReason(String.valueOf(10), true);
        } else {
            defaultConfInst.notifyConfLeaveReason(String.valueOf(1), true);
        }
        ZMLog.i(TAG, "leave meeting with telephone connected", new Object[0]);
        ConfInstMgr.getInstance().getBaseDefaultConfInst().handleConfCmd(64);
    }

    /**
     * A null activity is ignored. Otherwise the method only calls ZmMeetingHelper.startDebrief2:
     * it sends no broadcast and reports no leave reason.
     */
    public static void endMeeting(ClosableMeetingActivity activity) {
        if (activity == null) {
            return;
        }
        ZmMeetingHelper.startDebrief2(activity);
    }

    /**
     * Broadcasts with param 45, where leaveMeeting uses 46. The two branches are exclusive, so a
     * direct-share client stops presenting to the room and does not call leaveMeetingWithStatus
     * here.
     */
    public static void leaveWithPresentCheck(ClosableMeetingActivity activity) {
        if (activity == null) {
            return;
        }
        ZmPtBroadCastReceiver.sendBroadcast(VideoBoxApplication.getNonNullInstance(), new ZmIpcData(14, new ZmIntParam(45)));
        if (ZmCommonShareUtils.isDirectShareClient()) {
            PTAppDelegation.getInstance().stopPresentToRoom(true);
        } else {
            ZmMeetingHelper.leaveMeetingWithStatus(activity);
        }
    }

    /**
     * The cheap checks run first. The user-list scan in hasMasterConfUsers runs only when the
     * local user shows as host and the context exists with assigning a new host on leave enabled.
     */
    public static boolean isLeaveAssignHostRequired() {
        if (!ConfHelper.isMySelfDisplayAsHost2()) {
            return false;
        }
        IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (defaultConfContext == null || !defaultConfContext.isLeaveAssignNewHostEnabled()) {
            return false;
        }
        return hasMasterConfUsers();
    }
}
