/*
 * Panel fragment whose container is hidden as soon as it is attached and is then shown or hidden
 * only through setPanelVisibility. getPanelVisibility reports GONE while the panel is
 * uninitialised or has no container.
 */
package us.zoom.proguard;

import android.view.View;
import android.view.ViewGroup;

public abstract class HiddenVisibilityPanel extends LeaveAwareFragment {

    @Override
    public void attachToContainer(ViewGroup container) {
        super.attachToContainer(container);
        container.setVisibility(View.GONE);
    }

    public void setPanelVisibility(int visibility) {
        // Calling before initialisation is treated as a usage error and throws, unlike the getter,
        // which returns GONE.
        if (!mIsInit) {
            throw new IllegalStateException("setVisibility");
        }
        ViewGroup vG = this.mContainer;
        if (vG != null) {
            vG.setVisibility(visibility);
        }
    }

    public int getPanelVisibility() {
        if (!mIsInit) {
            return View.GONE;
        }
        ViewGroup vG = this.mContainer;
        if (vG == null) {
            return View.GONE;
        }
        return vG.getVisibility();
    }

}
