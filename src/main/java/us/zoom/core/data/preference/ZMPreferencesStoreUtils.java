/*
 * Routes typed reads, writes and removals of stored preference values to one of two back ends,
 * chosen per call by the useProvider flag. When the flag is true the call goes to
 * ZMPreferencesProvider, and when it is false it goes to ZMPreferencesUtils. Context, store name,
 * key and value are passed through unchanged. The five-argument getters and the put and remove
 * methods do the dispatch, while the shorter getter overloads only fill in a fixed default and
 * forward to them. No state is kept here, so each call alone decides its back end through its own
 * flag.
 */
package us.zoom.core.data.preference;

import android.content.Context;

public class ZMPreferencesStoreUtils {
    /**
     * Store names and keys usable as the spName and key arguments below; each constant's value is
     * the same text as its name.
     */
    public static final String PREFERENCE_PROVIDER_DEFAULT_SP_NAME = "PREFERENCE_PROVIDER_DEFAULT_SP_NAME";
    public static final String PREFERENCE_PROVIDER_FOLDABLE_DEVICE_INFO = "PREFERENCE_PROVIDER_FOLDABLE_DEVICE_INFO";
    public static final String KEY_IS_FOLDABLE = "KEY_IS_FOLDABLE";
    public static final String KEY_IS_COMPLETELY_FOLDED = "KEY_IS_COMPLETELY_FOLDED";
    public static final String KEY_FOLD_STATE = "KEY_FOLD_STATE";
    public static final String KEY_SMALLEST_WIDTH = "KEY_SMALLEST_WIDTH";

    /**
     * Typed getters pick the back end with a single conditional and return its result as is, so
     * the defaultValue handling on a missing key is whatever that back end does.
     */
    public static boolean getBoolean(Context context, String spName, String key, boolean defaultValue, boolean useProvider) {
        return useProvider ? ZMPreferencesProvider.getBoolean(context, spName, key, defaultValue) : ZMPreferencesUtils.getBoolean(context, spName, key, defaultValue);
    }

    public static float getFloat(Context context, String spName, String key, float defaultValue, boolean useProvider) {
        return useProvider ? ZMPreferencesProvider.getFloat(context, spName, key, defaultValue) : ZMPreferencesUtils.getFloat(context, spName, key, defaultValue);
    }

    public static int getInt(Context context, String spName, String key, int defaultValue, boolean useProvider) {
        return useProvider ? ZMPreferencesProvider.getInt(context, spName, key, defaultValue) : ZMPreferencesUtils.getInt(context, spName, key, defaultValue);
    }

    public static long getLong(Context context, String spName, String key, long defaultValue, boolean useProvider) {
        return useProvider ? ZMPreferencesProvider.getLong(context, spName, key, defaultValue) : ZMPreferencesUtils.getLong(context, spName, key, defaultValue);
    }

    public static String getString(Context context, String spName, String key, String defaultValue, boolean useProvider) {
        return useProvider ? ZMPreferencesProvider.getString(context, spName, key, defaultValue) : ZMPreferencesUtils.getString(context, spName, key, defaultValue);
    }

    /**
     * Returns the chosen back end's boolean result unchanged; no fallback to the other back end is
     * tried when it reports failure.
     */
    public static boolean putBoolean(Context context, String spName, String key, boolean value, boolean useProvider) {
        return useProvider ? ZMPreferencesProvider.putBoolean(context, spName, key, value) : ZMPreferencesUtils.putBoolean(context, spName, key, value);
    }

    public static boolean putFloat(Context context, String spName, String key, float value, boolean useProvider) {
        return useProvider ? ZMPreferencesProvider.putFloat(context, spName, key, value) : ZMPreferencesUtils.putFloat(context, spName, key, value);
    }

    public static boolean putInt(Context context, String spName, String key, int value, boolean useProvider) {
        return useProvider ? ZMPreferencesProvider.putInt(context, spName, key, value) : ZMPreferencesUtils.putInt(context, spName, key, value);
    }

    public static boolean putLong(Context context, String spName, String key, long value, boolean useProvider) {
        return useProvider ? ZMPreferencesProvider.putLong(context, spName, key, value) : ZMPreferencesUtils.putLong(context, spName, key, value);
    }

    public static boolean putString(Context context, String spName, String key, String value, boolean useProvider) {
        return useProvider ? ZMPreferencesProvider.putString(context, spName, key, value) : ZMPreferencesUtils.putString(context, spName, key, value);
    }

    /**
     * Removal follows the same flag, so it reaches only the back end the flag selects.
     */
    public static boolean remove(Context context, String spName, String key, boolean useProvider) {
        return useProvider ? ZMPreferencesProvider.remove(context, spName, key) : ZMPreferencesUtils.remove(context, spName, key);
    }

    /**
     * Overloads without a default fill one in: false for boolean, -1.0f for float, -1 for int, -1L
     * for long and null for String. If the back end hands back the default for a missing key, a
     * stored -1 cannot be told apart from an absent one: getInt on an absent key and on a key
     * holding -1 both yield -1.
     */
    public static boolean getBoolean(Context context, String spName, String key, boolean useProvider) {
        return getBoolean(context, spName, key, false, useProvider);
    }

    public static float getFloat(Context context, String spName, String key, boolean useProvider) {
        return getFloat(context, spName, key, -1.0f, useProvider);
    }

    public static int getInt(Context context, String spName, String key, boolean useProvider) {
        return getInt(context, spName, key, -1, useProvider);
    }

    public static long getLong(Context context, String spName, String key, boolean useProvider) {
        return getLong(context, spName, key, -1L, useProvider);
    }

    public static String getString(Context context, String spName, String key, boolean useProvider) {
        // Passing null as the default means a missing string can come back as null, so callers
        // must check for it before use.
        return getString(context, spName, key, null, useProvider);
    }
}
