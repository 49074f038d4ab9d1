package com.belrozo.videobox.conference.jni;

public class ZmConfNewBoMasterCallback {
    private native void initializeImpl();

    private static final ZmConfNewBoMasterCallback instance = new ZmConfNewBoMasterCallback();

    public static ZmConfNewBoMasterCallback getInstance() {
        return instance;
    }

    public void initialize() {
        initializeImpl();
    }
}
