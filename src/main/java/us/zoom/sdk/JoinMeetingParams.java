package us.zoom.sdk;

/**
 * What identifies the meeting to join: its number or vanity id, and the joiner.
 */
public class JoinMeetingParams {
    /**
     * meetingNo is a String here, though MeetingService reports meeting numbers as long.
     */
    public String meetingNo;
    public String vanityID;
    public String password;
    public String displayName;
    public String webinarToken;
    public String join_token;
    public String appPrivilegeToken;
}
