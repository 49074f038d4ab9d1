/*
 * Renders one video group through native GL calls made from the GL thread callbacks. Surface
 * creation, surface changes and frames each run the group's native code only while the SDK
 * conference app exists and is not cleaning up, and each such run clears any pending stop. release
 * queues a task that runs the group one last time and removes it on the GL thread, then returns
 * the group index to GroupIndexGenerator. While mNeedStopAfterRun is set, stopRenderAfterRun does
 * nothing, and the next native run clears it and calls GlRenderGate.onStopReset.
 */
package us.zoom.proguard;

import android.opengl.GLSurfaceView;

import com.belrozo.videobox.mainboard.Mainboard;
import com.belrozo.videobox.view.video.VideoRenderer;

import java.lang.ref.WeakReference;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import us.zoom.common.render.views.GLTextureView;
import us.zoom.core.helper.ZMLog;
import us.zoom.internal.event.SDKConfUIEventHandler;

public class GLVideoRenderer extends VideoRenderer {
    private static final String TAG = GLVideoRenderer.class.getSimpleName();
    private boolean mbIntialized;
    private int mWidth;
    private int mHeight;
    private int mGroupIndex;
    private GLRenderSurface mGLRenderView;
    /**
     * Set by stopRenderAfterRun and cleared by resetRenderAfterRun, so a stop is requested at most
     * once until a native run resets it.
     */
    private boolean mNeedStopAfterRun;

    /**
     * Runs on the GL thread after release: it runs the group a final time and then removes it. The
     * weak reference means a renderer that has already been collected is skipped. Either way the
     * index's second record is then cleared, so the index can be handed out again.
     */
    private static class RenderGroupTask implements Runnable
    {
        private WeakReference<GLVideoRenderer> rendererRef;
        private int groupIndex;

        public RenderGroupTask(int groupIndex, GLVideoRenderer glVideoRenderer) {
            this.groupIndex = groupIndex;
            rendererRef = new WeakReference<>(glVideoRenderer);
        }

        @Override
        public void run()
        {
            GLVideoRenderer glVideoRenderer = rendererRef.get();
            // When the renderer is gone or the app is not ready, the native calls are skipped, but
            // the secondary index is still released below so it does not stay reserved.
            if (glVideoRenderer != null && glVideoRenderer.isConfAppReady()) {
                // Records this thread as the GL thread before the native calls run on it.
                glVideoRenderer.setGlThreadId(Thread.currentThread().getId());
                glVideoRenderer.nativeGLRun(groupIndex);
                glVideoRenderer.nativeRemoveGroup(groupIndex);
            }
            GroupIndexGenerator.releaseSecondaryIndex(groupIndex);
        }
    }

    public GLVideoRenderer(GLRenderSurface surface, int groupIndex) {
        super(surface, Type.BaseVideo, groupIndex);
        mWidth = 0;
        mHeight = 0;
        mGroupIndex = 0;
        mNeedStopAfterRun = false;
        mbIntialized = false;
        mGroupIndex = groupIndex;
        mGLRenderView = surface;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getWidth() {
        return mWidth;
    }

    public boolean isInitialized() {
        return mbIntialized;
    }

    private boolean isConfAppReady() {
        Mainboard mainboard = Mainboard.getMainboard();
        if (mainboard != null) {
            // Ready means the SDK conference app has been created and the conference UI handler is
            // not cleaning up; with no mainboard the answer is false.
            return mainboard.getSdkMainBoard().isSDKConfAppCreated() && !SDKConfUIEventHandler.getInstance().isSDKCleanUpconfing();
        }
        return false;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (isConfAppReady())
        {
            onDrawFrame(gl, this);
            // Runs the group's native rendering, then clears any pending stop, since the group has
            // run again.
            nativeGLRun(mGroupIndex);

            resetRenderAfterRun();
        }
        onDrawFrame(gl, this);
    }

    public void onDrawFrame(GL10 gl, VideoRenderer videoRenderer) {
    }


    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        mWidth = width;
        mHeight = height;

        // Readiness is sampled before the subclass hook runs, so the native run below uses the
        // state as it was on entry.
        boolean isConfAppReady = isConfAppReady();
        onGLSurfaceChanged(width, height);

        if (isConfAppReady)
        {
            nativeGLRun(mGroupIndex);

            resetRenderAfterRun();
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Rendering switches to on demand: a GLSurfaceView then draws only when requestRender is
        // called.
        if (mGLRenderView instanceof GLSurfaceView) {
            ((GLSurfaceView) mGLRenderView).setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        } else if (mGLRenderView instanceof GLTextureView) {
            ((GLTextureView) mGLRenderView).setRenderMode(0);
        }

        boolean isConfAppReady = isConfAppReady();
        setGlThreadId(0);
        onGLSurfaceCreated();
        if (isConfAppReady)
        {
            nativeGLRun(mGroupIndex);

            resetRenderAfterRun();
        }
    }

    protected void onGLSurfaceCreated() { }
    protected void onGLSurfaceChanged(int width, int height) { }
    protected void onGLSurfaceDestoryed() { }

    public void release() {
        mbIntialized = false;
        // Queued so that the native cleanup runs on the GL thread. The group index is released
        // right away; its second record keeps it from being handed out until the task has run.
        mGLRenderView.queueEvent(new RenderGroupTask(mGroupIndex, this));
        stopRequestRender();
        GroupIndexGenerator.releaseIndex(mGroupIndex);
    }

    public void stopRenderAfterRun()
    {
        // A second call after a stop was requested returns at once, so release and the gate notice
        // happen once per request until a native run resets the flag.
        if (mNeedStopAfterRun) {
            return;
        }

        ZMLog.i(TAG, "need stop after run group index =" + mGroupIndex);
        release();
        if (mGLRenderView != null) {
            mGLRenderView.requestRender();
        }
        mNeedStopAfterRun = true;
        // The gate is told about the stop only when the app is ready, but the flag is set either
        // way.
        if (isConfAppReady())
        {
            GlRenderGate.onStopRequested();
        }
    }

    private void resetRenderAfterRun()
    {
        // Called after each native run. When a stop was pending, the gate is told it has been
        // reset.
        if (mNeedStopAfterRun) {
            GlRenderGate.onStopReset();
            mNeedStopAfterRun = false;
            ZMLog.i(TAG, "reset stop after run group index =" + mGroupIndex);
        }
    }

    public void initialize() {
        ZMLog.i(TAG, "initialize");
        mbIntialized = true;
    }

    public void beforeGLContextDestroyed() {
        if (isConfAppReady()) {
            // If a stop is still pending when the context goes away, release is called a second
            // time so the group's cleanup is queued before the flag is cleared.
            if (mNeedStopAfterRun) {
                release();
            }
            // reset render after run
            resetRenderAfterRun();
        }
        // The subclass hook runs whether or not the app is ready.
        onGLSurfaceDestoryed();
    }
}
