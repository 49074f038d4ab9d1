/*
 * Base presenter that holds a render view through a weak reference and drives data observation
 * through a LiveDataBinder. Subclasses implement observeData, which resumeRunning calls;
 * pauseRunning and release both release the binder. attachRenderView, bindRenderView and
 * setRenderView replace the referenced view, while detachRenderView, unbindRenderView and
 * onDismiss clear it. onResume and onPause forward to resumeRunning and pauseRunning.
 */
package us.zoom.proguard;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

import us.zoom.common.render.views.ZmAbsRenderView;
import us.zoom.core.helper.ZMLog;

/**
 * 渲染Presenter 基类
 */
public abstract class ZmRenderPresenterBase<T extends ZmAbsRenderView> {

    /**
     * Log tag supplied by each subclass through the constructor and returned by getTag.
     */
    private final String TAG;

    /**
     * attached RenderView
     */
    protected WeakReference<T> renderViewRef;

    public ZmRenderPresenterBase(String tag) {
        this.TAG = tag;
    }

    protected String getTag() {
        return this.TAG;
    }

    /**
     * Subclasses register their observers here in observeData, so pauseRunning and release can
     * drop them.
     */
    protected LiveDataBinder liveDataHelper = new LiveDataBinder();

    public abstract void observeData(androidx.fragment.app.FragmentActivity activity, androidx.lifecycle.LifecycleOwner lifecycleOwner);

    public void attachRenderView(T renderView) {

        if (renderViewRef != null) {
            // The previous reference is cleared first, so any code still holding that
            // WeakReference object stops seeing the old view.
            renderViewRef.clear();
        }

        // A weak reference does not keep the view alive; once the view is collected, getRenderView
        // returns null.
        this.renderViewRef = new WeakReference<>(renderView);
        ZMLog.d(getTag(),
                "attachRenderView renderView=" + renderView);

    }

    public void detachRenderView() {
        ZMLog.d(getTag(), "dettachRenderView");
        if (renderViewRef == null) {
            return;
        }
        // Only the referent is cleared and renderViewRef stays non-null, so getRenderView then
        // returns null from get() instead of from its null check.
        renderViewRef.clear();

    }

    /**
     * 得到所属的 activity
     */
    @Nullable
    protected androidx.fragment.app.FragmentActivity getHostActivity() {
        T view = getRenderView();
        if (view != null) {
            // The activity is found through the view, so it is null when no view is attached or
            // the view has been collected.
            return ZmUiUtils.getFragmentActivity(view);
        }
        return null;
    }

    public T getRenderView() {
        if (renderViewRef == null) {
            return null;
        }
        return renderViewRef.get();
    }

    /** Starts following the meeting data while the host is shown. */
    public void resumeRunning(androidx.fragment.app.FragmentActivity activity, androidx.lifecycle.LifecycleOwner owner) {
        // Each call runs observeData again; calling resume twice without a pause in between calls
        // observeData twice.
        observeData(activity, owner);
    }

    /** Stops following the meeting data while the host is hidden. */
    public void pauseRunning() {
        liveDataHelper.release();
    }

    public void unbindRenderView() {
        detachRenderView();
    }

    // The meeting screens reach the same steps under these names as well.
    public void setRenderView(T renderView) {
        attachRenderView(renderView);
    }

    public void bindRenderView(T renderView) {
        attachRenderView(renderView);
    }

    public void onResume(androidx.fragment.app.FragmentActivity activity, androidx.lifecycle.LifecycleOwner owner) {
        resumeRunning(activity, owner);
    }

    public void onPause() {
        pauseRunning();
    }

    public void onDismiss() {
        unbindRenderView();
    }

    /**
     * Same effect on observers as pauseRunning; the render view reference is left in place.
     */
    public void release() {
        liveDataHelper.release();
    }

}
