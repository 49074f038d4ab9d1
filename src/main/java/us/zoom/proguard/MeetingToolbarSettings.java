package us.zoom.proguard;

import us.zoom.libtools.storage.PreferenceUtil;

/**
 * The user's toolbar setting: whether the meeting toolbar always stays shown.
 */
public class MeetingToolbarSettings {
    public static boolean isToolbarAlwaysShown() {
        // False when the preference was never written.
        return PreferenceUtil.readBooleanValue("always_show_meeting_toolbar", false);
    }
}
