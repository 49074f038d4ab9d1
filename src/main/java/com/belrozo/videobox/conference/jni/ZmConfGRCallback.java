/*
 * Holds a single callback object, created at class initialization and returned by getInstance,
 * that forwards initialize and unInitialize to native methods and passes 4 to BaseUserList.
 */
package com.belrozo.videobox.conference.jni;

import us.zoom.proguard.BaseUserList;

public class ZmConfGRCallback extends BaseUserList {
    private native void initializeImpl();

    private native void unInitializeImpl();
    private ZmConfGRCallback() {
        super(4);
    }

    public void unInitialize() {
        unInitializeImpl();
    }

    private static final ZmConfGRCallback instance = new ZmConfGRCallback();

    public static ZmConfGRCallback getInstance() {
        return instance;
    }

    public void initialize() {
        initializeImpl();
    }
}
