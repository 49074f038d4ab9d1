/*
 * Static helpers that end or leave the conference hosted by the default instance. They notify it
 * of a leave reason and broadcast an IPC payload describing why the meeting ended. Each call reads
 * state fresh from ConfInstMgr, and the class keeps no fields. leaveWithReason is the central
 * path: it maps the error code to a reason string, builds a parameter object that matches the
 * code, broadcasts it and finishes the activity, either directly or through leaveCall. endCall and
 * leaveCall differ only in whether the conference is ended for everyone or just left.
 */
package us.zoom.proguard;

import com.google.gson.Gson;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.broadcast.ZmPtBroadCastReceiver;
import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.LeaveReasonErrorDesc;
import com.belrozo.videobox.confapp.gr.GRMgr;
import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfInst;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;

import us.zoom.core.helper.ZMLog;

/**
 * Helpers for leaving or ending the current meeting and for join-time checks, all against the
 * default conference instance.
 */
public class ZmMeetingHelper {
    private static final String TAG = "ZmMeetingHelper";

    public static int getLeaveReason(int eventType) {
        // The leave paths below turn this mapped value into the string passed to
        // notifyConfLeaveReason.
        return MeetingCommonUtils.mapMeetingEventType(eventType);
    }

    /**
     * Finishes the activity before ending the conference for everyone; a null activity does
     * nothing at all.
     */
    public static void endCall(ClosableMeetingActivity activity) {
        if (activity != null) {
            ZMLog.i(TAG, "endCall", new Object[0]);
            activity.finish(true);
            ConfInstMgr.getInstance().getDefaultConfInst().endConference();
        }
    }

    public static void leaveWithReason(ClosableMeetingActivity activity, int errorCode) {
        // Defaults includeErrorDesc to false, so the fallback path attaches no error description
        // JSON.
        leaveWithReason(activity, errorCode, false);
    }

    /**
     * Picks the leave message and IPC type for the error code; only the else branch routes through
     * leaveCall, the others finish the activity directly and need a non-null activity.
     */
    public static void leaveWithReason(ClosableMeetingActivity activity, int errorCode, boolean includeErrorDesc) {
        String tag = TAG;
        IDefaultConfInst defaultConfInst = ConfInstMgr.getInstance().getDefaultConfInst();
        // Read once here and copied into whichever parameter object the chosen branch builds.
        boolean isNeedReportProblem = defaultConfInst.isNeedReportProblem();
        VideoBoxApplication nonNullInstance;
        ZmIpcData zmIpcData;
        // Codes 10 and 66 leave without reporting a leave reason first.
        if (errorCode == 10 || errorCode == 66) {
            ZMLog.i(tag, "errorCode==" + errorCode, new Object[0]);
            // This branch and the code-76 branch call leaveConference directly; the branches for
            // 23 and 72 through 75 only notify a reason and finish the activity.
            defaultConfInst.leaveConference();
            NormalJmfParam jmfParam = new NormalJmfParam(isNeedReportProblem, errorCode, null);
            nonNullInstance = VideoBoxApplication.getNonNullInstance();
            // Codes 10, 66 and 23 and the fallback path broadcast IPC type 16, while the
            // join-failure branches use 23, 25 and 24.
            zmIpcData = new ZmIpcData(16, jmfParam);
        } else if (errorCode == 23) {
            ZMLog.i(tag, "leaveAndLogin", new Object[0]);
            defaultConfInst.notifyConfLeaveReason("" + getLeaveReason(errorCode), true, false);
            NormalJmfParam jmfParam = new NormalJmfParam(isNeedReportProblem, errorCode, null);
            // handled is true when the meeting number looks personal, see isPersonalMeetingNumber.
            jmfParam.setHandled(isPersonalMeetingNumber());
            nonNullInstance = VideoBoxApplication.getNonNullInstance();
            zmIpcData = new ZmIpcData(16, jmfParam);
        } else if (errorCode == 72 || errorCode == 73) {
            ZMLog.i(tag, "panelist join failed", new Object[0]);
            defaultConfInst.notifyConfLeaveReason("" + getLeaveReason(errorCode), true, false);
            NormalJmfParam jmfParam = new NormalJmfParam(isNeedReportProblem, errorCode, null);
            nonNullInstance = VideoBoxApplication.getNonNullInstance();
            zmIpcData = new ZmIpcData(23, jmfParam);
        } else if (errorCode == 74 || errorCode == 75) {
            ZMLog.i(tag, "attendee join failed", new Object[0]);
            defaultConfInst.notifyConfLeaveReason("" + getLeaveReason(errorCode), true, false);
            // Only this branch uses the five-argument constructor, which adds whether the meeting
            // is a webinar and its registration URL.
            NormalJmfParam jmfParam = new NormalJmfParam(isNeedReportProblem, errorCode, null, ConfHelper.isWebinar(), MeetingUtils.getWebinarRegUrl());
            nonNullInstance = VideoBoxApplication.getNonNullInstance();
            zmIpcData = new ZmIpcData(25, jmfParam);
        } else if (errorCode == 76) {
            ZMLog.i(tag, "e2e join policy", new Object[0]);
            defaultConfInst.notifyConfLeaveReason("" + getLeaveReason(errorCode), true, false);
            // Here the reason is notified before leaving, whereas the 10/66 branch leaves without
            // notifying any reason.
            defaultConfInst.leaveConference();
            NormalJmfParam jmfParam = new NormalJmfParam(isNeedReportProblem, errorCode, null);
            nonNullInstance = VideoBoxApplication.getNonNullInstance();
            zmIpcData = new ZmIpcData(24, jmfParam);
        } else {
            IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();
            LeaveReasonErrorDesc leaveReasonErrorDesc;
            String errorDescJson;
            // The error description is read only when includeErrorDesc is set and a context exists; with no
            // context no extra detail is sent.
            if (includeErrorDesc && context != null) {
                leaveReasonErrorDesc = context.getLeaveReasonErrorDesc();
            } else {
                leaveReasonErrorDesc = null;
            }
            NormalJmfParam jmfParam;
            if (context == null) {
                // A null context forces the generic NormalJmfParam below, even for codes 9 and 1.
                jmfParam = null;
            } else if (errorCode == 9) {
                // Code 9 carries the participant limit and, for a webinar, the live stream view
                // URL.
                FullJmfParam fullJmfParam = new FullJmfParam(isNeedReportProblem, errorCode, leaveReasonErrorDesc != null ? new Gson().toJson(leaveReasonErrorDesc) : null);
                fullJmfParam.setParticipantLimits(context.getParticipantLimit());
                if (context.isWebinar()) {
                    String liveStreamViewUrl = context.getLiveStreamViewUrl();
                    // An empty or null URL is skipped, leaving the URL unset on the parameter.
                    if (!StringUtils.isEmptyOrNull(liveStreamViewUrl)) {
                        fullJmfParam.setWlsUrl(liveStreamViewUrl);
                    }
                }
                jmfParam = fullJmfParam;
            } else if (errorCode == 1) {
                errorDescJson = null;
                if (leaveReasonErrorDesc != null) {
                    errorDescJson = new Gson().toJson(leaveReasonErrorDesc);
                }
                NetworkErrorParam networkErrorParam = new NetworkErrorParam(isNeedReportProblem, errorCode, errorDescJson);
                // Code 1 carries the instance's last network error code in addition to the
                // description JSON.
                networkErrorParam.setLastNetworkErrorCode(defaultConfInst.getLastNetworkErrorCode());
                jmfParam = networkErrorParam;
            } else {
                jmfParam = null;
            }
            // The third argument is true only for code 1, the network-error case.
            defaultConfInst.notifyConfLeaveReason("" + getLeaveReason(errorCode), true, errorCode == 1);
            // Every code without a specific parameter, including all codes when the context is
            // null, falls back to a NormalJmfParam.
            if (jmfParam == null) {
                if (leaveReasonErrorDesc != null) {
                    errorDescJson = new Gson().toJson(leaveReasonErrorDesc);
                } else {
                    errorDescJson = null;
                }
                jmfParam = new NormalJmfParam(isNeedReportProblem, errorCode, errorDescJson);
            }
            // The broadcast is sent before leaveCall, so the payload goes out even when activity
            // is null and leaveCall does nothing.
            ZmPtBroadCastReceiver.sendBroadcast(VideoBoxApplication.getNonNullInstance(), new ZmIpcData(16, jmfParam));
            // The return skips the shared broadcast and finish at the end, which would otherwise
            // send a second broadcast.
            leaveCall(activity);
            return;
        }
        // Shared tail for codes 10, 66, 23 and 72 through 76: broadcast first, then finish.
        ZmPtBroadCastReceiver.sendBroadcast(nonNullInstance, zmIpcData);
        activity.finish(true);
    }

    /**
     * Acts only for a non-zero conference number equal to the current one, in a call launched with
     * reason 1; the original host ends the call, everyone else leaves.
     */
    public static void leaveCallIfNeeded(ClosableMeetingActivity activity, long confNumber) {
        if (activity != null && confNumber != 0) {
            IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();
            if (context != null && confNumber == context.getConfNumber()) {
                int launchReason = context.getLaunchReason();
                if (context.isCall() && launchReason == 1) {
                    if (context.getOrginalHost()) {
                        endCall(activity);
                    } else {
                        leaveCall(activity);
                    }
                }
            }
        }
    }

    public static boolean isLegalNoticeNeeded() {
        // Once the transcription notice has been shown, no further notice is requested.
        if (ConfDataHelper.getInstance().isLegelNoticeTranscriptionShown()) {
            return false;
        }
        // Checked before the context is read, so nothing is read from an instance control that is
        // not ready.
        if (!ConfInstMgr.getInstance().getInstanceCtrl().isReady()) {
            return false;
        }
        IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();
        // A notice is needed when the legal notice is available and savable, or when caption
        // status is restricted, and never while in GR.
        if (!((context == null || !context.isClosedCaptionLegalNoticeAvailable() || !ConfInstMgr.getInstance().getDefaultConfInst().canSaveCCForLegalNotice()) ? ConfDataHelper.ismIsCaptionStatusRestricted() : true) || GRMgr.getInstance().isInGR()) {
            // Worked case: a context with the notice available and saving allowed gives true
            // regardless of caption status, while a null context falls back to the
            // caption-restricted flag alone.
            return false;
        }
        return true;
    }

    public static void leaveCall(ClosableMeetingActivity activity) {
        if (activity != null) {
            ZMLog.i(TAG, "leaveCall", new Object[0]);
            activity.finish(true);
            // The activity finishes before leaveConference is called, the same order endCall uses.
            ConfInstMgr.getInstance().getDefaultConfInst().leaveConference();
        }
    }

    /**
     * True for 10 or 11 digit numbers starting with "16", e.g. 1612345678; a zero number gives "0"
     * and fails the length check.
     */
    private static boolean isPersonalMeetingNumber() {
        MeetingInfoProtos.MeetingInfoProto meetingItem;
        IDefaultConfInst defaultConfInst = ConfInstMgr.getInstance().getDefaultConfInst();
        CmmConfContext confContext = defaultConfInst.getConfContext();
        if (confContext == null || (meetingItem = confContext.getMeetingItem()) == null) {
            return false;
        }
        String meetingNumber = "" + meetingItem.getMeetingNumber();
        int length = meetingNumber.length();
        // The length test short-circuits first, so substring(0, 2) runs only on strings of 10 or
        // 11 characters; a 12-digit number beginning 16 fails on length, and an 11-digit one
        // beginning 17 fails on prefix.
        if ((length != 10 && length != 11) || !StringUtils.isSameString(meetingNumber.substring(0, 2), "16")) {
            return false;
        }
        return true;
    }

    public static void leaveMeetingWithStatus(ClosableMeetingActivity activity) {
        // The status is read once, and the two-argument notifyConfLeaveReason is used here, unlike
        // in leaveWithReason.
        int confStatus = ConfInstMgr.getInstance().getDefaultConfInst().getConfStatus();
        // Status 8 or 9 reports reason "10", any other status reports "1", then the meeting is
        // left.
        if (confStatus == 8 || confStatus == 9) {
            ConfInstMgr.getInstance().getDefaultConfInst().notifyConfLeaveReason("10", true);
        } else {
            ConfInstMgr.getInstance().getDefaultConfInst().notifyConfLeaveReason("1", true);
        }
        // The reason is notified even when activity is null, although leaveCall then does nothing.
        leaveCall(activity);
    }

    public static boolean shouldShowHostPrompt() {
        IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();
        boolean isLaunchReason11 = false;
        // Prompt only when auto-copy-link is enabled for the original host, recording is
        // unavailable and the launch reason is not 11.
        boolean isAutoCopyLinkForHost = PolicyUIHelper.isAutoCopyLinkEnabled() && context != null && context.getOrginalHost();
        boolean isRecordingAvailable = MeetingCommonUtils.isRecordingAvailable();
        // Comparing with false leaves the boolean unchanged, so the flag is set exactly when a
        // context exists with launch reason 11.
        if ((context != null && context.getLaunchReason() == 11) != false) {
            isLaunchReason11 = true;
        }
        // Worked case: auto-copy on for the original host, recording unavailable and launch reason
        // 3 give true; making recording available or using reason 11 gives false.
        if (!isAutoCopyLinkForHost || isRecordingAvailable || isLaunchReason11) {
            return false;
        }
        return true;
    }

    public static void handleWebinarRegister(ClosableMeetingActivity activity) {
        // Same status check, reason strings and leaveCall as leaveMeetingWithStatus.
        int confStatus = ConfInstMgr.getInstance().getDefaultConfInst().getConfStatus();
        if (confStatus == 8 || confStatus == 9) {
            ConfInstMgr.getInstance().getDefaultConfInst().notifyConfLeaveReason("10", true);
        } else {
            ConfInstMgr.getInstance().getDefaultConfInst().notifyConfLeaveReason("1", true);
        }
        leaveCall(activity);
    }

    public static boolean needsScreenNamePrompt() {
        IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();
        // Without a context, no prompt is requested; needsUserConfirmToJoin follows the same rule.
        if (context == null) {
            return false;
        }
        return context.needPromptInputScreenName();
    }

    public static boolean needsUserConfirmToJoin() {
        IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();
        if (context == null) {
            return false;
        }
        return context.needUserConfirmToJoinOrStartMeeting();
    }

    /**
     * Starts the debrief only when an activity is given, though the activity itself is not used.
     */
    public static void startDebrief2(ClosableMeetingActivity activity) {
        if (activity != null) {
            ConfInstMgr.getInstance().getDefaultConfInst().startDebrief();
        }
    }

    /** A meeting relaunched after a failover (launch reasons 5 and 6) starts its toolbar afresh. */
    public static boolean needResetToolbar() {
        IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();
        // A null context returns false before getLaunchReason is called, which happens at most
        // twice.
        return context != null && (context.getLaunchReason() == 5 || context.getLaunchReason() == 6);
    }
}
