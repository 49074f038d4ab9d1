/*
 * Static helpers that either throw an error condition as an exception or write it to the error
 * log, chosen by isDebugEnabled. Because that check returns false, each report method logs through
 * ZMLog.e and returns normally. The log tag names the kind of exception. rethrowAsRuntime alone
 * always throws, wrapping its argument in a RuntimeException.
 */
package us.zoom.proguard;

import java.util.HashSet;

import us.zoom.core.helper.ZMLog;

public final class ErrorReporter {

    public static final String GLRUN_CALLED_ON_WRONG_THREAD = "videorenderer.glrun.called.on.wrong.thread";

    private static final HashSet<String> knownKeys = new HashSet<>();

    public static void reportRuntimeException(RuntimeException key) {
        if(isDebugEnabled()) {
            throw key;
        }
        ZMLog.e("RuntimeException", key.toString());
    }

    public static void dumpMessage(String key, String key2) {
        if(isDebugEnabled()) {
            throw new RuntimeException(key2);
        }
        ZMLog.e("dump", key2);
    }

    public static void rethrowAsRuntime(Throwable key) {
        throw new RuntimeException(key);
    }

    /**
     * This is the one switch for every report method. Returning true would make each of them throw
     * instead of logging.
     */
    private static final boolean isDebugEnabled() {
        return false;
    }

    public static boolean isKnownKey(String key) {
        return knownKeys.contains(key);
    }

    public static void reportIllegalThreadState(String key) {
        if(isDebugEnabled()) {
            throw new IllegalThreadStateException(key);
        }
        ZMLog.e("IllegalThreadStateException", key);
    }

    public static void reportNullPointer(String key) {
        if(isDebugEnabled()) {
            throw new NullPointerException(key);
        }
        ZMLog.e("NullPointException", key);
    }

    public static void reportException(Exception key) {
        if(isDebugEnabled()) {
            throw new RuntimeException(key);
        }
        ZMLog.e("Exception", key.toString());
    }

    /**
     * Wrapping the message sends it down the same throw-or-log path as reportRuntimeException,
     * logged under the "RuntimeException" tag.
     */
    public static void reportError(String errorMessage) {
        reportRuntimeException(new RuntimeException(errorMessage));
    }
}
