/*
 * A share content view that hands its painting, touch handling, lifecycle (start up, pause,
 * resume, stop, shut down) and permission results to native instance methods. Those methods
 * receive no handle, only this view. Only onTouchEvent adds logic in Java, choosing between the
 * native handler and the superclass handling. AnnoDrawingView and ZmNewAnnoDrawingView inherit
 * this routing unchanged.
 */
package com.belrozo.annotate;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import com.belrozo.videobox.share.ShareBaseContentView;
import com.belrozo.videobox.share.model.ShareContentViewType;

public class ZmBaseAnnoDrawingView extends ShareBaseContentView {
    private native void closeAnnotateViewImpl();
    private native void drawShareContentImpl(Canvas canvas);
    private native boolean handleRequestPermissionResultImpl(int requestCode, String permissions, int grantResults);
    private native boolean isAnnoDataChangedImpl();
    private native void onAnnotateShutDownImpl();
    private native void onAnnotateStartedUpImpl(boolean isShareBegin, long userId, ShareContentViewType type);
    private native void onAnnotateViewSizeChangedImpl();
    private native void onSharePausedImpl();
    private native boolean onTouchImpl(int action, float x, float y);
    private native void pauseImpl();
    private native void resumeImpl();
    private native void setBlendCanvasImpl(Canvas canvas);
    private native void setEditModelImpl(boolean editing);
    private native void setPipModeImpl(boolean visible);
    private native void stopImpl();
    private native void unregisterAnnotateListenerImpl();
    private native void updateWBPageNumImpl(int value, int value2, int value3, int value4);

    public ZmBaseAnnoDrawingView(Context context) {
        super(context);
    }

    public ZmBaseAnnoDrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** In edit mode the engine takes each touch as a point of the stroke drawn with its current tool. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getActionMasked drops the pointer index, and getX and getY read only the first pointer,
        // so multi-touch reaches native code as a single point. If the native handler returns
        // true, the || short-circuits and super.onTouchEvent is skipped. If it returns false, the
        // superclass handling runs instead.
        return onTouchImpl(event.getActionMasked(), event.getX(), event.getY()) || super.onTouchEvent(event);
    }

    public void closeAnnotateView() {
        closeAnnotateViewImpl();
    }

    public void drawShareContent(Canvas canvas) {
        drawShareContentImpl(canvas);
    }

    /**
     * Takes a single permission string and a single grant result, and returns the native boolean
     * unchanged.
     */
    public boolean handleRequestPermissionResult(int requestCode, String permissions, int grantResults) {
        return handleRequestPermissionResultImpl(requestCode, permissions, grantResults);
    }

    /**
     * Answered from native state on each call; nothing is cached in Java.
     */
    public boolean isAnnoDataChanged() {
        return isAnnoDataChangedImpl();
    }

    public void onAnnotateShutDown() {
        onAnnotateShutDownImpl();
    }

    public void onAnnotateStartedUp(boolean isShareBegin, long userId, ShareContentViewType type) {
        onAnnotateStartedUpImpl(isShareBegin, userId, type);
    }

    public void onAnnotateViewSizeChanged() {
        onAnnotateViewSizeChangedImpl();
    }

    public void onSharePaused() {
        onSharePausedImpl();
    }

    public void pause() {
        pauseImpl();
    }

    public void resume() {
        resumeImpl();
    }

    public void setBlendCanvas(Canvas canvas) {
        setBlendCanvasImpl(canvas);
    }

    public void setEditModel(boolean editing) {
        setEditModelImpl(editing);
    }

    public void setPipMode(boolean visible) {
        setPipModeImpl(visible);
    }

    public void stop() {
        stopImpl();
    }

    public void unregisterAnnotateListener() {
        unregisterAnnotateListenerImpl();
    }

    /**
     * The four ints are forwarded in this order, with no checks here.
     */
    public void updateWBPageNum(int value, int value2, int value3, int value4) {
        updateWBPageNumImpl(value, value2, value3, value4);
    }
}
