package com.belrozo.videobox.sip.server;

public class SipCallManager {
    private native int getAudioOutputTypeImpl();
    private native String getCurrentCallIdImpl();
    private native boolean isAudioInMeetingImpl();
    private native boolean isAudioRouteSettledImpl();
    private native boolean isHandsetSupportedImpl();
    private native boolean isHideCallerIdSupportedImpl();

    private static final SipCallManager instance = new SipCallManager();

    public static SipCallManager getInstance() {
        return instance;
    }

    public int getAudioOutputType() {
        return getAudioOutputTypeImpl();
    }

    public String getCurrentCallId() {
        return getCurrentCallIdImpl();
    }

    public boolean isAudioInMeeting() {
        return isAudioInMeetingImpl();
    }

    public boolean isAudioRouteSettled() {
        return isAudioRouteSettledImpl();
    }

    public boolean isHandsetSupported() {
        return isHandsetSupportedImpl();
    }

    public boolean isHideCallerIdSupported() {
        return isHideCallerIdSupportedImpl();
    }
}
