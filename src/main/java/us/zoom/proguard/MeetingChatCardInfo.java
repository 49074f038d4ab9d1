/*
 * Plain public fields that callers fill and read directly. Nothing here checks that endTime
 * follows startTime or that participants is non-null.
 */
package us.zoom.proguard;

import java.util.List;

/**
 * The meeting a chat message's meeting card shows: id, topic, start and end time (ms), the
 * participant count, the chat member count and the participants listed on the card.
 */
public class MeetingChatCardInfo {
    public String meetingId;
    public String topic;
    public long startTime;
    public long endTime;
    public int participantCount;
    public int chatMemberCount;
    public List<ParticipantEntry> participants;
}
