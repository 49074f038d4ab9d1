package us.zoom.proguard;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import us.zoom.core.helper.ZMLog;

public abstract class ResumeStateFragment extends BaseFragment {

    protected abstract String getTAG();

    @Override
    protected void onRealPause() {
        super.onRealPause();
        ZMLog.d(getTAG(), "onRealPause: ");
    }

    @Override
    protected void onRealResume() {
        super.onRealResume();
        ZMLog.d(getTAG(), "onRealResume: ");
    }

    /**
     * Resumes the state explicitly if it is not resumed yet.
     *
     * @return True if execute or false due to no need to execute.
     */
    public boolean performResume() {
        ZMLog.d(getTAG(), "performResume mResumed=%b", mResumed);
        if (!mResumed) {
            onRealResume();
            final LifecycleRegistry lifecycleRegistry =
                    ZmUiUtils.getViewLifecycleRegistry(this);
            if (lifecycleRegistry != null) {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
            }
            return true;
        }
        return false;
    }

    /**
     * The related function for {@link #performResume()}.
     *
     * @return True if execute or false due to no need to execute.
     */
    public boolean performStop() {
        ZMLog.d(getTAG(), "performStop mResumed=%b", mResumed);
        if (mResumed) {
            onRealPause();
            final LifecycleRegistry lifecycleRegistry =
                    ZmUiUtils.getViewLifecycleRegistry(this);
            if (lifecycleRegistry != null) {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            }
            return true;
        }
        return false;
    }
}
