package com.belrozo.videobox.mainboard;

/**
 * Wraps a native SDK main board handle and asks the native side whether the SDK conference app has
 * been created.
 */
public class SdkMainBoard {
    private native boolean isSDKConfAppCreatedImpl(long nativeHandle);

    private long mNativeHandle;

    public SdkMainBoard(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public boolean isSDKConfAppCreated() {
        return isSDKConfAppCreatedImpl(mNativeHandle);
    }
}
