package com.belrozo.videobox.ptapp;

public class ZmSipApp {
    private long mNativeHandle;

    public ZmSipApp(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }
}
