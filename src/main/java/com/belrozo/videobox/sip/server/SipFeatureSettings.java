/*
 * A singleton that asks the engine whether the hide-caller-id prompt is supported; no value is
 * cached.
 */
package com.belrozo.videobox.sip.server;

public class SipFeatureSettings {
    private native boolean isHideCallerIdPromptSupportedImpl();

    private static final SipFeatureSettings instance = new SipFeatureSettings();

    public static SipFeatureSettings getInstance() {
        return instance;
    }

    public boolean isHideCallerIdPromptSupported() {
        return isHideCallerIdPromptSupportedImpl();
    }
}
