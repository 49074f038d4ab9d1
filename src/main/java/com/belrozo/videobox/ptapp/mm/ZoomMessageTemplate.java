package com.belrozo.videobox.ptapp.mm;

public class ZoomMessageTemplate {
    private native boolean isSupportItemImpl(long nativeHandle, String type, int version);

    private long mNativeHandle;

    public ZoomMessageTemplate(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public boolean isSupportItem(String type, int version) {
        return isSupportItemImpl(mNativeHandle, type, version);
    }
}
