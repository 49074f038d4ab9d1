/*
 * Eagerly created singleton that passes 5 to its base class. Its initialize and unInitialize
 * methods forward straight to native methods and keep no Java-side state.
 */
package com.belrozo.videobox.conference.jni.share;

import us.zoom.proguard.BaseUserList;

public class ZmConfNewBoSharkSink extends BaseUserList {
    private native void unInitializeImpl();
    private native void initializeImpl();
    private ZmConfNewBoSharkSink() {
        // Passes 5, the same number as the ZmNewBOLTTEventSinkUI constructor.
        super(5);
    }

    public void initialize() {
        initializeImpl();
    }

    public void unInitialize() {
        unInitializeImpl();
    }

    private static final ZmConfNewBoSharkSink instance = new ZmConfNewBoSharkSink();

    public static ZmConfNewBoSharkSink getInstance() {
        return instance;
    }
}
