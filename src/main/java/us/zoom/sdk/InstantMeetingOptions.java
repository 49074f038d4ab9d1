package us.zoom.sdk;

/**
 * Options of an instant meeting.
 */
public class InstantMeetingOptions extends MeetingOptions {
}
