/*
 * Moves every lifecycle and surface-texture event into fields of the GL thread, under that
 * thread's monitor, and then wakes it. On each pass the thread runs one queued event, releases the
 * EGL surface and maybe the context when paused or without a surface, and creates them again once
 * a frame is due. It then calls the renderer outside the lock. Detaching sets exit, and
 * reattaching starts a new thread with the old renderer, render mode and pause state. setRenderer
 * must come first, because the other calls synchronize on glThread and a null glThread throws
 * NullPointerException.
 */
package us.zoom.common.render.views;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGL11;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

import us.zoom.core.helper.ZMLog;

/**
 * A TextureView drawn with OpenGL ES on its own thread, like GLSurfaceView: the renderer draws
 * continuously or on requestRender; EGL config, context and window surface come from the set
 * factories. The EGL context can be kept while paused.
 */
public class GLTextureView extends TextureView implements TextureView.SurfaceTextureListener {
    private static final String TAG = "GLTextureView";
    /**
     * With this mode, a frame is drawn only after requestRender, onResume, or a surface or size
     * change.
     */
    public static final int RENDERMODE_WHEN_DIRTY = 0;
    public static final int RENDERMODE_CONTINUOUSLY = 1;

    public interface Renderer {
        void onSurfaceCreated(GL10 gl, EGLConfig config);

        void onSurfaceChanged(GL10 gl, int width, int height);

        void onDrawFrame(GL10 gl);
    }

    public interface EGLConfigChooser {
        EGLConfig chooseConfig(EGL10 egl, EGLDisplay display);
    }

    public interface EGLContextFactory {
        EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig eglConfig);

        void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context);
    }

    public interface EGLWindowSurfaceFactory {
        EGLSurface createWindowSurface(EGL10 egl, EGLDisplay display, EGLConfig config, Object nativeWindow);

        void destroySurface(EGL10 egl, EGLDisplay display, EGLSurface surface);
    }

    private EGLConfigChooser configChooser;
    private EGLContextFactory contextFactory;
    private EGLWindowSurfaceFactory surfaceFactory;
    /**
     * When false, pausing also destroys the EGL context and terminates the display. The renderer
     * then gets onSurfaceCreated again on resume.
     */
    private boolean preserveEGLContextOnPause;
    private GLThread glThread;

    public GLTextureView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setEGLConfigChooser(EGLConfigChooser chooser) {
        configChooser = chooser;
    }

    public void setEGLContextFactory(EGLContextFactory factory) {
        contextFactory = factory;
    }

    public void setEGLWindowSurfaceFactory(EGLWindowSurfaceFactory factory) {
        surfaceFactory = factory;
    }

    public void setPreserveEGLContextOnPause(boolean preserve) {
        preserveEGLContextOnPause = preserve;
    }

    /** Starts the GL thread; call once, after the factories are set. */
    public void setRenderer(Renderer renderer) {
        // A second call throws, because only one GL thread may run per view.
        if (glThread != null) {
            throw new IllegalStateException("setRenderer has already been called for this instance.");
        }
        glThread = new GLThread(renderer);
        glThread.start();
    }

    public void setRenderMode(int renderMode) {
        synchronized (glThread) {
            glThread.renderMode = renderMode;
            glThread.notifyAll();
        }
    }

    public void requestRender() {
        synchronized (glThread) {
            // Several requests made before the thread wakes merge into a single frame.
            glThread.renderRequested = true;
            glThread.notifyAll();
        }
    }

    public void queueEvent(Runnable r) {
        synchronized (glThread) {
            // Events run first-in first-out on the GL thread, one per loop pass and ahead of any
            // drawing. They run even while paused or without a surface, because the queue is
            // checked before those states.
            glThread.events.add(r);
            glThread.notifyAll();
        }
    }

    public void onPause() {
        synchronized (glThread) {
            glThread.paused = true;
            glThread.notifyAll();
        }
    }

    public void onResume() {
        synchronized (glThread) {
            glThread.paused = false;
            // Forces one frame after resuming, even in when-dirty mode.
            glThread.renderRequested = true;
            glThread.notifyAll();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Nothing happens before setRenderer, or when the current thread has not been told to
        // exit. The new thread copies only the renderer, render mode and pause flag. Queued
        // events, the surface and the size are not carried over.
        if (glThread != null) {
            GLThread old = glThread;
            synchronized (old) {
                if (!old.exit) {
                    return;
                }
                glThread = new GLThread(old.renderer);
                glThread.renderMode = old.renderMode;
                glThread.paused = old.paused;
            }
            glThread.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (glThread != null) {
            synchronized (glThread) {
                // The loop returns on its next check, and run's finally block then destroys the
                // EGL surface and context.
                glThread.exit = true;
                glThread.notifyAll();
            }
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (glThread == null) {
            return;
        }
        synchronized (glThread) {
            glThread.surface = surface;
            glThread.width = width;
            glThread.height = height;
            // Setting sizeChanged makes sure the renderer gets onSurfaceChanged before the next
            // frame is drawn.
            glThread.sizeChanged = true;
            glThread.renderRequested = true;
            glThread.notifyAll();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        if (glThread == null) {
            return;
        }
        synchronized (glThread) {
            glThread.width = width;
            glThread.height = height;
            glThread.sizeChanged = true;
            glThread.renderRequested = true;
            glThread.notifyAll();
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (glThread == null) {
            return true;
        }
        synchronized (glThread) {
            glThread.surface = null;
            glThread.notifyAll();
            // Blocks until the GL thread has released its EGL surface, checking every 100 ms. It
            // stops early if that thread has died or this wait is interrupted. Returning true then
            // lets TextureView release the texture.
            while (glThread.eglSurface != null && glThread.isAlive()) {
                try {
                    glThread.wait(100);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /**
     * The package-private fields are shared with the view and change only under this thread's
     * monitor. The EGL fields are used only by this thread, or inside that monitor.
     */
    private class GLThread extends Thread {
        private final Renderer renderer;
        final ArrayList<Runnable> events = new ArrayList<>();
        int renderMode = RENDERMODE_CONTINUOUSLY;
        /**
         * Starts true, so the first frame is drawn as soon as a surface arrives, even in
         * when-dirty mode.
         */
        boolean renderRequested = true;
        boolean paused;
        boolean exit;
        boolean sizeChanged;
        int width;
        int height;
        SurfaceTexture surface;
        private EGL10 egl;
        private EGLDisplay display;
        private EGLConfig config;
        private EGLContext context;
        EGLSurface eglSurface;

        GLThread(Renderer renderer) {
            super("GLTextureView");
            this.renderer = renderer;
        }

        @Override
        public void run() {
            try {
                // An interrupt ends the thread quietly, and a runtime failure is logged. In either
                // case, the finally block tears down EGL under the lock. Its notifyAll wakes a
                // waiting onSurfaceTextureDestroyed.
                loop();
            } catch (InterruptedException ignored) {
            } catch (RuntimeException e) {
                ZMLog.e(TAG, e, "GL thread failed");
            } finally {
                synchronized (this) {
                    destroySurface();
                    destroyContext();
                    notifyAll();
                }
            }
        }

        private void loop() throws InterruptedException {
            while (true) {
                Runnable event = null;
                boolean draw;
                boolean created = false;
                boolean changed = false;
                int w;
                int h;
                synchronized (this) {
                    while (true) {
                        // Exit is checked before the queue, so events still pending at detach
                        // never run.
                        if (exit) {
                            return;
                        }
                        if (!events.isEmpty()) {
                            // Only one event is taken, and the lock is released before it runs, so
                            // view calls aren't blocked while it runs.
                            event = events.remove(0);
                            break;
                        }
                        // Losing the surface or pausing always releases the EGL surface. The
                        // context is also released only on pause, and only when it is not to be
                        // preserved.
                        if (paused || surface == null) {
                            destroySurface();
                            if (paused && !preserveEGLContextOnPause) {
                                destroyContext();
                            }
                        }
                        // A frame is due only when not paused, a surface exists, and either a
                        // render was requested or the mode is continuous.
                        if (!paused && surface != null
                                && (renderRequested || renderMode == RENDERMODE_CONTINUOUSLY)) {
                            if (context == null) {
                                createContext();
                                created = true;
                            }
                            if (eglSurface == null) {
                                eglSurface = surfaceFactory != null
                                        ? surfaceFactory.createWindowSurface(egl, display, config, surface)
                                        : egl.eglCreateWindowSurface(display, config, surface, null);
                                // Binds the context to this thread and surface. sizeChanged is
                                // forced, so a new surface always gets onSurfaceChanged.
                                egl.eglMakeCurrent(display, eglSurface, eglSurface, context);
                                created = true;
                                sizeChanged = true;
                            }
                            changed = sizeChanged;
                            sizeChanged = false;
                            renderRequested = false;
                            break;
                        }
                        // Wakes a view call waiting on this monitor, for example
                        // onSurfaceTextureDestroyed after destroySurface above, before this thread
                        // sleeps.
                        notifyAll();
                        wait();
                    }
                    // The size is copied under the lock so the renderer always sees a matching
                    // width and height pair.
                    w = width;
                    h = height;
                    draw = event == null;
                }
                if (event != null) {
                    event.run();
                    continue;
                }
                // Renderer calls run outside the lock, so a slow frame doesn't block the view's
                // calls.
                GL10 gl = (GL10) context.getGL();
                if (created) {
                    renderer.onSurfaceCreated(gl, config);
                }
                if (changed) {
                    renderer.onSurfaceChanged(gl, w, h);
                }
                if (draw) {
                    renderer.onDrawFrame(gl);
                    // Only a lost context makes the thread drop both the surface and the context.
                    // The next pass creates them again and calls onSurfaceCreated. Other swap
                    // failures are ignored.
                    if (!egl.eglSwapBuffers(display, eglSurface) && egl.eglGetError() == EGL11.EGL_CONTEXT_LOST) {
                        synchronized (this) {
                            destroySurface();
                            destroyContext();
                        }
                    }
                }
            }
        }

        private void createContext() {
            egl = (EGL10) EGLContext.getEGL();
            display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
            egl.eglInitialize(display, new int[2]);
            // There is no default chooser here, so setEGLConfigChooser must be called before the
            // first frame is due.
            config = configChooser.chooseConfig(egl, display);
            context = contextFactory != null ? contextFactory.createContext(egl, display, config)
                    : egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, null);
        }

        private void destroySurface() {
            if (eglSurface != null) {
                // The context is unbound before the surface is destroyed, so a destroyed surface
                // is never current.
                egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
                if (surfaceFactory != null) {
                    surfaceFactory.destroySurface(egl, display, eglSurface);
                } else {
                    egl.eglDestroySurface(display, eglSurface);
                }
                eglSurface = null;
            }
        }

        private void destroyContext() {
            if (context != null) {
                if (contextFactory != null) {
                    contextFactory.destroyContext(egl, display, context);
                } else {
                    egl.eglDestroyContext(display, context);
                }
                context = null;
                // The display is terminated with the context. The next createContext initializes
                // it again.
                egl.eglTerminate(display);
            }
        }
    }
}
