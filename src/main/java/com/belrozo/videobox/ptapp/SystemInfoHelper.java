/*
 * Returns the device id the engine reports, through a static native call.
 */
package com.belrozo.videobox.ptapp;

public class SystemInfoHelper {
    private static native String getDeviceIdImpl();

    public static String getDeviceId() {
        return getDeviceIdImpl();
    }
}
