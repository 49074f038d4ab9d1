package com.belrozo.videobox.ptapp;

public class RoomDevice {
    private native int getDeviceTypeImpl(long nativeHandle);
    private native Object getE164numImpl(long nativeHandle);
    private native Object getEncryptImpl(long nativeHandle);
    private native Object getIpImpl(long nativeHandle);
    private native String getNameImpl(long nativeHandle);

    private long mNativeHandle;

    public RoomDevice(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public int getDeviceType() {
        return getDeviceTypeImpl(mNativeHandle);
    }

    public Object getE164num() {
        return getE164numImpl(mNativeHandle);
    }

    public Object getEncrypt() {
        return getEncryptImpl(mNativeHandle);
    }

    public Object getIp() {
        return getIpImpl(mNativeHandle);
    }

    public String getName() {
        return getNameImpl(mNativeHandle);
    }
}
