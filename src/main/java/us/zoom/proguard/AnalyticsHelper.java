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

    // Type 10 is the terms of service page, as the sign-up screen reads it.
    public static String getTermsOfServiceUrl() {
        return BusinessModuleManager.getInstance().getPtApp().getURLByType(10);
    }

    public static String getCommunityStandardsUrl() {
        return BusinessModuleManager.getInstance().getPtApp().getCommunityStandardsUrl();
    }

    public static String getGrievanceOfficerUrl() {
        return BusinessModuleManager.getInstance().getPtApp().getGrievanceOfficerUrl();
    }

    /** The page that tells more about virtual backgrounds. */
    public static String getLearnMoreLink() {
        return BusinessModuleManager.getInstance().getPtApp().getVirtualBackgroundLearnMoreUrl();
    }
}
