package com.belrozo.videobox;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belrozo.videobox.conference.context.ZmContextGroupSessionType;
import com.belrozo.videobox.conference.model.data.ZmConfViewMode;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.ui.ZmBaseConfPermissionActivity;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmSceneLiveDataType;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmSceneUIInfo;
import com.belrozo.videobox.confapp.component.ZMConfEnumViewMode;
import com.belrozo.videobox.confapp.meeting.ConfParams;
import com.belrozo.videobox.confapp.meeting.confhelper.BOComponent;

import us.zoom.proguard.AudioConfPipModel;
import us.zoom.proguard.AudioConfViewModel;
import us.zoom.proguard.AudioUIHelper;
import us.zoom.proguard.BoServiceHelper;
import us.zoom.proguard.CloudDocUtil;
import us.zoom.proguard.CloudDocumentUtil;
import us.zoom.proguard.ConfTopTitleModel;
import us.zoom.proguard.ConfViewModelMgr;
import us.zoom.proguard.HostKeyEnterDialog;
import us.zoom.proguard.LeaveConfModel;
import us.zoom.proguard.MainMeetingFragment;
import us.zoom.proguard.MeetingUiHelper;
import us.zoom.proguard.SceneConfModel;
import us.zoom.proguard.ServiceLauncher;
import us.zoom.proguard.ConfInstMgr;
import us.zoom.proguard.ConfSessionFactory;
import us.zoom.proguard.ContextGroupSessionManager;
import us.zoom.proguard.ZmConfMainActivityBinding;
import us.zoom.proguard.ZmGalleryContainerFragment;
import us.zoom.proguard.ZmConfStateContainer;
import us.zoom.proguard.ZmCommonShareUtils;
import us.zoom.proguard.ConfMainUiProxy;
import us.zoom.proguard.BaseMeetingControlContainer;
import us.zoom.proguard.ConfStatusContainer;
import us.zoom.proguard.SwitchCameraButtonFragment;
import us.zoom.proguard.TabletMeetingControlContainer;
import us.zoom.proguard.ContextUtil;
import us.zoom.proguard.DeviceUtils;
import us.zoom.videomeetings.R;

/**
 * The meeting screen: hosts the main meeting fragment, which switches between the meeting's
 * scenes. The join/start URI in the intent's data gives the screen's options (ConfParams).
 */
public class ConfActivity extends ZmBaseConfPermissionActivity {
    /**
     * showScene puts the gallery fragment under this same tag, so the lookup in onCreate finds
     * whichever fragment is shown.
     */
    private static final String TAG_MAIN_FRAGMENT = "MainMeetingFragment";
    /** How long the toolbar stays after it was shown, unless touched. */
    private static final long TOOLBAR_HIDE_DELAY = 5000L;
    /** Request code of the participant list. */
    private static final int REQUEST_PLIST = 1001;

    /** Set when a custom join-before-host screen has finished. */
    public boolean isCustomJBHActivityFinished;
    /** Set when the meeting screen is closed because the SDK is uninitialized. */
    public boolean isFinishByUnInit;
    /**
     * Tag of the viewless retained fragment; getRetainedFragment adds it the first time it is
     * needed.
     */
    private static final String TAG_RETAINED_FRAGMENT = "ConfRetainedFragment";
    /**
     * Filled from the intent's URI in onCreate; each re-created screen parses the same intent
     * again.
     */
    private final ConfParams mConfParams = new ConfParams();
    @Nullable
    private BOComponent mBOComponent;
    private final ConfStatusContainer mStatusContainer = new ConfStatusContainer();
    @Nullable
    private BaseMeetingControlContainer mControlContainer;
    /** The screen's presenters (status, dialogs, state with the leave choices, share), attached with the screen. */
    private final ConfMainUiProxy mMainUIProxy = new ConfMainUiProxy();
    /** The panels over the meeting for its states: connecting, waiting for the host, the waiting room. */
    private final ZmConfStateContainer mStateContainer = new ZmConfStateContainer();

    /** State kept across re-creations of the meeting screen. */
    public static class RetainedFragment extends Fragment {
        /**
         * Starts true; only switchViewTo with CONF_VIEW clears it.
         */
        private boolean mJoinPending = true;

        public RetainedFragment() {
            // Retained, the fragment and its flag outlive configuration changes of the screen.
            setRetainInstance(true);
        }

        /** The join waits until the meeting view is shown. */
        public boolean isJoinPending() {
            return mJoinPending;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The meeting's service keeps the meeting alive while it runs (sharing needs it); it stops with the meeting.
        VideoBoxApplication app = VideoBoxApplication.getInstance();
        // ConfService sets this flag in onCreate and clears it in onDestroy, so a running service
        // is not launched again.
        if (app != null && !app.isConfServiceAlive()) {
            ServiceLauncher.launch(null, "args", null, ConfService.class);
        }
        mConfParams.parseFromUri(getIntent().getData());
        ViewGroup root = (ViewGroup) ZmConfMainActivityBinding.inflate(getLayoutInflater()).getRoot();
        setContentView(root);
        // The scenes show in a frame under the meeting's controls (top bar, center buttons, toolbar).
        View content = new FrameLayout(this);
        // The frame needs an id to host fragments; it is generated, not taken from the layout.
        content.setId(View.generateViewId());
        // Added before the controls, so the controls draw above the scenes.
        root.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Inflated against root for its layout params but not attached, so the next line adds it
        // last, on top.
        ViewGroup controls = (ViewGroup) getLayoutInflater().inflate(R.layout.zm_conf_meeting_controls, root, false);
        root.addView(controls);
        ZmBaseConfViewModel viewModel = ConfViewModelMgr.getInstance().getViewModel(this);
        if (viewModel != null) {
            // The view model follows this screen's lifecycle.
            getLifecycle().addObserver(viewModel);
            // The whiteboard's model hears the meeting's commands; once the engine's web whiteboard is set up, its pages show on this screen.
            CloudDocUtil.initConfUICmd(viewModel, false);
            viewModel.getMutableLiveDataHolder().getUICmdLiveData(ZmConfUICmdType.ON_MEETING_WEB_INIT_END)
                .observe(this, ready -> CloudDocumentUtil.observe(this));
        }
        // The scene model asks for a scene; the screen takes it and its main fragment shows it.
        SceneConfModel scenes = getConfModel(SceneConfModel.class);
        // getConfModel is null when there is no view model, which guards the viewModel use inside.
        if (scenes != null) {
            viewModel.getLiveDataMgr().getSceneLiveData(ZmSceneLiveDataType.SWITCH_SCENCE).observe(this, info -> {
                // The model records the scene before the frame switches fragments.
                scenes.switchScene((ZmSceneUIInfo) info, true);
                showScene(content.getId(), (ZmSceneUIInfo) info);
            });
            scenes.restoreExpectedScene();
        }
        // The breakout rooms' panels and dialogs show on this screen.
        BoServiceHelper.observeBoState(this);
        // A re-created screen gets its fragment back from the fragment manager, so only the first
        // creation adds one.
        if (getSupportFragmentManager().findFragmentByTag(TAG_MAIN_FRAGMENT) == null) {
            getSupportFragmentManager().beginTransaction()
                .replace(content.getId(), createMainFragment(), TAG_MAIN_FRAGMENT).commit();
        }
        mStatusContainer.initContainer(controls);
        // Tablets get the tablet control set, other devices the camera-switch one; both take the
        // same controls view.
        mControlContainer = DeviceUtils.isTablet(this) ? new TabletMeetingControlContainer() : new SwitchCameraButtonFragment();
        mControlContainer.initContainer(controls);
        // Attached after the containers are set up; onDestroy detaches it first.
        mMainUIProxy.attach(this);
        if (viewModel != null) {
            viewModel.getConfLiveDataMgr().getConfLiveData(ZmConfLiveDataType.SWITCH_CONF_VIEW_MODE)
                .observe(this, mode -> showViewMode((ConstraintLayout) root, (ZmConfViewMode) mode));
        }
        // The main meeting's session: the engine's events reach this screen's dialogs, tips and views through it.
        ContextGroupSessionManager.getInstance().onContextGroupSessionUpdated(this, ZmContextGroupSessionType.CONF_MAIN, ConfSessionFactory.getInstance());
    }

    /** The meeting's view mode picks the state panel over the meeting; the meeting view shows none. */
    private void showViewMode(@NonNull ConstraintLayout root, @NonNull ZmConfViewMode mode) {
        // With combined waiting, silent and waiting-for-host share one panel, and the flag is true
        // only for WAITING_JOIN_VIEW.
        boolean combined = MeetingUiHelper.isCombineWaitingEnabled();
        int joinFlow = DeviceUtils.isTablet() ? R.layout.zm_new_joinflow_jbh_wr_state_panel_tablet : R.layout.zm_new_joinflow_jbh_wr_state_panel;
        switch (mode) {
            case SILENT_VIEW:
            case WAITING_JOIN_VIEW:
                if (combined) {
                    mStateContainer.showConfViewStateWithFlag(this, root, joinFlow, mode == ZmConfViewMode.WAITING_JOIN_VIEW);
                } else {
                    mStateContainer.showConfViewState(this, root, mode == ZmConfViewMode.SILENT_VIEW
                        ? R.layout.zm_conf_state_silent_panel : R.layout.zm_conf_state_waiting_host_join);
                }
                break;
            case CALL_CONNECTING_VIEW:
                mStateContainer.showConfViewState(this, root, R.layout.zm_conf_state_call_connecting);
                break;
            case VERIFYING_MEETING_VIEW:
                mStateContainer.showConfViewState(this, root, R.layout.zm_conf_state_preparing_panel);
                break;
            case PRESENT_ROOM_LAYER:
                mStateContainer.showConfViewState(this, root, R.layout.zm_conf_state_present_room);
                break;
            default:
                // Every other mode, the meeting view too, passes -1, which shows no panel.
                mStateContainer.showConfViewState(this, root, -1);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Each removal here matches a registration in onCreate; the proxy goes first, as it was
        // attached last.
        mMainUIProxy.detach();
        if (mControlContainer != null) {
            mControlContainer.onDestroyContainer();
        }
        mStatusContainer.onDestroyContainer();
        BoServiceHelper.removeBoObserver(this);
        CloudDocumentUtil.removeObserve(this);
        super.onDestroy();
    }

    /** A share's request (the screen-capture consent, a picked file or image) answers to the share's model. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the share helper, whatever the request code, REQUEST_PLIST
        // included.
        ZmCommonShareUtils.onShareActivityResult(MeetingUiHelper.getConfViewModel(this), requestCode, resultCode, data);
    }

    /** The toolbar part of the screen: top bar, center buttons and bottom toolbar. */
    @Nullable
    public BaseMeetingControlContainer getMeetingControlContainer() {
        return mControlContainer;
    }

    /** The status strip of the screen. */
    @NonNull
    public ConfStatusContainer getMeetingStatusContainer() {
        return mStatusContainer;
    }

    @NonNull
    public RetainedFragment getRetainedFragment() {
        // Looked up by tag so an instance kept across a re-creation is reused.
        RetainedFragment fragment = (RetainedFragment) getSupportFragmentManager().findFragmentByTag(TAG_RETAINED_FRAGMENT);
        if (fragment == null) {
            fragment = new RetainedFragment();
            // Committed at once so the next tag lookup sees it; back-to-back calls add only one
            // fragment.
            getSupportFragmentManager().beginTransaction().add(fragment, TAG_RETAINED_FRAGMENT).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    /** Shows the meeting view or the waiting view (ZMConfEnumViewMode); the meeting view ends the pending join. */
    public void switchViewTo(int viewMode) {
        // Only the meeting view clears the pending join; other modes leave the flag as it was.
        if (viewMode == ZMConfEnumViewMode.CONF_VIEW) {
            getRetainedFragment().mJoinPending = false;
        }
        // The mode reaches the instance control for every value.
        ConfInstMgr.getInstance().getInstanceCtrl().setViewMode(viewMode);
    }

    @NonNull
    public BOComponent getmBOComponent() {
        // Created on first use and kept for the screen's life.
        if (mBOComponent == null) {
            mBOComponent = new BOComponent(this);
        }
        return mBOComponent;
    }

    /** The gallery scene shows in the main gallery's pager in place of the main fragment, which shows the other scenes. */
    private void showScene(int contentId, @NonNull ZmSceneUIInfo scene) {
        Fragment shown = getSupportFragmentManager().findFragmentById(contentId);
        // Replaces only when gallery and non-gallery change places. With no fragment shown,
        // instanceof is false, so only a gallery scene triggers a replace.
        if (scene.isGalleryScene() != shown instanceof ZmGalleryContainerFragment) {
            // Committed at once so the next scene event's lookup sees the new fragment.
            getSupportFragmentManager().beginTransaction().replace(contentId,
                scene.isGalleryScene() ? ZmGalleryContainerFragment.newInstance(true) : createMainFragment(), TAG_MAIN_FRAGMENT).commitNow();
        }
    }

    @NonNull
    protected Fragment createMainFragment() {
        return MainMeetingFragment.newInstance();
    }

    @NonNull
    public ConfParams getConfParams() {
        return mConfParams;
    }

    /** Called before the meeting ends: the meeting screen goes away. */
    public void onBeforeEndConf() {
        // Skipped while already finishing, so finish runs once.
        if (!isFinishing()) {
            finish();
        }
    }

    /** The meeting's conf model of the given class, from this screen's view model. */
    @Nullable
    private <T> T getConfModel(@NonNull Class<?> modelClass) {
        ZmBaseConfViewModel viewModel = ConfViewModelMgr.getInstance().getViewModel(this);
        // Conf models are keyed by class name.
        return viewModel == null ? null : viewModel.<T>getConfModel(modelClass.getName());
    }

    /** Shows or hides the meeting toolbar; with autoHide a shown toolbar hides after the default delay. */
    public void showToolbar(boolean show, boolean autoHide) {
        ConfTopTitleModel model = getConfModel(ConfTopTitleModel.class);
        // Without the model the call is dropped; the toolbar stays as it is.
        if (model == null) {
            return;
        }
        model.showToolbar(show);
        // Auto-hide applies only when showing; hiding never schedules anything.
        if (show && autoHide) {
            model.hideToolbarDelayed(TOOLBAR_HIDE_DELAY);
        }
    }

    public void hideToolbarDelayed(long delay) {
        ConfTopTitleModel model = getConfModel(ConfTopTitleModel.class);
        if (model != null) {
            model.hideToolbarDelayed(delay);
        }
    }

    public void hideToolbarDefaultDelayed() {
        hideToolbarDelayed(TOOLBAR_HIDE_DELAY);
    }

    public int getToolbarHeight() {
        ConfTopTitleModel model = getConfModel(ConfTopTitleModel.class);
        // Height 0 when there is no model.
        return model == null ? 0 : model.getToolbarHeight();
    }

    public void showPList() {
        // The list's result comes back to onActivityResult under REQUEST_PLIST.
        PListActivity.show(this, REQUEST_PLIST);
    }

    /** Leaves this meeting to join the one picked in the switch dialog. */
    public void switchCall(String meetingId, String parentPointer, boolean isTablet) {
        LeaveConfModel model = getConfModel(LeaveConfModel.class);
        if (model != null) {
            model.switchCall(meetingId, parentPointer, isTablet);
        }
    }

    /** After the host asked to unmute: unmutes once the microphone permission is granted. */
    public void checkPermissionAndDoUnmuteByRequest() {
        // A false return leaves the microphone muted; this method does not try again.
        if (!AudioUIHelper.requestAudioPermission(this)) {
            return;
        }
        // Looked up by AudioConfViewModel's class name, then cast; a model of another type throws.
        AudioConfPipModel model = (AudioConfPipModel) ConfViewModelMgr.getInstance().getViewModel(this, AudioConfViewModel.class.getName());
        if (model != null) {
            model.muteAudio(false);
        }
    }

    public void muteAudio(boolean mute) {
        AudioConfPipModel model = (AudioConfPipModel) ConfViewModelMgr.getInstance().getViewModel(this, AudioConfViewModel.class.getName());
        if (model != null) {
            model.muteAudio(mute);
        }
    }

    public void enterHostKeyToClaimHost() {
        HostKeyEnterDialog.show(getSupportFragmentManager());
    }
}
