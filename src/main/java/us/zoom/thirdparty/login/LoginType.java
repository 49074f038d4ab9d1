package us.zoom.thirdparty.login;

/**
 * Third-party identity providers a user can sign in with.
 */
public enum LoginType {
    /**
     * This is the only constant; build uses the type only in its log lines.
     */
    Intune
}
