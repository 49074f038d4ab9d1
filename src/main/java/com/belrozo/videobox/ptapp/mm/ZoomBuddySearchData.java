package com.belrozo.videobox.ptapp.mm;

public class ZoomBuddySearchData {
    private native long getBuddyAtImpl(long nativeHandle, int i);
    private native int getBuddyCountImpl(long nativeHandle);

    private long mNativeHandle;

    public ZoomBuddySearchData(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public ZoomBuddy getBuddyAt(int i) {
        long handle = getBuddyAtImpl(mNativeHandle, i);
        return handle == 0 ? null : new ZoomBuddy(handle);
    }

    public int getBuddyCount() {
        return getBuddyCountImpl(mNativeHandle);
    }
}
