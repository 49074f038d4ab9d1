package com.belrozo.videobox.mainboard;

public class SdkMainBoard {
    private long mNativeHandle;

    public SdkMainBoard(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }
}
