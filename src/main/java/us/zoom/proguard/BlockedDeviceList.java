/*
 * Reports whether the running device is in a fixed block set. The lookup key is the build
 * manufacturer and device code, joined by one space and lowercased. The set is filled once when
 * the class loads.
 */
package us.zoom.proguard;

import android.os.Build;

import java.util.HashSet;

public class BlockedDeviceList {

    /**
     * Keys are lowercase "manufacturer device" strings with a single space, because the lookup is
     * an exact string match.
     */
    private static HashSet<String> blockedDevices = new HashSet<>();

    static {
        blockedDevices.add("amazon suez");
        blockedDevices.add("samsung beyond2q");
        blockedDevices.add("samsung sc-51b");
        blockedDevices.add("vivo 1904");
        blockedDevices.add("vivo pd1806b");
        blockedDevices.add("redmi apollo");
        blockedDevices.add("redmi cezanne");
        blockedDevices.add("huawei hwtas");
        blockedDevices.add("huawei hwyal");
        blockedDevices.add("xiaomi cupid");
        blockedDevices.add("redmi xig02");
        blockedDevices.add("redmi camellia");
        blockedDevices.add("redmi camellian");
        blockedDevices.add("motorola bali");
        blockedDevices.add("motorola surfna");
        blockedDevices.add("infinix infinix-x650c");
        blockedDevices.add("google coral");
        blockedDevices.add("samsung b4q");
        blockedDevices.add("samsung q4q");
    }

    public static boolean isBlockedDevice() {
        // Each build field is trimmed before joining, so padding cannot add extra spaces to the
        // key; for example " Google " and "coral" become "google coral".
        String manufacturer = StringUtils.safeString(Build.MANUFACTURER).trim();
        String device = StringUtils.safeString(Build.DEVICE).trim();
        String manuDevice = manufacturer + " " + device;
        // Lowercasing here makes the match ignore case on the build side only, which is why every
        // entry in the set is stored in lowercase.
        manuDevice = manuDevice.trim().toLowerCase();
        return blockedDevices.contains(manuDevice);
    }
}
