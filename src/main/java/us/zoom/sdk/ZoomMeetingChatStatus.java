/*
 * Holds a snapshot of chat permission flags as public booleans, split into a normal-meeting group
 * and a webinar group. No logic here reads or checks them, and each flag starts false until a
 * caller assigns it.
 */
package us.zoom.sdk;

/**
 * Callers read and write the fields directly; nothing keeps the two groups consistent with each
 * other.
 */
public class ZoomMeetingChatStatus {
    public boolean is_chat_off;
    /* normal meeting begin */
    public boolean normalMeeting_can_chat;
    public boolean normalMeeting_can_chat_to_all;
    public boolean normalMeeting_can_chat_to_individual;
    public boolean normalmMeeting_is_only_can_chat_to_host;
    /* normal meeting end */

    /* webinar meeting begin */
    public boolean is_webinar_attendee;
    public boolean is_webinar_meeting;
    public boolean webinarAttendee_can_chat;
    public boolean webinarAttendee_can_chat_to_all_panellist;
    public boolean webinarAttendee_can_chat_to_all_panellist_and_attendee;
    public boolean webinarOtherRole_can_chat_to_all_panellist;
    public boolean webinarOtherRole_can_chat_to_all_panellist_and_attendee;
    public boolean webinarOtherRole_can_chat_to_individual;
    /* webinar meeting end */
}
