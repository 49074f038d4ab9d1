package us.zoom.proguard;

/**
 * What the GDPR confirm dialog shows at join: the confirm type, the dialog mode, and the privacy
 * and terms-of-service links.
 */
public class GdprConfirmData {
    private final int type;
    private final int mode;
    private final String privacyUrl;
    private final String tosUrl;

    /**
     * Every value is stored as given, with no check; the links may be null.
     */
    public GdprConfirmData(int type, int mode, String privacyUrl, String tosUrl) {
        this.type = type;
        this.mode = mode;
        this.privacyUrl = privacyUrl;
        this.tosUrl = tosUrl;
    }

    public int getType() {
        return type;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public String getTosUrl() {
        return tosUrl;
    }
}
