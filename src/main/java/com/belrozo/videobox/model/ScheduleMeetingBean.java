package com.belrozo.videobox.model;

import androidx.annotation.NonNull;

import com.belrozo.videobox.ptapp.IMProtos;

import java.io.Serializable;

/** A meeting scheduled in a chat channel, as its message carries it: its number, topic, times and status. */
public class ScheduleMeetingBean implements Serializable {
    /**
     * The proto fields are copied into plain values. toScheduleMeetingInfo rebuilds a message with
     * these five fields only, so any other field of the original is lost.
     */
    private final String meetingNumber;
    private final String topic;
    private final long startTime;
    private final long endTime;
    private final long meetingStatus;

    public ScheduleMeetingBean(@NonNull IMProtos.ScheduleMeetingInfo info) {
        meetingNumber = info.getNumber();
        topic = info.getTopic();
        startTime = info.getStartTime();
        endTime = info.getEndTime();
        meetingStatus = info.getStatus();
    }

    public String getMeetingNumber() {
        return meetingNumber;
    }

    public long getMeetingStatus() {
        return meetingStatus;
    }

    /** The meeting as the engine's message carries it. */
    @NonNull
    public IMProtos.ScheduleMeetingInfo toScheduleMeetingInfo() {
        return IMProtos.ScheduleMeetingInfo.newBuilder().setNumber(meetingNumber).setTopic(topic)
                .setStartTime(startTime).setEndTime(endTime).setStatus(meetingStatus).build();
    }

    @NonNull
    @Override
    public String toString() {
        // Topic and number only, for example "Weekly sync (123456789)".
        return topic + " (" + meetingNumber + ")";
    }
}
