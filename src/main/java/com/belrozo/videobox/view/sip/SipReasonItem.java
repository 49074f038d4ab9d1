package com.belrozo.videobox.view.sip;

import us.zoom.proguard.ActionItem;

/**
 * An entry of the block-number menu: its label and the reason it gives (0 spam, 1 threat, 2 other).
 */
public class SipReasonItem extends ActionItem {
    private int mReasonType;

    public int getReasonType() {
        return mReasonType;
    }

    public void setReasonType(int reasonType) {
        mReasonType = reasonType;
    }
}
