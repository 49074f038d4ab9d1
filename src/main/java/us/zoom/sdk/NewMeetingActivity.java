package us.zoom.sdk;

import us.zoom.uicommon.activity.ZMActivity;

/**
 * Base of an app's own meeting screen, see {@link ZoomUIService#enableNewMeetingUI}.
 */
public class NewMeetingActivity extends ZMActivity {
}
