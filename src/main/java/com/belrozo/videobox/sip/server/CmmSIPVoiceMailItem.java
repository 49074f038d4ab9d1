package com.belrozo.videobox.sip.server;

/** One voicemail the engine holds: who left it (name and number) and when (seconds). */
public class CmmSIPVoiceMailItem {
    private native String getDisplayNameImpl(long nativeHandle);
    private native String getPhoneNumberImpl(long nativeHandle);
    private native long getCreateTimeImpl(long nativeHandle);

    /**
     * Assigned only by the constructor. Each getter reads the native item again, so values follow
     * the engine's copy.
     */
    private long mNativeHandle;

    public CmmSIPVoiceMailItem(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public String getDisplayName() {
        return getDisplayNameImpl(mNativeHandle);
    }

    public String getPhoneNumber() {
        return getPhoneNumberImpl(mNativeHandle);
    }

    public long getCreateTime() {
        return getCreateTimeImpl(mNativeHandle);
    }
}
