/*
 * Hosts OpenGL ES 2.0 video rendering in either a texture-backed or a surface-backed view, both
 * exposed as GLRenderSurface and configured the same way. Each view gets the same EGL config
 * chooser, context factory and window surface factory, and keeps its context across pause.
 * setVideoRenderer wraps the caller's VideoRenderer in RendererAdapter and switches to on-demand
 * rendering. flushGLCommandsAndWait2 lets a caller thread request a frame and block on drawLock
 * until the GL thread's next onDrawFrame clears isWaitingForDrawFrame and notifies, or until about
 * 500 ms pass. The listener is told before the GL context or surface is destroyed and before
 * either view detaches from its window.
 */
package us.zoom.common.render.views;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import com.belrozo.videobox.view.video.VideoRenderer;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.GLRenderSurface;

public class GLViewWrapper {
    private static final String TAG = "ZmGLViewWrapper";
    /**
     * Cap on the whole wait in flushGLCommandsAndWait2, measured from the render request rather
     * than from each individual wait call.
     */
    private static final long DRAW_TIMEOUT_MS = 500;
    /**
     * Called from the context and surface factories' destroy methods and from both views'
     * onDetachedFromWindow.
     */
    private GLViewListener listener;
    private GLRenderSurface glView;
    private boolean useTextureView;
    /**
     * Read by configureView inside the view constructors, so it must be assigned before glView is
     * created.
     */
    private boolean translucent;
    /**
     * Monitor shared by the thread blocked in flushGLCommandsAndWait2 and
     * RendererAdapter.onDrawFrame on the GL thread.
     */
    private Object drawLock = new Object();
    /**
     * Set to true by the flushing thread and cleared by the GL thread after a frame; volatile so
     * the unlocked fast-path checks on both sides see the latest value.
     */
    private volatile boolean isWaitingForDrawFrame;


    /**
     * Surface-backed and opaque by default.
     */
    public GLViewWrapper(Context context, GLViewListener listener) {
        this(context, listener, false, false);
    }

    /**
     * Opaque by default.
     */
    public GLViewWrapper(Context context, GLViewListener listener, boolean useTextureView) {
        this(context, listener, useTextureView, false);
    }

    public GLViewWrapper(Context context, GLViewListener listener, boolean useTextureView, boolean translucent) {
        this.listener = listener;
        this.useTextureView = useTextureView;
        // Assigned before the view is built, because the view constructor calls configureView,
        // which reads translucent to pick opacity and colour sizes.
        this.translucent = translucent;

        if (useTextureView) {
            glView = new GLTextureViewImpl(context);
        } else {
            glView = new GLSurfaceViewImpl(context);
        }
    }

    /**
     * eglGetError reports one pending error per call, so this loops until it returns EGL_SUCCESS,
     * logging each code and leaving the queue empty.
     */
    private void checkEglError(String prompt, EGL10 egl) {
        int error = EGL10.EGL_SUCCESS;
        while ((error = egl.eglGetError()) != EGL10.EGL_SUCCESS) {
            ZMLog.e(TAG, String.format("%s: EGL error: 0x%x", prompt, error));
        }
    }

    /**
     * make sure all the previous gl commands have been executed on the GL thread.
     */
    public void flushGLCommandsAndWait2() {
        ZMLog.d(TAG, "flushGLCommandsAndWait() called");
        // Unlocked fast path: if a flush is already waiting for a frame, return at once without
        // waiting.
        if (isWaitingForDrawFrame) {
            return;
        }
        synchronized (drawLock) {
            // Checked again under the lock, since another thread may have started a flush between
            // the first check and acquiring drawLock.
            if (isWaitingForDrawFrame) {
                return;
            }
            isWaitingForDrawFrame = true;
            // In on-demand render mode this schedules the onDrawFrame call that RendererAdapter
            // uses to release this wait.
            glView.requestRender();

            long time = System.currentTimeMillis();
            while (isWaitingForDrawFrame) {
                try {
                    ZMLog.d(TAG, "flushGLCommandsAndWait() waiting for next onDrawFram from the GLThread");

                    // wait releases drawLock so the GL thread can enter its synchronized block in
                    // onDrawFrame. It returns on notifyAll, on timeout or spuriously, so the loop
                    // re-checks the flag.
                    drawLock.wait(DRAW_TIMEOUT_MS);
                    long secondTime = System.currentTimeMillis();
                    // Elapsed time is taken from the start, so repeated wakeups cannot stretch the
                    // total. For example, a wakeup at 300 ms waits again, and at 800 ms the 800 >=
                    // 500 test breaks out.
                    if ((secondTime - time) >= DRAW_TIMEOUT_MS) {
                        ZMLog.d(TAG, "flushGLCommandsAndWait() waiting for next onDrawFram timeout!");
                        break;
                    }
                    ZMLog.d(TAG, "flushGLCommandsAndWait() woken up, mWaitForDrawFrame==" + isWaitingForDrawFrame);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Both view types get the same RendererAdapter, so every drawn frame can release a pending
     * flush.
     */
    public void setVideoRenderer(VideoRenderer renderer) {

        if (glView instanceof GLSurfaceViewImpl) {
            ((GLSurfaceViewImpl) glView).setRenderer(new RendererAdapter(renderer));
        } else if (glView instanceof GLTextureViewImpl) {
            ((GLTextureViewImpl) glView).setRenderer(new RendererAdapter(renderer));
        } else {
            return;
        }

        // Set only after a renderer, because GLSurfaceView starts its GL thread in setRenderer.
        // With WHEN_DIRTY, frames are drawn only on requestRender or surface changes.
        glView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    /**
     * Runs the runnable on the GL thread, where the EGL context is current, so GL calls are made
     * there.
     */
    public void postToGlThread(Runnable runnable) {
        glView.queueEvent(runnable);
    }

    public GLRenderSurface getView() {
        return glView;
    }

    /**
     * Forwards the host's pause and resume to the view's GL thread.
     */
    public void pauseView() {
        glView.onPause();
    }

    public void resumeView() {
        glView.onResume();
    }


    /**
     * EGL config chooser that picks a config with exactly the requested RGBA
     * sizes and at least the requested depth and stencil sizes.
     */
    private static class EglConfigChooser implements GLSurfaceView.EGLConfigChooser, GLTextureView.EGLConfigChooser {
        private static int defaultDepthSize = 4;
        /**
         * Colour sizes must match exactly and depth and stencil are minimums, as tested in
         * findMatchingConfig.
         */
        protected int redSize;
        protected int greenSize;
        protected int blueSize;
        protected int alphaSize;
        protected int depthSize;
        protected int stencilSize;
        /**
         * One-element output array reused by getConfigAttrib, so repeated queries do not allocate.
         */
        private int[] valueBuffer = new int[1];
        /**
         * Filter passed to eglChooseConfig. EGL treats size attributes as minimums, so this
         * returns a wide candidate list that findMatchingConfig then narrows to the exact sizes.
         */
        private static int[] CONFIG_SPEC = {
                EGL10.EGL_RED_SIZE, 4,
                EGL10.EGL_GREEN_SIZE, 4,
                EGL10.EGL_BLUE_SIZE, 4,
                EGL10.EGL_RENDERABLE_TYPE, 4, // EGL_OPENGL_ES2_BIT
                EGL10.EGL_NONE,
        };

        public EglConfigChooser(int redSize, int greenSize, int blueSize, int alphaSize, int depthSize, int stencilSize) {
            setConfigSizes(redSize, greenSize, blueSize, alphaSize, depthSize, stencilSize);
        }


        /**
         * not depth
         */
        public EglConfigChooser(boolean translucent) {
            // RGB565 when not translucent, no alpha needed
            int r, g, b, a;
            // A translucent surface needs an alpha channel, so it uses 8 bits for each of R, G, B
            // and A.
            if (translucent) {
                r = 8;
                g = 8;
                b = 8;
                a = 8;
            } else {
                r = 5;
                g = 6;
                b = 5;
                a = 0;
            }
            // Depth and stencil of 0 let any config pass the >= tests in findMatchingConfig.
            setConfigSizes(r, g, b, a, 0, 0);
        }

        /**
         * queries the given attribute of the config, or returns defaultValue if the query fails.
         */
        private int getConfigAttrib(EGL10 egl, EGLDisplay display, EGLConfig config, int attribute, int defaultValue) {

            // On a failed query eglGetConfigAttrib returns false; findMatchingConfig passes 0 as
            // the default, so an unreadable attribute counts as 0 bits.
            if (egl.eglGetConfigAttrib(display, config, attribute, valueBuffer)) {
                return valueBuffer[0];
            }
            return defaultValue;
        }

        private void setConfigSizes(int redSize, int greenSize, int blueSize, int alphaSize, int depthSize, int stencilSize) {
            this.redSize = redSize;
            this.greenSize = greenSize;
            this.blueSize = blueSize;
            this.alphaSize = alphaSize;
            this.depthSize = depthSize;
            this.stencilSize = stencilSize;
        }

        /**
         * Logs every attribute of one config. attributes and names are parallel arrays indexed
         * together, so an entry added to one must be added at the same position in the other.
         */
        private void logConfigAttribs(EGL10 egl, EGLDisplay display, EGLConfig config) {

            int[] attributes = new int[]{EGL10.EGL_BUFFER_SIZE, EGL10.EGL_ALPHA_SIZE,
                    EGL10.EGL_BLUE_SIZE, EGL10.EGL_GREEN_SIZE,
                    EGL10.EGL_RED_SIZE, EGL10.EGL_DEPTH_SIZE,
                    EGL10.EGL_STENCIL_SIZE, EGL10.EGL_CONFIG_CAVEAT,
                    EGL10.EGL_CONFIG_ID, EGL10.EGL_LEVEL,
                    EGL10.EGL_MAX_PBUFFER_HEIGHT, EGL10.EGL_MAX_PBUFFER_PIXELS,
                    EGL10.EGL_MAX_PBUFFER_WIDTH, EGL10.EGL_NATIVE_RENDERABLE,
                    EGL10.EGL_NATIVE_VISUAL_ID, EGL10.EGL_NATIVE_VISUAL_TYPE,
                    0x3030, // EGL10.EGL_PRESERVED_RESOURCES,
                    EGL10.EGL_SAMPLES,
                    EGL10.EGL_SAMPLE_BUFFERS, EGL10.EGL_SURFACE_TYPE,
                    EGL10.EGL_TRANSPARENT_TYPE, EGL10.EGL_TRANSPARENT_RED_VALUE,
                    EGL10.EGL_TRANSPARENT_GREEN_VALUE, EGL10.EGL_TRANSPARENT_BLUE_VALUE,
                    0x3039, // EGL10.EGL_BIND_TO_TEXTURE_RGB,
                    0x303A, // EGL10.EGL_BIND_TO_TEXTURE_RGBA,
                    0x303B, // EGL10.EGL_MIN_SWAP_INTERVAL,
                    0x303C, // EGL10.EGL_MAX_SWAP_INTERVAL,
                    EGL10.EGL_LUMINANCE_SIZE, EGL10.EGL_ALPHA_MASK_SIZE,
                    EGL10.EGL_COLOR_BUFFER_TYPE, EGL10.EGL_RENDERABLE_TYPE,
                    0x3042 // EGL10.EGL_CONFORMANT
            };
            String[] names = new String[]{"EGL_BUFFER_SIZE", "EGL_ALPHA_SIZE",
                    "EGL_BLUE_SIZE", "EGL_GREEN_SIZE", "EGL_RED_SIZE",
                    "EGL_DEPTH_SIZE", "EGL_STENCIL_SIZE", "EGL_CONFIG_CAVEAT",
                    "EGL_CONFIG_ID", "EGL_LEVEL", "EGL_MAX_PBUFFER_HEIGHT",
                    "EGL_MAX_PBUFFER_PIXELS", "EGL_MAX_PBUFFER_WIDTH",
                    "EGL_NATIVE_RENDERABLE", "EGL_NATIVE_VISUAL_ID",
                    "EGL_NATIVE_VISUAL_TYPE", "EGL_PRESERVED_RESOURCES",
                    "EGL_SAMPLES", "EGL_SAMPLE_BUFFERS", "EGL_SURFACE_TYPE",
                    "EGL_TRANSPARENT_TYPE", "EGL_TRANSPARENT_RED_VALUE",
                    "EGL_TRANSPARENT_GREEN_VALUE", "EGL_TRANSPARENT_BLUE_VALUE",
                    "EGL_BIND_TO_TEXTURE_RGB", "EGL_BIND_TO_TEXTURE_RGBA",
                    "EGL_MIN_SWAP_INTERVAL", "EGL_MAX_SWAP_INTERVAL",
                    "EGL_LUMINANCE_SIZE", "EGL_ALPHA_MASK_SIZE",
                    "EGL_COLOR_BUFFER_TYPE", "EGL_RENDERABLE_TYPE",
                    "EGL_CONFORMANT"};
            int[] value = new int[1];
            for (int i = 0; i < attributes.length; i++) {
                int attribute = attributes[i];
                String name = names[i];
                if (egl.eglGetConfigAttrib(display, config, attribute, value)) {
                    ZMLog.w(TAG, String.format("  %s: %d\n", name, value[0]));
                } else {
                    // A failed query leaves an EGL error pending; draining it keeps it from
                    // showing up in a later eglGetError check.
                    while (egl.eglGetError() != EGL10.EGL_SUCCESS)
                        ;
                }
            }
        }

        /**
         * Logs the number of configs, then the attributes of each in array order.
         */
        private void logConfigs(EGL10 egl, EGLDisplay display,
                                EGLConfig[] configs) {

            int numConfigs = configs.length;
            ZMLog.w(TAG, String.format("%d configurations", numConfigs));
            for (int i = 0; i < numConfigs; i++) {
                ZMLog.w(TAG, String.format("Configuration %d:\n", i));
                logConfigAttribs(egl, display, configs[i]);
            }
        }

        /**
         * return a valid encoded config for the given system, with a given r/g/b/a on
         * color, uses exact match.
         */
        public EGLConfig findMatchingConfig(EGL10 egl, EGLDisplay display,
                                            EGLConfig[] configs) {

            // Returns the first config, in the order eglChooseConfig gave, that passes both tests.
            // For 5/6/5/0 with depth 0, an 8/8/8/8 config is skipped and a 5/6/5/0 config with
            // depth 16 is taken, since 16 >= 0.
            for (EGLConfig config : configs) {
                int d = getConfigAttrib(egl, display, config, EGL10.EGL_DEPTH_SIZE, 0);
                int s = getConfigAttrib(egl, display, config, EGL10.EGL_STENCIL_SIZE, 0);


                // Depth and stencil are tested first, so the four colour queries run only for
                // configs that pass.
                if ((d >= depthSize) && (s >= stencilSize)) {
                    int r = getConfigAttrib(egl, display, config, EGL10.EGL_RED_SIZE, 0);
                    int g = getConfigAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE,
                            0);
                    int b = getConfigAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE, 0);
                    int a = getConfigAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE, 0);
                    if ((r == redSize) && (g == greenSize) && (b == blueSize) && (a == alphaSize)) {
                        return config;
                    }
                }
            }
            // Reached when no candidate matches the colour sizes exactly.
            return null;
        }

        @Override
        public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
            int[] num_config = new int[1];
            // First call of the two-call pattern: a null array only counts matching configs, and
            // the second call fills an array sized to that count.
            egl.eglChooseConfig(display, CONFIG_SPEC, null, 0, num_config);

            int numConfigs = num_config[0];

            if (numConfigs <= 0) {
                // Thrown out of chooseConfig when the display offers no ES 2 config with at least
                // 4 bits per channel.
                throw new IllegalArgumentException(
                        "No configs match configSpec");
            }

            EGLConfig[] configs = new EGLConfig[numConfigs];
            egl.eglChooseConfig(display, CONFIG_SPEC, configs, numConfigs,
                    num_config);

            return findMatchingConfig(egl, display, configs);
        }

    }

    /**
     * Forwards all three renderer callbacks to the VideoRenderer and ends a pending flush after
     * each frame.
     */
    private class RendererAdapter implements GLSurfaceView.Renderer, GLTextureView.Renderer {

        private VideoRenderer renderer;

        public RendererAdapter(VideoRenderer renderer) {
            this.renderer = renderer;
        }

        @Override
        public void onDrawFrame(GL10 gl) {

            // Drawing comes first, so the waiting thread resumes only after this frame's GL
            // commands have been issued.
            renderer.onDrawFrame(gl);

            // The unlocked check keeps the lock off the per-frame path when nobody is waiting; it
            // is repeated under the lock before the flag changes.
            if (isWaitingForDrawFrame) {
                synchronized (drawLock) {
                    if (isWaitingForDrawFrame) {
                        ZMLog.d(TAG, "onDrawFrame(), mWaitForDrawFrame==true, notify main thread to run!");
                        // Clearing the flag before notifyAll ends the waiter's while loop once it
                        // wakes.
                        isWaitingForDrawFrame = false;
                        drawLock.notifyAll();
                    }
                }
            }
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            renderer.onSurfaceChanged(gl, width, height);
        }

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            renderer.onSurfaceCreated(gl, config);
        }
    }


    private class ContextFactory implements GLSurfaceView.EGLContextFactory, GLTextureView.EGLContextFactory {

        @Override
        public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig config) {
            ZMLog.w(TAG, "creating OpenGL ES 2.0 context");
            // Drains errors left by earlier calls, so the check after creation reports only
            // eglCreateContext's own errors.
            checkEglError("Before eglCreateContext", egl);
            // Requests client version 2 to match the ES 2 renderable bit in CONFIG_SPEC.
            // EGL_NO_CONTEXT below means no resources are shared with another context.
            int[] attrib_list = {0x3098 /* EGL_CONTEXT_CLIENT_VERSION */, 2, EGL10.EGL_NONE};
            EGLContext context = egl.eglCreateContext(display, config,
                    EGL10.EGL_NO_CONTEXT, attrib_list);
            checkEglError("After eglCreateContext", egl);
            return context;
        }

        @Override
        public void destroyContext(EGL10 egl, EGLDisplay display,
                                   EGLContext context) {
            ZMLog.w(TAG, "destroyContext");
            // The listener runs before eglDestroyContext, while the context still exists, so it
            // can release GL objects that belong to it.
            listener.beforeGLContextDestroyed(GLViewWrapper.this);
            egl.eglDestroyContext(display, context);

        }
    }


    private class WindowSurfaceFactory implements GLSurfaceView.EGLWindowSurfaceFactory, GLTextureView.EGLWindowSurfaceFactory {
        @Override
        public EGLSurface createWindowSurface(EGL10 egl, EGLDisplay display, EGLConfig config, Object window) {
            EGLSurface result = null;
            try {
                ZMLog.w(TAG, "createWindowSurface");
                // An IllegalArgumentException from eglCreateWindowSurface is caught, so the method
                // returns null instead of throwing.
                result = egl.eglCreateWindowSurface(display, config, window, null);
            } catch (IllegalArgumentException e) {
            }
            return result;
        }

        @Override
        public void destroySurface(EGL10 egl, EGLDisplay display,
                                   EGLSurface surface) {
            ZMLog.w(TAG, "destroySurface");
            // Called before eglDestroySurface, so the listener still sees a valid surface.
            listener.beforeGLSurfaceDestroyed(GLViewWrapper.this);
            egl.eglDestroySurface(display, surface);
        }
    }

    private class GLTextureViewImpl extends GLTextureView implements GLRenderSurface {
        public GLTextureViewImpl(Context context) {
            super(context);
            configureView();
        }

        public GLTextureViewImpl(Context context, AttributeSet attrs) {
            super(context, attrs);
            configureView();
        }

        /**
         * Runs from the constructor and reads the outer translucent field, already set by the
         * wrapper's constructor.
         */
        private void configureView() {
            setOpaque(!translucent);
            setEGLContextFactory(new ContextFactory());
            setEGLWindowSurfaceFactory(new WindowSurfaceFactory());
            setEGLConfigChooser(new EglConfigChooser(translucent));
            // Asks the view to keep the EGL context while paused, so GL resources need not be
            // rebuilt on resume.
            setPreserveEGLContextOnPause(true);
        }

        @Override
        protected void onDetachedFromWindow()
        {
            // notify the listener before the view is detached from the window
            listener.beforeGLViewDetachedFromWindow(GLViewWrapper.this);
            // The superclass call comes after the listener, so the listener runs while the view is
            // still attached and rendering is still set up.
            super.onDetachedFromWindow();
        }
    }

    private class GLSurfaceViewImpl extends GLSurfaceView implements GLRenderSurface {
        public GLSurfaceViewImpl(Context context) {
            super(context);
            configureView();
        }


        public GLSurfaceViewImpl(Context context, AttributeSet attrs) {
            super(context, attrs);
            configureView();
        }

        private void configureView() {
            // The surface pixel format follows the same translucent flag as the EGL config,
            // RGBA8888 versus RGB565, so the two agree.
            getHolder().setFormat(translucent ? PixelFormat.TRANSLUCENT : PixelFormat.OPAQUE);
            setEGLContextFactory(new ContextFactory());
            setEGLWindowSurfaceFactory(new WindowSurfaceFactory());
            setEGLConfigChooser(new EglConfigChooser(translucent));
            setPreserveEGLContextOnPause(true);
        }

        @Override
        protected void onDetachedFromWindow()
        {
            // notify the listener before the view is detached from the window
            listener.beforeGLViewDetachedFromWindow(GLViewWrapper.this);
            super.onDetachedFromWindow();
        }
    }

    /**
     * Teardown notifications, each delivered before the matching resource goes away.
     */
    public interface GLViewListener {
        void beforeGLViewDetachedFromWindow(GLViewWrapper view);
        void beforeGLContextDestroyed(GLViewWrapper view);

        void beforeGLSurfaceDestroyed(GLViewWrapper view);
    }

}
