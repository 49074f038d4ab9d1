package com.belrozo.videobox.conference.jni.share;

public class ZmConfNewBoSharkSink {
    private static final ZmConfNewBoSharkSink instance = new ZmConfNewBoSharkSink();

    public static ZmConfNewBoSharkSink getInstance() {
        return instance;
    }
}
