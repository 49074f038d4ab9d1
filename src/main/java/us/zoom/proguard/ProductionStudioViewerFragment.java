/*
 * Scene fragment that shows one production-studio video view and forwards callbacks from
 * ProductionStudioViewerViewModel to its render presenter. registerUIs initialises the video view,
 * hands it to renderHelper and installs viewerListener as the view model's callback. unRegisterUIs
 * clears live data, releases the renderers and detaches the callback. The real pause and resume
 * hooks stop and restart rendering. Resume, picture-in-picture changes and the live-data observers
 * all ask the view model, fetched by class name from ConfViewModelMgr each time, to refresh the
 * scene.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.conference.ui.view.render.ZmProductionStudioViewerVideoView;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmMainSceneUIInfo;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmSceneUIInfo;
import com.belrozo.videobox.view.video.VideoRenderer;

import java.util.HashMap;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.module.api.share.IZmShareService;
import us.zoom.videomeetings.R;

public class ProductionStudioViewerFragment extends BaseSceneFragment {
    /**
     * Also used as the render presenter's tag.
     */
    private static final String TAG = "ZmProductionStudioViewerFragment";

    private ViewGroup activeContainer;
    private ZmProductionStudioViewerVideoView videoView;

    /**
     * Cleared in unRegisterUIs.
     */
    protected ConfLiveDataRegistry liveDataHolder = new ConfLiveDataRegistry();

    /**
     * Renders into videoView once registerUIs sets it. It is paused and resumed with the
     * fragment's real lifecycle and released in unRegisterUIs.
     */
    private UserVideoPresenter<ZmProductionStudioViewerVideoView> renderHelper =
            new UserVideoPresenter<>(TAG);
    /**
     * Installed as the view model's callback in registerUIs. It forwards each callback to
     * renderHelper, and unRegisterUIs clears it.
     */
    private ViewerListenerAdapter viewerListener = new ViewerListenerAdapter();


    public static ProductionStudioViewerFragment newInstance() {
        return new ProductionStudioViewerFragment();
    }

    @Override
    protected String getFragmentTAG() {
        return "production_studio_viewer_fragment";
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    @Override
    protected void initLiveData() {
        initConfLiveLiveData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.zm_fragment_production_studio_viewer_video_layout, container, false);
    }

    /**
     * A picture-in-picture change triggers a scene refresh through checkPipMode.
     */
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        checkPipMode();
    }

    /**
     * The presenter is paused first, then the video view is stopped when it exists.
     */
    @Override
    protected void onRealPause() {
        super.onRealPause();
        renderHelper.pauseRunning();
        if (videoView != null) {
            videoView.stopRunning(false);
        }
    }

    /**
     * With no activity, the call is reported and the whole resume is skipped, including the base
     * hook. Otherwise rendering resumes before the base hook. The scene view model is then told
     * this scene is shown, the scene is refreshed, and the share service's waiting state is set to
     * false.
     */
    @Override
    public void onRealResume() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            ErrorReporter.reportNullPointer("onRealResume");
            return;
        }
        renderHelper.resumeRunning(activity, getViewLifecycleOwner());

        super.onRealResume();

        SceneConfModel confSceneController = (SceneConfModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(),
                SceneConfModel.class.getName());
        if (confSceneController != null) {
            confSceneController.onSceneUIShowed(new ZmSceneUIInfo(2, new ZmMainSceneUIInfo<>(9, null)));
        }

        checkPipMode();

        IZmShareService shareService = MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (shareService != null) {
            shareService.showWaiting(ConfViewModelMgr.getInstance().getViewModel(activity), false);
        }
    }

    /**
     * Asks the viewer view model to refresh its scene. A missing view model is reported and
     * nothing else happens.
     */
    protected void checkPipMode() {
        ProductionStudioViewerViewModel viewModel = (ProductionStudioViewerViewModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(),
                ProductionStudioViewerViewModel.class.getName());
        if (viewModel == null) {
            ErrorReporter.reportNullPointer("checkPipMode");
            return;
        }
        viewModel.refreshScene();
    }

    /**
     * Looks up the container and video view before calling the base method. A click anywhere on
     * the root view calls switchToolbar.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        activeContainer = view.findViewById(R.id.activeVideoContainer);
        videoView = (ZmProductionStudioViewerVideoView) view.findViewById(R.id.videoView);
        super.onViewCreated(view, savedInstanceState);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchToolbar();
            }
        });
    }

    /**
     * The video view is initialised with the application context before renderHelper receives it.
     * If the view model is missing, the method returns before the listener is installed or given
     * targets.
     */
    @Override
    protected void registerUIs() {
        ZMLog.d(getTAG(), "registerUIs");

        if (videoView != null) {
            videoView.init(VideoBoxApplication.getNonNullInstance(), VideoRenderer.Type.PSVideo, true, true);
            renderHelper.setRenderView(videoView);
        }

        ProductionStudioViewerViewModel viewModel = (ProductionStudioViewerViewModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(),
                ProductionStudioViewerViewModel.class.getName());
        if (viewModel == null) {
            ErrorReporter.reportNullPointer("registerUIs");
            return;
        }
        viewModel.setViewCallback(viewerListener);
        // renderHelper becomes the first target that each forwarded callback uses; the fragment is
        // set as the second target.
        viewerListener.setTarget(renderHelper);
        viewerListener.setSecondTarget(this);
    }

    /**
     * Live data, the presenter and the video view are released before the view model lookup, so
     * they are freed even when the view model is missing.
     */
    @Override
    protected void unRegisterUIs() {
        liveDataHolder.clear();
        renderHelper.release();
        if (videoView != null) {
            videoView.release();
        }

        ProductionStudioViewerViewModel viewModel = (ProductionStudioViewerViewModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(),
                ProductionStudioViewerViewModel.class.getName());
        if (viewModel == null) {
            ErrorReporter.reportNullPointer("unRegisterUIs");
            return;
        }
        viewModel.setViewCallback(null);
        viewerListener.clear();

    }

    /**
     * Registers three observers tied to the view lifecycle owner. UI-status and session-ready
     * events refresh the scene. User UI events pass the page position and total to
     * onUserCountChanged. A null session or page event is reported and ignored.
     */
    private void initConfLiveLiveData() {
        HashMap<ZmConfLiveDataType, Observer> liveDataMap = new HashMap<>();
        liveDataMap.put(ZmConfLiveDataType.UPDATE_UI_STATUS, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isShowing) {
                ProductionStudioViewerViewModel viewModel = (ProductionStudioViewerViewModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(),
                        ProductionStudioViewerViewModel.class.getName());
                if (viewModel == null) {
                    ErrorReporter.reportNullPointer("UPDATE_UI_STATUS");
                    return;
                }
                viewModel.refreshScene();
            }
        });
        liveDataMap.put(ZmConfLiveDataType.CONF_SESSION_READY_UI,
                new Observer<LabelState>() {
                    @Override
                    public void onChanged(LabelState sessionEvent) {
                        if (sessionEvent == null) {
                            ErrorReporter.reportNullPointer("ON_CONF_UIREADY");
                            return;
                        }
                        ProductionStudioViewerViewModel viewModel = (ProductionStudioViewerViewModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(),
                                ProductionStudioViewerViewModel.class.getName());
                        if (viewModel == null) {
                            ErrorReporter.reportNullPointer("CONF_SESSION_READY_UI");
                            return;
                        }
                        viewModel.refreshScene();
                    }
                });

        liveDataMap.put(ZmConfLiveDataType.ON_USER_UI_EVENTS, new Observer<ConfViewPageState>() {
            @Override
            public void onChanged(ConfViewPageState pageState) {
                if (pageState == null) {
                    ErrorReporter.reportNullPointer("ON_USER_UI_EVENTS");
                    return;
                }
                ProductionStudioViewerViewModel viewModel = (ProductionStudioViewerViewModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(),
                        ProductionStudioViewerViewModel.class.getName());
                if (viewModel == null) {
                    ErrorReporter.reportNullPointer("ON_USER_UI_EVENTS");
                    return;
                }
                viewModel.onUserCountChanged(pageState.getPosition(), pageState.getTotal());
            }
        });

        mAddOrRemoveConfLiveDataImpl.addConfLiveDatas(getActivity(), ZmUiUtils.getViewLifecycleOwner(this), liveDataMap);
    }

    /**
     * Each override forwards the call to getFirstTarget when it is non-null and otherwise drops
     * it. None of these overrides uses the second target.
     */
    private static class ViewerListenerAdapter extends BaseTypedAdapter<UserVideoPresenter<ZmProductionStudioViewerVideoView>, ProductionStudioViewerFragment> {

        @Override
        public void onCreateConf() {
            ViewCallback firstTarget = getFirstTarget();
            if (firstTarget != null) {
                firstTarget.onCreateConf();
            }
        }

        @Override
        public void onDestroyConf() {
            ViewCallback firstTarget = getFirstTarget();
            if (firstTarget != null) {
                firstTarget.onDestroyConf();
            }
        }

        @Override
        public void onOpenPictureMode(boolean open) {
            ViewCallback firstTarget = getFirstTarget();
            if (firstTarget != null) {
                firstTarget.onOpenPictureMode(open);
            }
        }

        @Override
        public void onUserChanged(ItemPage item) {
            ViewCallback firstTarget = getFirstTarget();
            if (firstTarget != null) {
                firstTarget.onUserChanged(item);
            }
        }

        @Override
        public void onUserListChanged(List<RenderPayload> list) {
            ViewCallback firstTarget = getFirstTarget();
            if (firstTarget != null) {
                firstTarget.onUserListChanged(list);
            }
        }
    }

}
