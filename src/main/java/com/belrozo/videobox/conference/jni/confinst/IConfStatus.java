package com.belrozo.videobox.conference.jni.confinst;

public class IConfStatus {
    private native boolean isAvatarAllowedImpl(long nativeHandle);
    private native boolean isMyselfImpl(long nativeHandle, long id);
    private native boolean isRecordDisabledByInfoBarrierImpl(long nativeHandle);
    private native boolean isShareDisabledByInfoBarrierImpl(long nativeHandle);

    private long mNativeHandle;

    public IConfStatus(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public boolean isAvatarAllowed() {
        return isAvatarAllowedImpl(mNativeHandle);
    }

    public boolean isMyself(long id) {
        return isMyselfImpl(mNativeHandle, id);
    }

    public boolean isRecordDisabledByInfoBarrier() {
        return isRecordDisabledByInfoBarrierImpl(mNativeHandle);
    }

    public boolean isShareDisabledByInfoBarrier() {
        return isShareDisabledByInfoBarrierImpl(mNativeHandle);
    }
}
