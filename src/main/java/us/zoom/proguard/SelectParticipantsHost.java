package us.zoom.proguard;

/**
 * A participant selection screen that acts for one target user; it closes when that user changes.
 */
public interface SelectParticipantsHost {
    /**
     * The user the selection acts for, along with getTargetUserGroup.
     */
    long getTargetUserId();

    int getTargetUserGroup();

    /**
     * Closes the screen, as when the target user changes.
     */
    void dismiss();
}
