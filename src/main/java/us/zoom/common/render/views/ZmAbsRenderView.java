/*
 * Base Android view that hosts a GL render surface over a backsplash view and drives one renderer
 * through a status lifecycle. init builds the GL wrapper, takes a group index, creates the
 * subclass's renderer and moves to Initialized. The first positive GL size moves it to Ready, and
 * runWhenRendererReady moves it to Running once the surface is ready. stopRunning returns it to
 * Ready, while release passes through Releasing to Released, after which init may be called again.
 * Release is triggered by window detach, a scene-hidden event, detach of the current GL view, or
 * loss of the GL context. Subclasses supply the renderer and react to surface, stop and release
 * callbacks.
 */
package us.zoom.common.render.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.view.video.VideoRenderer;

import us.zoom.common.render.RenderStatus;
import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.helper.ZmGestureDetector;
import us.zoom.proguard.BaseVideoRenderer;
import us.zoom.proguard.CustomEventNotifier;
import us.zoom.proguard.GLRenderSurface;
import us.zoom.proguard.GroupIndexGenerator;
import us.zoom.proguard.RendererArea;

public abstract class ZmAbsRenderView extends FrameLayout implements GLViewWrapper.GLViewListener {
    private static final String TAG = "ZmAbsRenderView";

    /**
     * Empty until the first positive GL size arrives; that emptiness is how onGLViewSizeChanged
     * tells a first size from a resize, and release clears it again.
     */
    protected RendererArea mGLViewArea = new RendererArea();

    /**
     * Zero before init and after release; otherwise set to the value taken from
     * GroupIndexGenerator in init.
     */
    protected int mGroupIndex = 0;

    @Nullable
    private ZmBacksplashView mBacksplashView;

    private float mRoundRadius = 0;

    /**
     * should add watermark
     */
    private boolean mIsWatermarkEnabled = false;

    /**
     * Remembered so that init can apply the last color set, even if it was set before init ran.
     */
    private int mBackgroundColor = Color.BLACK;

    private RenderStatus mRenderStatus = RenderStatus.UnInitialized;

    protected GLViewWrapper mGLViewWrapper;

    protected BaseVideoRenderer mVideoRenderer;

    @Nullable
    private TouchEventInterceptor mTouchEventIntercepter;

    @Nullable
    private ZmGestureDetector mGestureDetector;

    /**
     * When a scene-hidden event arrives, the view releases its renderer; the listener is
     * subscribed only while the view is attached to a window.
     */
    private final CustomEventNotifier.NoOpCustomEventListener mConfEventListener = new CustomEventNotifier.NoOpCustomEventListener() {
        @Override
        public void onSceneHidden() {
            ZmAbsRenderView.this.release();
        }
    };

    public ZmAbsRenderView(@NonNull Context context) {
        super(context);
    }

    public ZmAbsRenderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZmAbsRenderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void attachBackgroundView() {
        ZMLog.d(TAG, "attachBackgroundView() called");
        Context context = getContext();
        if (context == null) {
            return;
        }

        mBacksplashView = new ZmBacksplashView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        addView(mBacksplashView, params);
    }

    private void attachGLView() {
        ZMLog.d(TAG, getClass().getSimpleName() + ",index(" + mGroupIndex + ")->attachGLView() called");
        if (mGLViewWrapper == null) {
            return;
        }
        GLRenderSurface glView = mGLViewWrapper.getView();
        if (!(glView instanceof View)) {
            return;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        addView((View) glView, params);
    }

    public abstract BaseVideoRenderer createVideoRenderer(ZmAbsRenderView absRenderView, GLViewWrapper glViewWrapper, VideoRenderer.Type view, int groupIndex);

    public RendererArea getGLViewArea() {
        return mGLViewArea;
    }

    public int getGroupIndex() {
        return mGroupIndex;
    }

    public void init(@NonNull Context context, VideoRenderer.Type view) {
        init(context, view, false, false);
    }

    public void init(@NonNull Context context, VideoRenderer.Type view, boolean separateSurface) {
        init(context, view, separateSurface, false);
    }

    /**
     * Init is refused from Initialized, Ready, Running or Releasing, so it proceeds only from
     * UnInitialized or Released.
     */
    public void init(@NonNull Context context, VideoRenderer.Type view, boolean separateSurface, boolean copyMode) {
        if (mRenderStatus == RenderStatus.Initialized
                || mRenderStatus == RenderStatus.Ready
                || mRenderStatus == RenderStatus.Running
                || mRenderStatus == RenderStatus.Releasing) {
            ZMLog.w(TAG, getClass().getSimpleName() + ",index(" + mGroupIndex + ")->Caution: init returns because of invalid render status. mRenderStatus=" + mRenderStatus);
            return;
        }

        ZMLog.d(TAG, getClass().getSimpleName() + "->init: start");
        // Clears the backsplash and GL views left over from a previous init before new ones are
        // added.
        removeAllViews();

        // Order matters: the renderer is built with the wrapper and the new group index, and only
        // then is it handed back to the wrapper.
        mGLViewWrapper = new GLViewWrapper(context, this, separateSurface, copyMode);
        mGroupIndex = GroupIndexGenerator.acquireIndex();
        mVideoRenderer = createVideoRenderer(this, mGLViewWrapper, view, mGroupIndex);
        mGLViewWrapper.setVideoRenderer(mVideoRenderer);

        ZMLog.d(TAG, getClass().getSimpleName() + ",index(" + mGroupIndex + ")->init: view=" + view.name() + ", groupIndex=" + mGroupIndex);

        // The backsplash is added first, so the GL view, added later, is drawn on top of it by
        // FrameLayout.
        attachBackgroundView();
        attachGLView();
        // The outline reads mRoundRadius each time it is computed; together with setClipToOutline,
        // children are clipped to rounded corners that setRoundRadius can change later.
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                Rect rect = new Rect(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                outline.setRoundRect(rect, mRoundRadius);
            }
        });
        setClipToOutline(true);
        setBackgroundColor(mBackgroundColor);
        setRenderStatus(RenderStatus.Initialized);

        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);

        ZMLog.d(TAG, getClass().getSimpleName() + ",index(" + mGroupIndex + ")->init: end. glView=" + mGLViewWrapper.getView());
    }

    public boolean isReleasing() {
        return mRenderStatus == RenderStatus.Releasing;
    }

    public boolean isRunning() {
        return mRenderStatus == RenderStatus.Running;
    }

    /**
     * Releasing counts as needing init, even though init itself refuses to run while the status is
     * Releasing.
     */
    public boolean needInit() {
        return mRenderStatus == RenderStatus.UnInitialized
                || mRenderStatus == RenderStatus.Releasing
                || mRenderStatus == RenderStatus.Released;
    }

    @CallSuper
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        CustomEventNotifier.getInstance().subscribe(mConfEventListener);
    }

    @CallSuper
    @Override
    protected void onDetachedFromWindow() {
        // Release happens before unsubscribing and before the superclass detach, while the view
        // still holds its renderer.
        release();
        CustomEventNotifier.getInstance().unsubscribe(mConfEventListener);
        super.onDetachedFromWindow();
    }

    @Override
    public void beforeGLViewDetachedFromWindow(@NonNull GLViewWrapper glViewWrapper) {
        // Ignores callbacks from a wrapper that a later init has already replaced.
        if (glViewWrapper != mGLViewWrapper) {
            return;
        }
        release();
    }

    @Override
    public void beforeGLSurfaceDestroyed(@NonNull GLViewWrapper glViewWrapper) {
        ZMLog.i(TAG, getClass().getSimpleName() + ",index(" + mGroupIndex + ")->beforeGLSurfaceDestroyed, glView=" + glViewWrapper.getView() + ", threadId=" + Thread.currentThread().getId());
    }

    @Override
    public void beforeGLContextDestroyed(@NonNull GLViewWrapper glViewWrapper) {
        ZMLog.i(TAG, getClass().getSimpleName() + ",index(" + mGroupIndex + ")->beforeGLContextDestroyed, glView=" + glViewWrapper.getView() + ", threadId=" + Thread.currentThread().getId());
        // Context-loss callbacks can arrive off the UI thread (the logs record the thread id), so
        // release is deferred through post.
        releaseDueToEnvironmentLost(glViewWrapper);
    }

    private void releaseDueToEnvironmentLost(GLViewWrapper glViewWrapper) {
        if (glViewWrapper != mGLViewWrapper) {
            ZMLog.d(TAG, getClass().getSimpleName() + ",index(" + mGroupIndex + ")->releaseDueToEnvironmentLost(), glView mismatch, return. glView=" + glViewWrapper.getView() + ", mGlView=" + mGLViewWrapper);
            return;
        }
        // post queues release on the view's message queue, so it runs on the UI thread after this
        // callback returns.
        post(new Runnable() {
            @Override
            public void run() {
                release();
            }
        });
    }

    public abstract void onGLSurfaceFirstAvaliable(int width, int height);

    public abstract void onGLSurfaceSizeChanged(int width, int height);

    public abstract void onStopRunning(boolean clearRender);

    public abstract void onRelease();

    private void setRenderStatus(RenderStatus renderStatus) {
        ZMLog.d(TAG, getClass().getSimpleName() + ",index(" + mGroupIndex + ")->setRenderStatus() called. renderStatus will change from " + mRenderStatus + " to " + renderStatus);
        mRenderStatus = renderStatus;
    }

    /**
     * Non-positive sizes are ignored. Example: with an empty area, 1280x720 sets Ready, stores
     * (0,0,1280,720) and calls onGLSurfaceFirstAvaliable; a repeat of 1280x720 does nothing;
     * 720x1280 updates the width and height and calls onGLSurfaceSizeChanged.
     */
    @CallSuper
    public void onGLViewSizeChanged(int width, int height) {
        if (width <= 0 || height <= 0) {
            return;
        }

        if (mGLViewArea.isEmpty()) {
            // Sets Ready on every first size, whatever the current status is.
            setRenderStatus(RenderStatus.Ready);
            mGLViewArea.set(0, 0, width, height);
            ZMLog.i(TAG, getClass().getSimpleName() + ",index(" + mGroupIndex + ")->onGLSurfaceFirstAvaliable. glView=" + (mGLViewWrapper != null ? mGLViewWrapper.getView() : "null"));
            onGLSurfaceFirstAvaliable(width, height);
        } else {
            int previousWidth = mGLViewArea.getWidth();
            int previousHeight = mGLViewArea.getHeight();
            if (previousWidth != width || previousHeight != height) {
                mGLViewArea.setWidth(width);
                mGLViewArea.setHeight(height);
                ZMLog.i(TAG, getClass().getSimpleName() + ",index(" + mGroupIndex + ")->onGLSurfaceSizeChanged. glView=" + (mGLViewWrapper != null ? mGLViewWrapper.getView() : "null"));
                onGLSurfaceSizeChanged(width, height);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ZMLog.d(TAG, getClass().getSimpleName() + "onTouchEvent() called with: event = [" + event + "]");
        TouchEventInterceptor intercepter = mTouchEventIntercepter;
        if (intercepter != null && intercepter.onIntercept(event)) {
            return true;
        }
        ZmGestureDetector detector = mGestureDetector;
        if (detector != null) {
            detector.onTouchEvent2(event);
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Release runs at most once per init; repeated calls while Releasing or Released, or before
     * init, only log a warning.
     */
    public void release() {
        if (mRenderStatus == RenderStatus.UnInitialized
                || mRenderStatus == RenderStatus.Releasing
                || mRenderStatus == RenderStatus.Released) {
            ZMLog.w(TAG, getClass().getSimpleName() + ",index(" + mGroupIndex + ")->Caution: release returns because of invalid render status. mRenderStatus=" + mRenderStatus);
            return;
        }

        if (mRenderStatus == RenderStatus.Running) {
            // A running renderer is stopped first with stopRunning's defaults (clear render, no GL
            // flush).
            stopRunning();
        }

        ZMLog.d(TAG, getClass().getSimpleName() + ",index(" + mGroupIndex + ")->release: start. glView=" + (mGLViewWrapper != null ? mGLViewWrapper.getView() : "null"));

        setRenderStatus(RenderStatus.Releasing);
        // The wrapper is dropped before onRelease, so subclasses see a null wrapper there, and
        // later wrapper callbacks fail the identity checks.
        mGLViewWrapper = null;
        onRelease();

        if (mVideoRenderer != null) {
            mVideoRenderer.release();
            mVideoRenderer = null;
        }

        // Resetting these values means a later init starts with square corners and an empty area,
        // so its first size again counts as first available.
        mGroupIndex = 0;
        mRoundRadius = 0;
        mGLViewArea.clear();

        setRenderStatus(RenderStatus.Released);
        ZMLog.d(TAG, getClass().getSimpleName() + "->release: end");
    }

    /**
     * Allowed from Initialized or Ready. From Initialized the task is queued until the renderer
     * reports its surface is ready, and the status becomes Running only after the task has run.
     */
    protected void runWhenRendererReady(@NonNull final Runnable task) {
        if (mRenderStatus == RenderStatus.UnInitialized
                || mRenderStatus == RenderStatus.Running
                || mRenderStatus == RenderStatus.Releasing
                || mRenderStatus == RenderStatus.Released) {
            ZMLog.w(TAG, getClass().getSimpleName() + ",index(" + mGroupIndex + ")->Caution: startRunning returns because of invalid render status. mRenderStatus=" + mRenderStatus);
            return;
        }

        ZMLog.d(TAG, getClass().getSimpleName() + ",index(" + mGroupIndex + ")->startRunning: start");

        if (mGLViewWrapper != null) {
            mGLViewWrapper.resumeView();
        }

        if (mVideoRenderer != null) {
            mVideoRenderer.runWhenSurfaceReady(new Runnable() {
                @Override
                public void run() {
                    // Checked again inside the callback because release may have cleared the
                    // renderer, or the surface may have gone, while the task was waiting.
                    if (mVideoRenderer == null || !mVideoRenderer.isSurfaceReady()) {
                        return;
                    }

                    mVideoRenderer.requestRenderContinuously();
                    task.run();
                    setRenderStatus(RenderStatus.Running);
                    ZMLog.d(TAG, ZmAbsRenderView.this.getClass().getSimpleName() + ",index(" + mGroupIndex + ")->startRunning: end (runOnRendererInited)");
                }
            });
        }
    }

    @CallSuper
    @Override
    public void setBackgroundColor(int color) {
        mBackgroundColor = color;
        super.setBackgroundColor(color);
    }

    public void setBacksplash(String splash) {
        // Ignored for an empty string or when there is no renderer, that is before init or after
        // release; otherwise the splash is applied once the surface is ready.
        if (splash.isEmpty() || mVideoRenderer == null) {
            return;
        }

        mVideoRenderer.runWhenSurfaceReady(new Runnable() {
            @Override
            public void run() {
                if (mBacksplashView != null) {
                    mBacksplashView.setSplash(splash);
                }
            }
        });
    }

    public void setOnGestureListener(ZmGestureDetector.GestureListener listener) {
        ZMLog.d(TAG, getClass().getSimpleName() + "setOnGestureListener() called with: listener = [" + listener + "]");
        // A null listener drops the detector, so touch events fall through to the interceptor and
        // default handling only. A non-null listener reuses any existing detector.
        if (listener == null) {
            mGestureDetector = null;
        } else {
            if (mGestureDetector == null) {
                mGestureDetector = new ZmGestureDetector(getContext());
            }
            mGestureDetector.setOnGestureListener(listener);
        }
    }

    public void setRoundRadius(float radius) {
        // Negative radii are ignored; invalidateOutline makes the outline provider run again with
        // the new value.
        if (radius < 0) {
            return;
        }

        mRoundRadius = radius;
        invalidateOutline();
    }

    public void setTouchEventIntercepter(TouchEventInterceptor intercepter) {
        mTouchEventIntercepter = intercepter;
    }

    public void stopRunning() {
        stopRunning(true, false);
    }

    /**
     * The hide flag is passed on as clearRender.
     */
    public void stopRunning(boolean hide) {
        stopRunning(hide, false);
    }

    public void stopRunning(boolean clearRender, boolean flushGLCommands) {
        ZMLog.d(TAG, getClass().getSimpleName() + ",index(" + mGroupIndex + ")->stopRunning() called with: clearRender = [" + clearRender + "], flushGLCommands = [" + flushGLCommands + "]");
        // Cached renderer tasks are cleared before the status check, so pending
        // runWhenRendererReady work is discarded even when the view is only Ready and not yet
        // Running.
        if (mVideoRenderer != null) {
            mVideoRenderer.clearCachedTasks();
        }

        // Only the Running status gets past this check.
        if (mRenderStatus == RenderStatus.UnInitialized
                || mRenderStatus == RenderStatus.Initialized
                || mRenderStatus == RenderStatus.Ready
                || mRenderStatus == RenderStatus.Releasing
                || mRenderStatus == RenderStatus.Released) {
            ZMLog.w(TAG, getClass().getSimpleName() + ",index(" + mGroupIndex + ")->Caution: stopRunning returns because of invalid render status. mRenderStatus=" + mRenderStatus);
            return;
        }

        ZMLog.d(TAG, getClass().getSimpleName() + ",index(" + mGroupIndex + ")->stopRunning: start. glView=" + (mGLViewWrapper != null ? mGLViewWrapper.getView() : "null"));

        // Subclass cleanup runs first, then the optional GL flush, then pausing the view and
        // stopping render requests, before the status drops back to Ready.
        onStopRunning(clearRender);

        if (mGLViewWrapper != null && flushGLCommands) {
            mGLViewWrapper.flushGLCommandsAndWait2();
        }

        if (mGLViewWrapper != null) {
            mGLViewWrapper.pauseView();
        }

        if (mVideoRenderer != null) {
            mVideoRenderer.stopRequestRender();
        }

        setRenderStatus(RenderStatus.Ready);

        ZMLog.d(TAG, getClass().getSimpleName() + ",index(" + mGroupIndex + ")->stopRunning: end. glView=" + (mGLViewWrapper != null ? mGLViewWrapper.getView() : "null"));
    }

    public interface TouchEventInterceptor {
        boolean onIntercept(MotionEvent event);
    }
}
