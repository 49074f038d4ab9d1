/*
 * Each call looks up the named SharedPreferences through ZmSharePreferenceHelper anew, then either
 * reads with the caller's default or writes through an editor with apply. Name-less overloads
 * forward to the name-taking ones with the default file name, while the long and remove helpers
 * address the default file directly. A null file turns every write into a no-op.
 */
package us.zoom.libtools.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * Key-value settings on the preference files of ZmSharePreferenceHelper; calls without a file
 * name use the default file. Reads give the default value while no file can be opened.
 */
public class PreferenceUtil {
    /**
     * File that every name-less method reads and writes.
     */
    private static final String DEFAULT_PREFERENCE_NAME = "us.zoom.videomeetings";

    /**
     * Opens the default file ahead of first use (it migrates older plain entries).
     */
    public static void initialize(Context context) {
        // The context only gates the call and is not passed on; the helper opens the default file
        // by name alone.
        if (context != null) {
            ZmSharePreferenceHelper.getSharedPreferences(DEFAULT_PREFERENCE_NAME);
        }
    }

    private static SharedPreferences prefs(String name) {
        return ZmSharePreferenceHelper.getSharedPreferences(name);
    }

    public static boolean readBooleanValue(String key, boolean defValue) {
        return readBooleanValue(DEFAULT_PREFERENCE_NAME, key, defValue);
    }

    public static boolean readBooleanValue(String name, String key, boolean defValue) {
        SharedPreferences sp = prefs(name);
        // If the key holds another type, getBoolean throws ClassCastException instead of returning
        // defValue; the same holds for the other typed reads.
        return sp == null ? defValue : sp.getBoolean(key, defValue);
    }

    public static void saveBooleanValue(String key, boolean value) {
        saveBooleanValue(DEFAULT_PREFERENCE_NAME, key, value);
    }

    public static void saveBooleanValue(String name, String key, boolean value) {
        SharedPreferences sp = prefs(name);
        if (sp != null) {
            // apply updates the in-memory copy at once and writes to disk in the background, so a
            // read right after sees the value, but a crash before the write can lose it.
            sp.edit().putBoolean(key, value).apply();
        }
    }

    public static int readIntValue(String key, int defValue) {
        return readIntValue(DEFAULT_PREFERENCE_NAME, key, defValue);
    }

    public static int readIntValue(String name, String key, int defValue) {
        SharedPreferences sp = prefs(name);
        return sp == null ? defValue : sp.getInt(key, defValue);
    }

    public static void saveIntValue(String key, int value) {
        saveIntValue(DEFAULT_PREFERENCE_NAME, key, value);
    }

    public static void saveIntValue(String name, String key, int value) {
        SharedPreferences sp = prefs(name);
        if (sp != null) {
            sp.edit().putInt(key, value).apply();
        }
    }

    public static long readLongValue(String key, long defValue) {
        SharedPreferences sp = prefs(DEFAULT_PREFERENCE_NAME);
        return sp == null ? defValue : sp.getLong(key, defValue);
    }

    public static void saveLongValue(String key, long value) {
        SharedPreferences sp = prefs(DEFAULT_PREFERENCE_NAME);
        if (sp != null) {
            sp.edit().putLong(key, value).apply();
        }
    }

    public static String readStringValue(String key, String defValue) {
        return readStringValue(DEFAULT_PREFERENCE_NAME, key, defValue);
    }

    public static String readStringValue(String name, String key, String defValue) {
        SharedPreferences sp = prefs(name);
        // defValue may be null; it comes back unchanged when the key is absent.
        return sp == null ? defValue : sp.getString(key, defValue);
    }

    public static void saveStringValue(String key, String value) {
        saveStringValue(DEFAULT_PREFERENCE_NAME, key, value);
    }

    public static void saveStringValue(String name, String key, String value) {
        SharedPreferences sp = prefs(name);
        if (sp != null) {
            sp.edit().putString(key, value).apply();
        }
    }

    public static Set<String> readSetValues(String name, String key, Set<String> defValues) {
        SharedPreferences sp = prefs(name);
        // The returned set must not be modified by the caller, as SharedPreferences requires; copy
        // it before changing it.
        return sp == null ? defValues : sp.getStringSet(key, defValues);
    }

    public static void saveSetValues(String name, String key, Set<String> values) {
        SharedPreferences sp = prefs(name);
        if (sp != null) {
            sp.edit().putStringSet(key, values).apply();
        }
    }

    /**
     * Only the default file is touched; removing a key that is absent changes nothing.
     */
    public static void removeValue(String key) {
        SharedPreferences sp = prefs(DEFAULT_PREFERENCE_NAME);
        if (sp != null) {
            sp.edit().remove(key).apply();
        }
    }
}
