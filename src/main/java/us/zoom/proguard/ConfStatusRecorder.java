/*
 * A stateless singleton that logs at info level. Its onStatusChanged also writes param and flag,
 * which the notifier leaves out.
 */
package us.zoom.proguard;

import us.zoom.core.helper.ZMLog;

/**
 * Writes each conference command status and user status command to the log.
 */
public class ConfStatusRecorder {
    private static final String TAG = "ZmConfStatusRecorder";
    private static final ConfStatusRecorder INSTANCE = new ConfStatusRecorder();

    public static ConfStatusRecorder getInstance() {
        return INSTANCE;
    }

    /**
     * The instance type is logged twice, here and again inside the event's toString, so a mismatch
     * between the two shows in the log.
     */
    public void onConfCmdStatus(int instType, ConfStatusEvent event) {
        ZMLog.i(TAG, "onConfCmdStatus instType=%d event=%s", instType, event);
    }

    public void onStatusChanged(int instType, int cmd, long id, int param, boolean flag) {
        ZMLog.i(TAG, "onStatusChanged instType=%d cmd=%d id=%d param=%d flag=%b", instType, cmd, id, param, flag);
    }
}
