package com.belrozo.videobox.ptapp;

public class ZMMediaClient extends IPTMediaClient {
    private native boolean saveSelectedVBImpl(long nativeHandle, String path, int type);

    /**
     * mNativeHandle is inherited and set by the superclass constructor; this class adds no state.
     */
    public ZMMediaClient(long nativeHandle) {
        super(nativeHandle);
    }

    /** Saves the chosen background: type 0 none, 1 image (path), 2 blur. */
    public boolean saveSelectedVB(String path, int type) {
        return saveSelectedVBImpl(mNativeHandle, path, type);
    }
}
