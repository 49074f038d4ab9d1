/*
 * A process-wide singleton that owns the share, video and audio raw-data helpers and the three mix
 * flags. Each helper's start reads its flag at the moment of the call, so a flag must be set
 * before that start to take effect. Through the ActionListener callbacks, onCancel starts native
 * raw data and onConfirm stops it. rawDataStarted keeps onConfirm from stopping when nothing was
 * started. resetHelpers stops all three helpers.
 */
package us.zoom.internal;

import us.zoom.proguard.ActionListener;

/**
 * Platform RTC JNI Manager
 */
public class RTCConference implements ActionListener {

    private static RTCConference instance;

    private boolean audioMixEnabled = false;
    private boolean videoMixEnabled = false;
    private boolean shareMixEnabled = false;

    private boolean rawDataStarted = false;

    private RTCShareRawDataHelper shareHelper;
    private RTCVideoRawDataHelper videoHelper;
    private RTCAudioRawDataHelper audioHelper;

    /**
     * Building the helpers registers their conference listeners, so this runs once, on the first
     * getInstance call.
     */
    private RTCConference() {
        shareHelper = new RTCShareRawDataHelper();
        videoHelper = new RTCVideoRawDataHelper();
        audioHelper = new RTCAudioRawDataHelper();
    }

    /**
     * Double-checked creation: the lock is taken only while no instance exists yet.
     */
    public static RTCConference getInstance() {
        if (instance == null) {
            synchronized (RTCConference.class) {
                if (instance == null) {
                    instance = new RTCConference();
                }
            }
        }
        return instance;
    }

    private native void stopRawDataImpl();

    private native void startRawDataImpl();

    public void setAudioMixEnabled(boolean enable) {
        audioMixEnabled = enable;
    }

    /**
     * Active exactly while the video helper has an external video source set.
     */
    @Override
    public boolean isActive() {
        return getVideoHelper().isExternalSource();
    }

    @Override
    public void onCancel() {
        rawDataStarted = true;
        startRawDataImpl();
    }

    public void setShareMixEnabled(boolean enable) {
        shareMixEnabled = enable;
    }

    @Override
    public void onConfirm() {
        if (!rawDataStarted) {
            return;
        }
        stopRawDataImpl();
        rawDataStarted = false;
    }

    public void setVideoMixEnabled(boolean enable) {
        videoMixEnabled = enable;
    }

    public RTCAudioRawDataHelper getAudioHelper() {
        return audioHelper;
    }

    public RTCShareRawDataHelper getShareHelper() {
        return shareHelper;
    }

    public RTCVideoRawDataHelper getVideoHelper() {
        return videoHelper;
    }

    public boolean isAudioMixEnabled() {
        return audioMixEnabled;
    }

    public boolean isShareMixEnabled() {
        return shareMixEnabled;
    }

    public boolean isVideoMixEnabled() {
        return videoMixEnabled;
    }
    
    /**
     * The video helper's cleanup event calls this. It stops video receiving, then share, then
     * audio.
     */
    public void resetHelpers() {
        videoHelper.stopRawDataRecv();
        shareHelper.stop();
        audioHelper.stop();
    }

}
