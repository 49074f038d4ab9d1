/*
 * Wraps a native line-call handle and exposes only its call options, read live through the native
 * b method.
 */
package com.belrozo.videobox.sip.server;

public class CmmSIPLineCallItem {
    private native long bImpl(long nativeHandle);

    private long mNativeHandle;

    public CmmSIPLineCallItem(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public long getCallOptions() {
        return bImpl(mNativeHandle);
    }
}
