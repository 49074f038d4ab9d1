package us.zoom.sdk;

/**
 * Starting a meeting as the logged-in user.
 */
public class StartMeetingParams4NormalUser extends StartMeetingParams {
}
