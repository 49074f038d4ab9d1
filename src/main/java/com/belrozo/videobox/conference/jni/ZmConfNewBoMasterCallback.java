/*
 * The only instance is built at class initialization because the constructor is private.
 * getInstance returns it, initialize and unInitialize forward straight to native methods, and 5 is
 * passed to BaseUserList.
 */
package com.belrozo.videobox.conference.jni;

import us.zoom.proguard.BaseUserList;

public class ZmConfNewBoMasterCallback extends BaseUserList {
    private native void initializeImpl();

    private native void unInitializeImpl();
    private ZmConfNewBoMasterCallback() {
        super(5);
    }

    public void unInitialize() {
        unInitializeImpl();
    }

    private static final ZmConfNewBoMasterCallback instance = new ZmConfNewBoMasterCallback();

    public static ZmConfNewBoMasterCallback getInstance() {
        return instance;
    }

    public void initialize() {
        initializeImpl();
    }
}
