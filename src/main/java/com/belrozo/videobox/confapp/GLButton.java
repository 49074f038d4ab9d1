package com.belrozo.videobox.confapp;

import android.view.MotionEvent;

public class GLButton {
    private native long getRendererInfoImpl(long nativeHandle);
    private native boolean onTouchEventImpl(long nativeHandle, MotionEvent event);

    private long mNativeHandle;

    public GLButton(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public long getRendererInfo() {
        return getRendererInfoImpl(mNativeHandle);
    }

    public boolean onTouchEvent(MotionEvent event) {
        return onTouchEventImpl(mNativeHandle, event);
    }
}
