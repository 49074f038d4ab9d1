package us.zoom.proguard;

/**
 * Whether a role change may be offered now: not while my own webinar role change is still waiting
 * for the save-annotations prompt to finish.
 */
public class ZmRoleChangeChecker {
    private static final ZmRoleChangeChecker INSTANCE = new ZmRoleChangeChecker();

    public static ZmRoleChangeChecker getInstance() {
        return INSTANCE;
    }

    public boolean isRoleChangeBlocked() {
        return SaveAnnotationsBaseDialog.getWebinarRoleChanged();
    }
}
