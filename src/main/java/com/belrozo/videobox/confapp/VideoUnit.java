package com.belrozo.videobox.confapp;

public class VideoUnit {
    private native long getRendererInfoImpl(long nativeHandle);
    private native long getUserImpl(long nativeHandle);
    private native void onUserVideoStatusImpl(long nativeHandle);
    private native void restartUnitImpl(long nativeHandle);
    private native void updateAvatarImpl(long nativeHandle);

    private long mNativeHandle;

    public VideoUnit(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public long getRendererInfo() {
        return getRendererInfoImpl(mNativeHandle);
    }

    public long getUser() {
        return getUserImpl(mNativeHandle);
    }

    public void onUserVideoStatus() {
        onUserVideoStatusImpl(mNativeHandle);
    }

    public void restartUnit() {
        restartUnitImpl(mNativeHandle);
    }

    public void updateAvatar() {
        updateAvatarImpl(mNativeHandle);
    }
}
