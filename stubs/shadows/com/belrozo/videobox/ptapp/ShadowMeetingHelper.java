/*
 * Part of the meeting engine's stand-in: the meeting helper, holding the user's scheduled meetings
 * as plain state that a test or try puts in (or a schedule sends), in the order they came. A meeting
 * scheduled gets the next meeting number, and the engine's default topic when it has none; one sent
 * with a number that the user has replaces that meeting.
 * Registered in src/test/resources/robolectric.properties.
 */
package com.belrozo.videobox.ptapp;

import java.util.ArrayList;
import java.util.List;

import com.google.protobuf.InvalidProtocolBufferException;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(MeetingHelper.class)
public class ShadowMeetingHelper {
    /** The scheduled meetings. */
    public static final List<MeetingInfoProtos.MeetingInfoProto> MEETINGS = new ArrayList<>();
    private static final long FIRST_NUMBER = 9_000_000_000L;
    /** The number that the last meeting scheduled got. */
    private static long lastNumber = FIRST_NUMBER;

    @Resetter
    public static void reset() {
        MEETINGS.clear();
        lastNumber = FIRST_NUMBER;
    }

    @Implementation
    protected byte[] scheduleMeetingImpl(long nativeHandle, byte[] meetingInfo) throws InvalidProtocolBufferException {
        MeetingInfoProtos.MeetingInfoProto.Builder meeting = MeetingInfoProtos.MeetingInfoProto.parseFrom(meetingInfo).toBuilder();
        if (meeting.getTopic().isEmpty()) {
            meeting.setTopic(RuntimeEnvironment.getApplication().getString(
                    us.zoom.videomeetings.R.string.zm_lbl_meeting_default_topic_121401));
        }
        if (meeting.getMeetingNumber() == 0) {
            MEETINGS.add(meeting.setMeetingNumber(++lastNumber).build());
            return meeting.build().toByteArray();
        }
        for (int i = 0; i < MEETINGS.size(); i++) {
            if (MEETINGS.get(i).getMeetingNumber() == meeting.getMeetingNumber()) {
                MEETINGS.set(i, meeting.build());
                return meeting.build().toByteArray();
            }
        }
        return null; // not a meeting of this user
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
