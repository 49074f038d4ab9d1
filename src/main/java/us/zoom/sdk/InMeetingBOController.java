package us.zoom.sdk;

public interface InMeetingBOController {
    IBOData getBODataHelper();
    IBOAttendee getBOAttendeeHelper();
    IBOAssistant getBOAssistantHelper();
    IBOAdmin getBOAdminHelper();
    IBOCreator getBOCreatorHelper();
    void addListener(InMeetingBOControllerListener listener);
    void removeListener(InMeetingBOControllerListener listener);
    boolean isInBOMeeting();
    boolean isBOEnabled();
    boolean isBOStarted();
    /**
     * One of the BOStatus values. isBOStarted gives only a yes-or-no view.
     */
    BOStatus getBOStatus();

    /**
     * Sent with the host's invitation to return to the main session.
     */
    class HostInviteReturnInfo {
    }
}
