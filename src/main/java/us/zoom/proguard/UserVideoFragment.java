/*
 * Shows the active user's video and a local camera preview in a conference screen, with the
 * AutoStartVideoController view model driving both. initLiveData subscribes to the
 * conference-command, live-data, UI-command and video-command streams. Most observers drop a null
 * value with an error report, then look up the controller afresh and forward to it. registerUIs
 * initializes the render views and gives the controller's scene holder two callbacks,
 * ActiveVideoListener and PreviewVideoListener, which route render work back to the views and to
 * this fragment. unRegisterUIs releases the views and clears those links.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.ui.view.render.ZmActiveUserVideoView;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmMainSceneUIInfo;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmSceneUIInfo;
import com.belrozo.videobox.view.video.VideoRenderer.Type;

import java.util.HashMap;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.feature.video.views.ZmPreviewVideoView;
import us.zoom.videomeetings.R;

public class UserVideoFragment extends ThumbnailRenderFragment {

    private static final String TAG = "ZmUserVideoFragment";

    /**
     * Parent of the preview view. stopPreviewDevice removes the preview from it, so a null
     * container ends that path early.
     */
    private ViewGroup containerView;
    private ZmActiveUserVideoView activeUserVideoView;
    /**
     * Set to null once stopPreviewDevice has removed the view; later pause and unregister steps
     * then skip it.
     */
    private ZmPreviewVideoView previewVideoView;
    /**
     * Kept apart from the inherited mAddOrRemoveConfLiveDataImpl, so the preview-stop observer can
     * be added in registerUIs and removed on its own in unRegisterUIs.
     */
    protected ConfLiveDataRegistry previewCmdLiveData = new ConfLiveDataRegistry();

    /**
     * Wraps the active video view. registerUIs gives it the render view, and the pause, resume,
     * picture-in-picture and release calls below go through it.
     */
    private ActiveVideoViewProxy<ZmActiveUserVideoView> activeUserLiveData = new ActiveVideoViewProxy(TAG);
    /**
     * Given to the controller's scene holder as the active-video UI. It holds the proxy and this
     * fragment as its two targets until it is cleared.
     */
    private ActiveVideoListener activeVideoCallback = new ActiveVideoListener();
    /**
     * Given to the scene holder as the secondary UI. It targets the preview view and this
     * fragment.
     */
    private PreviewVideoListener previewCallback = new PreviewVideoListener();

    private void initPreviewCmdLiveData() {
        SparseArray<Observer> event = new SparseArray<>();
        // A non-null value on key 19 tears the preview down; null is reported and ignored.
        event.put(19, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                if (b == null) {
                    ErrorReporter.reportNullPointer("CMD_CONF_VIDEO_STOP_IN_MEETING_PREVIEW");
                    return;
                }
                stopPreviewDevice();
            }
        });
        previewCmdLiveData.addObservers(getActivity(), ZmUiUtils.getViewLifecycleOwner(this), event);
    }

    /**
     * Keys 9 and 17 both forward to the controller; a missing controller is skipped without a
     * report.
     */
    private void initConfVideoCmdLiveData() {
        SparseArray<Observer> event = new SparseArray<>();
        event.put(9, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                if (b == null) {
                    ErrorReporter.reportNullPointer("CMD_CONF_1TO1");
                    return;
                }
                // The controller is fetched on each event rather than kept in a field, so every
                // event sees the current view model for the activity.
                AutoStartVideoController autoStartVideoController = (AutoStartVideoController) ConfViewModelMgr.getInstance().getViewModel(getActivity(), AutoStartVideoController.class.getName());
                if (autoStartVideoController != null) {
                    autoStartVideoController.startOneToOne();
                }
            }
        });
        event.put(17, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                if (b == null) {
                    ErrorReporter.reportNullPointer("CMD_CONF_VIDEOSENDINGSTATUS_CHANGED");
                    return;
                }
                AutoStartVideoController autoStartVideoController = (AutoStartVideoController) ConfViewModelMgr.getInstance().getViewModel(getActivity(), AutoStartVideoController.class.getName());
                if (autoStartVideoController != null) {
                    autoStartVideoController.onConfStatusChanged();
                }
            }
        });
        mAddOrRemoveConfLiveDataImpl.addConfCmdObservers(getActivity(), ZmUiUtils.getViewLifecycleOwner(this), event);
    }

    /**
     * Keyed by ZmConfLiveDataType, unlike the int-keyed SparseArray streams, and registered
     * through addConfLiveDataObservers.
     */
    private void initConfLiveLiveData() {
        HashMap<ZmConfLiveDataType, Observer> observerMap = new HashMap<>();
        observerMap.put(ZmConfLiveDataType.UPDATE_UI_STATUS, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                // This observer ignores the Boolean value, null included, and reports only a
                // missing controller.
                AutoStartVideoController autoStartVideoController = (AutoStartVideoController) ConfViewModelMgr.getInstance().getViewModel(getActivity(), AutoStartVideoController.class.getName());
                if (autoStartVideoController == null) {
                    ErrorReporter.reportNullPointer("UPDATE_UI_STATUS");
                    return;
                }
                autoStartVideoController.refreshScene();
            }
        });
        observerMap.put(ZmConfLiveDataType.AUTO_MY_START_VIDEO, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                if (b == null) {
                    ErrorReporter.reportNullPointer("AUTO_MY_START_VIDEO");
                    return;
                }
                // A missing controller is reported under the same label as a null value.
                AutoStartVideoController autoStartVideoController = (AutoStartVideoController)ConfViewModelMgr.getInstance().getViewModel(getActivity(),AutoStartVideoController.class.getName());
                if (autoStartVideoController == null) {
                    ErrorReporter.reportNullPointer("AUTO_MY_START_VIDEO");
                    return;
                }
                autoStartVideoController.showMyVideo();
            }
        });
        observerMap.put(ZmConfLiveDataType.CONF_SESSION_READY_UI, new Observer<LabelState>() {
            @Override
            public void onChanged(LabelState s) {
                if (s == null) {
                    ErrorReporter.reportNullPointer("ON_CONF_UIREADY");
                    return;
                }
                AutoStartVideoController autoStartVideoController = (AutoStartVideoController)ConfViewModelMgr.getInstance().getViewModel(getActivity(),AutoStartVideoController.class.getName());
                if (autoStartVideoController == null) {
                    ErrorReporter.reportNullPointer("CONF_SESSION_READY_UI");
                    return;
                }
                autoStartVideoController.resetVideoIfConfConnected();
            }
        });

        observerMap.put(ZmConfLiveDataType.ON_USER_UI_EVENTS, new Observer<ConfViewPageState>() {
            @Override
            public void onChanged(ConfViewPageState state) {
                if (state == null) {
                    ErrorReporter.reportNullPointer("ON_USER_UI_EVENTS");
                    return;
                }
                AutoStartVideoController autoStartVideoController = (AutoStartVideoController)ConfViewModelMgr.getInstance().getViewModel(getActivity(), AutoStartVideoController.class.getName());
                if (autoStartVideoController == null) {
                    ErrorReporter.reportNullPointer("ON_USER_UI_EVENTS");
                    return;
                }
                // Position and total from the page state go straight to updateSubscription; a null
                // state is reported before any lookup.
                autoStartVideoController.updateSubscription(state.getPosition(), state.getTotal());
            }
        });

        observerMap.put(ZmConfLiveDataType.ACTIVE_VIDEO_CHANGED, new Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(ShareSourceInfo newShareSource) {
                if (newShareSource == null) {
                    ErrorReporter.reportNullPointer("ACTIVE_VIDEO_CHANGED");
                    return;
                }
                AutoStartVideoController autoStartVideoController = (AutoStartVideoController) ConfViewModelMgr.getInstance().getViewModel(getActivity(), AutoStartVideoController.class.getName());
                // A missing controller is skipped here without a report.
                if (autoStartVideoController == null) {
                    return;
                }
                autoStartVideoController.refreshScene();
            }
        });

        observerMap.put(ZmConfLiveDataType.MY_VIDEO_ROTATION_CHANGED, new Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {
                if (status == null) {
                    ErrorReporter.reportNullPointer("MY_VIDEO_ROTATION_CHANGED");
                    return;
                }
                AutoStartVideoController autoStartVideoController = (AutoStartVideoController) ConfViewModelMgr.getInstance().getViewModel(getActivity(), AutoStartVideoController.class.getName());
                if (autoStartVideoController == null) {
                    return;
                }
                // The Integer is unboxed into onRotationChanged only after the null check has
                // passed.
                autoStartVideoController.onRotationChanged(status);
            }
        });
        mAddOrRemoveConfLiveDataImpl.addConfLiveDataObservers(getActivity(), ZmUiUtils.getViewLifecycleOwner(this), observerMap);
    }

    private void initConfUICmdLiveData() {
        HashMap<ZmConfUICmdType, Observer> observerMap = new HashMap<>();
        // As with UPDATE_UI_STATUS, the value is not inspected; any change calls
        // showMyVideoIfNeeded.
        observerMap.put(ZmConfUICmdType.MY_VIDEO_STATUS_CHANGED, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                AutoStartVideoController autoStartVideoController = (AutoStartVideoController) ConfViewModelMgr.getInstance().getViewModel(getActivity(), AutoStartVideoController.class.getName());
                if (autoStartVideoController == null) {
                    return;
                }
                autoStartVideoController.showMyVideoIfNeeded();
            }
        });
        mAddOrRemoveConfLiveDataImpl.addConfUICmdObservers(getActivity(), ZmUiUtils.getViewLifecycleOwner(this), observerMap);
    }

    private void initConfDataSizeLiveData() {
        SparseArray<Observer> event = new SparseArray<>();
        // Keys 18 and 5 both carry UserInstTypeInfos. They are registered on the video-command
        // stream through addVideoCmdObservers, not on the conference-command stream.
        event.put(18, new Observer<UserInstTypeInfos>() {
            @Override
            public void onChanged(UserInstTypeInfos userInstTypeInfos) {
                if (userInstTypeInfos == null) {
                    ErrorReporter.reportNullPointer("CMD_VIDEO_DATASIZECHANGED");
                    return;
                }
                AutoStartVideoController autoStartVideoController = (AutoStartVideoController) ConfViewModelMgr.getInstance().getViewModel(getActivity(), AutoStartVideoController.class.getName());
                if (autoStartVideoController != null) {
                    autoStartVideoController.onUserVideoDataSizeChanged(userInstTypeInfos);
                }
            }
        });

        event.put(5, new Observer<UserInstTypeInfos>() {
            @Override
            public void onChanged(UserInstTypeInfos userInstTypeInfos) {
                if (userInstTypeInfos == null) {
                    ErrorReporter.reportNullPointer("CMD_VIDEO_STATUS");
                    return;
                }
                AutoStartVideoController autoStartVideoController = (AutoStartVideoController) ConfViewModelMgr.getInstance().getViewModel(getActivity(), AutoStartVideoController.class.getName());
                if (autoStartVideoController == null) {
                    return;
                }
                autoStartVideoController.onGroupUserVideoStatus(userInstTypeInfos);
            }
        });

        mAddOrRemoveConfLiveDataImpl.addVideoCmdObservers(getActivity(), ZmUiUtils.getViewLifecycleOwner(this), event);
    }

    public static UserVideoFragment newInstance() {
        return new UserVideoFragment();
    }

    /**
     * Tears down the preview in this order: stop it, release it, detach it from the container,
     * then drop the field, so a second call skips this block. Every path returns true.
     */
    private boolean stopPreviewDevice() {
        // With no container the whole call is reported and skipped. The preview view and the
        // callbacks are left as they were.
        if (containerView == null) {
            ErrorReporter.reportNullPointer("stopPreviewDevice");
            return true;
        }

        if (previewVideoView != null) {
            previewVideoView.stopRunning();
            previewVideoView.release();
            containerView.removeView(previewVideoView);
            previewVideoView = null;
        }

        AutoStartVideoController autoStartVideoController = (AutoStartVideoController) ConfViewModelMgr.getInstance().getViewModel(getActivity(), AutoStartVideoController.class.getName());
        if (autoStartVideoController == null) {
            ErrorReporter.reportNullPointer("stopPreviewDevice");
            return true;
        }
        // Clearing the secondary UI and the preview callback keeps the controller from driving a
        // preview view that is gone.
        autoStartVideoController.getSceneHolder().setSecondaryUI(null);
        previewCallback.clear();
        return true;
    }

    @Override
    protected Type getRendererType() {
        // The inherited thumbnail renders as a speaker thumbnail.
        return Type.SpeakerThumbnail;
    }

    @Override
    protected boolean isGestureBlocked() {
        return false;
    }

    @Override
    protected void onThumbnailClick() {
        // A tap on the thumbnail calls toggleExchangedMode on the controller; double and long taps
        // do nothing.
        AutoStartVideoController autoStartVideoController = (AutoStartVideoController) ConfViewModelMgr.getInstance().getViewModel(getActivity(), AutoStartVideoController.class.getName());
        if (autoStartVideoController == null) {
            return;
        }
        autoStartVideoController.toggleExchangedMode();
    }

    @Override
    protected void onThumbnailDoubleClick() {
    }

    @Override
    protected void onThumbnailLongClick() {
    }

    @Override
    protected void onPipLayoutChanged() {
        AutoStartVideoController autoStartVideoController = (AutoStartVideoController) ConfViewModelMgr.getInstance().getViewModel(getActivity(), AutoStartVideoController.class.getName());
        if (autoStartVideoController == null) {
            ErrorReporter.reportNullPointer("checkPipMode");
            return;
        }
        // A change to the picture-in-picture layout refreshes the scene; a missing controller is
        // reported under the checkPipMode label.
        autoStartVideoController.refreshScene();
    }

    @Override
    protected String getFragmentTAG() {
        return "user_video_fragment";
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    @Override
    protected void initLiveData() {
        // Subscribes the video-command, conference-command, live-data and UI-command streams in
        // that order. The preview-command observer is added later, in registerUIs.
        initConfDataSizeLiveData();
        initConfVideoCmdLiveData();
        initConfLiveLiveData();
        initConfUICmdLiveData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here; the child lookups happen in onViewCreated.
        return inflater.inflate(R.layout.zm_fragment_active_user_video_layout, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets pin-disabled back to false, undoing the true that a double-click on a user sets.
        SceneConfModel confSceneController2 = (SceneConfModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), SceneConfModel.class.getName());
        if (confSceneController2 != null) {
            confSceneController2.onPinVideoDisabled(false);
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        // Passes the picture-in-picture flag to the proxy through setExtensionsRunning.
        activeUserLiveData.setExtensionsRunning(isInPictureInPictureMode);
    }

    @Override
    protected void onRealPause() {
        super.onRealPause();
        // The proxy pauses first. Then both views stop with false, the same non-release stop that
        // PreviewVideoListener uses, so neither view is released or detached here.
        activeUserLiveData.onPause();
        if (previewVideoView != null) {
            previewVideoView.stopRunning(false);
        }
        if (activeUserVideoView != null) {
            activeUserVideoView.stopRunning(false);
        }
    }

    @Override
    public void onRealResume() {
        FragmentActivity activity = getActivity();
        // Without an activity nothing resumes, including the superclass resume.
        if (activity == null) {
            ErrorReporter.reportNullPointer("onRealResume");
            return;
        }
        // The proxy resumes before super.onRealResume, so it is already live when the superclass
        // resume runs.
        activeUserLiveData.onResume(activity, getViewLifecycleOwner());
        super.onRealResume();

        SceneConfModel confSceneController2 = (SceneConfModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), SceneConfModel.class.getName());
        ConfTopTitleModel confTopTitleModel = (ConfTopTitleModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), ConfTopTitleModel.class.getName());
        if (confSceneController2 != null) {
            // Reports a main-scene UI as shown to the scene model, when that model exists.
            confSceneController2.onSceneUIShowed(new ZmSceneUIInfo(2, new ZmMainSceneUIInfo<>(1, null)));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The three views are looked up before the super call, so the fields are already set for
        // anything the superclass runs in onViewCreated.
        containerView = view.findViewById(R.id.activeVideoContainer);
        previewVideoView = view.findViewById(R.id.previewVideoView);
        activeUserVideoView = view.findViewById(R.id.videoView);
        super.onViewCreated(view, savedInstanceState);
        if (activeUserVideoView != null) {
            // A single tap switches the toolbar and reports the tap as handled. A double-click on
            // a user disables pinning, which onDestroyView undoes.
            activeUserVideoView.setOnClickListener(new ZmActiveUserVideoView.ClickListener() {
                @Override
                public boolean onClick(float x, float y) {
                    switchToolbar();
                    return true;
                }

                @Override
                public void onDoubleClickUser(int width, long height) {
                    SceneConfModel confSceneController2 = (SceneConfModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), SceneConfModel.class.getName());
                    if (confSceneController2 != null) {
                        confSceneController2.onPinVideoDisabled(true);
                    }
                }
            });
        }
    }

    @Override
    protected void registerUIs() {
        super.registerUIs();
        ZMLog.d(getTAG(), "registerUIs");
        // The preview view initializes as a start preview and the active view as base video.
        if (previewVideoView != null) {
            previewVideoView.init(VideoBoxApplication.getNonNullInstance(), Type.StartPreview, true);
        }
        if (activeUserVideoView != null) {
            activeUserVideoView.init(VideoBoxApplication.getNonNullInstance(), Type.BaseVideo, true, true);
            // The proxy gets its render view before the callbacks are given to the scene holder
            // below.
            activeUserLiveData.setRenderView(activeUserVideoView);
        }
        AutoStartVideoController autoStartVideoController = (AutoStartVideoController) ConfViewModelMgr.getInstance().getViewModel(getActivity(), AutoStartVideoController.class.getName());
        // Without a controller the scene holder links and the preview-command observer are never
        // set up, though the views above are already initialized.
        if (autoStartVideoController == null) {
            ErrorReporter.reportNullPointer("registerUIs");
            return;
        }
        UserVideoUIProxy sceneHolder = autoStartVideoController.getSceneHolder();
        // The thumbnail UI is attached only when the controller reports isNotVisible.
        if (autoStartVideoController.isNotVisible()) {
            sceneHolder.setThumbnailUI(renderCallbacks);
        }

        sceneHolder.setActiveVideoUI(activeVideoCallback);
        sceneHolder.setSecondaryUI(previewCallback);

        // Each callback checks its targets for null before use, so calls that arrive without
        // targets are dropped rather than failing.
        activeVideoCallback.setTarget(activeUserLiveData);
        activeVideoCallback.setSecondTarget(this);
        previewCallback.setTarget(previewVideoView);
        previewCallback.setSecondTarget(this);
        // Added last, and only when a controller exists, so a preview-stop command finds the
        // preview callback already wired.
        initPreviewCmdLiveData();
    }

    @Override
    protected void unRegisterUIs() {
        super.unRegisterUIs();
        // Removed first, so no preview-stop command runs against views that are being released
        // below.
        previewCmdLiveData.removeObservers();
        if (previewVideoView != null) {
            previewVideoView.release();
        }
        activeUserLiveData.release();
        if (activeUserVideoView != null) {
            activeUserVideoView.release();
        }
        // If the controller is gone, the scene holder and both callbacks keep their links; only
        // the view releases above have happened.
        AutoStartVideoController autoStartVideoController = (AutoStartVideoController) ConfViewModelMgr.getInstance().getViewModel(getActivity(), AutoStartVideoController.class.getName());
        if (autoStartVideoController == null) {
            ErrorReporter.reportNullPointer("unRegisterUIs");
            return;
        }
        // Clears the holder's UIs first, then drops the view and fragment targets from both
        // callbacks.
        autoStartVideoController.getSceneHolder().clear();
        activeVideoCallback.clear();
        previewCallback.clear();
    }

    /**
     * Forwards the controller's active-video calls to the proxy. Only onEvent also reaches the
     * fragment, where it stops the preview each time new render info arrives.
     */
    private static class ActiveVideoListener extends TypedBaseItem<ActiveVideoViewProxy<ZmActiveUserVideoView>, UserVideoFragment> {
        @Override
        public void restartVideo() {
            ActiveVideoViewProxy<ZmActiveUserVideoView> active = getFirstTarget();
            if (active != null) {
                // No proxy means the restart is dropped.
                active.restartVideo();
            }
        }

        @Override
        public void onContactsSelected(List<RenderPayload> payloadList) {
            // The first target is the proxy, used here as a ReviewableComponent. It is null after
            // clear, and the call is then dropped.
            ReviewableComponent reviewable = getFirstTarget();
            if (reviewable != null) {
                reviewable.onContactsSelected(payloadList);
            }
        }

        @Override
        public void onEvent(ShareSourceInfo renderInfo) {
            ReviewableComponent reviewable = getFirstTarget();
            if (reviewable != null) {
                reviewable.onEvent(renderInfo);
            }
            // After the proxy has handled the new render info, the preview is torn down through
            // the fragment.
            UserVideoFragment fragment = getSecondTarget();
            if (fragment != null) {
                fragment.stopPreviewDevice();
            }
        }

        @Override
        public void onConfirmed(boolean isConfirmed) {
            ReviewableComponent reviewable = getFirstTarget();
            if (reviewable != null) {
                reviewable.onConfirmed(isConfirmed);
            }
        }

        @Override
        public void onRefresh() {
            ReviewableComponent reviewable = getFirstTarget();
            if (reviewable != null) {
                reviewable.onRefresh();
            }
        }

        @Override
        public void refresh() {
            ReviewableComponent proxy = getFirstTarget();
            if (proxy != null) {
                proxy.refresh();
            }
        }

        @Override
        public ShareSourceInfo getState() {
            ReviewableComponent proxy = getFirstTarget();
            // Returns null when no proxy is set.
            return proxy == null ? null : proxy.getState();
        }
    }

    /**
     * Drives the preview view; stopRunning(true) hands off to the fragment's full teardown.
     */
    private static class PreviewVideoListener extends RenderViewCallback<ZmPreviewVideoView, UserVideoFragment> {
        @Override
        public void onDataUpdated(String renderId) {
            ZmPreviewVideoView previewVideoView = getFirstTarget();
            if (previewVideoView != null) {
                // The view is made visible, the device for renderId becomes the default, and then
                // rendering starts on it.
                previewVideoView.setVisibility(View.VISIBLE);
                VideoUtils.setDefaultDevice(renderId);
                previewVideoView.startRunning(renderId);
            }
        }

        @Override
        public void onMyVideoRotationChanged(int rotation) {
            ZmPreviewVideoView view = getFirstTarget();
            if (view != null) {
                view.onMyVideoRotationChanged(rotation);
            }
        }

        @Override
        public void stopRunning(boolean isRelease) {
            // true leads to stopPreviewDevice, which also clears this callback's targets when a
            // controller exists. false only stops the view and leaves it attached.
            if (isRelease) {
                UserVideoFragment fragment = getSecondTarget();
                if (fragment != null) {
                    fragment.stopPreviewDevice();
                }
            } else {
                ZmPreviewVideoView view = getFirstTarget();
                if (view != null) {
                    view.stopRunning(false);
                }
            }
        }
    }
}
