/*
 * One participant, with a user id, a name, an avatar path and a role, audio, video and webinar
 * talk status through nested types, and flags for raised hand, waiting room, H323, call-in and raw
 * live streaming.
 */
package us.zoom.sdk;

/**
 * A participant of the meeting.
 */
public interface InMeetingUserInfo {
    boolean hasRawLiveStreamPrivilege();
    boolean isRawLiveStreaming();
    String getPersistentId();
    boolean isRaisedHand();
    boolean isH323User();
    boolean isPureCallInUser();
    boolean isInWaitingRoom();
    long getUserId();
    String getUserName();
    String getAvatarPath();
    InMeetingUserRole getInMeetingUserRole();
    VideoStatus getVideoStatus();
    /**
     * Returns this interface's own nested AudioStatus, not the
     * InMeetingServiceListener.AudioStatus enum, by Java's scoping of nested types.
     */
    AudioStatus getAudioStatus();
    WebinarAttendeeStatus getWebinarAttendeeStatus();
    String getCustomerKey();

    /**
     * The roles getInMeetingUserRole returns; USERROLE_NONE is a value of its own.
     */
    enum InMeetingUserRole {
        USERROLE_NONE,
        USERROLE_HOST,
        USERROLE_COHOST,
        USERROLE_PANELIST,
        USERROLE_ATTENDEE,
        USERROLE_BREAKOUTROOM_MODERATOR
    }

    interface AudioStatus {
        long getAudioType();

        boolean isMuted();

        boolean isTalking();
    }

    /**
     * Also nested here and separate from InMeetingServiceListener.VideoStatus; getVideoQuality
     * returns an int.
     */
    interface VideoStatus {
        int getVideoQuality();

        boolean isSending();
    }

    interface WebinarAttendeeStatus {
        boolean isAllowTalk();
    }
}
