package com.belrozo.videobox.common.pt;

/**
 * The SSO cloud the engine signs in to: the prefix of its address.
 */
public class ZMNativeSsoCloudInfo {
    private final String mPre_fix;

    public ZMNativeSsoCloudInfo(String preFix) {
        mPre_fix = preFix;
    }

    /**
     * Returns the prefix exactly as passed to the constructor, null included.
     */
    public String getmPre_fix() {
        return mPre_fix;
    }
}
