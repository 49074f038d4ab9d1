package com.belrozo.videobox.ptapp.mm;

public class ZoomMessageTemplate {
    private native boolean isSupportItemImpl(long nativeHandle, String text);

    private long mNativeHandle;

    public ZoomMessageTemplate(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public boolean isSupportItem(String text) {
        return isSupportItemImpl(mNativeHandle, text);
    }
}
