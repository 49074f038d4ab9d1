package us.zoom.proguard;

/**
 * The conference check the picture-in-picture view model asks before it posts a state: the
 * silent (waiting room) mode tip.
 */
public class FeatureFlags {
    /** The silent mode mark on the picture-in-picture window is always offered. */
    public static boolean isSilentModeTipEnabled() {
        // This returns true whatever the conference state.
        return true;
    }
}
