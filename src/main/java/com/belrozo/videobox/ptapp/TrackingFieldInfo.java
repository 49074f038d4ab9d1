package com.belrozo.videobox.ptapp;

public class TrackingFieldInfo {
    private native String getTrackingFieldImpl(long nativeHandle);
    private native String getTrackingMtValueImpl(long nativeHandle);
    private native String getTrackingValueImpl(long nativeHandle);
    private native boolean isRequiredImpl(long nativeHandle);

    private long mNativeHandle;

    public TrackingFieldInfo(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public String getTrackingField() {
        return getTrackingFieldImpl(mNativeHandle);
    }

    public String getTrackingMtValue() {
        return getTrackingMtValueImpl(mNativeHandle);
    }

    public String getTrackingValue() {
        return getTrackingValueImpl(mNativeHandle);
    }

    public boolean isRequired() {
        return isRequiredImpl(mNativeHandle);
    }
}
