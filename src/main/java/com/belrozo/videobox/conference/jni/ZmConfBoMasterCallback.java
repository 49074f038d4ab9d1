/*
 * Holds one process-wide callback object, created when the class is initialized, whose initialize
 * and unInitialize calls go straight to native methods. Its private constructor passes 2 to
 * BaseUserList.
 */
package com.belrozo.videobox.conference.jni;

import us.zoom.proguard.BaseUserList;

public class ZmConfBoMasterCallback extends BaseUserList {
    private native void unInitializeImpl();
    private native void initializeImpl();
    private ZmConfBoMasterCallback() {
        super(2);
    }

    public void initialize() {
        initializeImpl();
    }

    public void unInitialize() {
        unInitializeImpl();
    }

    private static final ZmConfBoMasterCallback instance = new ZmConfBoMasterCallback();

    public static ZmConfBoMasterCallback getInstance() {
        return instance;
    }
}
