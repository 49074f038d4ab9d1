/*
 * Every EGL and GL call runs on the one handler thread in post order, so anything posted after
 * init runs after the context exists. init must be called before attachSurface, or no surface is
 * created. Other threads touch only the plane buffers, under the planes lock, and the volatile
 * settings read at draw time. detachSurface blocks until the surface is gone. release frees GL
 * objects, the surface, the context and the display, then ends the thread.
 */
package us.zoom.rawdatarender;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;

import h8.EglContextFactory;
import h8.RenderDrawerFactory;

/**
 * The GL side of a raw-data renderer: its own thread, EGL context and window surface. Frames are
 * copied, uploaded as three luminance textures and drawn rotated, mirrored and fitted by the
 * aspect mode (0 stretches over the view, 1 keeps the frame's shape and crops it to fill).
 */
public class EglRender {
    /**
     * Eight bits each for red, green, blue and alpha, renderable with OpenGL ES 2; used when init
     * gets no attributes.
     */
    private static final int[] DEFAULT_CONFIG = {EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8,
            EGL14.EGL_ALPHA_SIZE, 8, EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_NONE};
    private final Handler handler;
    private EGLDisplay display = EGL14.EGL_NO_DISPLAY;
    /**
     * Volatile because getContextHandle reads it from threads other than the GL thread.
     */
    private volatile EGLContext context = EGL14.EGL_NO_CONTEXT;
    private EGLConfig config;
    private EGLSurface surface = EGL14.EGL_NO_SURFACE;
    private RenderDrawerFactory.Drawer drawer;
    /**
     * A zero in slot 0 means the textures are not generated yet; the first draw creates all three.
     */
    private final int[] textures = new int[3];
    /**
     * Y, U and V copies of the latest frame, reused while large enough; every read and write holds
     * the planes lock.
     */
    private final ByteBuffer[] planes = new ByteBuffer[3];
    private volatile float layoutRatio = 1f;
    private volatile boolean mirror;
    private volatile int aspectMode;
    /**
     * The view size is written and read only on the GL thread, so it needs no volatile.
     */
    private int viewWidth;
    private int viewHeight;

    /**
     * The thread starts at once and runs until release quits its looper.
     */
    EglRender(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    void init(final EglContextFactory.EglContext shared, final int[] configAttributes, final RenderDrawerFactory.Drawer drawer) {
        handler.post(() -> {
            // A null drawer falls back to the YUV drawer from the factory.
            this.drawer = drawer != null ? drawer : RenderDrawerFactory.createYuvDrawer();
            display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
            int[] version = new int[2];
            EGL14.eglInitialize(display, version, 0, version, 1);
            EGLConfig[] configs = new EGLConfig[1];
            // Asks for at most one matching config and keeps the first slot.
            EGL14.eglChooseConfig(display, configAttributes != null ? configAttributes : DEFAULT_CONFIG, 0, configs, 0, 1, new int[1], 0);
            config = configs[0];
            // When a shared context is given, the new context shares its GL objects; the client
            // version is set to ES 2.
            context = EGL14.eglCreateContext(display, config, shared != null ? shared.getEglContext() : EGL14.EGL_NO_CONTEXT,
                    new int[] {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
        });
    }

    long getContextHandle() {
        EGLContext ctx = context;
        // Returns 0 before init's post has run and after release.
        return ctx == null || ctx == EGL14.EGL_NO_CONTEXT ? 0 : ctx.getNativeHandle();
    }

    void attachSurface(final Surface target) {
        handler.post(() -> {
            // Nothing is created before init has run, and a second attach while a surface exists
            // is ignored.
            if (context != EGL14.EGL_NO_CONTEXT && surface == EGL14.EGL_NO_SURFACE) {
                surface = EGL14.eglCreateWindowSurface(display, config, target, new int[] {EGL14.EGL_NONE}, 0);
                // Making the context current here is what lets later draws on this thread issue GL
                // calls.
                EGL14.eglMakeCurrent(display, surface, surface, context);
            }
        });
    }

    void setViewSize(final int width, final int height) {
        handler.post(() -> {
            viewWidth = width;
            viewHeight = height;
        });
    }

    /** Returns once the GL thread has let go of the surface, before the view destroys it. */
    void detachSurface() {
        CountDownLatch done = new CountDownLatch(1);
        // After release quits the looper, post returns false, so the method returns at once
        // instead of waiting on a latch nobody counts down.
        if (!handler.post(() -> {
            releaseSurface();
            done.countDown();
        })) {
            return;
        }
        try {
            done.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag; the surface may still be in use when this returns
            // early.
            Thread.currentThread().interrupt();
        }
    }

    void clear(final float red, final float green, final float blue, final float alpha) {
        handler.post(() -> {
            if (surface == EGL14.EGL_NO_SURFACE) {
                return;
            }
            GLES20.glClearColor(red, green, blue, alpha);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            EGL14.eglSwapBuffers(display, surface);
        });
    }

    void drawI420(ByteBuffer y, ByteBuffer u, ByteBuffer v, final int width, final int height, final int rotation) {
        // Chroma planes are half size, rounded up. For 641x481 the luma copy is 308321 bytes and
        // each chroma copy is 321*241 = 77361 bytes.
        final int chromaSize = ((width + 1) / 2) * ((height + 1) / 2);
        synchronized (planes) {
            copy(0, y, width * height);
            copy(1, u, chromaSize);
            copy(2, v, chromaSize);
        }
        // Copying happens on the caller's thread, so the caller may reuse its buffers once this
        // returns; the upload happens later on the GL thread.
        handler.post(() -> draw(width, height, rotation));
    }

    private void copy(int index, ByteBuffer src, int size) {
        // Buffers only grow, so a smaller frame reuses the larger buffer.
        if (planes[index] == null || planes[index].capacity() < size) {
            planes[index] = ByteBuffer.allocateDirect(size);
        }
        ByteBuffer dst = planes[index];
        dst.clear();
        // The duplicate leaves the caller's position and limit unchanged. The copy stops at size
        // bytes or at the end of src, whichever comes first.
        ByteBuffer from = src.duplicate();
        from.limit(Math.min(from.limit(), from.position() + size));
        dst.put(from);
        // Flip puts position back at 0, so glTexImage2D reads from the first copied byte.
        dst.flip();
    }

    private void draw(int width, int height, int rotation) {
        if (surface == EGL14.EGL_NO_SURFACE) {
            return;
        }
        if (textures[0] == 0) {
            // Generated lazily here because GL calls need the context to be current, which
            // attachSurface arranges.
            GLES20.glGenTextures(3, textures, 0);
        }
        synchronized (planes) {
            for (int i = 0; i < 3; i++) {
                int w = i == 0 ? width : (width + 1) / 2;
                int h = i == 0 ? height : (height + 1) / 2;
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[i]);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
                // Rows are tightly packed. Alignment 1 keeps an odd width, such as chroma width
                // 321, from being read as padded rows.
                GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
                GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, w, h, 0, GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, planes[i]);
            }
        }
        float[] mvp = new float[16];
        Matrix.setIdentityM(mvp, 0);
        // For 90 or 270 degrees the frame's shape is swapped: 640x480 rotated by 90 gives a
        // frameRatio of 480/640 = 0.75.
        boolean sideways = rotation % 180 != 0;
        float frameRatio = sideways ? (float) height / width : (float) width / height;
        // With frameRatio 0.75 in a view of ratio 1.5, y is scaled by 2 and the frame overflows
        // top and bottom. With 16:9 content (1.78) in a square view, x is scaled by 1.78 instead.
        // Either way one axis is cropped and none is squeezed.
        if (aspectMode == 1 && layoutRatio > 0) {
            if (frameRatio > layoutRatio) {
                Matrix.scaleM(mvp, 0, frameRatio / layoutRatio, 1, 1);
            } else {
                Matrix.scaleM(mvp, 0, 1, layoutRatio / frameRatio, 1);
            }
        }
        if (mirror) {
            Matrix.scaleM(mvp, 0, -1, 1, 1);
        }
        // scaleM and rotateM multiply on the right, so vertices are rotated first, then mirrored,
        // then scaled for aspect.
        Matrix.rotateM(mvp, 0, -rotation, 0, 0, 1);
        // The view size stays 0x0 until a setViewSize post has run.
        GLES20.glViewport(0, 0, viewWidth, viewHeight);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        drawer.drawYuv(textures, mvp);
        EGL14.eglSwapBuffers(display, surface);
    }

    private void releaseSurface() {
        if (surface != EGL14.EGL_NO_SURFACE) {
            // The surface is released from being current before it is destroyed.
            EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroySurface(display, surface);
            surface = EGL14.EGL_NO_SURFACE;
        }
    }

    void release() {
        handler.post(() -> {
            // Textures and the drawer are freed only while a surface is current, because those GL
            // calls need a current context; without a surface they are skipped.
            if (context != EGL14.EGL_NO_CONTEXT) {
                if (surface != EGL14.EGL_NO_SURFACE) {
                    if (textures[0] != 0) {
                        GLES20.glDeleteTextures(3, textures, 0);
                    }
                    drawer.release();
                }
                releaseSurface();
                EGL14.eglDestroyContext(display, context);
                EGL14.eglTerminate(display);
                context = EGL14.EGL_NO_CONTEXT;
            }
            // quitSafely still runs posts already queued, while any post made after this returns
            // false.
            handler.getLooper().quitSafely();
        });
    }

    /** The view's width over its height. */
    public void setLayoutRatio(float ratio) {
        // A ratio of zero or below turns off the crop scaling in draw.
        layoutRatio = ratio;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    /** 0: the frame is stretched over the view; 1: its shape is kept and it is cropped to fill. */
    public void setAspectMode(int aspectMode) {
        // Only the value 1 crops; any other value gets no aspect scaling.
        this.aspectMode = aspectMode;
    }
}
