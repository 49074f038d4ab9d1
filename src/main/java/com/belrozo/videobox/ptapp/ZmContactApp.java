package com.belrozo.videobox.ptapp;

public class ZmContactApp {
    private long mNativeHandle;

    public ZmContactApp(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }
}
