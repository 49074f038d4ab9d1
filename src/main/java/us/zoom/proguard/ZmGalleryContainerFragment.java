/*
 * Hosts a paged gallery and keeps the visible page in step with shared view models fetched from
 * ConfViewModelMgr. onCreateView picks an adapter and off-screen limit from the main-or-sub flag
 * in the arguments and restores a saved position. onRealResume shows the expected gallery scene,
 * moves to the expected or stored page and starts observing scene live data, which onRealPause
 * releases. In the other direction, the page-change listener reports each selected page to
 * GalleryViewModel and, in main mode, wraps the first and last pages so paging loops.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.belrozo.videobox.conference.ui.view.viewpager.ZmGalleryViewPager;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmSceneLiveDataType;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmSceneUIInfo;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmSceneUIPosInfo;

import java.util.HashMap;
import java.util.Objects;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

public class ZmGalleryContainerFragment extends ResumeStateFragment {
    /**
     * Argument key set by newInstance; the stored boolean chooses the main or sub gallery adapter
     * and whether pages loop.
     */
    private static final String MAIN_GALLERY_VIEW_MODE_KEY = "KEY_MAIN_GALLERY_VIEW_MODE";
    /**
     * Bundle key for the saved content position; onCreateView treats a missing value, read as -1,
     * as nothing to restore.
     */
    public static final String PAGE_INDEX_KEY = "KEY_PAGE_INDEX";
    /**
     * Holds the live-data observers added in observeSceneLiveData; onRealPause releases them, so
     * each resume registers a fresh set.
     */
    protected LiveDataBinder sceneLiveDataObserver = new LiveDataBinder();
    
    ZmGalleryViewPager galleryViewPager;

    /**
     * Gallery UI handed back by GalleryViewModel; switchGalleryViewTo replaces it, and
     * onDestroyView unhooks its listener.
     */
    GalleryViewPagerUI sceneViewHolder;
    /**
     * Created in onCreateView; its active position follows the selected page, is refreshed on
     * resume and is cleared to -1 on stop.
     */
    ZmGalleryPagerAdapter galleryAdapter;

    /**
     * Stores the gallery mode in the arguments bundle, which Android keeps when it re-creates the
     * fragment.
     */
    public static ZmGalleryContainerFragment newInstance(boolean isMainGalleryMode) {
        ZmGalleryContainerFragment fragment = new ZmGalleryContainerFragment();
        Bundle args = new Bundle();
        args.putBoolean(MAIN_GALLERY_VIEW_MODE_KEY, isMainGalleryMode);
        fragment.setArguments(args);
        return fragment;
    }

    private PositionListener galleryViewModeListener = new PositionListener() {
        @Override
        public void onPositionSelected(int position) {
            if (galleryViewPager == null) {
                return;
            }
        }
    };

    /**
     * lastPosition starts at -1, so the first selection of any page counts as a forward move.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        int lastPosition = -1;

        // Main gallery mode, which is also the result when the key or the arguments are absent,
        // gives 5 and enables looping; otherwise Integer.MAX_VALUE marks looping as off.
        private int getPageLimit() {
            int pageLimit = Integer.MAX_VALUE;
            Bundle arguments = getArguments();
            boolean isMainGalleryMode = arguments != null ? arguments.getBoolean(MAIN_GALLERY_VIEW_MODE_KEY, true) : true;
            if (isMainGalleryMode) {
                pageLimit = 5;
            }
            return pageLimit;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            ZMLog.d(getTAG(), "onPageScrolled position=%d positionOffset=%f positionOffsetPixels=%d", position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            ZMLog.d(getTAG(), "onPageSelected position=%d", position);
            GalleryViewModel sceneConfModel = (GalleryViewModel)ConfViewModelMgr.getInstance().getViewModel(getActivity(), GalleryViewModel.class.getName());
            if (sceneConfModel == null) {
                ErrorReporter.reportError("onPageSelected position=" + position);
                return;
            }

            // Direction is the sign of the move from the previous selection; going from page 3 to
            // 2 gives -1, so isSwipeLeft is false. lastPosition stores the raw page, before any
            // wrap below.
            boolean isSwipeLeft = (position - lastPosition) > 0;
            lastPosition = position;

            int pageLimit = getPageLimit();

            // The adapter gets the raw page even when it is a wrap page about to be replaced.
            if (galleryAdapter != null) {
                galleryAdapter.setActivePosition(position);
            }

            // With pageLimit 5, selecting page 0 jumps to page 3 and reports a backward move,
            // while selecting page 4 jumps to page 1 and reports a forward move. Both jumps are
            // unanimated and return early; ViewPager reports the changed item through this
            // listener again.
            if (pageLimit != Integer.MAX_VALUE) { // looping pages
                if (position == 0) { // the first page wraps to the second-to-last page
                    position = pageLimit - 2;
                    sceneConfModel.setCurrentPos(position, false, true);
                    galleryViewPager.setCurrentItem(position, false);
                    return;
                } else if (position == pageLimit - 1) { // last page, move to page 1
                    position = 1;
                    sceneConfModel.setCurrentPos(position, false, false);
                    galleryViewPager.setCurrentItem(position, false);
                    return;
                }
            }
            // For a page that is not a wrap page, the second argument is true only when looping is
            // off.
            sceneConfModel.setCurrentPos(position, pageLimit == Integer.MAX_VALUE, isSwipeLeft);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            ZMLog.d(getTAG(), "onPageScrollStateChanged state=%d", state);
        }
    };

    /**
     * Switches the scene in SceneConfModel, then asks GalleryViewModel for the UI that matches
     * galleryViewMode. The old UI is reset and unhooked, and the new one reset, given the position
     * listener and bound to this fragment, only when a different object comes back.
     */
    private void switchGalleryViewTo(ZmSceneUIInfo zmSceneUIInfo, int galleryViewMode) {
        ZMLog.d(getTAG(), "switchGalleryViewTo=%s galleryMode=%d", zmSceneUIInfo.toString(), galleryViewMode);

        SceneConfModel sceneConfModel = (SceneConfModel)ConfViewModelMgr.getInstance().getViewModel(getActivity(), SceneConfModel.class.getName());
        if (sceneConfModel != null) {
            sceneConfModel.switchScene(zmSceneUIInfo, true);
        } else {
            ErrorReporter.reportError("switchGalleryViewTo");
        }

        GalleryViewModel galleryViewModel = (GalleryViewModel)ConfViewModelMgr.getInstance().getViewModel(getActivity(), GalleryViewModel.class.getName());
        if (galleryViewModel != null) {
            GalleryViewPagerUI oldSceneViewHolder = sceneViewHolder;
            sceneViewHolder = galleryViewModel.switchGalleryViewUI(sceneViewHolder, galleryViewMode);
            // Identity comparison: when the same holder is returned, its state and listener are
            // left as they are.
            if (sceneViewHolder != oldSceneViewHolder) {
                if (oldSceneViewHolder != null) {
                    oldSceneViewHolder.reset();
                    oldSceneViewHolder.setPositionListener(null);
                }
                if (sceneViewHolder != null) {
                    sceneViewHolder.reset();
                    sceneViewHolder.setPositionListener(galleryViewModeListener);
                    sceneViewHolder.setFragment(this);
                }
            }
        } else {
            ErrorReporter.reportError("switchGalleryViewTo");
        }
    }

    /**
     * Returns true only when an expected scene exists, is a main or sub gallery view, has a
     * nonzero mode and the scene state allows showing it; then it switches to that scene and
     * applies the stored page index. Every other case, a missing SceneConfModel included, returns
     * false and changes nothing.
     */
    private boolean checkAndShowContent() {
        boolean isSuccess = false;

        SceneConfModel sceneConfModel = (SceneConfModel)ConfViewModelMgr.getInstance().getViewModel(getActivity(), SceneConfModel.class.getName());
        if (sceneConfModel != null) {
            SceneState sceneState = sceneConfModel.getSceneManager();
            ZmSceneUIInfo zmSceneUIInfo = sceneState.getExpectScene();
            if (zmSceneUIInfo == null) {
                return isSuccess;
            }

            ZMLog.d(getTAG(), "checkAndShowContent=%s", zmSceneUIInfo.toString());
            if (!zmSceneUIInfo.isMainGalleryView() && !zmSceneUIInfo.isSubGalleryView()) {
                return isSuccess;
            }

            int galleryViewMode = zmSceneUIInfo.getGalleryViewMode();
            if (galleryViewMode == 0 || !sceneState.shouldShowScene(zmSceneUIInfo, true)) {
                ZMLog.d(getTAG(), "checkAndShowContent can not switch to =%s", zmSceneUIInfo.toString());
                return isSuccess;
            }

            switchGalleryViewTo(zmSceneUIInfo, galleryViewMode);

            // Runs after the switch, so the pager lands on the index recorded in the position
            // info.
            onSceneUIPosInfoChanged();
            isSuccess = true;
        } else {
            ErrorReporter.reportError("checkAndShowContent");
        }

        return isSuccess;
    }

    /**
     * Registers two observers tied to the view lifecycle owner: a scene-changing signal re-runs
     * checkAndShowContent, and a position-info change re-syncs the pager.
     */
    private void observeSceneLiveData() {
        HashMap<ZmSceneLiveDataType, Observer> liveDatas = new HashMap<>();
        
        liveDatas.put(ZmSceneLiveDataType.ON_SCENE_CHANGING, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSceneChanging) {
                // A null value is reported and ignored; apart from this check, the Boolean's value
                // is not used.
                if (isSceneChanging == null) {
                    ErrorReporter.reportError("ON_SCENE_CHANGING");
                    return;
                }
                checkAndShowContent();
            }
        });

        liveDatas.put(ZmSceneLiveDataType.SCENE_UIPOS_INFO_CHANGED, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean hostAttentionChanged) {
                // Unlike the scene-changing observer, a null value here throws
                // NullPointerException rather than being reported.
                Objects.requireNonNull(hostAttentionChanged, "SCENE_UIPOS_INFO_CHANGED");
                onSceneUIPosInfoChanged();
            }
        });

        sceneLiveDataObserver.addSceneLiveDatas(getActivity(), ZmUiUtils.getViewLifecycleOwner(this), liveDatas);
    }

    /**
     * Moves the pager, without animation, to the current gallery page index from SceneConfModel's
     * position info. Nothing happens when the index info is invalid, the pager or adapter is
     * missing, or the index is outside 0 to count-1; index 5 with 5 pages is ignored.
     */
    private void onSceneUIPosInfoChanged() {
        SceneConfModel sceneConfModel = (SceneConfModel)ConfViewModelMgr.getInstance().getViewModel(getActivity(), SceneConfModel.class.getName());
        if (sceneConfModel == null) {
            ErrorReporter.reportError("onSceneUIPosInfoChanged sceneConfModel is null");
            return;
        }

        ZmSceneUIPosInfo posInfo = sceneConfModel.getPosInfo();
        ZmSceneUIPosInfo.IndexInfo indexInfo = posInfo.getGalleryViewPageIndexInfo();
        ZMLog.d(getTAG(), "onSceneUIPosInfoChanged start indexInfo=%s", indexInfo.toString());

        int index = indexInfo.getCurIndex();

        if (!indexInfo.isValid() || galleryViewPager == null) {
            return;
        }
        
        if (galleryAdapter == null || index < 0 || index >= galleryAdapter.getCount()) {
            return;
        }

        ZMLog.d(getTAG(), "onSceneUIPosInfoChanged setCurrentItem index=%d", index);
        galleryViewPager.setCurrentItem(index, false);
    }

    @Override
    protected String getTAG() {
        return "ZmGalleryContainerFragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_gallery_container, container, false);

        galleryViewPager = (ZmGalleryViewPager)rootView
                .findViewById(R.id.galleryViewPager);
        if (galleryViewPager == null) {
            ErrorReporter.reportError("onCreateView mGalleryViewPager is null");
            return rootView;
        }

        Bundle arguments = getArguments();
        boolean isMainGalleryMode = arguments != null ? arguments.getBoolean(MAIN_GALLERY_VIEW_MODE_KEY, true) : false;

        // Removing before adding keeps one registration if the view is created again.
        galleryViewPager.removeOnPageChangeListener(pageChangeListener);
        galleryViewPager.addOnPageChangeListener(pageChangeListener);

        // Without a fragment manager the view is returned with no adapter, so
        // onSceneUIPosInfoChanged and the active-page update in performResume do nothing.
        FragmentManager manager = getFragmentManagerByType(2);
        if (manager == null) {
            return rootView;
        }

        // Main mode uses the maximum page count and maximum span; sub mode uses the page count,
        // with the indicator count as the off-screen limit.
        final int pageSpan;
        if (isMainGalleryMode) {
            galleryAdapter = new ZmGalleryPagerAdapter(manager, ZmSceneUIPosInfo.getMaxPageCount(), true);
            pageSpan = ZmSceneUIPosInfo.getMaxPageSpan();
        } else {
            galleryAdapter = new ZmGalleryPagerAdapter(manager, ZmSceneUIPosInfo.getPageCount(), false);
            pageSpan = ZmSceneUIPosInfo.getIndicatorCount();
        }

        galleryViewPager.setOffscreenPageLimit(pageSpan);
        galleryViewPager.setAdapter(galleryAdapter);

        SceneConfModel sceneConfModel = (SceneConfModel)ConfViewModelMgr.getInstance().getViewModel(getActivity(), SceneConfModel.class.getName());
        GalleryViewModel galleryViewModel = (GalleryViewModel)ConfViewModelMgr.getInstance().getViewModel(getActivity(), GalleryViewModel.class.getName());
        // Restores only on re-creation with both view models present. The saved position is offset
        // by the base count, so a saved 2 with a base count of 1 restores position 3.
        if (savedInstanceState != null && galleryViewModel != null && sceneConfModel != null) {
            int requestIndex = savedInstanceState.getInt(PAGE_INDEX_KEY, -1);
            if (requestIndex != -1) {
                int position = requestIndex + sceneConfModel.getPosInfo().getBaseCount();
                galleryViewModel.restoreGalleryContent(position);
            }
        }
        return rootView;
    }

    /**
     * Unhooks the current gallery UI before the view goes away; the holder reference itself is
     * kept.
     */
    @Override
    public void onDestroyView() {
        if (sceneViewHolder != null) {
            sceneViewHolder.reset();
            sceneViewHolder.setPositionListener(null);
        }
        super.onDestroyView();
    }

    @Override
    protected void onRealPause() {
        super.onRealPause();
        sceneLiveDataObserver.release();
    }

    /**
     * Order matters: the pager is first moved to the expected or stored page, observers are
     * registered next, and only then is page 0 bumped to page 1.
     */
    @Override
    protected void onRealResume() {
        super.onRealResume();

        SceneConfModel sceneConfModel = (SceneConfModel)ConfViewModelMgr.getInstance().getViewModel(getActivity(), SceneConfModel.class.getName());
        if (sceneConfModel == null) {
            return;
        }
        
        // After a successful switch, an expected page index below 0 keeps the page the switch
        // already applied.
        if (checkAndShowContent()) {
            if (galleryViewPager != null) {
                final int pageIndex = sceneConfModel.getSceneManager().getExpectedPageIndex();
                ZMLog.d(getTAG(), "onResumeView pageIndex=%d", pageIndex);
                if (pageIndex >= 0) {
                    galleryViewPager.setCurrentItem(pageIndex, false);
                }
            }
        } else {
            // Without a gallery scene to show, only the stored position info is applied.
            onSceneUIPosInfoChanged();
        }
        
        observeSceneLiveData();

        // Set page to 1 for multiple pages mode
        if (galleryViewPager != null) {
            // This setCurrentItem call uses ViewPager's default smooth scroll, unlike the
            // unanimated jumps elsewhere, and the page listener then handles the selection.
            if ((galleryViewPager.getCurrentItem() == 0) && sceneConfModel.getPosInfo().isMultiPageMode()) {
                galleryViewPager.setCurrentItem(1);
            }
        } else {
            ErrorReporter.reportError("mGalleryViewPager is null");
        }
    }

    /**
     * Saves GalleryViewModel's current content position under PAGE_INDEX_KEY for onCreateView to
     * restore.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        GalleryViewModel sceneConfModel = (GalleryViewModel)ConfViewModelMgr.getInstance().getViewModel(getActivity(), GalleryViewModel.class.getName());
        if (sceneConfModel == null) {
            ErrorReporter.reportError("onSceneUIPosInfoChanged sceneConfModel is null");
            return;
        }
        outState.putInt(PAGE_INDEX_KEY, sceneConfModel.getCurContentPos());

        super.onSaveInstanceState(outState);
    }

    /**
     * After a successful base resume, marks the pager's current page as active in the adapter. A
     * fragment that is not added is reported, and the call returns false.
     */
    @Override
    public boolean performResume() {
        ZMLog.d(getTAG(), "performResume mResumed=%b", mResumed);

        if (super.performResume()) {
            if (!isAdded()) {
                ErrorReporter.reportRuntimeException(new IllegalStateException("--Fragment " + this + " has not been attached yet."));
                return false;
            }

            if (galleryAdapter != null && galleryViewPager != null) {
                galleryAdapter.setActivePosition(galleryViewPager.getCurrentItem());
            }
            return true;
        }
        return false;
    }

    /**
     * Counterpart of performResume: a successful stop clears the adapter's active page by setting
     * -1.
     */
    @Override
    public boolean performStop() {
        if (super.performStop()) {
            if (!isAdded()) {
                ErrorReporter.reportRuntimeException(new IllegalStateException("--Fragment " + this + " has not been attached yet."));
                return false;
            }

            if (galleryAdapter != null) {
                galleryAdapter.setActivePosition(-1);
            }
            return true;
        }
        return false;
    }
}
