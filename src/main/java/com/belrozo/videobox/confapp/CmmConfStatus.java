package com.belrozo.videobox.confapp;

public class CmmConfStatus {
    private native long getMeetingArchiveOptionsImpl(long nativeHandle);
    private native boolean isAvatarAllowedImpl(long nativeHandle);
    private native boolean isMyselfImpl(long nativeHandle, long nodeId);
    private native boolean isSameUserImpl(long nativeHandle, int value, long myUserId, int value2, Long longValue);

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

    public boolean isSameUser(int value, long myUserId, int value2, Long longValue) {
        return isSameUserImpl(mNativeHandle, value, myUserId, value2, longValue);
    }
}
