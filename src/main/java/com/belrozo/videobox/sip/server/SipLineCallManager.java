/*
 * A singleton that looks up the engine's line call item for a phone number and returns it as built
 * on the native side, with no null check.
 */
package com.belrozo.videobox.sip.server;

import us.zoom.proguard.SipLineCallItem;

public class SipLineCallManager {
    private native SipLineCallItem getLineCallItemImpl(String phoneNumber);

    private static final SipLineCallManager instance = new SipLineCallManager();

    public static SipLineCallManager getInstance() {
        return instance;
    }

    public SipLineCallItem getLineCallItem(String phoneNumber) {
        return getLineCallItemImpl(phoneNumber);
    }
}
