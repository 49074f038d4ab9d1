/*
 * Converts a protobuf recording transcript into a mutable bean of timed text lines with their
 * speakers, plus the transcript's ID, owner, start and end times and engine type. fromTranscript
 * walks the timelines in order, filling lines and a parallel startTimes list, then copies the
 * top-level fields. The remaining methods are plain accessors.
 */
package us.zoom.proguard;

import com.belrozo.videobox.ptapp.PhoneProtos;

import java.util.ArrayList;
import java.util.List;

public class RecordingTranscript {
    int asrEngineType;
    String transcriptId, ownerId;
    long startTime, endTime;
    List<TransTimeline> lines = new ArrayList<>();
    /**
     * Holds one scaled start time per line added by fromTranscript, in the same order; addLine,
     * setLines and the list constructor leave it unchanged, so the two lists can differ in length.
     */
    List<Long> startTimes = new ArrayList<>();

    public RecordingTranscript() {}

    public RecordingTranscript(List<TransTimeline> lines) {
        this.lines = lines;
    }

    public static RecordingTranscript fromTranscript(PhoneProtos.CmmRecordingTranscript transcript) {
        RecordingTranscript recordingTranscript = new RecordingTranscript();
        for (PhoneProtos.CmmRecordingTransTimeline timeline : transcript.getTimelineListList()) {
            TransTimeline transTimeline = new TransTimeline();
            transTimeline.setText(timeline.getText());
            // Line times are integer-divided by 1,000,000, which truncates: 12,345,678 becomes 12.
            // The transcript-level start and end times set below are copied without scaling.
            transTimeline.setStartTime(timeline.getStartTime()/1000000);
            transTimeline.setEndTime(timeline.getEndTime()/1000000);
            recordingTranscript.addStartTime(timeline.getStartTime()/1000000);
            // Each speaker is stored twice on the line: as a bare name, and as a TransTimelineUser
            // holding the user ID, name and getZoomUserId value.
            for (PhoneProtos.CmmRecordingTransTimelineUser user : timeline.getUsersList()) {
                transTimeline.addUserName(user.getUserName());
                transTimeline.addUser(new TransTimelineUser(user.getUserId(), user.getUserName(), user.getZoomUserId()));
            }
            recordingTranscript.addLine(transTimeline);
        }

        recordingTranscript.setTranscriptId(transcript.getId());
        recordingTranscript.setStartTime(transcript.getStartTime());
        recordingTranscript.setEndTime(transcript.getEndTime());
        recordingTranscript.setOwnerId(transcript.getOwnerId());
        recordingTranscript.setAsrEngineType(transcript.getAsrEngineType());

        return recordingTranscript;
    }

    public int getAsrEngineType() {
        return asrEngineType;
    }

    public void setAsrEngineType(int asrEngineType) {
        this.asrEngineType = asrEngineType;
    }

    public void addStartTime(long startTime) {
        this.startTimes.add(startTime);
    }

    public void setTranscriptId(String id) {
        this.transcriptId = id;
    }

    public void setLines(List<TransTimeline> lines) {
        this.lines = lines;
    }

    public void addLine(TransTimeline transTimeline) {
        this.lines.add(transTimeline);
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setOwnerId(String ownId) {
        this.ownerId = ownId;
    }

    public String getTranscriptId() {
        return transcriptId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Returns the live list, so changes made by the caller show up in this transcript.
     */
    public List<TransTimeline> getLines() {
        return this.lines;
    }

    public String getOwnerId() {
        return this.ownerId;
    }

    public long getStartTime() {
        return startTime;
    }

    public List<Long> getStartTimes() {
        return startTimes;
    }

    @Override
    public String toString() {
        return "CmmRecordingTranscriptBean{id='" + this.transcriptId + '\'' + ", ownId='" + this.ownerId + '\'' + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ", lines=" + this.lines + ", startTimes=" + this.startTimes + '}';
    }
}
