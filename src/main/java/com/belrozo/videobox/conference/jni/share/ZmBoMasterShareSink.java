/*
 * Eagerly created singleton that passes 2 to its base class. Its initialize and unInitialize
 * methods forward straight to native methods and keep no Java-side state.
 */
package com.belrozo.videobox.conference.jni.share;

import us.zoom.proguard.BaseUserList;

public class ZmBoMasterShareSink extends BaseUserList {
    private native void unInitializeImpl();
    private native void initializeImpl();
    private ZmBoMasterShareSink() {
        super(2);
    }

    public void initialize() {
        initializeImpl();
    }

    public void unInitialize() {
        unInitializeImpl();
    }

    /**
     * The instance is built during class initialization, before any getInstance call returns.
     */
    private static final ZmBoMasterShareSink instance = new ZmBoMasterShareSink();

    public static ZmBoMasterShareSink getInstance() {
        return instance;
    }
}
