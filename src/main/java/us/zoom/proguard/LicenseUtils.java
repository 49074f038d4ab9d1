/*
 * Asks the login app through ZmPTApp whether the current user lacks a meeting license.
 */
package us.zoom.proguard;

import com.belrozo.videobox.ptapp.ZmPTApp;

public final class LicenseUtils {

    public static boolean isNoMeetingLicenseUser() {
        return ZmPTApp.getInstance().getLoginApp().isNoMeetingLicenseUser();
    }
}
