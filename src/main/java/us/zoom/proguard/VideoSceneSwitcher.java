/*
 * Singleton that turns scene requests into calls on the SceneConfModel of whichever ZMActivity is
 * in front, looked up afresh on every request. When no activity is in front, or it has no such
 * model, each request does nothing. Page moves step the current scene's index by one and build the
 * new scene from that index.
 */
package us.zoom.proguard;

import com.belrozo.videobox.conference.viewmodel.model.scene.ZmMainSceneUIInfo;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmSceneUIInfo;

import us.zoom.uicommon.activity.ZMActivity;

/**
 * Switches the video scene of the meeting activity in front, as the SDK's UI service asks.
 */
public class VideoSceneSwitcher {
    private static final VideoSceneSwitcher INSTANCE = new VideoSceneSwitcher();

    public static VideoSceneSwitcher getInstance() {
        return INSTANCE;
    }

    private SceneConfModel getSceneModel() {
        ZMActivity activity = ZMActivity.getFrontActivity();
        // The model is looked up by class name and cast to SceneConfModel.
        return activity == null ? null
                : (SceneConfModel) ConfViewModelMgr.getInstance().getViewModel(activity, SceneConfModel.class.getName());
    }

    private void switchTo(ZmSceneUIInfo sceneUIInfo) {
        SceneConfModel model = getSceneModel();
        if (model != null) {
            model.switchToScene(sceneUIInfo);
        }
    }

    // Main scene with content 1: the active speaker.
    public void switchToActiveSpeaker() {
        switchTo(new ZmSceneUIInfo(2, new ZmMainSceneUIInfo<>(1, null)));
    }

    // Scene type 1: the drive scene.
    public void switchToDriveScene() {
        switchTo(new ZmSceneUIInfo(1, null));
    }

    public void switchToVideoWall() {
        SceneConfModel model = getSceneModel();
        if (model != null) {
            model.switchToGalleryScene();
        }
    }

    // The sign language view is the dynamic scene.
    public void switchToSignLanguageView() {
        SceneConfModel model = getSceneModel();
        if (model != null) {
            model.switchToDynamicScene();
        }
    }

    public void switchToNextPage() {
        movePage(1);
    }

    public void switchToPreviousPage() {
        movePage(-1);
    }

    private void movePage(int step) {
        SceneConfModel model = getSceneModel();
        if (model == null) {
            return;
        }
        ZmSceneUIInfo current = model.getSceneManager().getCurrentShowScene();
        // With no current scene, the index is -1 and the move is dropped.
        int index = current == null ? -1 : ZmSceneUIInfo.getSceneIndex(current.getSceneType());
        // Only the lower bound is checked here: from index 0 a previous-page request is dropped,
        // while from index 2 a next-page request passes 3 to fromIndex.
        if (index < 0 || index + step < 0) {
            return;
        }
        model.switchToScene(ZmSceneUIInfo.fromIndex(index + step));
    }
}
