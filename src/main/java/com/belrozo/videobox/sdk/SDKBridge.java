package com.belrozo.videobox.sdk;

import us.zoom.core.helper.ZMLog;

/**
 * Java face of the native bridge between the SDK layer and the meeting engine. init registers it
 * with native code once; stop releases it.
 */
public class SDKBridge {
    private static final String TAG = "SDKBridge";
    /**
     * Made lazily and never cleared. After stop, the same instance can be registered again by
     * init.
     */
    private static SDKBridge instance;
    /**
     * A value of 0 means not registered. init and stop both key off this value.
     */
    private long nativeHandle = 0;

    private native long nativeInit();

    private native void nativeStop(long handle);

    public static synchronized SDKBridge getInstance() {
        if (instance == null) {
            instance = new SDKBridge();
        }
        return instance;
    }

    /**
     * A failed attempt leaves the handle 0, so the next call tries again.
     */
    public void init() {
        if (nativeHandle != 0) {
            return;
        }
        try {
            nativeHandle = nativeInit();
        } catch (Throwable e) {
            ZMLog.e(TAG, e, "init SDKBridge failed", new Object[0]);
        }
    }

    /**
     * Does nothing when never registered or already stopped, so two calls free the native side
     * only once.
     */
    public void stop() {
        if (nativeHandle != 0) {
            nativeStop(nativeHandle);
            nativeHandle = 0;
        }
    }
}
