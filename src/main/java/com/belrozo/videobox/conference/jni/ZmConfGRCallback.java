package com.belrozo.videobox.conference.jni;

public class ZmConfGRCallback {
    private native void initializeImpl();

    private static final ZmConfGRCallback instance = new ZmConfGRCallback();

    public static ZmConfGRCallback getInstance() {
        return instance;
    }

    public void initialize() {
        initializeImpl();
    }
}
