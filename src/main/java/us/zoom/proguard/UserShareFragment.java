/*
 * Shows two render surfaces, a shared-content view and an active-user video view, beside a share
 * panel container, and connects them to the meeting's shared UI proxy holder. onCreateView picks a
 * picture-in-picture or normal layout; onViewCreated looks up the views, builds the share
 * container and installs touch listeners; registerUIs initializes the renderers, binds them to
 * their proxies and registers the two listener adapters with the ShareUnitHolder, which then drive
 * start, stop and payload updates. unRegisterUIs reverses that binding, and the pause, resume and
 * picture-in-picture hooks forward to the container and both proxies. Live-data observers and
 * thumbnail clicks call ZmCommonShareUtils to refresh the content subscription or swap which scene
 * is large.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.meeting.scene.share.ZmUserShareView;
import com.belrozo.videobox.conference.ui.ZmConfPipActivity;
import com.belrozo.videobox.conference.ui.view.render.ZmActiveUserVideoView;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmMainSceneUIInfo;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmSceneUIInfo;
import com.belrozo.videobox.view.video.VideoRenderer;

import java.util.HashMap;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * Handles plain View clicks itself so the two render views can register this fragment in
 * registerUIs; the thumbnail hooks come from ThumbnailRenderFragment.
 */
public class UserShareFragment extends ThumbnailRenderFragment implements View.OnClickListener {

    /**
     * Used as the log tag, passed to both proxy constructors and returned by getTAG.
     */
    private static final String TAG = "ZmUserShareFragment";
    /**
     * Found in onViewCreated; its children are cleared and the new share container is added to it.
     */
    private FrameLayout panelLayout;
    /**
     * Looked up from the layout in onViewCreated and may be null if the layout lacks the id, so
     * every use is null-checked.
     */
    private ZmActiveUserVideoView activeUserView;
    private ZmUserShareView shareView;
    /**
     * Created only when panelLayout and a ZMActivity are both found, so every ZmCommonShareUtils
     * call on it is guarded by a null check.
     */
    private View shareContainer;
    /**
     * Bound to shareView in registerUIs and unbound in unRegisterUIs; paused and resumed with the
     * fragment.
     */
    private UserShareViewProxy shareHolder = new UserShareViewProxy(TAG);
    private ActiveVideoViewProxy activeUserHolder = new ActiveVideoViewProxy(TAG);
    /**
     * Starts true; onThumbnailClick flips it and passes the new value to changeShareViewSize.
     */
    private boolean sharingActive = true;

    /**
     * Added to the ShareUnitHolder in registerUIs with activeUserHolder as first target and this
     * fragment as second; cleared in unRegisterUIs.
     */
    private ActiveVideoListener activeUserCallback = new ActiveVideoListener();

    /**
     * Registered the same way as activeUserCallback, but targeting shareHolder.
     */
    private ShareVideoListener shareCallback = new ShareVideoListener();

    /**
     * Forwards render callbacks to the proxy set as its first target; each method does nothing, or
     * returns null, when no target is set.
     */
    private static class ActiveVideoListener extends TypedBaseItem<ActiveVideoViewProxy, UserShareFragment> {
        @Override
        public ShareSourceInfo getState()
        {
            // Returns null when no target is bound, so callers must handle a missing state.
            ReviewableComponent confInst = getFirstTarget();
            if(confInst == null) {
                return null;
            }
            return confInst.getState();
        }

        @Override
        public void resetRender()
        {
            // Resetting the render is delegated to the proxy as a video restart.
            ActiveVideoViewProxy holder = getFirstTarget();
            if (holder != null) {
                holder.restartVideo();
            }
        }

        @Override
        public void refresh()
        {
            ReviewableComponent holder = getFirstTarget();
            if (holder != null) {
                holder.refresh();
            }
        }

        @Override
        public void checkRender()
        {
            // The holder is cast to RenderUnitCallback here, so the bound holder must also be
            // of that type or a ClassCastException is thrown.
            RenderUnitCallback confInst = (RenderUnitCallback)getFirstTarget();
            if(confInst != null) {
                confInst.checkRender();
            }
        }

        /**
         * The view is made visible and initialized as a BaseVideo renderer before the proxy
         * receives the info, so the proxy always gets an initialized view; a missing render view
         * aborts without notifying the proxy.
         */
        @Override
        public void startRender(ShareSourceInfo info)
        {
            ActiveVideoViewProxy holder = getFirstTarget();
            if (holder != null) {
                ZmActiveUserVideoView sourceView = (ZmActiveUserVideoView) holder.getRenderView();
                if (sourceView == null)
                    return;
                sourceView.setVisibility(View.VISIBLE);
                sourceView.init(VideoBoxApplication.getNonNullInstance(), VideoRenderer.Type.BaseVideo, true, true);
                holder.onEvent(info);
            }
        }

        /**
         * Runs in the reverse order of startRender: the proxy is told first, then the view is
         * released and hidden with GONE so it takes no layout space.
         */
        @Override
        public void stopRender(boolean isShareOn)
        {
            ActiveVideoViewProxy holder = getFirstTarget();
            if (holder != null) {
                ZmActiveUserVideoView sourceView = (ZmActiveUserVideoView) holder.getRenderView();
                if (null == sourceView) {
                    return;
                }
                holder.onConfirmed(isShareOn);
                sourceView.release();
                sourceView.setVisibility(View.GONE);
            }
        }

        @Override
        public void updateRenderPayloads(List<RenderPayload> payloads) {
            // Same cast as checkRender; payloads are passed through unchanged.
            RenderUnitCallback confInst = (RenderUnitCallback)getFirstTarget();
            if(confInst != null) {
                confInst.updateRenderPayloads(payloads);
            }
        }

    }

    /**
     * Mirror of ActiveVideoListener for the shared-content view, using the BaseShare renderer type
     * and adding touch-point helpers.
     */
    private static class ShareVideoListener extends AbstractGenericAdapter<UserShareViewProxy, UserShareFragment> {

        @Override
        public ShareSourceInfo getRenderer()
        {
            // Yields null when no target is bound.
            ZmVirtualBackgroundView confInst = (ZmVirtualBackgroundView) getFirstTarget();
            if(confInst != null) {
                return confInst.getRenderer();
            }
            return null;
        }

        @Override
        public void onDismiss()
        {
            UserShareViewProxy holder = getFirstTarget();
            if (holder != null) {
                holder.onDismiss();
            }
        }

        @Override
        public void release2()
        {
            ZmVirtualBackgroundView confInst = (ZmVirtualBackgroundView) getFirstTarget();
            if(confInst != null) {
                confInst.release2();
            }
        }

        @Override
        public void onRefresh()
        {
            RenderUnitCallback confInst = (RenderUnitCallback)getFirstTarget();
            if(confInst != null) {
                confInst.checkRender();
            }
        }

        /**
         * Maps a touch point into the share view's coordinates via transformTouchPoint; returns
         * null when either the target or its render view is missing.
         */
        @Override
        public Point convertPoint(Point touchPoint)
        {
            ZmRenderPresenterBase holder = (ZmRenderPresenterBase)getFirstTarget();
            if (holder != null) {
                ZmUserShareView shareView = (ZmUserShareView) holder.getRenderView();
                if (shareView != null) {
                    return shareView.transformTouchPoint(touchPoint);
                }
            }
            return null;
        }

        /**
         * Same sequence as ActiveVideoListener.startRender, but initializes the share view as a
         * BaseShare renderer.
         */
        @Override
        public void onEvent(ShareSourceInfo info)
        {
            UserShareViewProxy holder = getFirstTarget();
            if (holder != null) {
                ZmUserShareView shareView = (ZmUserShareView) holder.getRenderView();
                if (shareView == null)
                    return;
                shareView.setVisibility(View.VISIBLE);
                shareView.init(VideoBoxApplication.getNonNullInstance(), VideoRenderer.Type.BaseShare, true, true);
                holder.onEvent(info);
            }
        }

        /**
         * Proxy is notified before the share view is released and set to GONE; nothing happens if
         * the view is missing.
         */
        @Override
        public void onConfirmed(boolean isShareOn)
        {
            UserShareViewProxy holder = getFirstTarget();
            if (holder != null) {
                ZmUserShareView shareView = (ZmUserShareView) holder.getRenderView();
                if (null == shareView) {
                    return;
                }
                holder.onConfirmed(isShareOn);
                shareView.release();
                shareView.setVisibility(View.GONE);
            }
        }

        /**
         * Despite the name, answers whether the share view can scroll by the delta (dx, dy); false
         * when there is no target or view.
         */
        @Override
        public boolean containsPoint(float dx, float dy)
        {
            ZmRenderPresenterBase holder = (ZmRenderPresenterBase)getFirstTarget();
            if (holder != null) {
                ZmUserShareView shareView = (ZmUserShareView) holder.getRenderView();
                if (shareView != null) {
                    return shareView.canScroll(dx, dy);
                }
            }
            return false;
        }

        @Override
        public void onContactsSelected(List<RenderPayload> payloads) {
            RenderUnitCallback confInst = (RenderUnitCallback)getFirstTarget();
            if(confInst != null) {
                confInst.updateRenderPayloads(payloads);
            }
        }

        /**
         * Falls back to 0L when no target is bound.
         */
        @Override
        public long getRenderInfo()
        {
            ZmVirtualBackgroundView confInst = (ZmVirtualBackgroundView) getFirstTarget();
            if(confInst != null) {
                return confInst.getRenderInfo();
            }
            return 0L;
        }
    }

    /**
     * Registers one command observer, keyed 17, scoped to the view lifecycle owner so it stops
     * with the view; a null value is reported and ignored.
     */
    private void initVideoSendingLiveData() {
        mAddOrRemoveConfLiveDataImpl.addConfCmdObservers(
                getActivity(),
                ZmUiUtils.getViewLifecycleOwner(this),
                new SparseArray<Observer>() { {
                    put(
                            17, new Observer<Boolean>() {
                                @Override
                                public void onChanged(Boolean aBoolean) {
                                    if (aBoolean == null) {
                                        ErrorReporter.reportNullPointer("CMD_CONF_VIDEOSENDINGSTATUS_CHANGED");
                                        return;
                                    }
                                    ZmCommonShareUtils.onConfVideoSendingStatusChanged(MeetingUiHelper.getConfViewModel((Activity) getActivity()));
                                }
                            }
                    );
                } });
    }

    /**
     * Registers one video command observer keyed 11; every value is logged before the null check,
     * and non-null values trigger checkShowVideo.
     */
    private void initDataSizeLiveData() {
        mAddOrRemoveConfLiveDataImpl.addVideoCmdObservers(
                getActivity(),
                ZmUiUtils.getViewLifecycleOwner(this),
                new SparseArray<Observer>() { {
                    put(
                            11, new Observer<ShareSourceInfo>() {
                                @Override
                                public void onChanged(ShareSourceInfo info) {
                                    ZMLog.d(TAG, "onChanged() called with: value = [" + info + "]");
                                    if (info == null) {
                                        ErrorReporter.reportNullPointer("CMD_VIDEO_DATASIZECHANGED");
                                        return;
                                    }
                                    ZmCommonShareUtils.checkShowVideo(MeetingUiHelper.getConfViewModel((Activity) getActivity()));
                                }
                            }
                    );
                } });
    }

    /**
     * Four observers keyed by ZmConfLiveDataType; UPDATE_UI_STATUS acts even on a null value, the
     * others report null and return.
     */
    private void initConfLiveLiveData() {
        mAddOrRemoveConfLiveDataImpl.addConfLiveDataObservers(
                getActivity(),
                ZmUiUtils.getViewLifecycleOwner(this),
                new HashMap<ZmConfLiveDataType, Observer>() { {
                    put(
                            ZmConfLiveDataType.UPDATE_UI_STATUS, new Observer<Boolean>() {
                                @Override
                                public void onChanged(Boolean aBoolean) {
                                    ZmCommonShareUtils.updateContentSubscription(MeetingUiHelper.getConfViewModel((Activity) getActivity()));
                                }
                            }
                    );
                    put(
                            ZmConfLiveDataType.AUTO_MY_START_VIDEO, new Observer<Boolean>() {
                                @Override
                                public void onChanged(Boolean aBoolean) {
                                    if (aBoolean == null) {
                                        ErrorReporter.reportNullPointer("AUTO_MY_START_VIDEO");
                                        return;
                                    }
                                    ZmCommonShareUtils.updateContentSubscription(MeetingUiHelper.getConfViewModel((Activity) getActivity()));
                                }
                            }
                    );
                    put(
                            ZmConfLiveDataType.ACTIVE_VIDEO_CHANGED, new Observer<ShareSourceInfo>() {
                                @Override
                                public void onChanged(ShareSourceInfo info) {
                                    if (info == null) {
                                        ErrorReporter.reportNullPointer("ACTIVE_VIDEO_CHANGED");
                                        return;
                                    }
                                    ZmCommonShareUtils.updateContentSubscription(MeetingUiHelper.getConfViewModel((Activity) getActivity()));
                                }
                            }
                    );
                    put(
                            ZmConfLiveDataType.ON_USER_UI_EVENTS, new Observer<ConfViewPageState>() {
                                @Override
                                public void onChanged(ConfViewPageState pageState) {
                                    if (pageState == null) {
                                        ErrorReporter.reportNullPointer("ON_USER_UI_EVENTS");
                                        return;
                                    }
                                    // Only the page total from the event state is forwarded.
                                    ZmCommonShareUtils.onGroupUserEventsReceive(MeetingUiHelper.getConfViewModel((Activity) getActivity()),
                                            pageState.getTotal());
                                }
                            }
                    );
                } });
    }

    /**
     * Arguments are an empty Bundle, so the fragment needs no parameters.
     */
    public static UserShareFragment newInstance() {
        Bundle args = new Bundle();
        UserShareFragment fragment = new UserShareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected VideoRenderer.Type getRendererType() {
        return VideoRenderer.Type.ShareThumbnail;
    }

    /**
     * Always true for this fragment.
     */
    @Override
    protected boolean isGestureBlocked() {
        return true;
    }

    /**
     * Toggles which scene is large, except when the share scene is large and a PPT share is
     * running. Example: sharingActive true and PPT share, click ignored; sharingActive false, it
     * becomes true whatever the share type.
     */
    @Override
    protected void onThumbnailClick() {
        ZMLog.d(TAG, "exchangeScene: ");
        boolean isNextSceneActiveSharingView = !sharingActive;

        // Since isNextSceneActiveSharingView is the negation of sharingActive, this condition
        // reduces to sharingActive && MeetingUtils.isPptShare().
        if ((sharingActive && !isNextSceneActiveSharingView)
                && MeetingUtils.isPptShare()) {
            return;
        }

        // swap current scene.
        sharingActive = !sharingActive;

        // Resizes with the new value first, then pauses the thumbnail helper; if the activity is
        // null below, the helper stays paused.
        ZmCommonShareUtils.changeShareViewSize(MeetingUiHelper.getConfViewModel((Activity) getActivity()), sharingActive);
        thumbnailHelper.pauseRunning();

        FragmentActivity activity = getActivity();
        if (activity == null) {
            ErrorReporter.reportNullPointer("onClick");
            return;
        }
        thumbnailHelper.resumeRunning(activity, getViewLifecycleOwner());
    }

    /**
     * Double-click on the thumbnail is intentionally a no-op.
     */
    @Override
    protected void onThumbnailDoubleClick() {

    }

    /**
     * Long-click on the thumbnail is intentionally a no-op.
     */
    @Override
    protected void onThumbnailLongClick() {

    }

    /**
     * A picture-in-picture layout change re-evaluates the content subscription.
     */
    @Override
    protected void onPipLayoutChanged() {
        ZmCommonShareUtils.updateContentSubscription(MeetingUiHelper.getConfViewModel((Activity) getActivity()));
    }

    @Override
    protected String getFragmentTAG() {
        return "user_share_fragment";
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    /**
     * Registers the conf live data, data-size and video-sending observers in that order.
     */
    @Override
    protected void initLiveData() {
        initConfLiveLiveData();
        initDataSizeLiveData();
        initVideoSendingLiveData();
    }

    /**
     * Only the two render views trigger the toolbar toggle; any other view passed here is ignored.
     */
    @Override
    public void onClick(View v) {
        if (v == activeUserView || v == shareView) {
            switchToolbar();
        }
    }

    /**
     * Uses the picture-in-picture layout only when hosted by ZmConfPipActivity; the view is not
     * attached to the container here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        int viewLayoutId = R.layout.zm_fragment_active_user_share_layout;
        if (getActivity() instanceof ZmConfPipActivity) {
            viewLayoutId = R.layout.zm_fragment_active_user_share_layout_for_pip;
        }
        return inflater.inflate(viewLayoutId, container, false);
    }

    /**
     * Calls super first, then stops the share container if one was created, then clears cached
     * share data through the view model.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != shareContainer) {
            ZmCommonShareUtils.stopShareView(shareContainer);
        }

        ZmCommonShareUtils.cleanCachedData(MeetingUiHelper.getConfViewModel((Activity) getActivity()));
    }

    /**
     * Forwards the mode to the share container and sets the same flag on both proxies.
     */
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        ZMLog.d(TAG, StringConcatHelper.concat(
                "onPictureInPictureModeChanged isInPictureInPictureMode=",
                isInPictureInPictureMode));
        if (null != shareContainer) {
            ZmCommonShareUtils.onPictureInPictureModeChanged(shareContainer);
        }

        activeUserHolder.setExtensionsRunning(isInPictureInPictureMode);
        shareHolder.setExtensionsEnabled(isInPictureInPictureMode);
    }

    /**
     * Calls super first, then pauses the container and both proxies, then stops both render views
     * with false.
     */
    @Override
    protected void onRealPause() {
        super.onRealPause();
        if (null != shareContainer) {
            ZmCommonShareUtils.pauseShareView(shareContainer);
        }

        shareHolder.pauseRunning();
        activeUserHolder.pauseRunning();
        if (activeUserView != null){
            activeUserView.stopRunning(false);
        }
        if(shareView != null){
            shareView.stopRunning(false);
        }
    }

    /**
     * Calls super last, after the container, scene notification and proxies are resumed; if the
     * activity is null it returns early, skipping checkResetBigShareView and super.onRealResume.
     */
    @Override
    public void onRealResume() {
        if (null != shareContainer) {
            ZmCommonShareUtils.resumeShareView(shareContainer);
        }

        // The scene model is looked up by class name and notified only if it exists.
        SceneConfModel controller = (SceneConfModel) ConfViewModelMgr.getInstance()
                .getViewModel(
                        getActivity(), SceneConfModel.class.getName());
        if (controller != null) {
            controller.onSceneUIShowed(new ZmSceneUIInfo(2,
                    new ZmMainSceneUIInfo<>(2, null)));
        }

        FragmentActivity activity = getActivity();
        if (activity == null) {
            ErrorReporter.reportNullPointer("onResumeView");
            return;
        }
        shareHolder.resumeRunning(activity, getViewLifecycleOwner());
        activeUserHolder.resumeRunning(activity, getViewLifecycleOwner());

        ZmCommonShareUtils.checkResetBigShareView(MeetingUiHelper.getConfViewModel((Activity) getActivity()));
        super.onRealResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The view fields are assigned before super.onViewCreated is called.
        activeUserView = view.findViewById(R.id.videoView);
        shareView = view.findViewById(R.id.shareVideoView);
        panelLayout = view.findViewById(R.id.panelShareView);
        if (panelLayout != null) {
            // Clearing the panel first means a recreated view never holds more than one share
            // container.
            panelLayout.removeAllViews();

            ZMActivity zmActivity = ActivityUtil.getZMActivity(view);
            if (null != zmActivity) {
                shareContainer = ZmCommonShareUtils.addNewShareView(zmActivity);
                panelLayout.addView(shareContainer);
            }
        }
        super.onViewCreated(view, savedInstanceState);

        if (shareView != null) {
            // Single taps go to remote control first; the toolbar toggles only when remote control
            // did not consume the tap, and that result is returned.
            shareView.setOnClickListener(new ZmUserShareView.IOnClickListener() {
                @Override
                public boolean onClick(float x, float y) {
                    boolean ret = ZmCommonShareUtils.remoteControlSingleTap(MeetingUiHelper.getConfViewModel((Activity) getActivity()), x, y);
                    if (!ret) {
                        switchToolbar();
                    }

                    return ret;
                }

                @Override
                public boolean onDoubleClick(float x, float y) {
                    return ZmCommonShareUtils.remoteControlDoubleTap(MeetingUiHelper.getConfViewModel((Activity) getActivity()), x, y);
                }

                @Override
                public boolean onLongClick(float x, float y) {
                    return ZmCommonShareUtils.remoteControlLongPress(MeetingUiHelper.getConfViewModel((Activity) getActivity()), x, y);
                }

                @Override
                public boolean onDoubleDragging(float x1, float y1, float x2, float y2) {
                    return ZmCommonShareUtils.onDoubleDragging(MeetingUiHelper.getConfViewModel((Activity) getActivity()), x1, y1, x2, y2);
                }
            });
        }
        if (activeUserView != null) {
            // A tap on the active-user view always toggles the toolbar and reports it handled.
            activeUserView.setOnClickListener(new ZmActiveUserVideoView.IOnClickListener() {
                @Override
                public boolean onClick(float x, float y) {
                    switchToolbar();
                    return true;
                }
            });
        }

        if (null != shareContainer) {
            // The container's listener is tied to the view lifecycle owner, with false as the
            // flag.
            ZmCommonShareUtils.startListener(shareContainer, false, getActivity(),
                    ZmUiUtils.getViewLifecycleOwner(this));
        }
    }

    /**
     * Initializes and binds both render views before looking up the ShareUnitHolder; if that
     * holder is null, the views stay bound but no callbacks are registered.
     */
    @Override
    protected void registerUIs() {
        super.registerUIs();

        if (activeUserView != null) {
            activeUserView.init(VideoBoxApplication.getNonNullInstance(),
                    VideoRenderer.Type.BaseVideo, true, true);
            activeUserView.setOnClickListener(this);
            activeUserHolder.bindRenderView(activeUserView);
        }
        if (shareView != null) {
            shareView.init(VideoBoxApplication.getNonNullInstance(),
                    VideoRenderer.Type.BaseShare, true, true);
            shareView.setOnClickListener(this);
            shareHolder.bindRenderView(shareView);
        }
        ZmBaseConfViewModel zmBaseConfViewModel = MeetingUiHelper.getConfViewModel((Activity) getActivity());
        ShareUnitHolder sharedHolder = ZmCommonShareUtils.getUserShareUIProxy(zmBaseConfViewModel);
        if (sharedHolder == null) {
            ErrorReporter.reportNullPointer("registerUIs");
            return;
        }
        // The thumbnail render callbacks are added only when the view model says the thumbnail is
        // shown.
        if(ZmCommonShareUtils.isShowThumbnail(zmBaseConfViewModel)) {
            sharedHolder.addUIProxy(renderCallbacks);
        }
        sharedHolder.addUIProxy(activeUserCallback);
        sharedHolder.addUIProxy(shareCallback);
        // Targets are set after the callbacks are added to the holder; the first target is the
        // proxy and the second is this fragment.
        activeUserCallback.setTarget(activeUserHolder);
        activeUserCallback.setSecondTarget(this);
        shareCallback.setTarget(shareHolder);
        shareCallback.setSecondTarget(this);
    }

    /**
     * Unbinds the proxies before releasing the views; if the holder is null it returns before
     * clearing either callback.
     */
    @Override
    protected void unRegisterUIs() {
        super.unRegisterUIs();

        ZMLog.d(getTAG(), "unRegisterUIs");
        activeUserHolder.unbindRenderView();
        shareHolder.unbindRenderView();
        if (activeUserView != null) {
            activeUserView.release();
        }

        if (shareView != null) {
            shareView.release();
        }

        ShareUnitHolder sharedHolder = ZmCommonShareUtils.getUserShareUIProxy(MeetingUiHelper.getConfViewModel((Activity) getActivity()));
        if (sharedHolder == null) {
            ErrorReporter.reportNullPointer("unRegisterUIs");
            return;
        }
        sharedHolder.removeAllUIProxies();
        activeUserCallback.clear();
        shareCallback.clear();
    }

}
