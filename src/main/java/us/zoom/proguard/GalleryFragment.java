/*
 * Shows one page of a paged grid of participant video tiles. The page index and loop flag arrive
 * through newInstance arguments, and registerUIs reads them. registerUIs also wires the gallery
 * view model's UI proxy, keyed by hashCode, to subscriptionObserver, which forwards refreshes to
 * galleryLiveData. onRealResume subscribes, maps the page to a content index through the scene
 * model and starts the view rendering, and onRealPause stops it again. With looping on, pages 0
 * and 4 skip nearly all of this work, while the pageChangeReason bits keep the view hidden from a
 * stop or rotation until the next resume.
 */
package us.zoom.proguard;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.meeting.scene.uservideo.ZmUserVideoGalleryView;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmSceneLiveDataType;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmSceneUIInfo;
import com.belrozo.videobox.view.video.VideoRenderer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

public class GalleryFragment extends BaseSceneFragment {
    private static final String PAGE_INDEX_KEY = "KEY_PAGE_INDEX";
    private static final String SUPPORT_LOOP_KEY = "KEY_SUPPORT_LOOP";

    /**
     * Created or replaced by the view model on every resume and reset on pause; it starts null.
     */
    protected QaListenerContract sceneSubscription;
    protected ZmUserVideoGalleryView galleryView;
    private int pageIndex = 0;
    private boolean supportLoop = true;
    private static final String TAG = "ZmGalleryFragment";

    /**
     * Bit flags OR-ed into pageChangeReason; while either bit is set, updatePageVisibility hides
     * the gallery view.
     */
    private static final int PAGE_CHANGE_STOP = 1;
    private static final int PAGE_CHANGE_ORIENTATION = 1 << 1;

    /**
     * Bitmask of pending reasons to hide the page; it is cleared on resume (when galleryView
     * exists) and in unRegisterUIs.
     */
    private int pageChangeReason = 0;
    /**
     * Last orientation seen; set in onViewCreated and compared against each configuration change.
     */
    private int orientation = 0;

    /**
     * Receives its render view in registerUIs, is paused and resumed with the fragment, and is
     * released in unRegisterUIs.
     */
    private GalleryLiveData<ZmUserVideoGalleryView> galleryLiveData = new GalleryLiveData<>(TAG);

    /**
     * Installed as the target of the view model's UI proxy in registerUIs; each proxy refresh
     * reaches galleryLiveData.updateSubscription through getFirstTarget.
     */
    private AbstractListItem<GalleryLiveData<ZmUserVideoGalleryView>, GalleryFragment> subscriptionObserver = new AbstractListItem<GalleryLiveData<ZmUserVideoGalleryView>, GalleryFragment>() {
        @Override
        public void refresh() {
            // The first target is galleryLiveData, set in registerUIs; it is null before that call
            // and after clear().
            GalleryLiveData target = (GalleryLiveData) getFirstTarget();
            ZMLog.d(TAG, " updateSubscription targetValue=" + target);
            if (target != null) {
                target.updateSubscription();
            }
        }
    };

    /**
     * Feeds users to the gallery view one page at a time; ignored loop pages and a missing view
     * model both yield an empty list, so nothing is drawn.
     */
    private ZmUserVideoGalleryView.IUserSource userSource = new ZmUserVideoGalleryView.IUserSource() {
        @Override
        public List<CmmUser> getDisplayUsers(int pageIndex, int pageSize) {
            if (shouldIgnoreUpdate()) {
                return new ArrayList<>();
            }

            GalleryViewModel model = (GalleryViewModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), GalleryViewModel.class.getName());
            if (model != null) {
                return model.getDisplayUsers(pageIndex, pageSize);
            } else {
                ErrorReporter.reportNullPointer("getDisplayUsers");
                return new ArrayList<>();
            }
        }
    };


    /**
     * Set as the subscription's callback in onRealResume; both handlers do nothing on ignored loop
     * pages.
     */
    private GalleryContentUICallback subscriptionListener = new GalleryContentUICallback() {
        @Override
        public void onPrimary() {
            if (shouldIgnoreUpdate()) {
                return;
            }

            GalleryViewModel model = (GalleryViewModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), GalleryViewModel.class.getName());
            if (model != null) {
                model.refreshScene();
            } else {
                ErrorReporter.reportNullPointer("updateContentSubscribtion");
            }
        }

        @Override
        public void onSecondary() {
            if (shouldIgnoreUpdate()) {
                return;
            }

            GalleryViewModel model = (GalleryViewModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), GalleryViewModel.class.getName());
            if (model != null) {
                model.updateSubscriptionOrSwitchScene();
            } else {
                ErrorReporter.reportNullPointer("updateSubscriptionOrSwitchScene");
            }
        }
    };

    /**
     * Arguments are read back in registerUIs, not in the constructor, so the values survive
     * fragment recreation through the Bundle.
     */
    public static GalleryFragment newInstance(int pageIndex, boolean supportLoop) {
        Bundle args = new Bundle();
        GalleryFragment fragment = new GalleryFragment();
        args.putInt(PAGE_INDEX_KEY, pageIndex);
        args.putBoolean(SUPPORT_LOOP_KEY, supportLoop);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    public GalleryFragment() {
    }

    @Override
    protected void initLiveData() {
        observeSceneUIPosInfo();
    }

    private void observeSceneUIPosInfo() {
        // Until registerUIs reads the arguments, pageIndex is 0 and supportLoop is true, so this
        // check reports true and no observer is added.
        if (shouldIgnoreUpdate()) {
            return;
        }

        HashMap<ZmSceneLiveDataType, Observer> map = new HashMap<>();
        map.put(ZmSceneLiveDataType.SCENE_UIPOS_INFO_CHANGED, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean changedUIPosInfo) {
                // A null value posted to this live data throws here rather than being treated as
                // false.
                Objects.requireNonNull(changedUIPosInfo, "SCENE_UIPOS_INFO_CHANGED");
                onSceneUIPosInfoChanged();
            }
        });
        // Observers are tied to the view lifecycle and are removed again in onRealPause through
        // removeObservers.
        mAddOrRemoveConfLiveDataImpl.addSceneObservers(getActivity(), ZmUiUtils.getViewLifecycleOwner(this), map);
    }

    // The first and last pages are loop placeholders when looping is supported
    private boolean shouldIgnoreUpdate() {
        if (supportLoop) {
            return pageIndex == 0 || pageIndex == 4;
        }

        return false;
    }

    @Override
    protected String getFragmentTAG() {
        return "gallery_fragment";
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ZMLog.d(TAG, "onConfigurationChanged mOrientation = %d newConfig.orientation=%d mResumed=%b mPageChangReason=%d", orientation, newConfig.orientation, mResumed, pageChangeReason);

        // Only a real change counts, and the reason bit is touched only while the fragment is not
        // resumed.
        if (orientation != newConfig.orientation) {
            orientation = newConfig.orientation;
            if (!mResumed) {
                // Toggles the orientation bit rather than setting it. For example, one rotation
                // while paused takes the value from 0 to 2 and hides the view, and rotating back
                // returns it to 0 and shows it again.
                pageChangeReason = (pageChangeReason & PAGE_CHANGE_ORIENTATION) == PAGE_CHANGE_ORIENTATION ? pageChangeReason & ~PAGE_CHANGE_ORIENTATION :
                        pageChangeReason | PAGE_CHANGE_ORIENTATION;

                updatePageVisibility();
            }
        }
    }

    private void updatePageVisibility() {
        if (shouldIgnoreUpdate()) {
            return;
        }

        ZMLog.d(TAG, "onPageChangReason mPageChangReason=%d", pageChangeReason);

        if (galleryView != null) {
            // The bits are only ever OR-ed in, so any pending reason makes this value positive.
            if (pageChangeReason > 0) {
                galleryView.setVisibility(View.INVISIBLE);
            } else {
                galleryView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ZMLog.d(TAG, "onCreateView: ");
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.zm_fragment_gallery_view_layout, container, false);
        return root;
    }

    /**
     * Both view models must exist before the ignore check runs, so a missing model is reported
     * even on a loop page.
     */
    private void onSceneUIPosInfoChanged() {
        SceneConfModel sceneConfModel = (SceneConfModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), SceneConfModel.class.getName());
        if (sceneConfModel == null) {
            ErrorReporter.reportNullPointer("onSceneUIPosInfoChanged sceneConfModel is null");
            return;
        }

        GalleryViewModel model = (GalleryViewModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), GalleryViewModel.class.getName());
        if (model == null) {
            ErrorReporter.reportNullPointer("initLiveData galleryViewModel is null");
            return;
        }
        ZMLog.d(TAG, "onSceneUIPosInfoChanged start");
        if (shouldIgnoreUpdate()) {
            return;
        }

        if (galleryView != null) {
            ZMLog.d(TAG, "onSceneUIPosInfoChanged onPageIndexChanged");
            // Maps this fragment's page slot to the content page it should show. The same mapping
            // feeds the view model, the view and the later stop check.
            int contentPageIndex = sceneConfModel.getPosInfo().getGalleryPageContentIndex(pageIndex);
            model.setCurContentPos(contentPageIndex);
            galleryView.onPageContentIndexChanged(contentPageIndex);
            galleryView.startRunning();
            galleryView.setBacksplash(VideoUtils.getDefaultDeviceId());
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        galleryLiveData.onPipModeChanged(isInPictureInPictureMode);
    }

    @Override
    protected void onRealPause() {
        // Teardown mirrors onRealResume: the subscription is reset, rendering stops, scene
        // observers are dropped and the proxy is disabled.
        super.onRealPause();
        if (sceneSubscription != null) {
            sceneSubscription.reset();
        }

        galleryLiveData.pauseRunning();
        if (galleryView != null) {
            galleryView.stopRunning(false);
        }

        mAddOrRemoveConfLiveDataImpl.removeObservers();

        GalleryViewModel model = (GalleryViewModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), GalleryViewModel.class.getName());
        if (model != null) {
            // Uses the same hashCode key as registerUIs and unRegisterUIs, so only this fragment's
            // proxy is disabled.
            model.getGalleryUIProxy(hashCode()).setEnabled(false);
        }
    }

    @Override
    protected void onRealResume() {
        super.onRealResume();
        FragmentActivity activity = getActivity();
        // Each early return below leaves the subscription, rendering and proxy untouched for this
        // resume.
        if (activity == null) {
            ErrorReporter.reportNullPointer("onResume");
            return;
        }

        GalleryViewModel galleryViewModel = (GalleryViewModel) ConfViewModelMgr.getInstance().getViewModel(activity, GalleryViewModel.class.getName());
        if (galleryViewModel == null) {
            ErrorReporter.reportNullPointer("initLiveData galleryViewModel is null");
            return;
        }

        SceneConfModel sceneConfModel = (SceneConfModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), SceneConfModel.class.getName());
        if (sceneConfModel == null) {
            ErrorReporter.reportNullPointer("initLiveData sceneConfModel is null");
            return;
        }
        ZMLog.d(getTAG(), "onResumeView mPageIndex =%s", pageIndex);
        if (shouldIgnoreUpdate()) {
            return;
        }

        // Passes in the current subscription, which is null on first use, and keeps whichever one
        // the view model returns.
        sceneSubscription = galleryViewModel.updateGalleryContentUI(sceneSubscription);
        sceneSubscription.addFragment(this);
        sceneSubscription.setCallback(subscriptionListener);
        galleryLiveData.resumeRunning(activity, getViewLifecycleOwner());
        int contentPageIndex = sceneConfModel.getPosInfo().getGalleryPageContentIndex(pageIndex);
        sceneConfModel.getSceneManager().resetExpectedIfMatch(contentPageIndex, pageIndex);
        if (galleryView != null) {
            galleryViewModel.setCurContentPos(contentPageIndex);

            galleryView.onPageContentIndexChanged(contentPageIndex);
            galleryView.startRunning();
            galleryView.setBacksplash(VideoUtils.getDefaultDeviceId());

            // The view may have been hidden by a stop or a rotation. It is shown on the next
            // message-loop pass, and the attach check covers a view detached before then.
            if (galleryView.getVisibility() != View.VISIBLE) {
                galleryView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (galleryView != null && galleryView.isAttachedToWindow()) {
                            galleryView.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            // Pending hide reasons are dropped only when a view exists to show again.
            pageChangeReason = 0;
        }

        // The scene model is told the page is showing, with the subscription's count.
        sceneConfModel.onSceneUIShowed(ZmSceneUIInfo.create(sceneSubscription.getCount()));
        ConfTopTitleModel confTopTitleModel = (ConfTopTitleModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), ConfTopTitleModel.class.getName());
        if (confTopTitleModel != null && confTopTitleModel.isFolded()) {
            switchToolbar();
        }

        // Enabled last, so proxy refreshes reach this page only after the subscription and
        // rendering are set up.
        galleryViewModel.getGalleryUIProxy(hashCode()).setEnabled(true);
    }

    protected void initGalleryView(@NonNull ZmUserVideoGalleryView galleryView) {
        galleryView.init(VideoBoxApplication.getNonNullInstance(), VideoRenderer.Type.GalleryVideo, true, true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The orientation is captured here so the first configuration change has a baseline to
        // compare against.
        orientation = ZmUiUtils.getOrientation(VideoBoxApplication.getNonNullInstance());
        ZMLog.d(TAG, "mOrientation = %d", orientation);
        galleryView = view.findViewById(R.id.galleryView);
        // galleryView is assigned before super.onViewCreated, so the field is already set during
        // that call.
        super.onViewCreated(view, savedInstanceState);
        if (galleryView == null) {
            ErrorReporter.reportNullPointer("onViewCreated");
            return;
        }

        // Ignored loop pages start invisible, and every other page starts visible.
        galleryView.setVisibility(shouldIgnoreUpdate() ? View.INVISIBLE : View.VISIBLE);
        galleryView.setUserSource(userSource);
        galleryView.setOnUserActionListener(new ZmUserVideoGalleryView.IOnUserActionListener() {

            @Override
            public void onClick() {
                switchToolbar();
            }

            @Override
            public void onDoubleClickUser(int viewPos, long userId) {
                FragmentActivity activity = getActivity();
                GalleryViewModel viewModel = (GalleryViewModel) ConfViewModelMgr.getInstance().getViewModel(activity, GalleryViewModel.class.getName());
                if (viewModel == null) {
                    ErrorReporter.reportNullPointer("onDoubleClickUser");
                    return;
                }

                // A double-click pins the user only when the view model allows the gallery to be
                // shown.
                if (!viewModel.canShowGalleryView()) {
                    ZMLog.d(TAG, "can not Pin In GalleryView");
                    return;
                }

                SceneConfModel sceneConfModel = (SceneConfModel) ConfViewModelMgr.getInstance().getViewModel(activity, SceneConfModel.class.getName());
                if (sceneConfModel != null) {
                    sceneConfModel.onPinVideoChanged(userId, true);
                }
            }
        });
    }

    /**
     * Returns super's result unchanged for ignored pages. Otherwise a false from super becomes
     * true unless the scene model is missing.
     */
    @Override
    public boolean performStop() {
        if (shouldIgnoreUpdate()) {
            return super.performStop();
        }

        boolean bRet = super.performStop();
        if (!bRet) {
            bRet = true;

            SceneConfModel sceneConfModel = (SceneConfModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), SceneConfModel.class.getName());
            if (sceneConfModel == null) {
                bRet = false;
                ErrorReporter.reportNullPointer("performStop sceneConfModel is null");
                return bRet;
            }

            int contentPageIndex = sceneConfModel.getPosInfo().getGalleryPageContentIndex(pageIndex);
            ZMLog.d(TAG, "performStop contentPageIndex=%d oldPageIndex=%d", contentPageIndex, galleryView == null ? -1 : galleryView.getPageContentIndex());
            // The view is hidden only when its content is out of date. For example, if the view
            // shows content 3 but this page now maps to 4, the STOP bit is set and the view stays
            // hidden until resume clears the reason.
            if (galleryView == null || galleryView.getPageContentIndex() == contentPageIndex) {
                return bRet;
            }

            pageChangeReason = pageChangeReason | PAGE_CHANGE_STOP;
            updatePageVisibility();
        }

        return bRet;
    }

    /**
     * Wires the proxy and observer before reading the arguments. A null Bundle therefore leaves
     * the wiring in place but skips the view setup, and pageIndex and supportLoop keep their
     * defaults.
     */
    protected void registerUIs() {
        GalleryViewModel galleryViewModel = (GalleryViewModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), GalleryViewModel.class.getName());
        if (galleryViewModel == null) {
            ErrorReporter.reportNullPointer("registerUIs");
            return;
        }

        galleryViewModel.getGalleryUIProxy(hashCode()).setTarget(subscriptionObserver);
        subscriptionObserver.setTarget(galleryLiveData);
        subscriptionObserver.setSecondTarget(this);

        Bundle bundle = getArguments();
        if (bundle == null) {
            ErrorReporter.reportNullPointer("registerUIs");
            return;
        }

        pageIndex = bundle.getInt(PAGE_INDEX_KEY, 0);
        supportLoop = bundle.getBoolean(SUPPORT_LOOP_KEY, true);

        SceneConfModel sceneConfModel = (SceneConfModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), SceneConfModel.class.getName());
        if (galleryView != null && sceneConfModel != null) {
            initGalleryView(galleryView);
            // The view starts on the content index mapped from this page slot.
            galleryView.initPageContentIndex(sceneConfModel.getPosInfo().getGalleryPageContentIndex(pageIndex));
            galleryLiveData.setRenderView(galleryView);
        } else {
            ErrorReporter.reportNullPointer("registerUIs");
        }
    }

    /**
     * Undoes registerUIs: it releases the live data and the view, then the proxy keyed by
     * hashCode, and finally clears the observer's targets.
     */
    protected void unRegisterUIs() {
        pageChangeReason = 0;
        galleryLiveData.release();
        if (galleryView != null) {
            galleryView.release();
        }

        GalleryViewModel galleryViewModel = (GalleryViewModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), GalleryViewModel.class.getName());
        if (galleryViewModel == null) {
            ErrorReporter.reportNullPointer("registerUIs");
            return;
        }

        galleryViewModel.releaseGalleryUIProxy(hashCode());
        subscriptionObserver.clear();
    }
}
