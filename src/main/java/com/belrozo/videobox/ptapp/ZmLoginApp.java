package com.belrozo.videobox.ptapp;

public class ZmLoginApp {
    private long mNativeHandle;

    public ZmLoginApp(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }
}
