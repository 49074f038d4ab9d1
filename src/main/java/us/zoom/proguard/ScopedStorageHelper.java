package us.zoom.proguard;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.util.Locale;

/**
 * Device vendor checks: the MIUI version and whether the phone is a Meizu; whether scoped storage is in force.
 */
public class ScopedStorageHelper {

    /** Scoped storage applies from Android 10 to apps targeting it that did not keep legacy storage. */
    public static boolean isScopedStorageEnabled(Context context) {
        // All three must hold, and a null context gives false. The SDK check comes first, so
        // isExternalStorageLegacy, added in Android 10, is never called on older versions.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && context != null
                && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q
                && !Environment.isExternalStorageLegacy();
    }

    /** Under scoped storage a picked file reaches its provider a moment later, so loading it waits. */
    public static boolean shouldDelayFileLoad(Context context) {
        return isScopedStorageEnabled(context);
    }

    /**
     * The MIUI version from ro.miui.ui.version.name ("V12" gives 12); -1 when not MIUI.
     */
    public static int getMiuiVersion() {
        String name = getSystemProperty("ro.miui.ui.version.name");
        // A missing property, or a value not starting with "V", gives -1.
        if (name == null || !name.startsWith("V")) {
            return -1;
        }
        try {
            // "V12" gives 12; "V12.5" fails to parse and gives -1.
            return Integer.parseInt(name.substring(1));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static boolean isMeizu() {
        // Locale.US lowercasing keeps the check off locale case rules, such as Turkish dotted and
        // dotless i, so any casing of "meizu" matches.
        return Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase(Locale.US).contains("meizu");
    }

    private static String getSystemProperty(String key) {
        try {
            // SystemProperties is a hidden class reached by reflection. Any failure gives null,
            // which getMiuiVersion reads as not MIUI.
            return (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}
