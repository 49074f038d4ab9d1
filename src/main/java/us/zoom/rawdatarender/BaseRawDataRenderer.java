/*
 * Wraps one EglRender, made with the tag, and follows a SurfaceView's surface: created attaches
 * it, changed resizes the view and destroyed detaches it. init hands the EGL context to the
 * render. start and stop set a flag that drawI420YUV checks before every frame. release clears the
 * flag and then releases the render.
 */
package us.zoom.rawdatarender;

import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.nio.ByteBuffer;

import h8.EglContextFactory;
import h8.RenderDrawerFactory;
import us.zoom.core.helper.ZMLog;

/**
 * Draws raw video frames on a SurfaceView through its EglRender: it follows the view's surface,
 * and between start and stop it draws the frames it is given.
 */
public class BaseRawDataRenderer implements SurfaceHolder.Callback {
    private final String tag;
    private final EglRender eglRender;
    private int bufferType = -1;
    /**
     * volatile, so a start or stop made on one thread is seen by the thread that calls
     * drawI420YUV.
     */
    private volatile boolean started;

    public BaseRawDataRenderer(String tag) {
        this.tag = tag;
        eglRender = new EglRender(tag);
    }

    /** Follows the view's surface; the view's own callback hears of it too. */
    public void setRenderView(SurfaceView view, SurfaceHolder.Callback callback) {
        // Both callbacks go on the same holder; the view must not be null.
        view.getHolder().addCallback(this);
        view.getHolder().addCallback(callback);
    }

    public void init(EglContextFactory.EglContext eglContext) {
        // Passes null for the config attributes and the drawer, leaving their choice to EglRender.
        init(eglContext, null, null);
    }

    public void init(EglContextFactory.EglContext eglContext, int[] configAttributes, RenderDrawerFactory.Drawer drawer) {
        ZMLog.d(tag, "init");
        eglRender.init(eglContext, configAttributes, drawer);
    }

    public EglRender getEglRender() {
        return eglRender;
    }

    public long getEGLContextHandle() {
        return eglRender.getContextHandle();
    }

    /** -1 until a type is set. */
    public int getBufferType() {
        return bufferType;
    }

    public void setBufferType(RawDataBufferType type) {
        // Stored as the ordinal: BYTE_BUFFER gives 0 and TEXTURE gives 1; a null type throws
        // NullPointerException.
        bufferType = type.ordinal();
    }

    public boolean start() {
        started = true;
        // Only sets the flag and always reports success.
        return true;
    }

    public void stop() {
        started = false;
    }

    public void clearImage() {
        // Clears to opaque black: red, green and blue 0, alpha 1.
        clearImage(0f, 0f, 0f, 1f);
    }

    public void clearImage(float red, float green, float blue, float alpha) {
        eglRender.clear(red, green, blue, alpha);
    }

    /** Frames that arrive while stopped are dropped. */
    public void drawI420YUV(ByteBuffer yBuffer, ByteBuffer uBuffer, ByteBuffer vBuffer, int width, int height, int rotation, long timestamp) {
        // Frames of zero or negative width or height are dropped too; the timestamp is never used.
        if (started && width > 0 && height > 0) {
            eglRender.drawI420(yBuffer, uBuffer, vBuffer, width, height, rotation);
        }
    }

    public void release() {
        ZMLog.d(tag, "release");
        // The flag is cleared before the render is released, so frames that arrive during release
        // are dropped.
        started = false;
        eglRender.release();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        eglRender.attachSurface(holder.getSurface());
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        eglRender.setViewSize(width, height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        eglRender.detachSurface();
    }
}
