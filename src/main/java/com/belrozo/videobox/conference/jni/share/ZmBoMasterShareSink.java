package com.belrozo.videobox.conference.jni.share;

public class ZmBoMasterShareSink {
    private static final ZmBoMasterShareSink instance = new ZmBoMasterShareSink();

    public static ZmBoMasterShareSink getInstance() {
        return instance;
    }
}
