/*
 * Wraps a native handle that is fixed at construction. startCapture and stopCapture pass that
 * handle to native code and do nothing else in Java.
 */
package com.belrozo.nydus.camera;

public class AbsCameraCapture {
    private native void startCaptureImpl(long nativeHandle);
    private native void stopCaptureImpl(long nativeHandle);

    private long mNativeHandle;

    public AbsCameraCapture(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public void startCapture() {
        startCaptureImpl(mNativeHandle);
    }

    public void stopCapture() {
        stopCaptureImpl(mNativeHandle);
    }
}
