package com.belrozo.videobox.confapp;

import com.belrozo.nydus.VideoSize;
import com.belrozo.videobox.conference.jni.annotation.AnnotationSession;

public class ShareSessionMgr {
    private native Object destroyRendererImpl(long nativeHandle, int value);
    private native void destroyRendererInfoImpl(long nativeHandle, int value);
    private native long getAnnotationSessionImpl(long nativeHandle);
    private native int getConfinstTypeImpl(long nativeHandle);
    private native VideoSize getShareDataResolutionImpl(long nativeHandle, long userId);
    private native int getVisibleShareStatusImpl(long nativeHandle);
    private native boolean prepareRendererImpl(long nativeHandle, int value);

    private long mNativeHandle;

    public ShareSessionMgr(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public Object destroyRenderer(int value) {
        return destroyRendererImpl(mNativeHandle, value);
    }

    public void destroyRendererInfo(int value) {
        destroyRendererInfoImpl(mNativeHandle, value);
    }

    public AnnotationSession getAnnotationSession() {
        long handle = getAnnotationSessionImpl(mNativeHandle);
        return handle == 0 ? null : new AnnotationSession(handle);
    }

    public int getConfinstType() {
        return getConfinstTypeImpl(mNativeHandle);
    }

    public VideoSize getShareDataResolution(long userId) {
        return getShareDataResolutionImpl(mNativeHandle, userId);
    }

    public int getVisibleShareStatus() {
        return getVisibleShareStatusImpl(mNativeHandle);
    }

    public boolean prepareRenderer(int value) {
        return prepareRendererImpl(mNativeHandle, value);
    }
}
