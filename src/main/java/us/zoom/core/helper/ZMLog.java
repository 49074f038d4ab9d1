/*
 * The d, i, w and e methods, each with and without a Throwable, all go through write. write
 * formats the message, appends any stack trace and prints the text under the tag at the given
 * level. The stored engine logger is read only by isLogEnabled, and messages are never passed to
 * it here.
 */
package us.zoom.core.helper;

import android.util.Log;

import com.belrozo.cmmlib.Logger;

/**
 * Log facade: every message goes to android.util.Log. A message with args is a String.format
 * pattern. Once the engine's logger is set, logging counts as enabled (the engine keeps its own
 * log at the level set on that logger).
 */
public class ZMLog {
    private static Logger sLogger;

    public static void setLogger(Logger logger) {
        sLogger = logger;
    }

    public static boolean isLogEnabled() {
        // True when an engine logger has been set, or when the ZMLog tag is loggable at DEBUG, for
        // example after setprop log.tag.ZMLog DEBUG.
        return sLogger != null || Log.isLoggable("ZMLog", Log.DEBUG);
    }

    public static void d(String tag, String msg, Object... args) {
        write(Log.DEBUG, tag, null, msg, args);
    }

    public static void d(String tag, Throwable t, String msg, Object... args) {
        write(Log.DEBUG, tag, t, msg, args);
    }

    public static void i(String tag, String msg, Object... args) {
        write(Log.INFO, tag, null, msg, args);
    }

    public static void i(String tag, Throwable t, String msg, Object... args) {
        write(Log.INFO, tag, t, msg, args);
    }

    public static void w(String tag, String msg, Object... args) {
        write(Log.WARN, tag, null, msg, args);
    }

    public static void w(String tag, Throwable t, String msg, Object... args) {
        write(Log.WARN, tag, t, msg, args);
    }

    public static void e(String tag, String msg, Object... args) {
        write(Log.ERROR, tag, null, msg, args);
    }

    public static void e(String tag, Throwable t, String msg, Object... args) {
        write(Log.ERROR, tag, t, msg, args);
    }

    private static void write(int level, String tag, Throwable t, String msg, Object[] args) {
        String text = msg == null ? "" : msg;
        if (args != null && args.length > 0) {
            try {
                // A pattern that does not fit its args, such as %d given a String, throws
                // IllegalFormatException. The exception is swallowed, and the unformatted pattern
                // is logged instead.
                text = String.format(text, args);
            } catch (RuntimeException ignored) {
            }
        }
        if (t != null) {
            text = text + "\n" + Log.getStackTraceString(t);
        }
        // Log.println takes the level as a value, so one path serves all four levels. A null tag
        // falls back to ZMLog.
        Log.println(level, tag == null ? "ZMLog" : tag, text);
    }

    public static void e(String tag, CharSequence msg) {
        // No args are passed, so text containing % signs is logged literally and is never run
        // through String.format.
        write(Log.ERROR, tag, null, msg == null ? null : msg.toString(), null);
    }
}
