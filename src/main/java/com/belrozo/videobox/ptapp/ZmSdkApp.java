package com.belrozo.videobox.ptapp;

public class ZmSdkApp {
    private long mNativeHandle;

    public ZmSdkApp(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }
}
