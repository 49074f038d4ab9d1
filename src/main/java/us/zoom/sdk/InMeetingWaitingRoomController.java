package us.zoom.sdk;

import java.util.List;

public interface InMeetingWaitingRoomController {
    void addListener(InMeetingWaitingRoomListener listener);
    void removeListener(InMeetingWaitingRoomListener listener);
    MobileRTCSDKError admitToMeeting(long userId);
    MobileRTCSDKError putInWaitingRoom(long userId);
    MobileRTCSDKError admitAllToMeeting();
    List<Long> getWaitingRoomUserLst();
    InMeetingUserInfo getWaitingRoomUserInfoByID(long userId);
    boolean isSupportWaitingRoom();
    boolean isWaitingRoomOnEntryFlagOn();
    MobileRTCSDKError enableWaitingRoomOnEntry(boolean enabled);
    MobileRTCSDKError requestCustomWaitingRoomData();
    boolean isSupportWaitingRoomUponEntryFeature();
    boolean isAudioEnabledInWaitingRoom();
    boolean isVideoEnabledInWaitingRoom();
}

