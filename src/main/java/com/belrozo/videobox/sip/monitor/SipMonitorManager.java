/*
 * Asks the native engine whether a call may be monitored in a given action mode, naming the call
 * either by phone number or by a related local call id; the one shared instance passes each query
 * on unchanged.
 */
package com.belrozo.videobox.sip.monitor;

public class SipMonitorManager {
    private native boolean canMonitorCallImpl(String phoneNumber, int actionMode);
    private native boolean canMonitorLineCallImpl(String relatedLocalCallId, int actionMode);

    private static final SipMonitorManager instance = new SipMonitorManager();

    public static SipMonitorManager getInstance() {
        return instance;
    }

    public boolean canMonitorCall(String phoneNumber, int actionMode) {
        return canMonitorCallImpl(phoneNumber, actionMode);
    }

    public boolean canMonitorLineCall(String relatedLocalCallId, int actionMode) {
        return canMonitorLineCallImpl(relatedLocalCallId, actionMode);
    }
}
