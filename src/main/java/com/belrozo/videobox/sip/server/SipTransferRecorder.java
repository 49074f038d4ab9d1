/*
 * A singleton that tells the engine a call was transferred to a destination number; it keeps no
 * record itself.
 */
package com.belrozo.videobox.sip.server;

public class SipTransferRecorder {
    private native void recordTransferImpl(String callID, String destNumber);

    private static final SipTransferRecorder instance = new SipTransferRecorder();

    public static SipTransferRecorder getInstance() {
        return instance;
    }

    public void recordTransfer(String callID, String destNumber) {
        recordTransferImpl(callID, destNumber);
    }
}
