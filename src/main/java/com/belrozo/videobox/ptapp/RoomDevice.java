package com.belrozo.videobox.ptapp;

public class RoomDevice {
    private native int getDeviceTypeImpl(long nativeHandle);
    private native String getE164numImpl(long nativeHandle);
    private native int getEncryptImpl(long nativeHandle);
    private native String getIpImpl(long nativeHandle);
    private native String getNameImpl(long nativeHandle);

    private long mNativeHandle;

    public RoomDevice(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public int getDeviceType() {
        return getDeviceTypeImpl(mNativeHandle);
    }

    public String getE164num() {
        return getE164numImpl(mNativeHandle);
    }

    public int getEncrypt() {
        return getEncryptImpl(mNativeHandle);
    }

    public String getIp() {
        return getIpImpl(mNativeHandle);
    }

    public String getName() {
        return getNameImpl(mNativeHandle);
    }
}
