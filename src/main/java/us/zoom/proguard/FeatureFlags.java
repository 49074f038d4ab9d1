package us.zoom.proguard;

/**
 * The conference checks the picture-in-picture view model asks before it posts a state: the
 * silent (waiting room) mode tip and view, and whether a host or user status event is about
 * myself.
 */
public class FeatureFlags {
    /** The silent mode mark on the picture-in-picture window is always offered. */
    public static boolean isSilentModeTipEnabled() {
        return true;
    }

    public static boolean shouldShowSilentView() {
        return ConfHelper.isInSilentModeNow();
    }

    /** True when the new host of the event is myself. */
    public static boolean checkHostChange(ShareSourceInfo evt) {
        return ConfHelper.isMyselfByInst(evt.getConfInstType(), evt.getUserId());
    }

    public static boolean shouldNotifyStatus(int confInstType, long userId) {
        return ConfHelper.isMyselfByInst(confInstType, userId);
    }
}
