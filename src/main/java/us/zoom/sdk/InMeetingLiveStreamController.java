package us.zoom.sdk;

import java.util.List;

public interface InMeetingLiveStreamController {
    void addListener(InMeetingLiveStreamListener listener);
    MobileRTCSDKError canStartRawLiveStream();
    List<LiveStreamChannel> getLiveStreamChannels();
    List<Long> getRawLiveStreamPrivilegeUserList();
    List<RawLiveStreamInfo> getRawLivingInfoList();
    boolean isRawLiveStreamSupported();
    void removeListener(InMeetingLiveStreamListener listener);
    MobileRTCSDKError removeRawLiveStreamPrivilege(long userId);
    MobileRTCSDKError requestRawLiveStream(String liveStreamUrl);
    MobileRTCSDKError startLiveStreamWithStreamingURL(String streamURL, String channelKey, String streamKey);
    MobileRTCSDKError startRawLiveStream(String liveStreamUrl);
    MobileRTCSDKError stopLiveStream();
    MobileRTCSDKError stopRawLiveStream();
}

