package com.belrozo.videobox.sip.server;

public class SipCallerIdManager {
    private static final SipCallerIdManager instance = new SipCallerIdManager();

    public static SipCallerIdManager getInstance() {
        return instance;
    }
}
