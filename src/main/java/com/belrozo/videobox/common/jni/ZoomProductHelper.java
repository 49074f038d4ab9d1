package com.belrozo.videobox.common.jni;

/** The engine's product helper (which of the product's features this client offers), by its native handle. */
public class ZoomProductHelper {
    /**
     * Handle into the engine, fixed at construction; this class never frees it and never checks it
     * for zero.
     */
    private final long mNativeHandle;

    public ZoomProductHelper(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }
}
