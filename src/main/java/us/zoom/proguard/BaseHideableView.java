/*
 * Wraps a base container so that its container is hidden as soon as it is attached, and exposes
 * that container's visibility once the wrapper is initialized. Callers must initialize it before
 * they set visibility.
 */
package us.zoom.proguard;

import android.view.View;
import android.view.ViewGroup;

public abstract class BaseHideableView extends ZmBaseContainer {
    @Override
    public void attachToContainer(ViewGroup container) {
        super.attachToContainer(container);
        // Called after the base attach, so the container stays gone until setVisibility shows it.
        container.setVisibility(View.GONE);
    }

    public int getVisibility() {
        // Reports GONE rather than failing when the wrapper is not initialized or has no
        // container.
        if (!mIsInit || mContainer == null) {
            return View.GONE;
        }
        return mContainer.getVisibility();
    }

    public void setVisibility(int visibility) {
        if (!mIsInit) {
            throw new IllegalStateException("setVisibility");
        }
        if (mContainer != null) {
            mContainer.setVisibility(visibility);
        }
    }

    @Override
    public void uninit() {
        super.uninit();
    }
}
