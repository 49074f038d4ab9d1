/*
 * A singleton that asks the engine for the caller ids matching a string and returns the list of
 * SipCallerIDProto the engine builds, without filtering it.
 */
package com.belrozo.videobox.sip.server;

import com.belrozo.videobox.ptapp.PhoneProtos;
import java.util.List;

public class SipCallerIdManager {
    private native List<PhoneProtos.SipCallerIDProto> getCallerIdsImpl(String text);

    private static final SipCallerIdManager instance = new SipCallerIdManager();

    public static SipCallerIdManager getInstance() {
        return instance;
    }

    public List<PhoneProtos.SipCallerIDProto> getCallerIds(String text) {
        return getCallerIdsImpl(text);
    }
}
