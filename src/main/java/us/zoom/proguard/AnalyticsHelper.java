package us.zoom.proguard;

import com.belrozo.videobox.ptapp.ZoomLogEventTracking;

/**
 * Web addresses of the service, as the engine gives them.
 */
public class AnalyticsHelper {
    /**
     * This is the domain only, without a scheme. getHomeUrl adds the scheme.
     */
    public static String getWebDomain() {
        return BusinessModuleManager.getInstance().getPtApp().getZoomDomain();
    }

    // The service's home page, the form that link previews of the home address are keyed under.
    public static String getHomeUrl() {
        return "https://" + getWebDomain();
    }

    // The URL type depends on whether this is a regional build.
    public static String getPrivacyPolicyUrl() {
        // Type 20 is asked for in a regional build and type 21 otherwise.
        return BusinessModuleManager.getInstance().getPtApp().getURLByType(RegionUtils.isChinaRegion() ? 20 : 21);
    }

    // Type 10 is the terms of service page, as the sign-up screen reads it.
    public static String getTermsOfServiceUrl() {
        return BusinessModuleManager.getInstance().getPtApp().getURLByType(10);
    }

    public static String getCommunityStandardsUrl() {
        // These pass the engine's answer through unchanged.
        return BusinessModuleManager.getInstance().getPtApp().getCommunityStandardsUrl();
    }

    public static String getGrievanceOfficerUrl() {
        return BusinessModuleManager.getInstance().getPtApp().getGrievanceOfficerUrl();
    }

    // The suspend-activity sheet and its confirm dialog tell the engine's event tracking they showed.
    public static void report() {
        ZoomLogEventTracking.eventTrackSuspendActivityShown();
    }

    public static void reportDialogShown() {
        ZoomLogEventTracking.eventTrackSuspendConfirmShown();
    }

    // The account owner named in the webinar out-of-time message.
    public static String getAccountOwnerName() {
        return BusinessModuleManager.getInstance().getPtApp().getAccountOwnerName();
    }

    /** The page that tells more about virtual backgrounds. */
    public static String getLearnMoreLink() {
        return BusinessModuleManager.getInstance().getPtApp().getVirtualBackgroundLearnMoreUrl();
    }
}
