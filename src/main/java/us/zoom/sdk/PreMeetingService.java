package us.zoom.sdk;

/**
 * Scheduling and listing meetings of the logged-in user.
 */
public interface PreMeetingService {
}
