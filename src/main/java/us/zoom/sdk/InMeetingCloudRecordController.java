/*
 * Starts, stops, pauses and resumes cloud recording and reports its state; isMeetingBeingRecording
 * and isRecordingMeetingOnCloud are separate queries.
 */
package us.zoom.sdk;

public interface InMeetingCloudRecordController {
    boolean isCloudRecordEnabled();
    boolean isCloudRecordInProgress();
    boolean isCloudRecordPaused();
    boolean isMeetingBeingRecording();
    boolean isRecordingMeetingOnCloud();
    MobileRTCSDKError pauseCloudRecord();
    MobileRTCSDKError resumeCloudRecord();
    MobileRTCSDKError startCloudRecord();
    MobileRTCSDKError stopCloudRecord();
}

