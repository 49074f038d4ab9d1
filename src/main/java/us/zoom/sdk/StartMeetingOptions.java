package us.zoom.sdk;

/**
 * Options of starting a meeting.
 */
public class StartMeetingOptions extends MeetingOptions {
    /**
     * This is a public field with no accessor, and it stays false until set.
     */
    public boolean no_audio;
}
