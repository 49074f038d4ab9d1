/*
 * Forwards each call to a native method that takes no handle argument. The BO state and the local
 * state are plain ints read and written in native code, and nativeInit is a separate call. Unlike
 * the handle-based wrappers, this class stores no fields.
 */
package com.belrozo.videobox.confapp;

public class ZmFeatureManager {
    private native int getBOStateImpl();
    private native int getLocalStateImpl();
    private native boolean isInNewBOMeetingImpl();
    private native void nativeInitImpl();
    private native void setBOStateImpl(int newStatus);
    private native void setLocalStateImpl(int newLocalState);

    public int getBOState() {
        return getBOStateImpl();
    }

    public int getLocalState() {
        return getLocalStateImpl();
    }

    public boolean isInNewBOMeeting() {
        return isInNewBOMeetingImpl();
    }

    public void nativeInit() {
        nativeInitImpl();
    }

    public void setBOState(int newStatus) {
        setBOStateImpl(newStatus);
    }

    public void setLocalState(int newLocalState) {
        setLocalStateImpl(newLocalState);
    }
}
