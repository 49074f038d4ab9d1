/*
 * Part of the meeting engine's stand-in: the meeting helper, holding the user's scheduled meetings
 * as plain state that a test or try puts in (or a schedule sends), in the order they came.
 * Registered in src/test/resources/robolectric.properties.
 */
package com.belrozo.videobox.ptapp;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(MeetingHelper.class)
public class ShadowMeetingHelper {
    /** The scheduled meetings. */
    public static final List<MeetingInfoProtos.MeetingInfoProto> MEETINGS = new ArrayList<>();

    @Resetter
    public static void reset() {
        MEETINGS.clear();
    }

    @Implementation
    protected int getFilteredMeetingCountImpl(long nativeHandle) {
        return MEETINGS.size();
    }

    @Implementation
    protected byte[] getFilteredMeetingItemByIndexImpl(long nativeHandle, int i) {
        return i < 0 || i >= MEETINGS.size() ? null : MEETINGS.get(i).toByteArray();
    }

    @Implementation
    protected byte[] getMeetingItemByNumberImpl(long nativeHandle, long meetingNumber) {
        for (MeetingInfoProtos.MeetingInfoProto meeting : MEETINGS) {
            if (meeting.getMeetingNumber() == meetingNumber) {
                return meeting.toByteArray();
            }
        }
        return null;
    }
}
