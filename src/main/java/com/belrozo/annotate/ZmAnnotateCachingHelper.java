/*
 * Eagerly created singleton whose one method forwards window width and height to native code.
 * Class initialization guarantees a single instance.
 */
package com.belrozo.annotate;

public class ZmAnnotateCachingHelper {
    private native void updateDisplayWindowSizeImpl(int windowWidth, int windowHeight);

    private static final ZmAnnotateCachingHelper instance = new ZmAnnotateCachingHelper();

    public static ZmAnnotateCachingHelper getInstance() {
        return instance;
    }

    public void updateDisplayWindowSize(int windowWidth, int windowHeight) {
        updateDisplayWindowSizeImpl(windowWidth, windowHeight);
    }
}
