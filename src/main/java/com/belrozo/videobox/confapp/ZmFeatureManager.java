package com.belrozo.videobox.confapp;

public class ZmFeatureManager {
    private native int getBOStateImpl(long nativeHandle);
    private native int getLocalStateImpl(long nativeHandle);
    private native boolean isInNewBOMeetingImpl(long nativeHandle);
    private native void nativeInitImpl(long nativeHandle);
    private native Object setBOStateImpl(long nativeHandle, int newStatus);
    private native void setLocalStateImpl(long nativeHandle, int newLocalState);

    private long mNativeHandle;

    public ZmFeatureManager(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public int getBOState() {
        return getBOStateImpl(mNativeHandle);
    }

    public int getLocalState() {
        return getLocalStateImpl(mNativeHandle);
    }

    public boolean isInNewBOMeeting() {
        return isInNewBOMeetingImpl(mNativeHandle);
    }

    public void nativeInit() {
        nativeInitImpl(mNativeHandle);
    }

    public Object setBOState(int newStatus) {
        return setBOStateImpl(mNativeHandle, newStatus);
    }

    public void setLocalState(int newLocalState) {
        setLocalStateImpl(mNativeHandle, newLocalState);
    }
}
