package us.zoom.sdk;

/**
 * Raw archiving of the meeting.
 */
public interface InMeetingRawArchivingController {
}
