package com.belrozo.annotate;

import android.graphics.Canvas;

public class ZmBaseAnnoDrawingView {
    private native void closeAnnotateViewImpl(long nativeHandle);
    private native void drawShareContentImpl(long nativeHandle, Canvas canvas);
    private native Object handleRequestPermissionResultImpl(long nativeHandle, int value);
    private native boolean isAnnoDataChangedImpl(long nativeHandle);
    private native void onAnnotateShutDownImpl(long nativeHandle);
    private native void onAnnotateStartedUpImpl(long nativeHandle, boolean enable);
    private native void onAnnotateViewSizeChangedImpl(long nativeHandle);
    private native void onSharePausedImpl(long nativeHandle);
    private native void pauseImpl(long nativeHandle);
    private native void resumeImpl(long nativeHandle);
    private native void setBlendCanvasImpl(long nativeHandle, Canvas canvas);
    private native void setEditModelImpl(long nativeHandle, boolean editing);
    private native void setPipModeImpl(long nativeHandle, boolean visible);
    private native void setVisibilityImpl(long nativeHandle, int value);
    private native void stopImpl(long nativeHandle);
    private native void unregisterAnnotateListenerImpl(long nativeHandle);
    private native void updateWBPageNumImpl(long nativeHandle, int value);

    private long mNativeHandle;

    public ZmBaseAnnoDrawingView(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public void closeAnnotateView() {
        closeAnnotateViewImpl(mNativeHandle);
    }

    public void drawShareContent(Canvas canvas) {
        drawShareContentImpl(mNativeHandle, canvas);
    }

    public Object handleRequestPermissionResult(int value) {
        return handleRequestPermissionResultImpl(mNativeHandle, value);
    }

    public boolean isAnnoDataChanged() {
        return isAnnoDataChangedImpl(mNativeHandle);
    }

    public void onAnnotateShutDown() {
        onAnnotateShutDownImpl(mNativeHandle);
    }

    public void onAnnotateStartedUp(boolean enable) {
        onAnnotateStartedUpImpl(mNativeHandle, enable);
    }

    public void onAnnotateViewSizeChanged() {
        onAnnotateViewSizeChangedImpl(mNativeHandle);
    }

    public void onSharePaused() {
        onSharePausedImpl(mNativeHandle);
    }

    public void pause() {
        pauseImpl(mNativeHandle);
    }

    public void resume() {
        resumeImpl(mNativeHandle);
    }

    public void setBlendCanvas(Canvas canvas) {
        setBlendCanvasImpl(mNativeHandle, canvas);
    }

    public void setEditModel(boolean editing) {
        setEditModelImpl(mNativeHandle, editing);
    }

    public void setPipMode(boolean visible) {
        setPipModeImpl(mNativeHandle, visible);
    }

    public void setVisibility(int value) {
        setVisibilityImpl(mNativeHandle, value);
    }

    public void stop() {
        stopImpl(mNativeHandle);
    }

    public void unregisterAnnotateListener() {
        unregisterAnnotateListenerImpl(mNativeHandle);
    }

    public void updateWBPageNum(int value) {
        updateWBPageNumImpl(mNativeHandle, value);
    }
}
