/*
 * Exposes one chat message held on the native side: its content, its type, and the display names
 * and numeric IDs of its sender and receiver. The constructor keeps only the handle. Each getter
 * forwards it to the matching native method and returns what comes back, with no Java-side copy or
 * null check.
 */
package com.belrozo.videobox.confapp;

public class ConfChatMessage {
    private native String getContentImpl(long nativeHandle);
    private native int getMsgTypeImpl(long nativeHandle);
    private native String getReceiverDisplayNameImpl(long nativeHandle);
    private native long getReceiverIDImpl(long nativeHandle);
    private native String getSenderDisplayNameImpl(long nativeHandle);
    private native long getSenderIDImpl(long nativeHandle);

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

    public String getContent() {
        return getContentImpl(mNativeHandle);
    }

    public long getSenderID() {
        return getSenderIDImpl(mNativeHandle);
    }
}
