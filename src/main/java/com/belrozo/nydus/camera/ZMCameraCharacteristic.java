/*
 * Per-camera properties read from native code through a handle given at construction. The camera
 * id and the front, back and external facing checks each make a separate native call on every
 * access, and nothing is cached in Java.
 */
package com.belrozo.nydus.camera;

public class ZMCameraCharacteristic {
    private native String getmCameraIdImpl(long nativeHandle);
    private native boolean isFacingBackImpl(long nativeHandle);
    private native boolean isFacingExternalImpl(long nativeHandle);
    private native boolean isFacingFrontImpl(long nativeHandle);

    private long mNativeHandle;

    public ZMCameraCharacteristic(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public static final int FACING_FRONT = 0;

    public String getmCameraId() {
        return getmCameraIdImpl(mNativeHandle);
    }

    public boolean isFacingBack() {
        return isFacingBackImpl(mNativeHandle);
    }

    public boolean isFacingExternal() {
        return isFacingExternalImpl(mNativeHandle);
    }

    public boolean isFacingFront() {
        return isFacingFrontImpl(mNativeHandle);
    }
}
