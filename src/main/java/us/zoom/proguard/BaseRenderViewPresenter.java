package us.zoom.proguard;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import us.zoom.common.meeting.render.views.ZmAbsMeetingRenderView;

/**
 * A render presenter of a meeting view: it follows the meeting data while its host is shown.
 */
public abstract class BaseRenderViewPresenter<T extends ZmAbsMeetingRenderView> extends ZmRenderPresenterBase<T> {
    public BaseRenderViewPresenter(String tag) {
        super(tag);
    }

    /** Starts following the meeting data while the host is shown. */
    public void resumeRunning(FragmentActivity activity, LifecycleOwner owner) {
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

    public void onResume(FragmentActivity activity, LifecycleOwner owner) {
        resumeRunning(activity, owner);
    }

    public void onPause() {
        pauseRunning();
    }

    public void onDismiss() {
        unbindRenderView();
    }

    @Override
    public void release() {
        super.release();
        detachRenderView();
    }
}
