/*
 * A singleton over the engine's call audio state. It reports the current call id, the active
 * output type, whether audio is in a meeting, whether routing has settled, and whether the handset
 * and hidden caller id are supported, and it switches the output. It holds no state; each method
 * is a direct native call.
 */
package com.belrozo.videobox.sip.server;

import android.app.Activity;

public class SipCallManager {
    private native int getAudioOutputTypeImpl();
    private native String getCurrentCallIdImpl();
    private native boolean isAudioInMeetingImpl();
    private native boolean isAudioRouteSettledImpl();
    private native boolean isHandsetSupportedImpl();
    private native boolean isHideCallerIdSupportedImpl();
    private native void switchAudioOutputImpl(Activity activity, String callId, int type);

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

    /** Routes the call's audio: 3 bluetooth, 2 headphones, 1 handset, 0 speaker. */
    public void switchAudioOutput(Activity activity, String callId, int type) {
        // Passes the Activity and call id to native code along with the type. Nothing here checks
        // the type against the supported outputs.
        switchAudioOutputImpl(activity, callId, type);
    }
}
