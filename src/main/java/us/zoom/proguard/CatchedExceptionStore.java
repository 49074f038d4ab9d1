/*
 * Records in SharedPreferences which caught exceptions have already been seen, using one boolean
 * flag per exception name. init must run before the other methods because it sets the static
 * context they read. It also wipes every stored flag whenever the app's version code differs from
 * the stored one. Flags are keyed by "exception" plus the name's hashCode, so names with equal
 * hash codes share one flag.
 */
package us.zoom.proguard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

import us.zoom.libtools.utils.ZmMimeTypeUtils;

public class CatchedExceptionStore {

    private static final String VERSION_KEY = "KEY_VERSION_CODE";

    private static final String PREFS_NAME = "catched-exception";

    private static final String EXCEPTION_PREFIX = "exception";

    /**
     * Set only by init; isRecorded and recordException dereference it, so calling either one
     * before init throws.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    public static void init(Context context) {
        appContext = context;
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        int versionCode = ZmMimeTypeUtils.getVersionCode(context);
        // On a first run nothing is stored, so -1 is read and compared against the current version
        // code.
        int storeVersionCode = sp.getInt(VERSION_KEY, -1);
        if (storeVersionCode != versionCode) {
            //clear old SP
            SharedPreferences.Editor editor = sp.edit();
            Map<String, ?> sharedPreferencesMap = sp.getAll();
            if (sharedPreferencesMap.size() > 0) {
                // Removes every key except the version key; the version key is then overwritten,
                // so the store restarts empty for the new version.
                for (String key : sharedPreferencesMap.keySet()) {
                    if (!VERSION_KEY.equals(key)) {
                        editor.remove(key);
                    }
                }
            }
            editor.putInt(VERSION_KEY, versionCode);
            editor.apply();
        }
    }

    public static boolean isRecorded(String name) {
        // Blank names are never recorded, so they always report false.
        if (StringUtils.isBlank(name)) {
            return false;
        }
        SharedPreferences sp = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
        // Looks up "exception" + name.hashCode(), e.g. a name whose hash is 42 reads the key
        // "exception42", and defaults to false.
        return sp.getBoolean(EXCEPTION_PREFIX + name.hashCode(), false);
    }

    public static void recordException(String name) {
        if (StringUtils.isBlank(name)) {
            return;
        }
        SharedPreferences sp = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // The write is applied asynchronously through apply(), and blank names are skipped just as
        // in isRecorded.
        sp.edit().putBoolean(EXCEPTION_PREFIX + name.hashCode(), true).apply();
    }

}
