/*
 * Five leave cases, two of them named for a new incoming call.
 */
package com.belrozo.videobox.view.panel;

public enum LeaveMeetingType {
    BO_MEETING_LEAVE,
    BO_MEETING_NEW_INCOMING_CALL_LEAVE,
    GR_NORMAL_MEETING_LEAVE,
    NORMAL_MEETING_LEAVE,
    NORMAL_MEETING_NEW_INCOMING_CALL_LEAVE
}
