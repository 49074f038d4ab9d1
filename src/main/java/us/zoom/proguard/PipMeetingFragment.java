/*
 * Meeting fragment that always resets its main content, follows scene-switch events, and calls
 * performStop when picture-in-picture mode ends. After the view is created it registers a
 * SWITCH_SCENCE observer through sceneObserverHelper, and onDestroyView unregisters it before the
 * base teardown. Each switch event is passed to the scene view model. For scene type 2, the main
 * scene info is shown unless it is missing or already current.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.conference.viewmodel.livedata.ZmSceneLiveDataType;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmMainSceneUIInfo;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmSceneUIInfo;

import java.util.HashMap;
import java.util.Objects;

import us.zoom.core.helper.ZMLog;

public class PipMeetingFragment extends MainMeetingFragment {

    /**
     * Owns the LiveData registrations made in observeSceneChanges2. unInit in onDestroyView
     * releases them, so observers registered for one view do not outlive that view.
     */
    private ConfLiveDataRegistry sceneObserverHelper = new ConfLiveDataRegistry();
    @Override
    protected boolean shouldResetMainContent() {
        return true;
    }

    @Override
    protected String getTAG() {
        return "ZmMainPipMeetingFragment";
    }

    private void observeSceneChanges2() {
        HashMap<ZmSceneLiveDataType, Observer> handlerMap = new HashMap<>();
        handlerMap.put(ZmSceneLiveDataType.SWITCH_SCENCE, new Observer<ZmSceneUIInfo>() {
            @Override
            public void onChanged(@Nullable ZmSceneUIInfo sceneUIInfo) {
                // A null payload throws with the message SWITCH_SCENCE instead of passing null
                // into switchScene, whose parameter is NonNull.
                Objects.requireNonNull(sceneUIInfo, "SWITCH_SCENCE");
                switchScene(sceneUIInfo);
            }
        });
        sceneObserverHelper.addSceneLiveDatas(getActivity(), ZmUiUtils.getViewLifecycleOwner(this), handlerMap);
    }

    private void switchScene(@NonNull ZmSceneUIInfo sceneUIInfo) {
        SceneConfModel sceneController = (SceneConfModel) ConfViewModelMgr.getInstance()
                .getViewModel(getActivity(),
                        SceneConfModel.class.getName());
        // If this activity has no scene view model, the event is dropped.
        if (sceneController == null) {
            return;
        }
        SceneState sceneState = sceneController.getSceneManager();
        // Only scene type 2 is handled; every other type returns with nothing done. For type 2,
        // the view model switches first. The main scene info is then shown here, unless it is null
        // or the scene manager already reports this scene as current, in which case the event is
        // only logged.
        if (sceneUIInfo.getSceneType() == 2) {
            sceneController.switchScene(sceneUIInfo, false);
            ZmMainSceneUIInfo data = (ZmMainSceneUIInfo) sceneUIInfo.getMainSceneUIInfo();
            if (data == null || sceneState.isCurrentScene(sceneUIInfo)) {
                ZMLog.d(getTAG(), "checkAndShowContent can not switch to =%s", sceneUIInfo.toString());
            } else {
                switchTo(data);
            }
        }
    }

    public static PipMeetingFragment newInstance2() {
        // An empty arguments bundle is set so that getArguments returns non-null later.
        Bundle args = new Bundle();
        PipMeetingFragment ret = new PipMeetingFragment();
        ret.setArguments(args);
        return ret;
    }

    @Override
    public void onDestroyView() {
        // Observers are removed before the base class tears down the view.
        sceneObserverHelper.unInit();
        super.onDestroyView();
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        // Only leaving picture-in-picture triggers performStop; entering it runs just the base
        // handling.
        if (!isInPictureInPictureMode) {
            ZMLog.d(getTAG(), "onPictureInPictureModeChanged: ");
            performStop();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeSceneChanges2();
    }
}
