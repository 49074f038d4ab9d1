/*
 * Wraps one native call item and reads its call options from the engine as a raw long, without
 * decoding them here.
 */
package com.belrozo.videobox.sip.server;

public class NosSIPCallItem {
    private native long getCallOptionsImpl(long nativeHandle);

    private long mNativeHandle;

    public NosSIPCallItem(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public long getCallOptions() {
        return getCallOptionsImpl(mNativeHandle);
    }
}
