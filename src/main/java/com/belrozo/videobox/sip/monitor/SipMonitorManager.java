package com.belrozo.videobox.sip.monitor;

public class SipMonitorManager {
    private native boolean canMonitorCallImpl(String text);
    private native boolean canMonitorLineCallImpl(String text);

    private static final SipMonitorManager instance = new SipMonitorManager();

    public static SipMonitorManager getInstance() {
        return instance;
    }

    public boolean canMonitorCall(String text) {
        return canMonitorCallImpl(text);
    }

    public boolean canMonitorLineCall(String text) {
        return canMonitorLineCallImpl(text);
    }
}
