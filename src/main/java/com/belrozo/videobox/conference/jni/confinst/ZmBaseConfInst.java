package com.belrozo.videobox.conference.jni.confinst;

public class ZmBaseConfInst {
    private native void releaseConfResourceImpl(long nativeHandle);

    private long mNativeHandle;

    public ZmBaseConfInst(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public void releaseConfResource() {
        releaseConfResourceImpl(mNativeHandle);
    }
}
