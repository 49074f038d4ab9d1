/*
 * A video scene that redraws all of its content when it starts, lays out or changes state; it
 * creates no units and releases nothing.
 */
package us.zoom.proguard;

/**
 * Scene that shows the active speaker's video full size.
 */
public class ActiveSpeakerVideoScene extends AbsVideoScene {
    public ActiveSpeakerVideoScene(BaseZmPageAdapter host) {
        super(host);
    }

    @Override
    protected void onCreateUnits() {
    }

    @Override
    protected void onReleaseResources() {
    }

    @Override
    protected void onStart() {
        invalidateAll();
    }

    @Override
    protected void onStateChanged() {
        // Unlike onStart and onLayout, a state change refreshes the layout before invalidating.
        refreshLayout();
        invalidateAll();
    }

    @Override
    protected void onStop() {
    }

    @Override
    protected void onLayout() {
        invalidateAll();
    }
}
