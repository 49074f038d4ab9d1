/*
 * Read-only wrapper over a native handle: each of its three getters passes the stored handle to a
 * native method and returns that method's answer unchanged.
 */
package com.belrozo.annotate;

public class AnnoNewPageInfo {
    private native long getPageIdImpl(long nativeHandle);
    private native int getWbPageStatusImpl(long nativeHandle);
    private native boolean isCreatePageImpl(long nativeHandle);

    private long mNativeHandle;

    public AnnoNewPageInfo(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public long getPageId() {
        return getPageIdImpl(mNativeHandle);
    }

    public int getWbPageStatus() {
        return getWbPageStatusImpl(mNativeHandle);
    }

    public boolean isCreatePage() {
        return isCreatePageImpl(mNativeHandle);
    }
}
