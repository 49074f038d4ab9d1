package com.belrozo.videobox.confapp;

public class ShareUnit {
    private native long getRendererInfoImpl(long nativeHandle);

    private long mNativeHandle;

    public ShareUnit(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public long getRendererInfo() {
        return getRendererInfoImpl(mNativeHandle);
    }
}
