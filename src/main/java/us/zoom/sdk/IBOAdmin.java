/*
 * Breakout room actions for the admin; each returns a boolean result, and setEvent registers the
 * listener for admin events.
 */
package us.zoom.sdk;

public interface IBOAdmin {
    boolean assignNewUserToRunningBO(String strUnassignedUser, String strUserToAssigned);
    boolean broadcastMessage(String strMessage);
    boolean canStartBO();
    boolean ignoreUserHelpRequest(String strUserID);
    boolean inviteBOUserReturnToMainSession(String strUserID);
    boolean joinBOByUserRequest(String strUserID);
    void setEvent(IBOAdminEvent event);
    boolean startBO();
    boolean stopBO();
    boolean switchAssignedUserToRunningBO(String strAssignedUser, String strUserToAssigned);
}

