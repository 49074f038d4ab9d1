package us.zoom.proguard;

import us.zoom.sdk.PreMeetingService;

/**
 * The SDK's PreMeetingService; ZoomSdkManager hands it out once the user is signed in on the web.
 */
public class PreMeetingServiceImpl implements PreMeetingService {
}
