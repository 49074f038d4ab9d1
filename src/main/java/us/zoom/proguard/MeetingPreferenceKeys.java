/*
 * Holds string constants naming stored meeting settings, plus three int constants; it contains no
 * logic. Lookups match the string values exactly, so changing a value points code at a different
 * stored entry.
 */
package us.zoom.proguard;

/**
 * PreferenceStorage keys for meeting.
 */
public class MeetingPreferenceKeys {

    //no invite
    public final static String KEY_NO_INVITE = "sdk_no_invite";
    //disable web kit cache
    public final static String KEY_DISABLE_WEBKIT_CACHE = "sdk_disable_webkit_cache";
    //use customized meeting ui
    public final static String KEY_USE_CUSTOMIZED_MEETING_UI = "sdk_use_customized_meeting_ui";
    /**
     * The value does not follow the constant's name word for word; code must use the constant, not
     * a string rebuilt from the name.
     */
    public final static String KEY_ZOOM_AUTH_REAL_NAME_SHOWN = "sdk_enable_zoomauthrealname_meetingui_shown";
    //enable 720P
    public final static String KEY_ENABLE_720P = "sdk_enable_720p";
    //keep self video on when sharing
    public final static String KEY_ENABLE_VIDEO_ON_WHEN_MY_SHARE = "sdk_enable_video_on_when_my_share";
    /**
     * This key and the next one share the sdk_no_invite_ prefix with KEY_NO_INVITE but are
     * separate entries.
     */
    public final static String KEY_NO_INVITE_ROOM_CALL_OUT = "sdk_no_invite_room_call_out";
    public final static String KEY_NO_INVITE_ROOM_CALL_IN = "sdk_no_invite_room_call_in";

    /**
     * The only value here written in upper case; keys are case-sensitive strings, so it must be
     * used exactly as written.
     */
    public final static String KEY_MIRROR_EFFECT_DISABLE = "SDK_MIRROREFFECT_DISABLE";

    //hide the qa in meeting
    public final static String KEY_MEETING_HIDDEN_QA = "sdk_meeting_hidden_qa";

    /**
     * This key and the two after it use the same sdk_ prefix as the keys above.
     */
    public final static String KEY_MEETING_HIDDEN_POLL = "sdk_meeting_hidden_poll";
    public final static String KEY_ZOOM_UI_ENABLE_NEW_MEETING_UI = "sdk_zoom_ui_enable_new_meeting_ui";
    public final static String KEY_ZOOM_UI_ACTIVITY_NEW_MEETING_UI = "sdk_zoom_ui_activity_new_meeting_ui";
    public final static String KEY_ANNOTATION_SNAPSHOT_PATH = "sdk_annotation_snapshot_path";
    /**
     * Three consecutive int constants, 62231 to 62233, rather than storage key strings.
     */
    public final static int SDK_ID_FIRST = 62231;
    public final static int SDK_ID_SECOND = 62232;
    public final static int SDK_ID_THIRD = 62233;
    /**
     * From here through KEY_NO_USER_JOIN_OR_LEAVE_TIP the values drop the sdk_ prefix used above,
     * so they do not match a prefixed form.
     */
    public final static String KEY_HIDE_NO_VIDEO_USERS = "hide_no_video_users";
    public final static String KEY_SWITCH_VIDEO_LAYOUT_ACCORDING_TO_USER_COUNT = "switch_video_layout_according_to_user_count";
    public final static String KEY_SWITCH_VIDEO_LAYOUT_USER_COUNT_THRESHOLD = "switch_video_layout_user_count_threshold";
    /**
     * The stored value is spelled gallery_view_capcity, unlike the constant name; reading or
     * writing this setting depends on that exact spelling.
     */
    public final static String KEY_GALLERY_VIEW_CAPACITY = "gallery_view_capcity";
    public final static String KEY_NO_GALLERY_VIDEOS_VIEW = "no_gallery_videos_view";
    public final static String KEY_ALWAYS_SHOW_MEETING_TOOLBAR = "always_show_meeting_toolbar";
    public final static String KEY_DISABLE_COPY_URL = "disable_copy_url";
    public final static String KEY_DISABLE_LEAVE_TASK_REMOVED = "disable_leave_task_removed";
    public final static String KEY_NO_VIDEO_TILE_ON_SHARE_SCREEN = "no_video_tile_on_share_screen";
    public final static String KEY_LARGE_SHARE_VIDEO_SCENE_MODE = "large_share_video_scene_mode";
    public final static String KEY_NO_LEAVE_MEETING_BUTTON_FOR_HOST = "no_leave_meeting_button_for_host";
    public final static String KEY_NO_USER_JOIN_OR_LEAVE_TIP = "no_user_join_or_leave_tip";
    /**
     * From here to the end the values use the sdk_ prefix again.
     */
    public final static String KEY_CONF_NOTIFICATION_CHANNEL_ID = "sdk_conf_notification_channel_id";
    public final static String KEY_ENABLE_CONF_NOTIFICATION = "sdk_enable_conf_notification";
    public final static String KEY_ENABLE_CLAIM_HOST_WITH_HOSTKEY = "sdk_enable_claim_host_with_hostkey";
    public final static String KEY_NO_CHAT = "sdk_no_chat";
    public final static String KEY_HIDE_SCREEN_SHARE_TOOLBAR_ANNOTATION = "sdk_hide_screen_share_toolbar_annotation";
    public final static String KEY_HIDE_SCREEN_SHARE_TOOLBAR_STOPSHARE = "sdk_hide_screen_share_toolbar_stopshare";
    public final static String KEY_MEETING_NOTIFICATION_PRIORITY = "sdk_meeting_notification_priority";
}
