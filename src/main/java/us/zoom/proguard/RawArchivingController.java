package us.zoom.proguard;

import us.zoom.sdk.InMeetingRawArchivingController;

/**
 * The SDK's InMeetingRawArchivingController, created on first use by the in-meeting service.
 */
public class RawArchivingController implements InMeetingRawArchivingController {
}
