/*
 * Page controller that owns a single scene, a ZmConfInstModel created in the constructor and added
 * to the inherited scene list, and forwards touch and gesture events to it. Layout starts lazily.
 * refreshLayout sizes the scene to the container and starts it once the container exists and the
 * scene has not started, and it runs when page 0 becomes current. Activation changes confirmed by
 * the base class are passed on to the scene. getSceneLabel maps a scene index to a description
 * string.
 */
package us.zoom.proguard;

import android.view.MotionEvent;

import com.belrozo.videobox.VideoBoxApplication;

import us.zoom.videomeetings.R;

public class ImmersiveSharePresenter extends PageItemsController {

    private final ZmConfInstModel immersiveHelper;

    public ImmersiveSharePresenter(VideoBoxApplication videoBoxApplication, int i) {
        super(videoBoxApplication, i);
        // The scene starts hidden with its layout locked. It is the only scene this controller
        // adds, and getActiveScene always returns it.
        ZmConfInstModel zmConfInstModel = new ZmConfInstModel(this);
        this.immersiveHelper = zmConfInstModel;
        zmConfInstModel.setPageTitle("ImmersiveShare");
        zmConfInstModel.setVisible(false);
        zmConfInstModel.setLayoutLocked(true);
        this.scenes.add(zmConfInstModel);
    }

    private String getShareSceneLabel() {
        // The share label differs by whether a remote share is active.
        if (ZmCommonShareUtils.hasRemoteShareActive()) {
            return getAppContext().getString(R.string.zm_description_btn_switch_share_scene);
        }
        return getAppContext().getString(R.string.zm_description_btn_switch_normal_scene);
    }

    private void onShareSceneChanged(AbsVideoScene absVideoScene, AbsVideoScene absVideoScene2) {
        refresh();
        notifyUpdate();
    }

    @Override // us.zoom.proguard.PageItemsController
    public void onUserAdded(long userId) {
    }

    @Override // us.zoom.proguard.PageItemsController
    protected void resetLayout() {
        // Only a created scene is reset, to offset 0,0 with a fresh layout. Before creation there
        // is nothing to lay out.
        if (this.immersiveHelper.isCreated()) {
            this.immersiveHelper.setOffset(0, 0);
            this.immersiveHelper.refreshLayout();
        }
    }

    @Override // us.zoom.proguard.PageItemsController
    public void onUserRemoved(long userId) {
    }

    @Override // us.zoom.proguard.PageItemsController
    public boolean updateActive(boolean active) {
        boolean changed = super.updateActive(active);
        // The scene is told only when the base class reports a real change, so repeated calls with
        // the same value reach it once.
        if (changed) {
            this.immersiveHelper.onActiveChanged(active);
        }
        return changed;
    }

    @Override // us.zoom.proguard.PageItemsController
    public void onUserUpdated(long userId) {
    }

    @Override // us.zoom.proguard.PageItemsController
    public void onVisibilityChanged(boolean visible) {
    }

    public void refreshLayout() {
        // Returns early once the scene has started, so later calls do not resize it. A null
        // container also skips the call.
        if (this.containerView == null || this.immersiveHelper.isStarted()) {
            return;
        }
        // Order matters: size and offset are set before startScene, and refreshLayout then lays
        // out with those values.
        this.immersiveHelper.setLayoutLocked(true);
        this.immersiveHelper.setSize(this.containerView.getWidth(), this.containerView.getHeight());
        this.immersiveHelper.setOffset(0, 0);
        this.immersiveHelper.startScene();
        this.immersiveHelper.refreshLayout();
    }

    @Override // us.zoom.proguard.PageItemsController
    public AbsVideoScene getActiveScene() {
        return this.immersiveHelper;
    }

    @Override // us.zoom.proguard.PageItemsController
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Without a container, touch events are reported as unhandled rather than forwarded.
        if (this.containerView == null) {
            return false;
        }
        return this.immersiveHelper.dispatchTouchEvent(motionEvent);
    }

    @Override // us.zoom.proguard.PageItemsController
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        return this.immersiveHelper.onVideoViewSingleTapConfirmed(motionEvent);
    }

    @Override // us.zoom.proguard.PageItemsController
    public void onDoubleTap(MotionEvent motionEvent) {
        this.immersiveHelper.onDoubleTap(motionEvent);
    }

    @Override // us.zoom.proguard.PageItemsController
    public void onDown(MotionEvent motionEvent) {
        this.immersiveHelper.onDown(motionEvent);
    }

    @Override // us.zoom.proguard.PageItemsController
    public void onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY) {
        this.immersiveHelper.onScroll(motionEvent, motionEvent2, distanceX, distanceY);
    }

    @Override // us.zoom.proguard.PageItemsController
    public boolean handleAction(int action, int i2, int i3) {
        // Only the action is forwarded; the two other arguments are ignored.
        return this.immersiveHelper.handleAction(action);
    }

    @Override // us.zoom.proguard.PageItemsController
    public void onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
        this.immersiveHelper.onFling(motionEvent, motionEvent2, velocityX, velocityY);
    }

    @Override // us.zoom.proguard.PageItemsController
    public int getPageType() {
        return 1;
    }

    public String getSceneLabel(int i) {
        // The index mapping depends on WaterMarkHelper.isEnabled(). When enabled, 0 is the driving
        // label, 1 the share label and any other index the gallery label. When disabled, 0 is the
        // share label and every other index the gallery label.
        if (!WaterMarkHelper.isEnabled()) {
            if (i == 0) {
                return getShareSceneLabel();
            }
            return getAppContext().getString(R.string.zm_description_btn_switch_gallery_scene);
        } else if (i == 0) {
            return getAppContext().getString(R.string.zm_description_btn_switch_driving_scene);
        } else {
            if (i == 1) {
                return getShareSceneLabel();
            }
            return getAppContext().getString(R.string.zm_description_btn_switch_gallery_scene);
        }
    }

    @Override // us.zoom.proguard.PageItemsController
    public void onPageChanged(int page) {
        // Only page 0 triggers layout, and refreshLayout ignores repeat calls once the scene has
        // started.
        if (page == 0) {
            refreshLayout();
        }
    }
}
