/*
 * Eagerly created singleton that passes 1 to its base class. Its initialize and unInitialize
 * methods each forward to a native method and keep no Java-side state.
 */
package com.belrozo.videobox.conference.jni.ltt;

import us.zoom.proguard.BaseUserList;

public class CmmConfLTTEventSinkUI extends BaseUserList {
    private native void unInitializeImpl();
    private native void initializeImpl();
    private CmmConfLTTEventSinkUI() {
        super(1);
    }

    public void initialize() {
        // No flag records whether native setup ran, so repeated calls each reach native code.
        initializeImpl();
    }

    public void unInitialize() {
        unInitializeImpl();
    }

    private static final CmmConfLTTEventSinkUI instance = new CmmConfLTTEventSinkUI();

    public static CmmConfLTTEventSinkUI getInstance() {
        return instance;
    }
}
