package com.belrozo.annotate;

public class ZmAnnotateCachingHelper {
    private native void updateDisplayWindowSizeImpl(int value);

    private static final ZmAnnotateCachingHelper instance = new ZmAnnotateCachingHelper();

    public static ZmAnnotateCachingHelper getInstance() {
        return instance;
    }

    public void updateDisplayWindowSize(int value) {
        updateDisplayWindowSizeImpl(value);
    }
}
