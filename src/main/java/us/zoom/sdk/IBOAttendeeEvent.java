package us.zoom.sdk;

/**
 * Events of a breakout room attendee.
 */
public interface IBOAttendeeEvent {
    /**
     * eResult is one of the four answers in ATTENDEE_REQUEST_FOR_HELP_RESULT.
     */
    void onHelpRequestHandleResultReceived(ATTENDEE_REQUEST_FOR_HELP_RESULT eResult);

    void onHostJoinedThisBOMeeting();

    void onHostLeaveThisBOMeeting();

    /**
     * How the host answered a request for help.
     */
    enum ATTENDEE_REQUEST_FOR_HELP_RESULT {
        RESULT_IDLE,
        RESULT_BUSY,
        RESULT_IGNORE,
        RESULT_HOST_ALREADY_IN_BO
    }
}
