/*
 * Eagerly created singleton that passes 5 to its base class. Its initialize and unInitialize
 * methods each forward to a native method and keep no Java-side state.
 */
package com.belrozo.videobox.conference.jni.ltt;

import us.zoom.proguard.BaseUserList;

public class ZmNewBOLTTEventSinkUI extends BaseUserList {
    private native void unInitializeImpl();
    private native void initializeImpl();
    private ZmNewBOLTTEventSinkUI() {
        super(5);
    }

    public void initialize() {
        // Nothing on the Java side guards against repeats, so each call reaches native code.
        initializeImpl();
    }

    public void unInitialize() {
        unInitializeImpl();
    }

    private static final ZmNewBOLTTEventSinkUI instance = new ZmNewBOLTTEventSinkUI();

    public static ZmNewBOLTTEventSinkUI getInstance() {
        return instance;
    }
}
