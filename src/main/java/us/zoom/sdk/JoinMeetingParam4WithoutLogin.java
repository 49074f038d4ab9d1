package us.zoom.sdk;

/**
 * Joining with an access token instead of a login.
 */
public class JoinMeetingParam4WithoutLogin extends JoinMeetingParams {
    /**
     * The only field added to JoinMeetingParams. The inherited join fields still apply.
     */
    public String zoomAccessToken;
}
