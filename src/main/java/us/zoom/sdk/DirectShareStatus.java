/*
 * Ten statuses in this declared order; code that relies on their ordinals must keep the order.
 */
package us.zoom.sdk;

/**
 * Progress of sharing directly to a room.
 */
public enum DirectShareStatus {
    DirectShare_Unknown,
    DirectShare_Connecting,
    DirectShare_In_Direct_Share_Mode,
    DirectShare_Ended,
    DirectShare_Need_MeetingID_Or_PairingCode,
    DirectShare_NetWork_Error,
    DirectShare_Other_Error,
    DirectShare_WrongMeetingID_Or_SharingKey,
    DirectShare_Need_Input_New_ParingCode,
    DirectShare_Prepared
}
