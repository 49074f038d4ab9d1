/*
 * A fixed set of four leave kinds, one of them UNKNOWN_TYPE.
 */
package com.belrozo.videobox.view.panel;

public enum LeaveAssignType {
    BO_MEETING_LEAVE_TYPE,
    NORMAL_MEETING_LEAVE_TYPE,
    NORMAL_MEETING_LEAVE_WITH_CALL_TYPE,
    UNKNOWN_TYPE
}
