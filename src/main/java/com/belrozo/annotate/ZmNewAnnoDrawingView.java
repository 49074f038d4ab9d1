package com.belrozo.annotate;

import android.widget.FrameLayout;

public class ZmNewAnnoDrawingView {
    private native void setLayoutParamsImpl(long nativeHandle, FrameLayout.LayoutParams layoutParams);

    private long mNativeHandle;

    public ZmNewAnnoDrawingView(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public void setLayoutParams(FrameLayout.LayoutParams layoutParams) {
        setLayoutParamsImpl(mNativeHandle, layoutParams);
    }
}
