/*
 * A SurfaceView that forwards drawing and lifecycle calls to one BaseRawDataRenderer it owns,
 * passing itself twice to that renderer's setRenderView at construction. Callers store an EGL
 * context, and optionally config attributes and a drawer, through an init overload. They then call
 * initRender, which hands these to the renderer, and startRender and stopRender control drawing.
 * Layout changes feed the view's width-to-height ratio to the renderer's EGL render, as do the
 * mirror and aspect mode setters. The SurfaceHolder callbacks do nothing here.
 */
package us.zoom.rawdatarender;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import h8.RenderDrawerFactory;
import h8.EglContextFactory;

import java.nio.ByteBuffer;

import us.zoom.proguard.ThreadUtils;
import us.zoom.proguard.ConfDisclaimerMgr;

public class ZoomSurfaceViewRender extends SurfaceView implements IVideoRawDataEvent, SurfaceHolder.Callback {

    private static final String TAG = "ZoomSurfaceViewRender";
    public static final int VideoAspect_Full_Filled = 0;
    public static final int VideoAspect_PanAndScan = 1;
    /**
     * Created with the class tag and bound to this view in both constructors, so every delegating
     * call below reaches the same instance.
     */
    private BaseRawDataRenderer mRender = new BaseRawDataRenderer(TAG);
    private EglContextFactory.EglContext mEglContext;
    /**
     * Stays null unless the three-argument init is called; initRender checks this field and
     * mDrawer together.
     */
    private int[] mConfigAttributes;
    private RenderDrawerFactory.Drawer mDrawer;

    public ZoomSurfaceViewRender(Context context) {
        super(context);
        mRender.setRenderView(this, this);
    }

    public ZoomSurfaceViewRender(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mRender.setRenderView(this, this);
    }

    @Override
    public void clearImage() {
        mRender.clearImage();
    }

    @Override
    public void clearImage(float red, float green, float blue, float alpha) {
        mRender.clearImage(red, green, blue, alpha);
    }

    @Override
    public void drawI420YUV(ByteBuffer yBuffer, ByteBuffer uBuffer, ByteBuffer vBuffer, int width, int height, int rotation, long timestamp) {
        mRender.drawI420YUV(yBuffer, uBuffer, vBuffer, width, height, rotation, timestamp);
    }

    /**
     * The renderer reports -1 when no type has been set through setBufferType; in that case this
     * method throws instead of returning -1.
     */
    public int getBufferType() {
        int bufferType = mRender.getBufferType();
        if (bufferType != -1) {
            return bufferType;
        }
        throw new IllegalArgumentException("Buffer type is not set");
    }

    public long getEGLContextHandle() {
        return mRender.getEGLContextHandle();
    }

    public void init(EglContextFactory.EglContext eglContext) {
        this.mEglContext = eglContext;
    }

    public void init(EglContextFactory.EglContext eglContext, int[] configAttributes, RenderDrawerFactory.Drawer drawer) {
        this.mEglContext = eglContext;
        this.mConfigAttributes = configAttributes;
        this.mDrawer = drawer;
    }

    @Override
    public boolean initRender() {
        // Uses the three-argument renderer init only when both the config attributes and the
        // drawer were stored; otherwise it passes just the context, which is null if no init
        // overload ran first. Both paths return true.
        int[] configAttributes = this.mConfigAttributes;
        if (configAttributes != null && this.mDrawer != null) {
            mRender.init(this.mEglContext, configAttributes, this.mDrawer);
            return true;
        }
        mRender.init(this.mEglContext);
        return true;
    }

    @Override // android.view.View
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Hands this view's context to the shared ConfDisclaimerMgr instance on each attach.
        ConfDisclaimerMgr.getInstance().setContext(getContext());
    }

    @Override // android.view.View
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Width over height as a float: a 1280 by 720 layout gives 1280/720 ≈ 1.78. A zero height
        // gives Infinity, or NaN when the width is also zero, since float division does not throw.
        ThreadUtils.assertMainThread();
        setLayoutAspectRatio(((right - left) * 1.0f) / ((bottom - top) * 1.0f));
    }

    @Override
    public void release() {
        mRender.release();
    }

    public void setBufferType(RawDataBufferType rawDataBufferType) {
        mRender.setBufferType(rawDataBufferType);
    }

    protected void setLayoutAspectRatio(float ratio) {
        mRender.getEglRender().setLayoutRatio(ratio);
    }

    public void setMirror(boolean mirror) {
        mRender.getEglRender().setMirror(mirror);
    }

    public void setVideoAspectModel(int aspectModel) {
        mRender.getEglRender().setAspectMode(aspectModel);
    }

    @Override // android.view.SurfaceHolder.Callback
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override // android.view.SurfaceHolder.Callback
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
    }

    @Override // android.view.SurfaceHolder.Callback
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    }

    @Override // us.zoom.rawdatarender.IVideoRawDataEvent
    public boolean startRender() {
        return mRender.start();
    }

    @Override // us.zoom.rawdatarender.IVideoRawDataEvent
    public void stopRender() {
        mRender.stop();
    }
}
