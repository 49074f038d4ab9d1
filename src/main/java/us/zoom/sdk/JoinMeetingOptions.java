package us.zoom.sdk;

/**
 * Options of joining a meeting.
 */
public class JoinMeetingOptions extends MeetingOptions {
    /**
     * Adds no_audio and webinar_token to the flags of MeetingOptions.
     */
    public boolean no_audio;
    public String webinar_token;
}
