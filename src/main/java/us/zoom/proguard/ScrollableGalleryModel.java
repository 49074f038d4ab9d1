/*
 * Supplies users and page counts to the scrollable gallery. Each query reads the active gallery
 * view mode from SceneConfModel and calls the matching gallery-cache method: 1 uses the normal
 * lists, 2 the immersive lists and 3 the spotlight lists. When the view model or scene model is
 * missing, the mode is 0; like any other unknown mode, it is reported and yields an empty list.
 * The conference instance type passed to the cache also depends on the mode. A page size set from
 * outside overrides the layout's maximum video count when counting pages.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.VideoSessionMgr;
import com.belrozo.videobox.confapp.gr.GRMgr;
import com.belrozo.videobox.confapp.meeting.scene.uservideo.ZmGalleryDataCache;
import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmSceneUIInfo;

import java.util.ArrayList;
import java.util.List;

public class ScrollableGalleryModel extends ZmSceneUIHandler {

    /**
     * -1 means unset; getPageCount then asks the layout helper for its maximum video count.
     */
    private int pageSize = -1;

    public ScrollableGalleryModel(@Nullable ZmBaseConfViewModel viewModel) {
        super(viewModel);
    }

    @Override
    public void onSceneChanged(@Nullable ZmSceneUIInfo oldSceneInfo, @NonNull ZmSceneUIInfo newSceneInfo) {

    }

    @Override
    protected String getLogTag() {
        return "ZmScrollableGalleryView";
    }

    @Override
    public void refreshScene() {

    }

    /**
     * A user can be pinned from the gallery unless the meeting follows the host's video order.
     */
    public boolean canPinInGalleryView() {
        VideoSessionMgr mgr = ZmVideoMultiInstHelper.getVideoSessionMgr();
        return mgr != null && !mgr.isLeadShipMode();
    }

    /**
     * The gallery is hidden inside GR in every mode. Outside GR, it is shown only in the normal
     * mode 1.
     */
    public boolean shouldShowGallery() {
        if (GRMgr.getInstance().isInGR()) {
            return false;
        }
        return getActiveGalleryViewMode() == 1;
    }

    @NonNull
    public List<CmmUser> getDisplayUsers() {
        // An unknown mode, including the 0 returned when models are missing, is reported and gives
        // an empty mutable list.
        int mode = getActiveGalleryViewMode();
        if (mode == 1) {
            return ZmGalleryDataCache.getInstance().getNormalGalleryUsers(
                    getConfInstType(),
                    false);
        } else if (mode == 2) {
            return ZmGalleryDataCache.getInstance().getImmersiveGalleryUsers(
                    getConfInstType(),
                    false);
        } else if (mode == 3) {
            return ZmGalleryDataCache.getInstance().getSpotlightGalleryUsers(
                    getConfInstType(),
                    false);
        } else {
            ErrorReporter.reportNullPointer("getDisplayUsers mActiveGalleryViewMode=" + mode);
            return new ArrayList<>();
        }
    }

    @NonNull
    public List<CmmUser> getDisplayUsersForPage(int pageIndex, int pageSize) {
        int mode = getActiveGalleryViewMode();
        if (mode == 1) {
            return ZmGalleryDataCache.getInstance().getNormalGalleryUsersForPage(
                    getConfInstType(),
                    false,
                    pageIndex,
                    pageSize);
        } else if (mode == 2) {
            return ZmGalleryDataCache.getInstance().getImmersiveGalleryUsersForPage(
                    getConfInstType(),
                    false,
                    pageIndex,
                    pageSize);
        } else if (mode == 3) {
            return ZmGalleryDataCache.getInstance().getSpotlightGalleryUsersForPage(
                    getConfInstType(),
                    false,
                    pageIndex,
                    pageSize);
        } else {
            ErrorReporter.reportNullPointer("getDisplayUsers mActiveGalleryViewMode=" + mode);
            return new ArrayList<>();
        }
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Computes ceil(userCount / pageSize). Example: 20 users with page size 9 gives 20 / 9 = 2
     * with remainder 2, so 3 pages; 18 users gives exactly 2. Zero users with a positive page size
     * gives 0.
     */
    public int getPageCount() {
        int userCount = 0;
        int mode = getActiveGalleryViewMode();
        List<CmmUser> us;
        if (mode == 1) {
            us = ZmGalleryDataCache.getInstance().getNormalGalleryUsers(
                    ZmVideoMultiInstHelper.getInstance().getConfinstType(),
                    false);
            userCount = us.size();
        } else if (mode == 2) {
            // The constant 1 matches what getConfInstType returns for modes 2 and 3.
            us = ZmGalleryDataCache.getInstance().getImmersiveGalleryUsers(
                    1,
                    false);
            userCount = us.size();
        } else if (mode == 3) {
            us = ZmGalleryDataCache.getInstance().getSpotlightGalleryUsers(
                    1,
                    false);
            userCount = us.size();
        } else {
            // An unknown mode leaves userCount at 0, so the result is 0 unless no positive page
            // size can be found.
            ErrorReporter.reportNullPointer("getDisplayUsers mActiveGalleryViewMode=" + mode);
        }

        int ps = pageSize;
        if (ps <= 0) {
            ps = RenderScrollLayoutHelper.getInstance().getMaxVideoCount();
        }
        // If neither the set page size nor the layout helper gives a positive value, one page is
        // reported, which also avoids dividing by zero.
        if (ps <= 0) {
            return 1;
        }
        int mode1 = userCount % ps;
        int count = userCount / ps;
        if (mode1 == 0) {
            return count;
        } else {
            return count + 1;
        }
    }

    /**
     * Only the normal mode uses the multi-instance helper's type. Immersive, spotlight and unknown
     * modes all use 1.
     */
    public int getConfInstType() {
        int mode = getActiveGalleryViewMode();
        if (mode == 1) {
            return ZmVideoMultiInstHelper.getInstance().getConfinstType();
        } else if (mode == 2) {
            return 1;
        } else if (mode == 3) {
            return 1;
        } else {
            ErrorReporter.reportNullPointer("getDisplayUsers mActiveGalleryViewMode=" + mode);
            return 1;
        }
    }

    /**
     * Returns 0 and reports the problem when the view model or scene model is missing; every
     * caller treats 0 as an unknown mode.
     */
    private int getActiveGalleryViewMode() {
        if (this.viewModel2 == null) {
            ErrorReporter.reportNullPointer("onActiveGalleryViewPagerUI mConfViewModel is null");
            return 0;
        } else {
            SceneConfModel sceneConfModel = (SceneConfModel) this.viewModel2.getConfModel(SceneConfModel.class.getName());
            if (sceneConfModel == null) {
                ErrorReporter.reportNullPointer("onActiveGalleryViewPagerUI sceneConfModel is null");
                return 0;
            } else {
                return sceneConfModel.getPosInfo().getActiveGalleryViewMode();
            }
        }
    }
}
