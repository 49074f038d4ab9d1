package com.belrozo.videobox.conference.jni.share;

public class ZmGRShareSink {
    private static final ZmGRShareSink instance = new ZmGRShareSink();

    public static ZmGRShareSink getInstance() {
        return instance;
    }
}
