/*
 * Java side of a native video capturer. Every method forwards to a native counterpart: surface
 * holders go in, and capture state, video size, ratio mode and delay come back. The instance
 * methods pass no handle or state of their own.
 */
package com.belrozo.nydus;

import android.view.SurfaceHolder;

public class VideoCapturer {
    private static native void clearInstanceImpl();
    private native int getCameraRatioModeImpl();
    private native long getPopCameraDelayImpl();
    private native VideoSize getVideoSizeImpl();
    private native boolean isCapturingImpl();
    private native void onSurfaceInvalidatedImpl(SurfaceHolder holder);
    private native void setSurfaceHolderImpl(SurfaceHolder holder);
    private native void takePictureImpl();

    /**
     * Created once at class load; getInstance always returns this same object.
     */
    private static final VideoCapturer instance = new VideoCapturer();

    public static VideoCapturer getInstance() {
        return instance;
    }

    /**
     * Clears native-side state only. The Java instance field is final and stays the same after
     * this call.
     */
    public static void clearInstance() {
        clearInstanceImpl();
    }

    public int getCameraRatioMode() {
        return getCameraRatioModeImpl();
    }

    public long getPopCameraDelay() {
        return getPopCameraDelayImpl();
    }

    public VideoSize getVideoSize() {
        return getVideoSizeImpl();
    }

    public boolean isCapturing() {
        return isCapturingImpl();
    }

    public void onSurfaceInvalidated(SurfaceHolder holder) {
        onSurfaceInvalidatedImpl(holder);
    }

    public void setSurfaceHolder(SurfaceHolder holder) {
        setSurfaceHolderImpl(holder);
    }

    public void takePicture() {
        takePictureImpl();
    }
}
