package com.belrozo.videobox.conference.jni.confinst;

public class IConfContext {
    private native int getDisableRecvVideoReasonImpl(long nativeHandle);
    private native int getDisableSendVideoReasonImpl(long nativeHandle);
    private native boolean isAnnoationOffImpl(long nativeHandle);
    private native boolean isDirectShareClientImpl(long nativeHandle);
    private native boolean isVideoOnImpl(long nativeHandle);

    private long mNativeHandle;

    public IConfContext(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public int getDisableRecvVideoReason() {
        return getDisableRecvVideoReasonImpl(mNativeHandle);
    }

    public int getDisableSendVideoReason() {
        return getDisableSendVideoReasonImpl(mNativeHandle);
    }

    public boolean isAnnoationOff() {
        return isAnnoationOffImpl(mNativeHandle);
    }

    public boolean isDirectShareClient() {
        return isDirectShareClientImpl(mNativeHandle);
    }

    public boolean isVideoOn() {
        return isVideoOnImpl(mNativeHandle);
    }
}
