package us.zoom.proguard;

/**
 * Web addresses of the service, as the engine gives them.
 */
public class AnalyticsHelper {
    public static String getWebDomain() {
        return BusinessModuleManager.getInstance().getPtApp().getZoomDomain();
    }

    // The URL type depends on whether this is a regional build.
    public static String getPrivacyPolicyUrl() {
        return BusinessModuleManager.getInstance().getPtApp().getURLByType(RegionUtils.isChinaRegion() ? 20 : 21);
    }
}
