package com.belrozo.videobox.sip.server;

import java.io.Serializable;

/** One record of the phone service's call history. */
public class CmmSIPCallHistoryItemBean implements Serializable {
    private String peerNumber;
    private String peerDisplayName;

    public CmmSIPCallHistoryItemBean() {
    }

    public CmmSIPCallHistoryItemBean(String peerNumber, String peerDisplayName) {
        this.peerNumber = peerNumber;
        this.peerDisplayName = peerDisplayName;
    }

    public String getPeerNumber() {
        return peerNumber;
    }

    public String getPeerDisplayName() {
        return peerDisplayName;
    }
}
