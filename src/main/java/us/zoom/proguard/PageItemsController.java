/*
 * Base for a pager page that owns video scenes. Subclasses react to user changes, visibility,
 * layout resets and gestures. This class tracks whether the page is active and applies lifecycle
 * steps to its scenes. startAll, stopAll and resumeAll touch only started scenes that are
 * layout-locked or preloading, while initAll stops and releases every scene.
 */
package us.zoom.proguard;

import android.view.MotionEvent;

import com.belrozo.videobox.VideoBoxApplication;

import us.zoom.uicommon.widget.view.ZMViewPager;

public abstract class PageItemsController extends BaseZmPageAdapter implements
        ZMViewPager.PagerCallback {

    /**
     * Changes only through updateActive.
     */
    private boolean active;

    public PageItemsController(VideoBoxApplication vbApp, int pageBuffer) {
        super(vbApp, pageBuffer);
    }

    // What the meeting's pager hands on to the page: its users, visibility, layout and gestures.
    public abstract void onUserAdded(long userId);

    public abstract void onUserRemoved(long userId);

    public abstract void onUserUpdated(long userId);

    public abstract void onVisibilityChanged(boolean visible);

    protected abstract void resetLayout();

    public abstract boolean onTouchEvent(MotionEvent event);

    public abstract boolean onSingleTapConfirmed(MotionEvent event);

    public abstract void onDoubleTap(MotionEvent event);

    public abstract void onDown(MotionEvent event);

    public abstract void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

    public abstract void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);

    /** Whether the page takes an action (e.g. a swipe of that distance). */
    public abstract boolean handleAction(int action, int arg1, int arg2);

    public abstract int getPageType();

    public abstract void onPageChanged(int pageIndex);

    /** Whether this page is the pager's current one; true when that changed. */
    public boolean updateActive(boolean active) {
        // A repeated value returns false, so callers can skip work. Starting from false, passing
        // false returns false, then true returns true, and a second true returns false.
        if (this.active == active) {
            return false;
        }
        this.active = active;
        return true;
    }

    /** Lays the active scene out again. */
    public void refresh() {
        updateScene(false);
    }

    /** Tells the active scene that its content changed. */
    public void notifyUpdate() {
        AbsVideoScene scene = getActiveScene();
        // Does nothing when there is no active scene.
        if (scene != null) {
            scene.onUpdate();
        }
    }

    /**
     * Stops and releases every scene regardless of its state, unlike the other three loops.
     */
    public void initAll() {
        for (AbsVideoScene scene : this.scenes) {
            scene.stopScene();
            scene.release();
        }
    }

    public void startAll() {
        for (AbsVideoScene scene : this.scenes) {
            // Scenes that are neither locked nor preloading are left alone, as are ones not yet
            // started.
            if (scene.isLayoutLocked() || scene.isPreloading()) {
                if (scene.isStarted()) {
                    scene.restartUnits();
                }
            }
        }
    }

    public void stopAll() {
        for (AbsVideoScene scene : this.scenes) {
            if (scene.isLayoutLocked() || scene.isPreloading()) {
                if (scene.isStarted()) {
                    scene.stopUnits();
                }
            }
        }
    }

    public void resumeAll() {
        for (AbsVideoScene scene : this.scenes) {
            if (scene.isLayoutLocked() || scene.isPreloading()) {
                if (scene.isStarted()) {
                    // Resuming refreshes avatars only; units are not restarted here.
                    scene.updateAvatars();
                }
            }
        }
    }
}
