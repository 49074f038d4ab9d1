/*
 * Wraps a native view-manager handle, either given directly or produced by createImpl from an
 * input view and a content view. It forwards drawing, size queries, start and stop notifications
 * and edit-mode flags with that handle.
 */
package com.belrozo.annotate;

import android.graphics.Canvas;

public class AnnoViewMgr {
    private native void drawShareContentImpl(long nativeHandle, Canvas canvas);
    private native int getHeightImpl(long nativeHandle);
    private native int getWidthImpl(long nativeHandle);
    private native void onAnnoStartImpl(long nativeHandle, Object object);
    private native void onAnnoStopImpl(long nativeHandle);
    private native void setEditModelImpl(long nativeHandle, boolean enable, boolean enable2);

    private static native long createImpl(AnnoInputView inputView, AnnoContentView contentView);

    private long mNativeHandle;

    public AnnoViewMgr(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    /** A view manager made by the engine that takes input from inputView and draws into contentView. */
    public AnnoViewMgr(AnnoInputView inputView, AnnoContentView contentView) {
        mNativeHandle = createImpl(inputView, contentView);
    }

    /**
     * The canvas is passed through for native code to draw on; nothing is drawn in Java.
     */
    public void drawShareContent(Canvas canvas) {
        drawShareContentImpl(mNativeHandle, canvas);
    }

    public int getHeight() {
        return getHeightImpl(mNativeHandle);
    }

    public int getWidth() {
        return getWidthImpl(mNativeHandle);
    }

    /**
     * The argument is an untyped Object and reaches native code as it is.
     */
    public void onAnnoStart(Object object) {
        onAnnoStartImpl(mNativeHandle, object);
    }

    public void onAnnoStop() {
        onAnnoStopImpl(mNativeHandle);
    }

    /**
     * Both flags pass through unchanged and in this order.
     */
    public void setEditModel(boolean enable, boolean enable2) {
        setEditModelImpl(mNativeHandle, enable, enable2);
    }
}
