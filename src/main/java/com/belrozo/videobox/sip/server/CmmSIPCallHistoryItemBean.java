package com.belrozo.videobox.sip.server;

import java.io.Serializable;

/**
 * One record of the phone service's call history: the peer as shown (name, number), when it was
 * (seconds), its direction, and the extensions and owner number of the line it was on.
 */
public class CmmSIPCallHistoryItemBean implements Serializable {
    private String displayPhoneNumber;
    private String displayName;
    private long createTime;
    private boolean isInBound;
    private boolean isSLAType;
    private String ownerPhoneNumber;
    private String ownerExtensionID;
    private String fromExtensionID;
    private String toExtensionID;

    /**
     * Every field keeps its default: null strings, zero time, false flags. Nothing in this class
     * sets them afterwards.
     */
    public CmmSIPCallHistoryItemBean() {
    }

    /**
     * Only number and name are set; time, direction, line type and the owner and extension fields
     * stay at their defaults.
     */
    public CmmSIPCallHistoryItemBean(String displayPhoneNumber, String displayName) {
        this.displayPhoneNumber = displayPhoneNumber;
        this.displayName = displayName;
    }

    public String getDisplayPhoneNumber() {
        return displayPhoneNumber;
    }

    public String getDisplayName() {
        return displayName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public boolean isInBound() {
        return isInBound;
    }

    public boolean isSLAType() {
        return isSLAType;
    }

    public String getOwnerPhoneNumber() {
        return ownerPhoneNumber;
    }

    public String getOwnerExtensionID() {
        return ownerExtensionID;
    }

    public String getFromExtensionID() {
        return fromExtensionID;
    }

    public String getToExtensionID() {
        return toExtensionID;
    }
}
