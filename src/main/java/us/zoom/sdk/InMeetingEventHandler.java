/*
 * Answers prompts the meeting raises, handed over by InMeetingServiceListener callbacks such as
 * onMeetingNeedPasswordOrDisplayName.
 */
package us.zoom.sdk;

public interface InMeetingEventHandler {
    boolean endOtherMeeting();
    void setMeetingNamePassword(String password, String screenName, boolean isCanceled);
    void setRegisterWebinarInfo(String firstName, String lastName, boolean isCanceled);
}

