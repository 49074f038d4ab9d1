/*
 * Reports the fragment's real visibility through onRealPause and onRealResume, with mResumed
 * recording the current state. In normal mode they follow onPause and onResume. In multi-window
 * mode, resume is signalled at onStart and pause is held back until onStop, so a fragment that is
 * visible but unfocused still counts as resumed.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.os.Build;

public class MultiWindowAwareActivity extends BaseFragment {
    protected boolean mResumed;

    // isInMultiWindowMode exists from API 24
    private boolean isInMultWindowMode() {
        Activity activity = getActivity();
        return activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInMultiWindowMode();
    }

    @Override
    public void onPause() {
        super.onPause();
        // In multi-window mode the pause is skipped here and delivered by onStop instead, which
        // then sees mResumed still true.
        if (!isInMultWindowMode()) {
            onRealPause();
        }
    }

    protected void onRealPause() {
        this.mResumed = false;
    }

    protected void onRealResume() {
        this.mResumed = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // After onStart has already resumed in multi-window mode, mResumed is true, so this guard
        // stops a second onRealResume.
        if (!this.mResumed) {
            onRealResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isInMultWindowMode()) {
            onRealResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (this.mResumed) {
            onRealPause();
        }
    }
}
