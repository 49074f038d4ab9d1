package us.zoom.sdk;

/**
 * Webinar legal notice when registering for a webinar
 * <p>
 * Aside from the basic formatted HTML text, clickable link URLs are included to redirect
 * users to the account owner's website, Zoom's Terms of Service (ToS) and Zoom's Privacy Policy.
 * You should direct them to those links when they click the corresponding links.
 */
public class WebinarRegistLegalNoticeContent {

    /**
     * The formatted legal notice content. In HTML format.
     */
    private String formattedHtmlContent;

    /**
     * The URL of the account owner's own legal notice. Once clicked, the browser should be invoked with this URL.
     */
    private String accountOwnerUrl;

    /**
     * The URL of the Zoom's terms of Use. Once clicked, the browser should be invoked with this URL.
     */
    private String termsUrl;

    /**
     * The URL of the Zoom's Privacy Policy.
     */
    private String privacyPolicyUrl;

    /**
     * The constructor.
     */
    public WebinarRegistLegalNoticeContent(
            String formattedHtmlContent,
            String accountOwnerUrl,
            String termsUrl,
            String privacyPolicyUrl
    ) {
        // All four values are stored as given, with no null or format check, so callers must
        // handle nulls from the getters.
        this.formattedHtmlContent = formattedHtmlContent;
        this.accountOwnerUrl = accountOwnerUrl;
        this.termsUrl = termsUrl;
        this.privacyPolicyUrl = privacyPolicyUrl;
    }

    /**
     * Gets the account owner URL.
     *
     * @return the account owner URL.
     */
    public String getAccountOwnerUrl() {
        // The browser should be opened with this URL when the account owner link is clicked; it
        // may be null.
        return accountOwnerUrl;
    }

    /**
     * Gets the formatted html content.
     *
     * @return the formatted html content.
     */
    public String getFormattedHtmlContent() {
        return formattedHtmlContent;
    }

    /**
     * Gets the privacy policy URL.
     *
     * @return the privacy policy URL.
     */
    public String getPrivacyPolicyUrl() {
        // Same as the other URLs: returned as stored, possibly null.
        return privacyPolicyUrl;
    }

    /**
     * Gets the Zoom's terms of use URL.
     *
     * @return the Zoom's terms of use URL.
     */
    public String getTermsUrl() {
        return termsUrl;
    }
}
