/*
 * A stateless singleton whose callbacks only write their arguments to the log under one tag.
 * Status flow steps log at debug level, and leave requests and meeting confirmation log at info
 * level. Since nothing is stored, callers may invoke the methods in any order and any number of
 * times.
 */
package us.zoom.proguard;

import us.zoom.core.helper.ZMLog;

/**
 * Reports the steps of the conference state flow to the log. No component intercepts a leave
 * request, so every ask-to-leave goes on to the processor.
 */
public class ConfStateNotifier {
    private static final String TAG = "ZmConfStateNotifier";
    private static final ConfStateNotifier INSTANCE = new ConfStateNotifier();

    public static ConfStateNotifier getInstance() {
        return INSTANCE;
    }

    public void onConfStatusProcessed(int confStatus, boolean result) {
        ZMLog.d(TAG, "onConfStatusProcessed status=%d result=%b", confStatus, result);
    }

    public void onConfCmdStatusChanged(int instType, ConfStatusEvent event) {
        ZMLog.d(TAG, "onConfCmdStatusChanged instType=%d event=%s", instType, event);
    }

    public void onConfCmdStatusProcessed(ConfStatusEvent event, boolean result) {
        ZMLog.d(TAG, "onConfCmdStatusProcessed event=%s result=%b", event, result);
    }

    /**
     * Writes only the instance type, the command and the id. The param and flag arguments are
     * accepted but do not appear in the log line.
     */
    public void onStatusChanged(int instType, int cmd, long id, int param, boolean flag) {
        ZMLog.d(TAG, "onStatusChanged instType=%d cmd=%d id=%d", instType, cmd, id);
    }

    public void onSessionChanged(int instType, int cmd, long id) {
        ZMLog.d(TAG, "onSessionChanged instType=%d cmd=%d id=%d", instType, cmd, id);
    }

    public void onLaunchConfParamReady() {
        ZMLog.d(TAG, "onLaunchConfParamReady");
    }

    /**
     * Returns false for every reason code, so no leave request is consumed here.
     */
    public boolean interceptAskToLeave(int reason) {
        return false;
    }

    public void onAskToLeave(int reason) {
        ZMLog.i(TAG, "onAskToLeave reason=%d", reason);
    }

    public void setMeetingConfirmed(boolean meetingConfirmed) {
        ZMLog.i(TAG, "setMeetingConfirmed %b", meetingConfirmed);
    }
}
