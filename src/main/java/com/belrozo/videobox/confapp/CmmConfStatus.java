package com.belrozo.videobox.confapp;

public class CmmConfStatus {
    private native long getMeetingArchiveOptionsImpl(long nativeHandle);
    private native boolean isAvatarAllowedImpl(long nativeHandle);
    private native boolean isMyselfImpl(long nativeHandle, long nodeId);
    private native boolean isSameUserImpl(long nativeHandle, int value);

    private long mNativeHandle;

    public CmmConfStatus(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public long getMeetingArchiveOptions() {
        return getMeetingArchiveOptionsImpl(mNativeHandle);
    }

    public boolean isAvatarAllowed() {
        return isAvatarAllowedImpl(mNativeHandle);
    }

    public boolean isMyself(long nodeId) {
        return isMyselfImpl(mNativeHandle, nodeId);
    }

    public boolean isSameUser(int value) {
        return isSameUserImpl(mNativeHandle, value);
    }
}
