package us.zoom.sdk;

/**
 * Options of a meeting, passed as URL flags when it starts.
 */
public class MeetingOptions {
    /**
     * Every no_ flag defaults to false. meeting_views_options and invite_options default to 0, so
     * no bits are set.
     */
    public boolean no_driving_mode;
    public boolean no_invite;
    public boolean no_meeting_end_message;
    public boolean no_meeting_error_message;
    public boolean no_titlebar;
    public boolean no_bottom_toolbar;
    public boolean no_dial_in_via_phone;
    public boolean no_dial_out_to_phone;
    public boolean no_disconnect_audio;
    public boolean no_share;
    public boolean no_video;
    public boolean no_record;
    public boolean no_webinar_register_dialog;
    public boolean no_chat_msg_toast;
    public boolean no_unmute_confirm_dialog;
    /**
     * Bits of the meeting views to hide.
     */
    public int meeting_views_options;
    /**
     * Bits of the invite ways to hide.
     */
    public int invite_options;
    public String custom_meeting_id;
    /**
     * The participant id (cut to 35 characters).
     */
    public String customer_key;
}
