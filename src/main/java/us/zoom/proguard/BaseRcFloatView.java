package us.zoom.proguard;

import android.view.ViewGroup;

/**
 * A remote-control panel floating over the shared content (the control panel and the mouse). Bound
 * to its panel view like the other floating containers; then it finds its own views
 * (onViewCreated) and is told they are ready (onViewReady).
 */
public abstract class BaseRcFloatView extends BaseConfFloatContainer {
    public BaseRcFloatView(QaItemFactory host) {
        super(host);
    }

    @Override
    public void bindViews(ViewGroup parent, int containerId) {
        // The base binds first. Subclasses find their views afterwards, and are told they are
        // ready only after that.
        super.bindViews(parent, containerId);
        onViewCreated(parent, containerId);
        onViewReady();
    }

    public void onViewCreated(ViewGroup container, int type) {
    }

    public void onViewReady() {
    }

    /**
     * Floating remote-control panels have nothing to refresh here.
     */
    @Override
    public void onRefresh() {
    }

    /** The panel is being dragged (isMoving) or was let go. */
    public void onFloatVisibilityChanged(boolean isMoving) {
    }
}
