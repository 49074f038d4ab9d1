package us.zoom.proguard;

import com.belrozo.videobox.VideoBoxApplication;

import us.zoom.uicommon.widget.view.ZMViewPager;

/**
 * Adds bulk lifecycle passes over the scenes list inherited from BaseZmPageAdapter.
 */
public abstract class PageItemsController extends BaseZmPageAdapter implements
        ZMViewPager.PagerCallback {

    public PageItemsController(VideoBoxApplication vbApp, int pageBuffer) {
        super(vbApp, pageBuffer);
    }

    /**
     * Stops and releases every scene, whatever its lock, preload or started state.
     */
    public void initAll() {
        for (AbsVideoScene scene : this.scenes) {
            scene.stopScene();
            scene.release();
        }
    }

    /**
     * Only scenes that are layout-locked or preloading and already started get their units
     * restarted; all others are skipped.
     */
    public void startAll() {
        for (AbsVideoScene scene : this.scenes) {
            if (scene.isLayoutLocked() || scene.isPreloading()) {
                if (scene.isStarted()) {
                    scene.restartUnits();
                }
            }
        }
    }

    /**
     * Same filter as startAll, so units are stopped only where startAll would have restarted them.
     */
    public void stopAll() {
        for (AbsVideoScene scene : this.scenes) {
            if (scene.isLayoutLocked() || scene.isPreloading()) {
                if (scene.isStarted()) {
                    scene.stopUnits();
                }
            }
        }
    }

    /**
     * Same filter again; only the avatars are refreshed, and units are neither started nor
     * stopped.
     */
    public void resumeAll() {
        for (AbsVideoScene scene : this.scenes) {
            if (scene.isLayoutLocked() || scene.isPreloading()) {
                if (scene.isStarted()) {
                    scene.updateAvatars();
                }
            }
        }
    }
}
