package com.belrozo.videobox.conference.jni;

import com.belrozo.videobox.confapp.CmmUser;

public class CmmMasterUserList {
    private native long getHostUserImpl(long nativeHandle);
    private native String getLeftUserByIdImpl(long nativeHandle, long userId);
    private native long getUserAtImpl(long nativeHandle, int value);
    private native long getUserByGuidImpl(long nativeHandle, String userId);
    private native int getUserCountImpl(long nativeHandle);

    private long mNativeHandle;

    public CmmMasterUserList(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public CmmUser getHostUser() {
        long handle = getHostUserImpl(mNativeHandle);
        return handle == 0 ? null : new CmmUser(handle);
    }

    public String getLeftUserById(long userId) {
        return getLeftUserByIdImpl(mNativeHandle, userId);
    }

    public CmmUser getUserAt(int value) {
        long handle = getUserAtImpl(mNativeHandle, value);
        return handle == 0 ? null : new CmmUser(handle);
    }

    public CmmUser getUserByGuid(String userId) {
        long handle = getUserByGuidImpl(mNativeHandle, userId);
        return handle == 0 ? null : new CmmUser(handle);
    }

    public int getUserCount() {
        return getUserCountImpl(mNativeHandle);
    }
}
