package us.zoom.proguard;

import android.os.Build;

import java.util.Locale;

/**
 * Device vendor checks: the MIUI version and whether the phone is a Meizu.
 */
public class ScopedStorageHelper {

    /**
     * The MIUI version from ro.miui.ui.version.name ("V12" gives 12); -1 when not MIUI.
     */
    public static int getMiuiVersion() {
        String name = getSystemProperty("ro.miui.ui.version.name");
        if (name == null || !name.startsWith("V")) {
            return -1;
        }
        try {
            return Integer.parseInt(name.substring(1));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static boolean isMeizu() {
        return Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase(Locale.US).contains("meizu");
    }

    private static String getSystemProperty(String key) {
        try {
            return (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}
