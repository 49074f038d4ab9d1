/*
 * Gives static access to engine-wide phone features: the feature BitSet and whether a single
 * feature option is on. It also records that location permission was requested, and starts a
 * transfer that returns the engine's boolean result. Nothing is cached; each call goes straight to
 * native code.
 */
package com.belrozo.videobox.sip.server;

import java.util.BitSet;

public class PbxFeatureStore {
    private static native BitSet getFeatureBitSetImpl();
    private static native boolean isFeatureOptionEnabledImpl(long feature);
    private static native void setLocationPermissionRequestedImpl(boolean enable);
    private static native boolean transferImpl(String callID, String destNumber, String sipAccountId, int flag, int type);

    public static BitSet getFeatureBitSet() {
        return getFeatureBitSetImpl();
    }

    public static boolean isFeatureOptionEnabled(long feature) {
        return isFeatureOptionEnabledImpl(feature);
    }

    public static void setLocationPermissionRequested(boolean enable) {
        setLocationPermissionRequestedImpl(enable);
    }

    public static boolean transfer(String callID, String destNumber, String sipAccountId, int flag, int type) {
        return transferImpl(callID, destNumber, sipAccountId, flag, type);
    }
}
