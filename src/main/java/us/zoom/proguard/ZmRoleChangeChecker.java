package us.zoom.proguard;

/**
 * Whether the participant list may offer "Change role" (panelist to attendee): not while the app
 * has hidden it (ZoomUIService.hiddenChangeToAttendee).
 */
public class ZmRoleChangeChecker {
    /**
     * Created eagerly; every caller shares this one checker.
     */
    private static final ZmRoleChangeChecker INSTANCE = new ZmRoleChangeChecker();

    public static ZmRoleChangeChecker getInstance() {
        return INSTANCE;
    }

    public boolean isRoleChangeBlocked() {
        // Blocked exactly when the change to attendee is hidden.
        return FoldableConfHelper.getInstance().isChangeToAttendeeHidden();
    }
}
