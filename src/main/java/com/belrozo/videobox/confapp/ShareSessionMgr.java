package com.belrozo.videobox.confapp;

import com.belrozo.nydus.VideoSize;
import com.belrozo.videobox.conference.jni.annotation.AnnotationSession;

public class ShareSessionMgr {
    private native long createRendererInfoImpl(long nativeHandle, int confInstType, boolean enable, boolean enable2, int uniqueId, int viewWidth, int viewHeight, int left, int top, int width, int height, int value);
    private native void destroyRendererImpl(long nativeHandle, int confInstType, long renderInfo);
    private native void destroyRendererInfoImpl(long nativeHandle, int confInstType, long renderInfo);
    private native long getAnnotationSessionImpl(long nativeHandle);
    private native int getConfinstTypeImpl(long nativeHandle);
    private native VideoSize getShareDataResolutionImpl(long nativeHandle, long userId);
    private native int getVisibleShareStatusImpl(long nativeHandle);
    private native boolean prepareRendererImpl(long nativeHandle, int confInstType, long renderInfo);

    private long mNativeHandle;

    public ShareSessionMgr(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public long createRendererInfo(int confInstType, boolean enable, boolean enable2, int uniqueId, int viewWidth, int viewHeight, int left, int top, int width, int height, int value) {
        return createRendererInfoImpl(mNativeHandle, confInstType, enable, enable2, uniqueId, viewWidth, viewHeight, left, top, width, height, value);
    }

    public void destroyRenderer(int confInstType, long renderInfo) {
        destroyRendererImpl(mNativeHandle, confInstType, renderInfo);
    }

    public void destroyRendererInfo(int confInstType, long renderInfo) {
        destroyRendererInfoImpl(mNativeHandle, confInstType, renderInfo);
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

    public boolean prepareRenderer(int confInstType, long renderInfo) {
        return prepareRendererImpl(mNativeHandle, confInstType, renderInfo);
    }
}
