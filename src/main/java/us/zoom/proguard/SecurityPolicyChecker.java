package us.zoom.proguard;

/**
 * The account's security policy as the engine reports it.
 */
public class SecurityPolicyChecker {

    /**
     * Each call asks the engine; nothing is cached here.
     */
    public static boolean isZappEnabled() {
        return isZappEnabledImpl();
    }

    public static boolean isOptEmojiAllowed() {
        return isOptEmojiAllowedImpl();
    }

    private static native boolean isZappEnabledImpl();

    private static native boolean isOptEmojiAllowedImpl();
}
