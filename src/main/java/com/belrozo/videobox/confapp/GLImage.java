package com.belrozo.videobox.confapp;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import us.zoom.proguard.AbsVideoScene;
import us.zoom.proguard.RenderRect;

public class GLImage {
    private native int getHeightImpl(long nativeHandle);
    private native long getRendererInfoImpl(long nativeHandle);
    private native int getWidthImpl(long nativeHandle);
    private native void onCreateImpl(long nativeHandle);
    private native void onDestroyImpl(long nativeHandle);
    private native boolean onTouchEventImpl(long nativeHandle, MotionEvent event);
    private native void setBackgroundImpl(long nativeHandle, Bitmap bitmap);
    private native void setBgFitScreenImpl(long nativeHandle, boolean enable);
    private native void setKeepOriBgRatioImpl(long nativeHandle, boolean enable);
    private native void setUnitNameImpl(long nativeHandle, String text);
    private native void setVideoSceneImpl(long nativeHandle, AbsVideoScene absVideoScene);
    private native void setVisibleImpl(long nativeHandle, boolean enable);
    private native void updateUnitInfoImpl(long nativeHandle, RenderRect renderRect);

    private long mNativeHandle;

    public GLImage(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public int getHeight() {
        return getHeightImpl(mNativeHandle);
    }

    public long getRendererInfo() {
        return getRendererInfoImpl(mNativeHandle);
    }

    public int getWidth() {
        return getWidthImpl(mNativeHandle);
    }

    public void onCreate() {
        onCreateImpl(mNativeHandle);
    }

    public void onDestroy() {
        onDestroyImpl(mNativeHandle);
    }

    public boolean onTouchEvent(MotionEvent event) {
        return onTouchEventImpl(mNativeHandle, event);
    }

    public void setBackground(Bitmap bitmap) {
        setBackgroundImpl(mNativeHandle, bitmap);
    }

    public void setBgFitScreen(boolean enable) {
        setBgFitScreenImpl(mNativeHandle, enable);
    }

    public void setKeepOriBgRatio(boolean enable) {
        setKeepOriBgRatioImpl(mNativeHandle, enable);
    }

    public void setUnitName(String text) {
        setUnitNameImpl(mNativeHandle, text);
    }

    public void setVideoScene(AbsVideoScene absVideoScene) {
        setVideoSceneImpl(mNativeHandle, absVideoScene);
    }

    public void setVisible(boolean enable) {
        setVisibleImpl(mNativeHandle, enable);
    }

    public void updateUnitInfo(RenderRect renderRect) {
        updateUnitInfoImpl(mNativeHandle, renderRect);
    }
}
