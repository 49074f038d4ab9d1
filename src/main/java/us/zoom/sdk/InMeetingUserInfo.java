package us.zoom.sdk;

public interface InMeetingUserInfo {
    boolean hasRawLiveStreamPrivilege();
    boolean isRawLiveStreaming();
    String getPersistentId();
    boolean isRaisedHand();
    void setH323User(boolean h323User);
    boolean isH323User();
    void setPureCallInUser(boolean pureCallInUser);
    boolean isPureCallInUser();
    void setLocked(boolean locked);
    void setInWaitingRoom(boolean inWaitingRoom);
    boolean isInWaitingRoom();
    long getUserId();
    void setUserId(long userId);
    String getUserName();
    void setUserName(String userName);
    String getAvatarPath();
    void setAvatarPath(String avatarPath);
    InMeetingUserRole getInMeetingUserRole();
    void setInMeetingUserRole(InMeetingUserRole inMeetingUserRole);
    VideoStatus getVideoStatus();
    void setVideoStatus(VideoStatus videoStatus);
    AudioStatus getAudioStatus();
    WebinarAttendeeStatus getWebinarAttendeeStatus();
    void setCustomerKey(String customerKey);
    String getCustomerKey();
}

