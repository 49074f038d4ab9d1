package us.zoom.sdk;

import us.zoom.core.interfaces.IListener;

/**
 * Meeting state callbacks of {@link MeetingService}.
 */
public interface MeetingServiceListener extends IListener {
    /**
     * @param meetingStatus     the new state
     * @param errorCode         the failure reason when the state is {@link MeetingStatus#MEETING_STATUS_FAILED}
     * @param internalErrorCode the engine's own code
     */
    void onMeetingStatusChanged(MeetingStatus meetingStatus, int errorCode, int internalErrorCode);

    /**
     * Comes with the MeetingParameter of the meeting being joined.
     */
    void onMeetingParameterNotification(MeetingParameter meetingParameter);
}
