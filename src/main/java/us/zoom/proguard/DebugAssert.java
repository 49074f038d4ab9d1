package us.zoom.proguard;

import us.zoom.core.helper.ZMLog;

/**
 * Checks that should never fail: in debug mode a failure throws, otherwise it is logged.
 */
public class DebugAssert {
    private static final String TAG = "DebugAssert";

    /**
     * The field is volatile so that a change made by setDebug is seen by checks running on other
     * threads.
     */
    private static volatile boolean debug;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void fail(String msg) {
        if (debug) {
            // Throws only in debug; otherwise the failure is logged and execution carries on.
            throw new AssertionError(msg);
        }
        ZMLog.e(TAG, msg);
    }

    public static void warn(String msg) {
        ZMLog.w(TAG, msg);
    }
}
