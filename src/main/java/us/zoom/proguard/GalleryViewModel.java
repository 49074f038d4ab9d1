/*
 * Tracks which gallery layout mode is active and builds the matching per-page user lists and
 * content and pager UI objects for it. The mode is kept in the SceneConfModel's position info:
 * switchGalleryViewUI writes it, and getDisplayUsers, updateGalleryContentUI, canShowGalleryView
 * and updateSubscriptionOrSwitchScene read it back through getActiveGalleryViewMode. One
 * SpanTargetHolder per page position is cached in a SparseArray: getGalleryUIProxy creates them on
 * demand, releaseGalleryUIProxy clears and drops them, and refreshScene refreshes their enabled
 * targets. When the view model or scene model is missing, most methods report it through
 * ErrorReporter and fall back to a default result.
 */
package us.zoom.proguard;

import android.util.SparseArray;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.gr.GRMgr;
import com.belrozo.videobox.confapp.meeting.immersive.ZmImmersiveMgr;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmSceneLiveDataType;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmSceneUIInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import us.zoom.core.helper.ZMLog;

public class GalleryViewModel extends ZmSceneUIHandler {

    /**
     * Pager UI last chosen by switchGalleryViewUI; it is kept across calls while the mode does not
     * change.
     */
    private GalleryViewPagerUI mActiveGalleryViewPagerUI;

    /**
     * Keyed by page position; an entry lives from its first getGalleryUIProxy call until
     * releaseGalleryUIProxy for that position.
     */
    private SparseArray<SpanTargetHolder> mGalleryUIProxies = new SparseArray<>();

    /**
     * Stays -1 until setCurrentPos is first called.
     */
    private int mCurrentPos = -1;

    //最后停留的界面
    private int mCurContentPos = -1;


    public GalleryViewModel(ZmBaseConfViewModel zmConfViewModel) {
        super(zmConfViewModel);
    }

    /**
     * Looks up SceneConfModel by class name on viewModel2 and reads the mode from its position
     * info. If either model is missing it reports the problem and returns 0, which matches none of
     * modes 1 to 3, so callers take their fallback branch.
     */
    private int getActiveGalleryViewMode() {
        int activeGalleryViewMode = 0;
        if (this.viewModel2 != null) {
            SceneConfModel sceneConfModel = (SceneConfModel) this.viewModel2.getConfModel(SceneConfModel.class.getName());
            if (sceneConfModel != null) {
                activeGalleryViewMode = sceneConfModel.getPosInfo().getActiveGalleryViewMode();
                return activeGalleryViewMode;
            } else {
                ErrorReporter.reportNullPointer("onActiveGalleryViewPagerUI sceneConfModel is null");
                return activeGalleryViewMode;
            }
        } else {
            ErrorReporter.reportNullPointer("onActiveGalleryViewPagerUI mConfViewModel is null");
            return activeGalleryViewMode;
        }
    }

    @Override
    protected String getLogTag() {
        return "ZmGalleryViewModel";
    }

    /**
     * Each mode asks VideoLayoutHelper for a different user set. Any other mode, such as 0 when
     * the scene model is missing, is reported and yields a new empty list rather than null.
     */
    public List<CmmUser> getDisplayUsers(int confInstType, int pos) {
        int activeGalleryViewMode = getActiveGalleryViewMode();
        // 1: gallery, 2: immersive gallery, 3: gallery in share
        if (activeGalleryViewMode == 1) {
            // Passes the current conference instance's own type along with the caller's
            // confInstType.
            return VideoLayoutHelper.getInstance().getGalleryPageUsers(ConfInstMgr.getInstance().getCurrentConfInst().getConfinstType(), confInstType, pos);
        } else if (activeGalleryViewMode == 2) {
            // Immersive mode limits the gallery users to those placed in the immersive scene.
            HashSet<Long> zoomRoomParticipantsSet = ZmImmersiveMgr.getInstance().getInSceneUserSet();
            return VideoLayoutHelper.getInstance().getGalleryUsers(1, confInstType, pos, true, true, zoomRoomParticipantsSet);
        } else if (activeGalleryViewMode == 3) {
            return VideoLayoutHelper.getInstance().getSpotlightPageUsers(confInstType, pos);
        } else {
            ErrorReporter.reportNullPointer("getDisplayUsers mActiveGalleryViewMode=" + activeGalleryViewMode);
        }
        return new ArrayList<>();
    }

    /**
     * The argument is the content UI currently in use, and its getCount() is compared with the
     * mode. Example: getCount() is 1 and the mode is now 3, so the old UI is reset and a new
     * ShareContentUI is returned. If they are equal, the same object comes back untouched.
     */
    public QaListenerContract updateGalleryContentUI(QaListenerContract activeGalleryViewMode) {
        int galleryViewMode = getActiveGalleryViewMode();
        if (activeGalleryViewMode != null && activeGalleryViewMode.getCount() == galleryViewMode) {
            return activeGalleryViewMode;
        }
        if (activeGalleryViewMode != null) {
            // Reset before it is replaced, so the discarded UI does not keep its state.
            activeGalleryViewMode.reset();
        }
        if (galleryViewMode == 2) {
            activeGalleryViewMode = new ImmersiveGalleryContentUI();
        } else if (galleryViewMode == 3) {
            activeGalleryViewMode = new ShareContentUI();
        } else if (galleryViewMode == 1) {
            activeGalleryViewMode = new NormalGalleryContent();
        } else {
            // An unknown mode still gets a NormalGalleryContent, so the method never returns null.
            ErrorReporter.reportNullPointer("onGalleryContentUIActive activeGalleryViewMode is null");
            activeGalleryViewMode = new NormalGalleryContent();
        }
        return activeGalleryViewMode;
    }

    /**
     * Records the requested mode first and then decides which pager UI to hand back.
     */
    public GalleryViewPagerUI switchGalleryViewUI(GalleryViewPagerUI galleryViewPagerUI, int galleryViewMode) {
        ZMLog.d(getLogTag(),
                "onActiveGalleryViewPagerUI galleryViewPagerUI=%s galleryViewMode=%d mActiveGalleryViewPagerUI=%s",
                galleryViewPagerUI != null ? galleryViewPagerUI.toString() : "", galleryViewMode,
                mActiveGalleryViewPagerUI != null ? mActiveGalleryViewPagerUI.toString() : "");
        // The mode is stored before any UI check, so later reads see it even when the branch below
        // rejects the mode.
        if (this.viewModel2 != null) {
            SceneConfModel sceneConfModel = (SceneConfModel) this.viewModel2.getConfModel(SceneConfModel.class.getName());
            if (sceneConfModel != null) {
                sceneConfModel.getPosInfo().setActiveGalleryViewMode(galleryViewMode);
            } else {
                ErrorReporter.reportNullPointer("onActiveGalleryViewPagerUI sceneConfModel is null");
            }
        } else {
            ErrorReporter.reportNullPointer("onActiveGalleryViewPagerUI mConfViewModel is null");
        }

        // A passed UI that already matches the mode becomes active. If only the current active UI
        // matches the mode, it is returned without replacing mActiveGalleryViewPagerUI.
        if (galleryViewPagerUI != null && galleryViewMode == galleryViewPagerUI.getGalleryViewMode()) {
            mActiveGalleryViewPagerUI = galleryViewPagerUI;
        } else if (mActiveGalleryViewPagerUI != null && galleryViewPagerUI != null && mActiveGalleryViewPagerUI.getGalleryViewMode() == galleryViewMode) {
            return mActiveGalleryViewPagerUI;
        } else {
            // Neither UI matches, so a fresh pager for the mode replaces the active one.
            if (galleryViewMode == 1) {
                mActiveGalleryViewPagerUI = new NormalViewPagerUI();
            } else if (galleryViewMode == 2) {
                mActiveGalleryViewPagerUI = new ImmersiveViewPagerUI();
            } else if (galleryViewMode == 3) {
                mActiveGalleryViewPagerUI = new ShareViewPagerUI();
            } else {
                // For an unknown mode the caller's UI comes back and the active UI is left as it
                // was, although the mode was already stored above.
                ErrorReporter.reportNullPointer("onActiveGalleryViewPagerUI");
                return galleryViewPagerUI;
            }
        }
        return mActiveGalleryViewPagerUI;
    }

    /**
     * Clears the holder's target before dropping the entry. Removing a position with no entry does
     * nothing.
     */
    public void releaseGalleryUIProxy(int position) {
        SpanTargetHolder spanTargetHolder = mGalleryUIProxies.get(position);
        if (spanTargetHolder != null) {
            spanTargetHolder.clearTarget();
        }
        mGalleryUIProxies.remove(position);
    }

    /**
     * The position is stored locally even when the scene model cannot be reached and the change is
     * only reported.
     */
    public void setCurrentPos(int pos, boolean isToCmdCenter, boolean isUpdateUI) {
        mCurrentPos = pos;
        if (this.viewModel2 != null) {
            SceneConfModel sceneConfModel = (SceneConfModel) this.viewModel2.getConfModel(SceneConfModel.class.getName());
            if (sceneConfModel != null) {
                sceneConfModel.onScenePosChanged(pos, isToCmdCenter, isUpdateUI);
            } else {
                ErrorReporter.reportNullPointer("setCurrentPos sceneConfModel is null currentPos=" + pos);
            }
        } else {
            ErrorReporter.reportNullPointer("setCurrentPos mConfViewModel is null currentPos=" + pos);
        }
    }

    @Override
    public void onSceneChanged(ZmSceneUIInfo oldUIInfo, ZmSceneUIInfo curUIInfo) {
    }

    /**
     * Delegates to the position info's canMovePage. Returns false when either model is missing, so
     * scrolling is blocked instead of failing.
     */
    public boolean canScroll(int mPageSize, boolean isNext) {
        if (this.viewModel2 != null) {
            SceneConfModel sceneConfModel = (SceneConfModel) this.viewModel2.getConfModel(SceneConfModel.class.getName());
            if (sceneConfModel != null) {
                return sceneConfModel.getPosInfo().canMovePage(mPageSize, isNext);
            } else {
                ErrorReporter.reportNullPointer("canScroll sceneConfModel is null");
            }
        } else {
            ErrorReporter.reportNullPointer("canScroll mConfViewModel is null");
        }
        return false;
    }

    /**
     * Repeated calls for the same position return the same holder until releaseGalleryUIProxy
     * removes it.
     */
    public SpanTargetHolder getGalleryUIProxy(int position) {
        SpanTargetHolder Holder = mGalleryUIProxies.get(position);
        if (Holder == null) {
            Holder = new SpanTargetHolder();
            mGalleryUIProxies.put(position, Holder);
        }
        return Holder;
    }

    /**
     * Publishes contentPos on the scene's restore live data. Nothing happens if that live data is
     * not available.
     */
    public void restoreGalleryContent(int contentPos) {
        ZMLog.d(getLogTag(), StringHelper.concat("restoreGalleryContent: contentPos ", contentPos));
        ZmMutableLiveData liveData = getSceneLiveData(ZmSceneLiveDataType.SCENE_UIPOS_RESOTRE);
        if (liveData != null) {
            liveData.setValue(contentPos);
        }
    }

    @Override
    public void refreshScene() {
        ZMLog.d(getLogTag(), StringBuilderHelper.createStringBuilder("updateSubscriptionOrSwitchScene mGalleryUIProxies =").append(this.mGalleryUIProxies.size()).toString());
        //画廊tab、沉浸式、语音界面、分享中 用户订阅改动,界面做重新刷新
        for (int i = 0; i < this.mGalleryUIProxies.size(); i++) {
            SpanTargetHolder spanTargetHolder1 = this.mGalleryUIProxies.valueAt(i);
            if (spanTargetHolder1 != null) {
                if (spanTargetHolder1.getTarget() != null && spanTargetHolder1.isEnabled()) {
                    spanTargetHolder1.getTarget().refresh();
                }
            }
        }
    }

    public void setCurContentPos(int curContentPos) {
        ZMLog.d(getLogTag(),
                "setCurContentPos: ");
        this.mCurContentPos = curContentPos;
    }

    /**
     * Always false while GR is active. Otherwise only the plain gallery mode 1 qualifies; for
     * example, immersive mode 2 gives false.
     */
    public boolean canShowGalleryView() {
        if (GRMgr.getInstance().isInGR()) {
            return false;
        }
        int activeGalleryViewMode = getActiveGalleryViewMode();
        return activeGalleryViewMode == 1;
    }

    /**
     * Returns -1 until setCurContentPos is first called.
     */
    public int getCurContentPos() {
        return mCurContentPos;
    }

    /**
     * Returns silently when viewModel2 is null. A missing scene model is reported. If VideoUtils
     * allows the current mode, only the proxies are refreshed; otherwise the scene model falls
     * back to its default main scene.
     */
    public void updateSubscriptionOrSwitchScene() {
        if (this.viewModel2 == null) {
            return;
        }
        SceneConfModel sceneConfModel = (SceneConfModel) this.viewModel2.getConfModel(SceneConfModel.class.getName());
        if (sceneConfModel == null) {
            ErrorReporter.reportNullPointer("updateSubscriptionOrSwitchScene");
            return;
        }
        ZMLog.d(getLogTag(), "updateSubscriptionOrSwitchScene galleryViewMode =%d ", getActiveGalleryViewMode());
        if (VideoUtils.canSwitchToGalleryView(getActiveGalleryViewMode())) {
            refreshScene();
        } else {
            sceneConfModel.switchToDefaultMainScene(false);
        }
    }

}
