package com.belrozo.videobox.confapp;

public class ConfChatMessage {
    private native int getMsgTypeImpl(long nativeHandle);
    private native String getReceiverDisplayNameImpl(long nativeHandle);
    private native long getReceiverIDImpl(long nativeHandle);
    private native String getSenderDisplayNameImpl(long nativeHandle);

    private long mNativeHandle;

    public ConfChatMessage(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public int getMsgType() {
        return getMsgTypeImpl(mNativeHandle);
    }

    public String getReceiverDisplayName() {
        return getReceiverDisplayNameImpl(mNativeHandle);
    }

    public long getReceiverID() {
        return getReceiverIDImpl(mNativeHandle);
    }

    public String getSenderDisplayName() {
        return getSenderDisplayNameImpl(mNativeHandle);
    }
}
