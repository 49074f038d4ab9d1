package us.zoom.proguard;

/**
 * Scene of the driving mode: no video units, only its own layout.
 */
public class DriverVideoScene extends AbsVideoScene {
    public DriverVideoScene(BaseZmPageAdapter host) {
        super(host);
    }

    /**
     * No units are created, so there is nothing to release or stop.
     */
    @Override
    protected void onCreateUnits() {
    }

    @Override
    protected void onReleaseResources() {
    }

    @Override
    protected void onStart() {
        // The scene is redrawn on start and on layout, while a state change asks for a new layout.
        invalidateAll();
    }

    @Override
    protected void onStateChanged() {
        refreshLayout();
    }

    @Override
    protected void onStop() {
    }

    @Override
    protected void onLayout() {
        invalidateAll();
    }
}
