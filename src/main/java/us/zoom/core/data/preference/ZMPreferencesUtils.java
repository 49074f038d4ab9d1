/*
 * The same static accessor set, but files are opened with MODE_PRIVATE only. Android keeps the
 * loaded file in memory per process, so a value another process writes later may not show up here.
 * A null context makes getters return the default and setters return false.
 */
package us.zoom.core.data.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preference files of this process: plain SharedPreferences, written synchronously.
 */
public class ZMPreferencesUtils {
    private static SharedPreferences prefs(Context context, String spName) {
        // Android caches each named file per process after the first load. Repeated calls
        // therefore share one in-memory copy rather than rereading the disk.
        return context.getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String spName, String key, boolean defaultValue) {
        return context == null ? defaultValue : prefs(context, spName).getBoolean(key, defaultValue);
    }

    public static boolean putBoolean(Context context, String spName, String key, boolean value) {
        // commit() blocks until the write finishes and its boolean is passed back unchanged, so
        // calling this on the UI thread does disk I/O there.
        return context != null && prefs(context, spName).edit().putBoolean(key, value).commit();
    }

    public static float getFloat(Context context, String spName, String key, float defaultValue) {
        return context == null ? defaultValue : prefs(context, spName).getFloat(key, defaultValue);
    }

    public static boolean putFloat(Context context, String spName, String key, float value) {
        return context != null && prefs(context, spName).edit().putFloat(key, value).commit();
    }

    public static int getInt(Context context, String spName, String key, int defaultValue) {
        // A key stored as a different type makes the read throw ClassCastException rather than
        // return the default.
        return context == null ? defaultValue : prefs(context, spName).getInt(key, defaultValue);
    }

    public static boolean putInt(Context context, String spName, String key, int value) {
        return context != null && prefs(context, spName).edit().putInt(key, value).commit();
    }

    public static long getLong(Context context, String spName, String key, long defaultValue) {
        return context == null ? defaultValue : prefs(context, spName).getLong(key, defaultValue);
    }

    public static boolean putLong(Context context, String spName, String key, long value) {
        return context != null && prefs(context, spName).edit().putLong(key, value).commit();
    }

    public static String getString(Context context, String spName, String key, String defaultValue) {
        return context == null ? defaultValue : prefs(context, spName).getString(key, defaultValue);
    }

    public static boolean putString(Context context, String spName, String key, String value) {
        return context != null && prefs(context, spName).edit().putString(key, value).commit();
    }

    public static boolean remove(Context context, String spName, String key) {
        // Removing an absent key still commits; the result is commit's success flag.
        return context != null && prefs(context, spName).edit().remove(key).commit();
    }
}
