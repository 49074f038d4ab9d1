/*
 * Ties one native renderer to a screen rectangle: the lifecycle, size, background, scene,
 * visibility, user-clearing and touch calls all forward the renderer value given to the
 * constructor. The Java object also keeps its own rectangle, user ID, paused flag and unit name,
 * and its getters read these without going to native code. updateUnitInfo is the one method that
 * changes both sides at once, which keeps the rectangle getters in step with what native code was
 * last told.
 */
package com.belrozo.videobox.confapp;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import us.zoom.proguard.AbsVideoScene;
import us.zoom.proguard.RenderRect;
import us.zoom.proguard.RenderUnit;
import us.zoom.proguard.RendererUnitHandle;

public class GLImage implements RendererUnitHandle, RenderUnit {
    private native void clearRendererImpl(long rendererInfo);
    private native void clearUserImpl(long rendererInfo);
    private native void onCreateImpl(long rendererInfo);
    private native void onDestroyImpl(long rendererInfo);
    private native void onGLViewSizeChangedImpl(long rendererInfo, int width, int height);
    private native void onIdleImpl(long rendererInfo);
    private native boolean onTouchEventImpl(long rendererInfo, MotionEvent event);
    private native void setBackgroundImpl(long rendererInfo, Bitmap bitmap);
    private native void setBgFitScreenImpl(long rendererInfo, boolean enable);
    private native void setKeepOriBgRatioImpl(long rendererInfo, boolean enable);
    private native void setVideoSceneImpl(long rendererInfo, AbsVideoScene absVideoScene);
    private native void setVisibleImpl(long rendererInfo, boolean enable);

    private native void updateUnitInfoImpl(long rendererInfo, RenderRect renderRect);

    private final long mRendererInfo;
    private final int mConfInstType;
    /**
     * This field must be non-null before any edge or size getter runs, since those getters
     * dereference it directly.
     */
    private RenderRect mRenderRect;
    private long mUserId;
    private boolean mPaused;
    private String mUnitName;

    public GLImage(long rendererInfo, int confInstType, RenderRect renderRect) {
        mRendererInfo = rendererInfo;
        mConfInstType = confInstType;
        mRenderRect = renderRect;
    }

    public long getRendererInfo() {
        return mRendererInfo;
    }

    public String getUnitName() {
        return mUnitName;
    }

    public void setUnitName(String unitName) {
        mUnitName = unitName;
    }

    public int getLeft() {
        return mRenderRect.left;
    }

    public int getTop() {
        return mRenderRect.top;
    }

    public int getWidth() {
        return mRenderRect.width;
    }

    public int getHeight() {
        return mRenderRect.height;
    }

    /**
     * Right and bottom are derived as origin plus extent; for example, with left 10 and width 200,
     * getRight returns 210.
     */
    public int getRight() {
        return mRenderRect.left + mRenderRect.width;
    }

    public int getBottom() {
        return mRenderRect.top + mRenderRect.height;
    }

    public long getUserId() {
        return mUserId;
    }

    /**
     * This only records the ID in Java and does not tell native code. clearUser below does not
     * reset this field.
     */
    public void setUser(long userId) {
        mUserId = userId;
    }

    public boolean isPaused() {
        return mPaused;
    }

    /**
     * pause and resume only flip the Java flag that isPaused reads; neither one calls into native
     * code.
     */
    public void pause() {
        mPaused = true;
    }

    public void resume() {
        mPaused = false;
    }

    /**
     * The Java copy is replaced before the native call, so the getters reflect the new rectangle
     * straight away. The caller's object is stored by reference rather than copied, so any later
     * changes the caller makes to it also show up in the getters.
     */
    public void updateUnitInfo(RenderRect renderRect) {
        mRenderRect = renderRect;
        updateUnitInfoImpl(mRendererInfo, renderRect);
    }

    public void clearRenderer() {
        clearRendererImpl(mRendererInfo);
    }

    public void clearUser() {
        clearUserImpl(mRendererInfo);
    }

    public void onCreate() {
        onCreateImpl(mRendererInfo);
    }

    public void onDestroy() {
        onDestroyImpl(mRendererInfo);
    }

    public void onGLViewSizeChanged(int width, int height) {
        onGLViewSizeChangedImpl(mRendererInfo, width, height);
    }

    public void onIdle() {
        onIdleImpl(mRendererInfo);
    }

    public boolean onTouchEvent(MotionEvent event) {
        return onTouchEventImpl(mRendererInfo, event);
    }

    public void setBackground(Bitmap bitmap) {
        setBackgroundImpl(mRendererInfo, bitmap);
    }

    public void setBgFitScreen(boolean enable) {
        setBgFitScreenImpl(mRendererInfo, enable);
    }

    public void setKeepOriBgRatio(boolean enable) {
        setKeepOriBgRatioImpl(mRendererInfo, enable);
    }

    public void setVideoScene(AbsVideoScene absVideoScene) {
        setVideoSceneImpl(mRendererInfo, absVideoScene);
    }

    public void setVisible(boolean enable) {
        setVisibleImpl(mRendererInfo, enable);
    }
}
