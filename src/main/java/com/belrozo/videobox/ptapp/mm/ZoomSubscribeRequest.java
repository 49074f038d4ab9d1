/*
 * Reads a subscribe request's ID string and index from a native object whose handle is fixed at
 * construction; both getters only forward that handle.
 */
package com.belrozo.videobox.ptapp.mm;

public class ZoomSubscribeRequest {
    private native String getRequestIDImpl(long nativeHandle);
    private native int getRequestIndexImpl(long nativeHandle);

    private long mNativeHandle;

    public ZoomSubscribeRequest(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public String getRequestID() {
        return getRequestIDImpl(mNativeHandle);
    }

    public int getRequestIndex() {
        return getRequestIndexImpl(mNativeHandle);
    }
}
