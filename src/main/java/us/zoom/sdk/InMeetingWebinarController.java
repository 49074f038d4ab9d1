package us.zoom.sdk;

public interface InMeetingWebinarController {
    void addListener(InMeetingWebinarController.InMeetingWebinarListener listener);
    void removeListener(InMeetingWebinarController.InMeetingWebinarListener listener);
    boolean isAllowAttendeeChat();
    MobileRTCSDKError promptAttendee2Panelist(long userId);
    MobileRTCSDKError depromptPanelist2Attendee(long userId);
    boolean isSupportAttendeeTalk();
    MobileRTCSDKError allowAttendeeTalk(long userId);
    MobileRTCSDKError disAllowAttendeeTalk(long userId);
    MobileRTCSDKError allowPanelistStartVideo();
    MobileRTCSDKError disallowPanelistStartVideo();
    boolean isAllowPanellistStartVideo();
}

