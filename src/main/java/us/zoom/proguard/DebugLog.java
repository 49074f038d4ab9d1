package us.zoom.proguard;

import us.zoom.core.helper.ZMLog;

/**
 * Debug trace: the message with the call stack that led to it.
 */
public class DebugLog {
    private static final String TAG = "DebugLog";

    public static void trace(String msg) {
        ZMLog.d(TAG, new Throwable(msg), msg);
    }
}
