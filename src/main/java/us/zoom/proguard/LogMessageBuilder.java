/*
 * Logs a debug line with the given format and arguments, then returns a new builder seeded with
 * initialMessage.
 */
package us.zoom.proguard;

import us.zoom.core.helper.ZMLog;

public final class LogMessageBuilder {

    public static StringBuilder logAndBuild(String tag, String format, Object[] arguments, String initialMessage) {
        ZMLog.d(tag, format, arguments);
        return new StringBuilder().append(initialMessage);
    }
}
