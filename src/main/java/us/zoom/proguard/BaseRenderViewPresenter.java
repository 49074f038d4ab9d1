package us.zoom.proguard;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import us.zoom.common.meeting.render.views.ZmAbsMeetingRenderView;

/**
 * Drives one meeting render view: the view is attached and detached as it comes and goes, and
 * the presenter observes the meeting data through its binder until release().
 */
public abstract class BaseRenderViewPresenter<T extends ZmAbsMeetingRenderView> {
    protected final LiveDataBinder2 liveDataBinder = new LiveDataBinder2();
    private final String tag;
    private T renderView;

    public BaseRenderViewPresenter(String tag) {
        this.tag = tag;
    }

    protected String getTag() {
        return tag;
    }

    public T getRenderView() {
        return renderView;
    }

    public void attachRenderView(T renderView) {
        this.renderView = renderView;
    }

    public void detachRenderView() {
        renderView = null;
    }

    public abstract void observeData(FragmentActivity activity, LifecycleOwner owner);

    /** Starts following the meeting data while the host is shown. */
    public void resumeRunning(FragmentActivity activity, LifecycleOwner owner) {
        observeData(activity, owner);
    }

    /** Stops following the meeting data while the host is hidden. */
    public void pauseRunning() {
        liveDataBinder.release();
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

    public void onResume(FragmentActivity activity, LifecycleOwner owner) {
        resumeRunning(activity, owner);
    }

    public void onPause() {
        pauseRunning();
    }

    public void onDismiss() {
        unbindRenderView();
    }

    public void release() {
        liveDataBinder.release();
        detachRenderView();
    }
}
