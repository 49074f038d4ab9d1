package com.belrozo.videobox.sip.server;

public class SipTransferRecorder {
    private native void recordTransferImpl(String text);

    private static final SipTransferRecorder instance = new SipTransferRecorder();

    public static SipTransferRecorder getInstance() {
        return instance;
    }

    public void recordTransfer(String text) {
        recordTransferImpl(text);
    }
}
