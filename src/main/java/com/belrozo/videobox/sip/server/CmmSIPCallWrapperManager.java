/*
 * Looks up a call by id by asking CmmSIPCallManager's shared instance; it keeps no state of its
 * own, so the answer is whatever that manager holds.
 */
package com.belrozo.videobox.sip.server;

/** Finds the call that a call id names. */
public class CmmSIPCallWrapperManager {
    private static final CmmSIPCallWrapperManager instance = new CmmSIPCallWrapperManager();

    public static CmmSIPCallWrapperManager getInstance() {
        return instance;
    }

    public CmmSIPCallItem getWrapperByCallId(String callId) {
        return CmmSIPCallManager.getInstance().getCallItem(callId);
    }
}
