package com.belrozo.videobox.conference.jni;

public class ZmConfDefaultCallback {
    private static native void clearInstanceImpl();

    private static final ZmConfDefaultCallback instance = new ZmConfDefaultCallback();

    public static ZmConfDefaultCallback getInstance() {
        return instance;
    }

    public static void clearInstance() {
        clearInstanceImpl();
    }
}
