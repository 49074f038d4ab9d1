package us.zoom.proguard;

/**
 * Platform-dependent choices of the app's links.
 */
public class PlatformUtil {

    /**
     * Tablets open the alternate terms of service page.
     */
    public static boolean useAlternateTermsUrl() {
        // Phones keep the default page.
        return DeviceUtils.isTablet();
    }
}
