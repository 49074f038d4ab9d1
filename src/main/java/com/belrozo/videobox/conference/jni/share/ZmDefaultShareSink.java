package com.belrozo.videobox.conference.jni.share;

public class ZmDefaultShareSink {
    private static final ZmDefaultShareSink instance = new ZmDefaultShareSink();

    public static ZmDefaultShareSink getInstance() {
        return instance;
    }
}
