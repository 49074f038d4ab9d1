/*
 * Exposes five meeting UI toggles read through PreferenceUtil under fixed keys. Each returns false
 * when its key was never written.
 */
package us.zoom.proguard;

import us.zoom.libtools.storage.PreferenceUtil;

public class MeetingPreferences {
    /**
     * Each call reads storage again and keeps no cached value.
     */
    public static boolean isAlwaysShowMeetingToolbar() {
        return PreferenceUtil.readBooleanValue("always_show_meeting_toolbar", false);
    }

    public static boolean isNoLeaveMeetingButtonForHost() {
        return PreferenceUtil.readBooleanValue("no_leave_meeting_button_for_host", false);
    }

    public static boolean isNoVideoTileOnShareScreen() {
        return PreferenceUtil.readBooleanValue("no_video_tile_on_share_screen", false);
    }

    public static boolean isLargeShareVideoSceneMode() {
        return PreferenceUtil.readBooleanValue("large_share_video_scene_mode", false);
    }

    public static boolean isShowToolbarOnSceneChange() {
        return PreferenceUtil.readBooleanValue("show_toolbar_on_scene_change", false);
    }
}
