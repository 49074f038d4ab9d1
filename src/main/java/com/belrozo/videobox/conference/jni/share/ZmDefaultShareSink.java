/*
 * Eagerly created singleton that passes 1 to its base class. Its initialize and unInitialize
 * methods forward straight to native methods and keep no Java-side state.
 */
package com.belrozo.videobox.conference.jni.share;

import us.zoom.proguard.BaseUserList;

public class ZmDefaultShareSink extends BaseUserList {
    private native void unInitializeImpl();
    private native void initializeImpl();
    private ZmDefaultShareSink() {
        // Passes 1, as the CmmConfLTTEventSinkUI constructor does.
        super(1);
    }

    public void initialize() {
        initializeImpl();
    }

    public void unInitialize() {
        unInitializeImpl();
    }

    private static final ZmDefaultShareSink instance = new ZmDefaultShareSink();

    public static ZmDefaultShareSink getInstance() {
        return instance;
    }
}
