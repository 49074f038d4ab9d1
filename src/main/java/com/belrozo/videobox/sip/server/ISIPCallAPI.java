/*
 * Gives access to a call's control API. getCallControlAPI wraps the handle the engine returns, and
 * treats a zero handle as "no API" by returning null.
 */
package com.belrozo.videobox.sip.server;

public class ISIPCallAPI {
    private native long getCallControlAPIImpl(long nativeHandle);

    private long mNativeHandle;

    public ISIPCallAPI(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public ISIPCallControlAPI getCallControlAPI() {
        long handle = getCallControlAPIImpl(mNativeHandle);
        return handle == 0 ? null : new ISIPCallControlAPI(handle);
    }
}
