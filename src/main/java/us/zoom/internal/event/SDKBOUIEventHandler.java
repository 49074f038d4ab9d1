package us.zoom.internal.event;

/**
 * Native peer of the engine's breakout room UI events, set up with the meeting and released
 * after it.
 */
public class SDKBOUIEventHandler {
    private static volatile SDKBOUIEventHandler instance;
    /**
     * Zero means no native peer; initialize() creates it and clear() releases it.
     */
    private long mNativeHandle = 0;

    private SDKBOUIEventHandler() {
    }

    /**
     * Double-checked locking: the volatile field makes the fully built instance visible to other
     * threads.
     */
    public static SDKBOUIEventHandler getInstance() {
        if (instance == null) {
            synchronized (SDKBOUIEventHandler.class) {
                if (instance == null) {
                    instance = new SDKBOUIEventHandler();
                }
            }
        }
        return instance;
    }

    private native long nativeInit();

    private native void nativeUninit(long nativeHandle);

    public void initialize() {
        if (mNativeHandle == 0) {
            try {
                // A failed native init is swallowed and the handle stays 0, so a later initialize
                // tries again.
                mNativeHandle = nativeInit();
            } catch (Throwable e) {
            }
        }
    }

    /**
     * A second call does nothing, because the handle is 0 after the first.
     */
    public void clear() {
        if (mNativeHandle != 0) {
            nativeUninit(mNativeHandle);
            mNativeHandle = 0;
        }
    }
}
