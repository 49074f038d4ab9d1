/*
 * Controls live streaming. A standard stream starts from a URL with channel and stream keys and
 * ends with stopLiveStream. A raw stream has its own calls to start, stop and request, plus
 * per-user privilege lists and removal. Channels come back as LiveStreamChannel pairs, and status
 * and privilege changes reach listeners added through addListener.
 */
package us.zoom.sdk;

import us.zoom.core.interfaces.IListener;
import java.util.List;

public interface InMeetingLiveStreamController {
    void addListener(InMeetingLiveStreamListener listener);
    /**
     * Returns an error code instead of a boolean, so the caller gets a MobileRTCSDKError value
     * rather than a plain yes or no.
     */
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

    /**
     * Status, privilege and raw streaming changes; a privilege request arrives with an
     * IRequestRawLiveStreamPrivilegeHandler.
     */
    interface InMeetingLiveStreamListener extends IListener {
        void onLiveStreamStatusChange(MobileRTCLiveStreamStatus status);

        void onRawLiveStreamPrivilegeChanged(boolean hasPrivilege);

        void onRawLiveStreamPrivilegeRequestTimeout();

        void onUserRawLiveStreamPrivilegeChanged(long userId, boolean hasPrivilege);

        void onRequestRawLiveStreamPrivilegeRequested(IRequestRawLiveStreamPrivilegeHandler handler);

        void onUserRawLiveStreamingStatusChanged(List<RawLiveStreamInfo> liveStreamList);
    }

    /**
     * The outcomes reported through onLiveStreamStatusChange.
     */
    enum MobileRTCLiveStreamStatus {
        MobileRTCLiveStreamStatus_StartSuccessed,
        MobileRTCLiveStreamStatus_StartTimeout,
        MobileRTCLiveStreamStatus_StartFailedOrEnded
    }

    /**
     * A live stream channel of the meeting.
     */
    class LiveStreamChannel {
        /**
         * Both keys are final and set only by the constructor, so a channel never changes after it
         * is built.
         */
        private final String channelKey;
        private final String channelStreamKey;

        /**
         * Stores both values as given, without checks, so null is accepted.
         */
        public LiveStreamChannel(String channelKey, String channelStreamKey) {
            this.channelKey = channelKey;
            this.channelStreamKey = channelStreamKey;
        }

        public String getChannelKey() {
            return channelKey;
        }

        public String getChannelStreamKey() {
            return channelStreamKey;
        }
    }
}
