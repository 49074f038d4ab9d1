package com.belrozo.videobox.ptapp.mm;

import com.belrozo.videobox.model.ScheduleMeetingBean;

/**
 * The engine's channel-meeting scheduler: searches a channel meeting's attendees; the answer comes
 * back through ScheduleChannelMeetingUICallback under the request id that the search returns.
 */
public class ScheduleChannelMeetingMgr {
    private final long mNativeHandle;

    public ScheduleChannelMeetingMgr(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    private native String searchMeetingAttendeesV2Impl(long nativeHandle, String keyword, byte[] meetingInfo);

    /** The request's id, or null when the engine sent none. */
    public String searchMeetingAttendeesV2(String keyword, ScheduleMeetingBean meeting) {
        // A null meeting is sent as null bytes, not as an empty serialized message, so the engine
        // receives no meeting info at all.
        return searchMeetingAttendeesV2Impl(mNativeHandle, keyword,
                meeting == null ? null : meeting.toScheduleMeetingInfo().toByteArray());
    }
}
