package com.belrozo.videobox.common.conf;

/**
 * What the meeting's bandwidth limit takes from the user: sending video, receiving video.
 */
public class MyBandwidthLimitInfo {
    private final boolean disableSendVideo;
    private final boolean disableReceiveVideo;

    /**
     * Each flag is true when the limit takes that direction away; both false leaves video
     * untouched.
     */
    public MyBandwidthLimitInfo(boolean disableSendVideo, boolean disableReceiveVideo) {
        this.disableSendVideo = disableSendVideo;
        this.disableReceiveVideo = disableReceiveVideo;
    }

    public boolean isDisableSendVideo() {
        return disableSendVideo;
    }

    public boolean isDisableReceiveVideo() {
        return disableReceiveVideo;
    }
}
