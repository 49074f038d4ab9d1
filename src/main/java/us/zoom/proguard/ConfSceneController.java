/*
 * Routes conference scene requests to one of two code paths, chosen on every call by
 * InstanceHolder's isNewMeetingUIEnabled flag. With the flag on, the scene methods find the
 * foldable conference activity through FoldableConfHelper, fetch its SceneConfModel from
 * ConfViewModelMgr and ask it to switch scenes, usually only when ZmSceneUIInfo.getSceneIndex does
 * not return -1 for a given scene type. With the flag off, most of them act on the video scene
 * manager from ZMConfComponentMgr, and stopScene does nothing. refreshScene and switchScene read
 * the current scene type and dispatch to resetScene and the page indicator methods. The
 * process-wide singleton also keeps a soft reference to an activity for dispatchActivity.
 */
package us.zoom.proguard;

import androidx.annotation.Nullable;

import com.belrozo.videobox.ConfActivityNormal;
import com.belrozo.videobox.confapp.component.ZMConfComponentMgr;
import com.belrozo.videobox.conference.ui.ZmFoldableConfActivity;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmSceneUIInfo;

import java.lang.ref.SoftReference;

/**
 * Holds no scene state apart from activityRef; every scene decision is read again from the view
 * model or scene manager at call time.
 */
public class ConfSceneController {

    /**
     * Created lazily by getInstance; volatile so that a thread reading it outside the lock sees a
     * fully constructed object under double-checked locking.
     */
    @Nullable
    private static volatile ConfSceneController instance;

    /**
     * A soft reference, so the long-lived singleton does not by itself keep the activity alive;
     * get() may return null once the collector clears it under memory pressure.
     */
    @Nullable
    private SoftReference<ConfActivityNormal> activityRef;

    /**
     * The unsynchronized first check avoids taking the class lock after creation, and the second
     * check inside the lock stops two racing threads from each creating an instance.
     */
    public static ConfSceneController getInstance() {
        if (instance == null) {
            synchronized (ConfSceneController.class) {
                if (instance == null) {
                    instance = new ConfSceneController();
                }
            }
        }
        return instance;
    }

    /**
     * A non-null activity replaces any earlier reference; null clears and drops the stored
     * reference, so dispatchActivity then does nothing.
     */
    public void setActivityRef(@Nullable ConfActivityNormal confActivityNormal) {
        if (confActivityNormal != null) {
            activityRef = new SoftReference<>(confActivityNormal);
        } else {
            // The field may already be null when no activity was set or it was cleared before.
            if (activityRef != null) {
                activityRef.clear();
            }
            activityRef = null;
        }
    }

    /**
     * Starts recording with a disclaimer on the stored activity; does nothing when no activity is
     * set or the soft referent has been collected.
     */
    public void dispatchActivity() {
        if (activityRef != null && activityRef.get() != null) {
            MeetingUtils.startRecordingWithDisclaimer(activityRef.get());
        }
    }

    /**
     * New UI: returns to the default main scene unless getSceneIndex(2) is -1. Old UI: delegates
     * only when the manager exists, is not switching pages, reports the indicator as not visible
     * and is a ConfVideoSceneMgr.
     */
    public void hidePageIndicator() {
        if (InstanceHolder.getInstance().isNewMeetingUIEnabled()) {
            if (ZmSceneUIInfo.getSceneIndex(2) == -1) {
                return;
            }
            // A missing activity ends the call silently, while a missing view model is reported
            // below as a null pointer instead of being thrown.
            ZmFoldableConfActivity activity = FoldableConfHelper.getInstance().getFoldableConfActivity();
            if (activity != null) {
                SceneConfModel sceneModel = (SceneConfModel) ConfViewModelMgr.getInstance().getViewModel(activity, SceneConfModel.class.getName());
                if (sceneModel != null) {
                    sceneModel.switchToDefaultMainScene(false);
                } else {
                    ErrorReporter.reportNullPointer("onMoveToPageIndicator sceneConfModel is null");
                }

            }
        } else {
            BaseZmPageAdapter sceneMgr = ZMConfComponentMgr.getInstance().getAbsVideoSceneMgr();
            // The instanceof test also makes the cast below valid; a manager of any other
            // BaseZmPageAdapter subtype is left alone.
            if (sceneMgr != null && !sceneMgr.isPageSwitching() && !sceneMgr.isPageIndicatorVisible() && sceneMgr instanceof ConfVideoSceneMgr) {
                ((ConfVideoSceneMgr)sceneMgr).hidePageIndicator();
            }
        }
    }

    /**
     * New UI: switches to scene type 1 with a null second argument, except on tablets or when
     * getSceneIndex(1) is -1. Old UI: shows the indicator only when isPageIndicatorAvailable is
     * false and the manager is a ConfVideoSceneMgr.
     */
    public void showPageIndicator() {
        if (InstanceHolder.getInstance().isNewMeetingUIEnabled()) {
            // Tablets return before any scene lookup, so in the new UI this method never switches
            // scenes on them.
            if (DeviceUtils.isTablet()) {
                return;
            }
            if (ZmSceneUIInfo.getSceneIndex(1) != -1) {
                ZmFoldableConfActivity activity = FoldableConfHelper.getInstance().getFoldableConfActivity();
                if (activity != null) {
                    SceneConfModel sceneModel = (SceneConfModel) ConfViewModelMgr.getInstance().getViewModel(activity, SceneConfModel.class.getName());
                    if (sceneModel != null) {
                        sceneModel.switchToScene(new ZmSceneUIInfo(1, null));
                    } else {
                        ErrorReporter.reportNullPointer("onMoveToPageIndicator sceneConfModel is null");
                    }
                }
            } else {
                return;
            }
        } else {
            BaseZmPageAdapter sceneMgr = ZMConfComponentMgr.getInstance().getAbsVideoSceneMgr();
            if (sceneMgr != null && !sceneMgr.isPageIndicatorAvailable() && sceneMgr instanceof ConfVideoSceneMgr) {
                ((ConfVideoSceneMgr)sceneMgr).showPageIndicator();
            }
        }
    }


    /**
     * Re-applies the current scene. In the new UI, type 3 resets; type 2 goes to the dynamic scene
     * when it is enabled and resets otherwise; type 1 hides the page indicator; a null scene or
     * any other type changes nothing. The old UI calls updateScene(false), where switchScene
     * passes true.
     */
    public void refreshScene() {
        if (InstanceHolder.getInstance().isNewMeetingUIEnabled()) {
            ZmFoldableConfActivity activity = FoldableConfHelper.getInstance().getFoldableConfActivity();
            if (activity != null) {
                SceneConfModel sceneModel = (SceneConfModel) ConfViewModelMgr.getInstance().getViewModel(activity, SceneConfModel.class.getName());
                if (sceneModel != null) {
                    ZmSceneUIInfo sceneInfo = sceneModel.getSceneManager().getCurrentShowScene();
                    if (sceneInfo != null) {
                        switch (sceneInfo.getSceneType()) {
                            case 3:
                                resetScene();
                                break;
                            // Example: type 2 with dynamic scenes disabled falls through to
                            // resetScene, which switches to the gallery scene only if
                            // getSceneIndex(4) is not -1.
                            case 2:
                                if (ZmSceneUIInfo.isDynamicSceneEnabled()) {
                                    sceneModel.switchToDynamicScene();
                                    break;
                                } else {
                                    resetScene();
                                }
                                break;
                            case 1:
                                // hidePageIndicator repeats the flag check and applies its own
                                // getSceneIndex(2) gate, so this call may change nothing.
                                hidePageIndicator();
                                break;
                            default:
                                break;
                        }
                    }
                } else {
                    ErrorReporter.reportNullPointer("onMoveToPageIndicator sceneConfModel is null");
                }
            }
        } else {
            BaseZmPageAdapter sceneMgr = ZMConfComponentMgr.getInstance().getAbsVideoSceneMgr();
            if (sceneMgr != null) {
                sceneMgr.updateScene(false);
            }
        }
    }

    /**
     * Moves on from the current scene: type 2 shows the page indicator; type 4 goes to the dynamic
     * scene when it is enabled and otherwise hides the indicator; type 3 hides it; anything else
     * is ignored. The old UI calls updateScene(true).
     */
    public void switchScene() {
        if (InstanceHolder.getInstance().isNewMeetingUIEnabled()) {
            ZmFoldableConfActivity activity = FoldableConfHelper.getInstance().getFoldableConfActivity();
            if (activity != null) {
                SceneConfModel sceneModel = (SceneConfModel) ConfViewModelMgr.getInstance().getViewModel(activity, SceneConfModel.class.getName());
                if (sceneModel != null) {
                    ZmSceneUIInfo sceneInfo = sceneModel.getSceneManager().getCurrentShowScene();
                    if (sceneInfo != null) {
                        switch (sceneInfo.getSceneType()) {
                            case 2:
                                showPageIndicator();
                                break;
                            case 4:
                                if (ZmSceneUIInfo.isDynamicSceneEnabled()) {
                                    sceneModel.switchToDynamicScene();
                                    break;
                                } else {
                                    hidePageIndicator();
                                }
                                break;
                            case 3:
                                hidePageIndicator();
                                break;
                            default:
                                break;
                        }
                    }
                } else {
                    ErrorReporter.reportNullPointer("onMoveToPageIndicator sceneConfModel is null");
                }
            }
        } else {
            BaseZmPageAdapter sceneMgr = ZMConfComponentMgr.getInstance().getAbsVideoSceneMgr();
            if (sceneMgr != null) {
                sceneMgr.updateScene(true);
            }
        }
    }

    /**
     * Acts only in the new UI, switching to the dynamic scene when getSceneIndex(3) is not -1;
     * with the old UI it returns at once.
     */
    public void stopScene() {
        if (!InstanceHolder.getInstance().isNewMeetingUIEnabled()) {
            return;
        }
        if (ZmSceneUIInfo.getSceneIndex(3) != -1) {
            ZmFoldableConfActivity activity = FoldableConfHelper.getInstance().getFoldableConfActivity();
            if (activity != null) {
                SceneConfModel sceneModel = (SceneConfModel) ConfViewModelMgr.getInstance().getViewModel(activity, SceneConfModel.class.getName());
                if (sceneModel != null) {
                    sceneModel.switchToDynamicScene();
                } else {
                    ErrorReporter.reportNullPointer("onMoveToPageIndicator sceneConfModel is null");
                }
            }
        } else {
            return;
        }
    }

    /**
     * New UI: switches to the gallery scene when getSceneIndex(4) is not -1. Old UI: sets the
     * scene position type of a ConfVideoSceneMgr to 0.
     */
    public void resetScene() {
        if (InstanceHolder.getInstance().isNewMeetingUIEnabled()) {
            if (ZmSceneUIInfo.getSceneIndex(4) != -1) {
                ZmFoldableConfActivity activity = FoldableConfHelper.getInstance().getFoldableConfActivity();
                if (activity != null) {
                    SceneConfModel sceneModel = (SceneConfModel) ConfViewModelMgr.getInstance().getViewModel(activity, SceneConfModel.class.getName());
                    if (sceneModel != null) {
                        sceneModel.switchToGalleryScene();
                    } else {
                        ErrorReporter.reportNullPointer("onMoveToPageIndicator sceneConfModel is null");
                    }
                }
            } else {
                return;
            }
        } else {
            BaseZmPageAdapter sceneMgr = ZMConfComponentMgr.getInstance().getAbsVideoSceneMgr();
            // instanceof is false for null, so this test also covers a missing manager without a
            // separate null check.
            if (sceneMgr instanceof ConfVideoSceneMgr) {
                ConfVideoSceneMgr confvideomgr = (ConfVideoSceneMgr) sceneMgr;
                confvideomgr.setScenePosType(0);
            }
        }
    }
}
