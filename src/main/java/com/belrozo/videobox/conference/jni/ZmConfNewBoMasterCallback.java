package com.belrozo.videobox.conference.jni;

public class ZmConfNewBoMasterCallback {
    private native Object initializeImpl();

    private static final ZmConfNewBoMasterCallback instance = new ZmConfNewBoMasterCallback();

    public static ZmConfNewBoMasterCallback getInstance() {
        return instance;
    }

    public Object initialize() {
        return initializeImpl();
    }
}
