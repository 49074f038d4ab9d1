package us.zoom.proguard;

/**
 * A conference app's downloaded icon path or received learn-more link; the field not carried is
 * empty.
 */
public class AppIconEvent {
    private final boolean prefetch;
    private final String appId;
    private final String iconPath;
    private final String learnMoreUrl;

    /**
     * Exactly one of iconPath and learnMoreUrl carries a value. The other is empty.
     */
    public AppIconEvent(boolean prefetch, String appId, String iconPath, String learnMoreUrl) {
        this.prefetch = prefetch;
        this.appId = appId;
        this.iconPath = iconPath;
        this.learnMoreUrl = learnMoreUrl;
    }

    public String getAppId() {
        return appId;
    }

    /** What the event is about: the app it belongs to. */
    public String getMessage() {
        // This returns the same value as getAppId.
        return appId;
    }

    public String getIconPath() {
        return iconPath;
    }

    public String getLearnMoreUrl() {
        return learnMoreUrl;
    }
}
