/*
 * Eagerly created singleton that passes 4 to its base class. Its initialize and unInitialize
 * methods forward straight to native methods and keep no Java-side state.
 */
package com.belrozo.videobox.conference.jni.share;

import us.zoom.proguard.BaseUserList;

public class ZmGRShareSink extends BaseUserList {
    private native void unInitializeImpl();
    private native void initializeImpl();
    private ZmGRShareSink() {
        // Passes 4, matching the ZmGRConfInst constructor.
        super(4);
    }

    public void initialize() {
        initializeImpl();
    }

    public void unInitialize() {
        unInitializeImpl();
    }

    private static final ZmGRShareSink instance = new ZmGRShareSink();

    public static ZmGRShareSink getInstance() {
        return instance;
    }
}
