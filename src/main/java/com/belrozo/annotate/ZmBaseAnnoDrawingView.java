package com.belrozo.annotate;

import android.graphics.Canvas;
import com.belrozo.videobox.share.model.ShareContentViewType;

public class ZmBaseAnnoDrawingView {
    private native void closeAnnotateViewImpl(long nativeHandle);
    private native void drawShareContentImpl(long nativeHandle, Canvas canvas);
    private native Object findViewByIdImpl(long nativeHandle, int annotatePanel);
    private native boolean handleRequestPermissionResultImpl(long nativeHandle, int requestCode, String permissions, int grantResults);
    private native boolean isAnnoDataChangedImpl(long nativeHandle);
    private native void onAnnotateShutDownImpl(long nativeHandle);
    private native void onAnnotateStartedUpImpl(long nativeHandle, boolean isShareBegin, long userId, ShareContentViewType type);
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
    private native void updateWBPageNumImpl(long nativeHandle, int value, int value2, int value3, int value4);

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

    public Object findViewById(int annotatePanel) {
        return findViewByIdImpl(mNativeHandle, annotatePanel);
    }

    public boolean handleRequestPermissionResult(int requestCode, String permissions, int grantResults) {
        return handleRequestPermissionResultImpl(mNativeHandle, requestCode, permissions, grantResults);
    }

    public boolean isAnnoDataChanged() {
        return isAnnoDataChangedImpl(mNativeHandle);
    }

    public void onAnnotateShutDown() {
        onAnnotateShutDownImpl(mNativeHandle);
    }

    public void onAnnotateStartedUp(boolean isShareBegin, long userId, ShareContentViewType type) {
        onAnnotateStartedUpImpl(mNativeHandle, isShareBegin, userId, type);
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

    public void updateWBPageNum(int value, int value2, int value3, int value4) {
        updateWBPageNumImpl(mNativeHandle, value, value2, value3, value4);
    }
}
