package us.zoom.sdk;

/**
 * What identifies the meeting to start.
 */
public class StartMeetingParams {
    /**
     * Both fields are public and stay null until the caller sets them.
     */
    public String meetingNo;
    public String vanityID;
}
