package us.zoom.proguard;

/**
 * The engine's cache of SDK meeting data; cleared when the meeting app is destroyed.
 */
public class SdkCacheManager {
    /**
     * One instance per process; clear only forwards to the engine.
     */
    private static final SdkCacheManager INSTANCE = new SdkCacheManager();

    public static SdkCacheManager getInstance() {
        return INSTANCE;
    }

    public void clear() {
        clearImpl();
    }

    private native void clearImpl();
}
