package com.belrozo.videobox.conference.jni;

public class ZmConfBoMasterCallback {
    private static final ZmConfBoMasterCallback instance = new ZmConfBoMasterCallback();

    public static ZmConfBoMasterCallback getInstance() {
        return instance;
    }
}
