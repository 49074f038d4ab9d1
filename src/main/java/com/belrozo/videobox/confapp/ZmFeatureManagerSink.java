/*
 * Exposes one shared instance whose nativeInit forwards to a native initializer, and the class
 * holds no other state.
 */
package com.belrozo.videobox.confapp;

public class ZmFeatureManagerSink {
    private native void nativeInitImpl();

    private static final ZmFeatureManagerSink instance = new ZmFeatureManagerSink();

    public static ZmFeatureManagerSink getsInstance() {
        return instance;
    }

    public void nativeInit() {
        nativeInitImpl();
    }
}
