/*
 * Wraps a native handle and reads an item's name and selected flag from native code on each call,
 * caching nothing.
 */
package com.belrozo.videobox.ptapp.dataitem;

public class NormalListItem {
    private native String getNameImpl(long nativeHandle);
    private native boolean isSelectImpl(long nativeHandle);

    /**
     * Only the constructor assigns it.
     */
    private long mNativeHandle;

    public NormalListItem(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public String getName() {
        return getNameImpl(mNativeHandle);
    }

    public boolean isSelect() {
        return isSelectImpl(mNativeHandle);
    }
}
