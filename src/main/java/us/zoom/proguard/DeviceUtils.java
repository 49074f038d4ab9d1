/*
 * Reads device facts from the resource configuration, system services, Build fields and the
 * kernel's CPU folder. Nothing is cached: every call asks again, and the only shared value is the
 * MB constant. A null context or a missing service gives false, 0, 0f, -1 or null rather than
 * throwing. getDeviceModelRank combines getCpuCount and getTotalMemoryMb. The restriction-based
 * checks (watermark, invite, new UI, high end) all come down to isDeviceRestricted.
 */
package us.zoom.proguard;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.LocationManager;
import android.os.Build;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.core.location.LocationManagerCompat;

import java.io.File;
import java.util.regex.Pattern;

import us.zoom.core.data.DeviceModelRank;
import us.zoom.libtools.ZmBaseApplication;

/**
 * Facts about the device: form factor, memory and CPU, names, sensors.
 */
public class DeviceUtils {
    /**
     * Bytes in a mebibyte; getTotalMemoryMb divides by it, and getAvailableMemory divides by 1024
     * of it to get gigabytes.
     */
    private static final long MB = 1024L * 1024L;

    /**
     * A smallest width of 600 dp or a large screen layout counts as a tablet.
     */
    public static boolean isTablet(Context context) {
        // No context counts as a phone, so isPhoneDevice(null) is true.
        if (context == null) {
            return false;
        }
        Configuration config = context.getResources().getConfiguration();
        // Either test is enough. A smallest width of 540 dp with a large layout counts, and so
        // does 600 dp with a normal layout. SIZE_XLARGE also passes the ">=" test.
        return config.smallestScreenWidthDp >= 600
                || (config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isTablet() {
        // Uses the application context, so it follows the app-wide configuration rather than one
        // activity's.
        return isTablet(ZmBaseApplication.getAppContext());
    }

    public static boolean isPhoneDevice(Context context) {
        return !isTablet(context);
    }

    public static boolean isSmallScreen(Context context) {
        // Only SIZE_SMALL matches; an undefined size (0) is not small.
        return context != null && (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL;
    }

    /**
     * A device in desk (desktop) UI mode.
     */
    public static boolean isDesktopDevice() {
        Context context = ZmBaseApplication.getAppContext();
        // The type bits are masked out before an exact compare, so night-mode bits in uiMode don't
        // affect the result.
        return context != null && (context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_DESK;
    }

    public static boolean isLandscape(Context context) {
        return context != null && ZmUiUtils.isLandscape(context);
    }

    public static boolean isPortrait(Context context) {
        return context != null && ZmUiUtils.isPortrait(context);
    }

    public static int getDisplayRotation(Context context) {
        WindowManager wm = context == null ? null : (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The result is a Surface.ROTATION_* value. No context or window service gives 0, the same
        // as ROTATION_0.
        return wm == null ? 0 : wm.getDefaultDisplay().getRotation();
    }

    /**
     * Replaces the display metrics of the context's resources with the real size of the display,
     * the system bars included.
     */
    public static void prepareScreenMetrics(Context context) {
        WindowManager wm = context == null ? null : (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            // getRealMetrics writes into the DisplayMetrics object that getDisplayMetrics
            // returned, rather than returning new metrics.
            wm.getDefaultDisplay().getRealMetrics(context.getResources().getDisplayMetrics());
        }
    }

    public static boolean hasNavigationBar(Context context) {
        if (context == null) {
            return false;
        }
        Resources res = context.getResources();
        // The framework's own config_showNavigationBar resource is looked up by name;
        // getIdentifier returns 0 when the system lacks it.
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            return res.getBoolean(id);
        }
        // Fallback: a device without a hardware back key is taken to show an on-screen bar.
        return !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
    }

    public static boolean hasPhoneFeature(Context context) {
        return ZmUiUtils.hasTelephony(context);
    }

    public static boolean hasBuiltInSpeaker(Context context) {
        return context != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_AUDIO_OUTPUT);
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = context == null ? null : (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && LocationManagerCompat.isLocationEnabled(lm);
    }

    /**
     * A low-RAM device: video is blocked and the extras (watermark, invites) are left out.
     */
    public static boolean isDeviceRestricted(Context context) {
        ActivityManager am = context == null ? null : (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // isLowRamDevice is the system's low-RAM flag, not a measurement; no context means not
        // restricted.
        return am != null && am.isLowRamDevice();
    }

    public static boolean isWaterMarkDisabled(Context context) {
        return isDeviceRestricted(context);
    }

    public static boolean isInviteHidden(Context context) {
        return isDeviceRestricted(context);
    }

    public static boolean isNewUiCapable(Context context) {
        // Unlike isDeviceRestricted alone, a null context gives false here.
        return context != null && !isDeviceRestricted(context);
    }

    public static boolean isHighEnd(Context context) {
        // With a null context isDeviceRestricted is false, so only the CPU count decides.
        return !isDeviceRestricted(context) && getCpuCount() >= 4;
    }

    /**
     * High from 8 CPUs and 6 GB of memory, Medium from 4 CPUs and 3 GB, else Low.
     */
    public static DeviceModelRank getDeviceModelRank() {
        int cpus = getCpuCount();
        int memoryMb = getTotalMemoryMb();
        // An unknown memory size (-1) reaches neither tier, so it ranks Low. Example: 8 CPUs and
        // 4096 MB fail the 6144 test but pass 3072, giving Medium.
        if (cpus >= 8 && memoryMb >= 6 * 1024) {
            return DeviceModelRank.High;
        }
        if (cpus >= 4 && memoryMb >= 3 * 1024) {
            return DeviceModelRank.Medium;
        }
        return DeviceModelRank.Low;
    }

    /**
     * Number of CPUs: the cpuN entries of the kernel, else what the runtime sees.
     */
    public static int getCpuCount() {
        // list() returns null when the folder can't be read, which leads to the fallback below.
        String[] cpus = new File("/sys/devices/system/cpu/").list();
        int count = 0;
        if (cpus != null) {
            // matches() needs the whole name, so cpu0 and cpu12 count while cpufreq and cpuidle do
            // not.
            Pattern pattern = Pattern.compile("cpu[0-9]+");
            for (String name : cpus) {
                if (pattern.matcher(name).matches()) {
                    count++;
                }
            }
        }
        // The runtime's count is used only when no cpuN entry was found.
        return count > 0 ? count : Runtime.getRuntime().availableProcessors();
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * Total memory in MB, -1 when unknown.
     */
    public static int getTotalMemoryMb() {
        ActivityManager.MemoryInfo info = getMemoryInfo(ZmBaseApplication.getAppContext());
        // The long division drops the fraction: 8,000,000,000 bytes gives 7629 MB.
        return info == null ? -1 : (int) (info.totalMem / MB);
    }

    /**
     * Available memory in GB.
     */
    public static float getAvailableMemory(Context context) {
        ActivityManager.MemoryInfo info = getMemoryInfo(context);
        // availMem over 1024 MB, as a float: 2,147,483,648 bytes gives 2.0; no context gives 0.
        return info == null ? 0f : info.availMem / (float) (MB * 1024L);
    }

    private static ActivityManager.MemoryInfo getMemoryInfo(Context context) {
        ActivityManager am = context == null ? null : (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return null;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // The framework fills the caller's MemoryInfo object in place.
        am.getMemoryInfo(info);
        return info;
    }

    public static String getArchInfo() {
        // The first supported ABI is the device's preferred one; os.arch is used only when the
        // list is empty.
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : System.getProperty("os.arch");
    }

    /**
     * The name shown for this device: maker and model, e.g. "Google Pixel 7".
     */
    public static String getDefaultDeviceName() {
        String model = StringUtils.safeString(Build.MODEL);
        String maker = StringUtils.safeString(Build.MANUFACTURER);
        // A case-insensitive prefix test, so a model that already names its maker is returned
        // alone. An empty maker also returns here, since every string starts with "".
        if (model.toLowerCase().startsWith(maker.toLowerCase())) {
            return model;
        }
        // Example: maker "acme" and model "X1" give "Acme X1".
        return maker.isEmpty() ? model : Character.toUpperCase(maker.charAt(0)) + maker.substring(1) + " " + model;
    }

    /**
     * The name older versions stored by default: the bare model.
     */
    public static String getLegacyDeviceName() {
        return StringUtils.safeString(Build.MODEL);
    }
}
