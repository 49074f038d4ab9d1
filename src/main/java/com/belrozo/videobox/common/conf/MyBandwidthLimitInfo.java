package com.belrozo.videobox.common.conf;

/**
 * What the meeting's bandwidth limit does to my video: sending and/or receiving video turned off.
 * The engine creates it.
 */
public class MyBandwidthLimitInfo {
    private final boolean mDisableSendVideo;
    private final boolean mDisableReceiveVideo;

    public MyBandwidthLimitInfo(boolean disableSendVideo, boolean disableReceiveVideo) {
        mDisableSendVideo = disableSendVideo;
        mDisableReceiveVideo = disableReceiveVideo;
    }

    public boolean isDisableSendVideo() {
        return mDisableSendVideo;
    }

    public boolean isDisableReceiveVideo() {
        return mDisableReceiveVideo;
    }
}
