package us.zoom.proguard;

import us.zoom.core.helper.ZMLog;

/**
 * Logs a caught exception under the caller's tag and hands back the registered service of the
 * given class (usually ExceptionReporter) so the caller can report it; null when none is
 * registered.
 */
public class ErrorLogger {
    public static Object logError(String tag, Throwable e, String msg, Object[] args, Class<?> service) {
        ZMLog.e(tag, e, msg, args);
        // The error is always logged, even when no service is registered and null is returned.
        return MainThreadFacade.getInstance().getService(service);
    }

    /**
     * getService and getReporter only forward to logError.
     */
    public static Object getService(String tag, Throwable e, String msg, Object[] args, Class<?> service) {
        return logError(tag, e, msg, args, service);
    }

    public static Object getReporter(String tag, Throwable e, String msg, Object[] args, Class<?> service) {
        return logError(tag, e, msg, args, service);
    }
}
