package us.zoom.proguard;

/**
 * Opens the SSO sign-in page of a company domain.
 */
public interface SsoCallbackImpl {
    /**
     * Called with the SSO page to open; SsoCallback answers every call with a failure alert.
     */
    void loadSsoUrl(String url);
}
