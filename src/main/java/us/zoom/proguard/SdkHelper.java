package us.zoom.proguard;

/**
 * The engine's SDK-side meeting helper: set up when the meeting app starts, released when it ends.
 */
public class SdkHelper {
    /**
     * One instance per process; initialize and release only forward to the engine and keep no
     * state here.
     */
    private static final SdkHelper INSTANCE = new SdkHelper();

    public static SdkHelper getInstance() {
        return INSTANCE;
    }

    public void initialize() {
        initializeImpl();
    }

    public void release() {
        releaseImpl();
    }

    private native void initializeImpl();

    private native void releaseImpl();
}
