/*
 * Describes one media device held natively: its ID, its name and whether it is the selected one.
 * Each getter forwards the constructor's handle and returns the native result as it is.
 */
package com.belrozo.videobox.confapp;

public class MediaDevice {
    private native String getDeviceIdImpl(long nativeHandle);
    private native String getDeviceNameImpl(long nativeHandle);
    private native boolean isSelectedDeviceImpl(long nativeHandle);

    private long mNativeHandle;

    public MediaDevice(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public String getDeviceId() {
        return getDeviceIdImpl(mNativeHandle);
    }

    public String getDeviceName() {
        return getDeviceNameImpl(mNativeHandle);
    }

    public boolean isSelectedDevice() {
        return isSelectedDeviceImpl(mNativeHandle);
    }
}
