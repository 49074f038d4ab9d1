package com.belrozo.videobox.sdk;

import com.belrozo.annotate.AnnoToolType;

import us.zoom.core.helper.ZMLog;

/**
 * Java face of the native annotation session that the SDK's own share views draw on. The engine
 * draws the strokes in the share renderer; this keeps it told of start, stop, tool and history
 * changes. While the session is not set up, actions do nothing and start and stop return false.
 */
public class SdkSessionInitializer {
    private static final String TAG = "SdkSessionInitializer";
    private static SdkSessionInitializer instance;
    /**
     * A value of 0 means not set up. Every action checks it before reaching native code.
     */
    private long nativeHandle = 0;

    private native long nativeInit();

    private native boolean startAnnotationImpl(long handle);

    private native boolean stopAnnotationImpl(long handle);

    private native void onToolChangedImpl(long handle, int toolType);

    private native void undoImpl(long handle);

    private native void redoImpl(long handle);

    private native void clearImpl(long handle);

    public static synchronized SdkSessionInitializer getInstance() {
        if (instance == null) {
            instance = new SdkSessionInitializer();
        }
        return instance;
    }

    /**
     * Sets up the native session when a share begins; a failed attempt is tried again on the next
     * share event.
     */
    public static void initialize() {
        // Static, but it works on the shared instance, so getInstance callers see the handle set
        // here.
        SdkSessionInitializer initializer = getInstance();
        if (initializer.nativeHandle != 0) {
            return;
        }
        // Catching Throwable also covers errors such as UnsatisfiedLinkError. A throw leaves the
        // handle 0, so a later call retries.
        try {
            initializer.nativeHandle = initializer.nativeInit();
        } catch (Throwable e) {
            ZMLog.e(TAG, e, "initialize failed", new Object[0]);
        }
    }

    public boolean startAnnotation() {
        // The short-circuit keeps handle 0 away from native code. It returns false in that case.
        return nativeHandle != 0 && startAnnotationImpl(nativeHandle);
    }

    public boolean stopAnnotation() {
        return nativeHandle != 0 && stopAnnotationImpl(nativeHandle);
    }

    public void onToolChanged(AnnoToolType toolType) {
        if (nativeHandle != 0 && toolType != null) {
            // Native code receives the ordinal, so reordering AnnoToolType changes which tool is
            // sent.
            onToolChangedImpl(nativeHandle, toolType.ordinal());
        }
    }

    public void undoAnnotation() {
        if (nativeHandle != 0) {
            undoImpl(nativeHandle);
        }
    }

    public void redoAnnotation() {
        if (nativeHandle != 0) {
            redoImpl(nativeHandle);
        }
    }

    public void clearAnnotation() {
        if (nativeHandle != 0) {
            clearImpl(nativeHandle);
        }
    }
}
