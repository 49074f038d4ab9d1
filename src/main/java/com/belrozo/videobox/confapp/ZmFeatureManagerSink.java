package com.belrozo.videobox.confapp;

public class ZmFeatureManagerSink {
    private static final ZmFeatureManagerSink instance = new ZmFeatureManagerSink();

    public static ZmFeatureManagerSink getsInstance() {
        return instance;
    }
}
