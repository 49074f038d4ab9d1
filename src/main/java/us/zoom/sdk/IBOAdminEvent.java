package us.zoom.sdk;

/**
 * Events of the breakout room admin.
 */
public interface IBOAdminEvent {
    void onBOEndTimerUpdated(int remaining, boolean isTimesUpNotice);

    /**
     * strUserID can go to IBOAdmin.joinBOByUserRequest or ignoreUserHelpRequest.
     */
    void onHelpRequestReceived(String strUserID);

    void onStartBOError(BOControllerError error);
}
