/*
 * Computes gallery and spotlight video tile layouts and picks the users shown on each page.
 * calcLayout reads the unit render policy and fills a ZmGalleryLayoutInfo by stretching cells to
 * the configured grid, by cropping cells to a camera aspect ratio in that grid, or by searching
 * all grids for the one wasting the least area; calcGalleryPageInfo2 sizes a ZmGalleryPageInfo
 * from its video count. Page user lists come from ZmNativeUIMgr's ordered lists sliced by
 * getPageUsers. One lazily created instance is shared through getInstance, and minVideoSize is
 * static state that calcLayout fills while it is still 0.
 */
package us.zoom.proguard;

import com.belrozo.nydus.VideoCapturer;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ZmNativeUIMgr;
import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.confapp.meeting.scene.ZmGalleryLayoutInfo;
import com.belrozo.videobox.confapp.meeting.scene.ZmGalleryPageInfo;
import com.belrozo.videobox.util.ZMPolicyDataHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import us.zoom.core.data.DeviceModelRank;
import us.zoom.core.helper.ZMLog;

public class VideoLayoutHelper {

    private static final String TAG = "VideoLayoutHelper";

    private static final int DEFAULT_COLS = 2;

    private static final int DEFAULT_ROWS = 2;

    private static final float RATIO_3_4 = 3f / 4f;

    private static final float RATIO_9_16 = 9f / 16f;

    private static final float RATIO_16_9 = 16f / 9f;

    private static final float RATIO_1_1 = 1f;

    /**
     * Minimum tile edge in pixels, shared by all callers; 0 means unset.
     */
    private static int minVideoSize = 0;

    private static VideoLayoutHelper instance = null;

    private VideoLayoutHelper() {

    }

    /**
     * Returns 3 for a high-end device whose model rank is High or Medium and 2 otherwise;
     * getMaxVideoCount squares it into 9 or 4 tiles.
     */
    private int getDeviceLevel() {
        boolean isHighEnd = DeviceUtils.isHighEnd(
                VideoBoxApplication.getNonNullInstance());

        int level = 2;
        if (isHighEnd) {
            DeviceModelRank rank = DeviceUtils.getDeviceModelRank();
            switch (rank) {
                case High:
                case Medium:
                    level = 3;
                    break;
                default:
                    break;
            }
        }

        return level;
    }

    /**
     * Slices one page out of the ordered users: for 10 users and 4 per page, page 1 gives indices
     * 4 to 7, page 2 gives 8 and 9, and page 3 starts at 12 and yields an empty list.
     */
    private List<CmmUser> getPageUsers(
            int page,
            int pageUserCount,
            ArrayList<CmmUser> videoUsers
    ) {
        if (page < 0 || pageUserCount <= 0) {
            return new ArrayList<>();
        }

        int start = page * pageUserCount;
        int end = Math.min(start + pageUserCount, videoUsers.size());

        // An empty user list makes size() - 1 equal -1, so every start lands here; a negative
        // start, as from an int overflow of page times pageUserCount, is caught too.
        if (start < 0 || start > videoUsers.size() - 1) {
            return new ArrayList<>();
        }
        if (end <= start || end > videoUsers.size()) {
            return new ArrayList<>();
        }

        // subList returns a view backed by videoUsers, not a separate list.
        return videoUsers.subList(start, end);
    }

    /**
     * Crops each cell of a fixed rows by columns grid to 3:4 or 16:9, whichever fits the cell's
     * shape, and folds the cropped space into unit margins and gaps.
     */
    private void calcFixLayoutForOriginalVideo(
            int viewWidth,
            int viewHeight,
            int gapHorizontal,
            int gapVertical,
            int rows,
            int columns,
            ZmGalleryLayoutInfo layoutInfo
    ) {
        layoutInfo.cols = columns;
        layoutInfo.rows = rows;
        layoutInfo.width = viewWidth;
        layoutInfo.height = viewHeight;

        int totalGapHorizontal = gapHorizontal * (columns - 1);
        int totalGapVertical = gapVertical * (rows - 1);

        // Zero counts fall back to 2 so the divisions below cannot divide by zero; the gap totals
        // above still use the counts as passed.
        if (layoutInfo.cols == 0) {
            layoutInfo.cols = 2;
            ZMLog.i(TAG,"[calcFixLayoutForOriginalVideo] info.cols = 0 error");
        }
        int spaceW = (viewWidth - totalGapHorizontal) / layoutInfo.cols;

        if (layoutInfo.rows == 0) {
            layoutInfo.rows = 2;
            ZMLog.i(TAG,"[calcFixLayoutForOriginalVideo] info.rows = 0 error");
        }
        int spaceH = (viewHeight - totalGapVertical) / layoutInfo.rows;

        // Keeps the width to height ratio finite when the grid leaves no vertical space.
        if (spaceH == 0) {
            spaceH = 1;
            ZMLog.i(TAG,"[calcFixLayoutForOriginalVideo] spaceH = 0 error");
        }

        // fit the ratio of camera at most
        float ratio = spaceW * 1f / spaceH;
        float reqRatio = 3f / 4f;
        // Each branch keeps the side that limits the target ratio, so the unit never exceeds its
        // cell. For a 1080 by 1920 view, 10px gaps and a 2 by 2 grid, spaceW is 535 and spaceH
        // 955, ratio 0.56, so the unit is 535 by 713.
        if (ratio <= RATIO_3_4) {
            // keep the width, crop the height
            reqRatio = RATIO_3_4;
            layoutInfo.unitWidth = spaceW;
            layoutInfo.unitHeight = (int) (spaceW / reqRatio);
        } else if (ratio > RATIO_3_4 && ratio <= RATIO_1_1) {
            // crop the width, keep the height
            reqRatio = RATIO_3_4;
            layoutInfo.unitHeight = spaceH;
            layoutInfo.unitWidth = (int) (spaceH * reqRatio);
        } else if (ratio > RATIO_1_1 && ratio < RATIO_16_9) {
            // keep the width, crop the height
            reqRatio = RATIO_16_9;
            layoutInfo.unitWidth = spaceW;
            layoutInfo.unitHeight = (int) (spaceW / reqRatio);
        } else if (ratio >= RATIO_16_9) {
            // keep the height, crop the width
            reqRatio = RATIO_16_9;
            layoutInfo.unitHeight = spaceH;
            layoutInfo.unitWidth = (int) (spaceH * reqRatio);
        }

        // Continuing the example, discardH is 242, giving a vertical unit margin of 121 and a
        // vertical gap of 252 while the horizontal values stay 0 and 10.
        int discardW = spaceW - layoutInfo.unitWidth;
        int discardH = spaceH - layoutInfo.unitHeight;

        layoutInfo.unitMarginHorizontal = discardW / 2;
        layoutInfo.unitMarginVertical = discardH / 2;

        layoutInfo.gapHorizontal = gapHorizontal + discardW;
        layoutInfo.gapVertical = gapVertical + discardH;
    }

    /**
     * 按原比例实际显示时的裸流铺满屏幕 让自动布局可以兼容按原比例显示
     */
    private void calcAutoLayoutForOriginalVideo(
            int viewWidth, int viewHeight,
            int gapHorizontal, int gapVertical,
            ZmGalleryLayoutInfo layoutInfo
    ) {
        // Guards the divisions below while minVideoSize is still 0.
        if (minVideoSize == 0) {
            minVideoSize = 1;
            ZMLog.i(TAG,"[calcAutoLayoutForOriginalVideo] MIN_GALLERY_VIDEO_SIZE = 0 error");
        }

        // calculate the number of video frames if put them into whole view
        int videoSize = minVideoSize;
        int maxRows = viewHeight / videoSize;
        int maxCols = viewWidth / videoSize;
        boolean hasFit = false;
        // minimal discard area
        int minDiscard = Integer.MAX_VALUE;
        // Tries every grid of at least 2 by 2 that minVideoSize allows; the break on a too-small
        // unit skips the larger row counts for the current column count only.
        for (int cols = 2; cols <= maxCols; cols++) {
            for (int rows = 2; rows <= maxRows; rows++) {
                // reset cols and rows and calculate actual gallery video size
                ZmGalleryLayoutInfo tmpInfo =
                        new ZmGalleryLayoutInfo(layoutInfo);
                calcFixLayoutForOriginalVideo(
                        viewWidth, viewHeight, gapHorizontal, gapVertical,
                        rows, cols, tmpInfo
                );
                if (tmpInfo.unitHeight < videoSize) {
                    break;
                } else if (tmpInfo.unitWidth < videoSize) {
                    break;
                } else {
                    // calculate the discard area
                    int fullSize = tmpInfo.width * tmpInfo.height;
                    int cellSize =
                            tmpInfo.unitWidth * tmpInfo.unitHeight *
                                    tmpInfo.cols * tmpInfo.rows;
                    // Discard is measured against the whole view, so gap area counts too, and only
                    // a strictly smaller discard replaces the best so far, so ties keep the
                    // earlier grid. Example: minVideoSize 450, a 1080 by 1920 view and no gaps: 2
                    // columns by 2 rows gives 540 by 720 units and discards 518400 px, 3 rows
                    // gives 480 by 640 and discards 230400, and 4 rows gives a unit 303 high,
                    // ending the row loop, so 2 columns by 3 rows wins.
                    int discardSize = fullSize - cellSize;

                    // compare with previous layout, choose the minimal discard
                    if (discardSize < minDiscard) {
                        minDiscard = discardSize;
                        layoutInfo.deepCopy(tmpInfo);
                        hasFit = true;
                    }
                }
            }
        }

        // use default layout
        if (!hasFit) {
            // Reached when no grid passed, for example when the view is under twice minVideoSize
            // in either direction so the loops never run, or when every candidate was too small.
            calcFixLayoutForOriginalVideo(
                    viewWidth, viewHeight, gapHorizontal, gapVertical,
                    DEFAULT_ROWS, DEFAULT_COLS, layoutInfo
            );
        }
    }

    /**
     * Synchronized so concurrent first calls create a single shared instance.
     */
    public static synchronized VideoLayoutHelper getInstance() {
        if (instance == null) {
            instance = new VideoLayoutHelper();
        }

        return instance;
    }

    /**
     * 根据布局策略获取目标row 目标col 进而计算单元渲染大小
     */
    private void calcLayoutForScaleToFitVideo(
            int viewWidth,
            int viewHeight,
            int gapHorizontal,
            int gapVertical,
            int rows,
            int columns,
            ZmGalleryLayoutInfo layoutInfo
    ) {
        // Cells take their whole share of the space with no cropping or margins; a 1080 by 1920
        // view with 10px gaps in a 2 by 2 grid gives 535 by 955 units.
        layoutInfo.cols = columns;
        layoutInfo.rows = rows;
        layoutInfo.width = viewWidth;
        layoutInfo.height = viewHeight;

        int totalGapHorizontal = gapHorizontal * (columns - 1);
        int totalGapVertical = gapVertical * (rows - 1);

        if (layoutInfo.cols == 0) {
            layoutInfo.cols = 2;
            ZMLog.i(TAG,"[calcLayoutForScaleToFitVideo] info.cols = 0 error");
        }
        int spaceW = (viewWidth - totalGapHorizontal) / layoutInfo.cols;

        if (layoutInfo.rows == 0) {
            layoutInfo.rows = 2;
            ZMLog.i(TAG,"[calcLayoutForScaleToFitVideo] info.rows = 0 error");
        }
        int spaceH = (viewHeight - totalGapVertical) / layoutInfo.rows;

        layoutInfo.unitWidth = spaceW;
        layoutInfo.unitHeight = spaceH;

        layoutInfo.gapHorizontal = gapHorizontal;
        layoutInfo.gapVertical = gapVertical;

        layoutInfo.unitMarginHorizontal = 0;
        layoutInfo.unitMarginVertical = 0;
    }

    /**
     * Both counts come from the shared video settings, on which calcLayout calls calculateLayout
     * before reading them.
     */
    private int getColumnCount() {
        return InstanceHolder.getInstance().getVideoSettings().getColumns();
    }

    private int getRowCount() {
        return InstanceHolder.getInstance().getVideoSettings().getRows();
    }

    /**
     * Get users to display for an active user in spotlighted view
     *
     * @param page may be 0 if all users count is not larger page size
     * @param pageUserCount max page size
     *
     * @return users for the page
     */
    public List<CmmUser> getSpotlightPageUsers(
            int page,
            int pageUserCount
    ) {
        // The spotlight order comes from ZmNativeUIMgr; this method only pages it.
        ZmNativeUIMgr uiMgr =
                ZmNativeUIMgr.getInstance();
        ArrayList<CmmUser> videoUsers =
                uiMgr.getOrderedUsersForSpolightedView();

        return getPageUsers(page, pageUserCount, videoUsers);
    }

    /**
     * Get users to display for page
     *
     * @param pageIndex may be 0 if all users count is not larger page size
     * @param pageUserCount max page size
     *
     * @return users for the page
     */
    public List<CmmUser> getGalleryPageUsers(
            int layoutCount,
            int pageIndex,
            int pageUserCount
    ) {
        ConfDataHelper confDataHelper = ConfDataHelper.getInstance();

        // Self view follows the gallery setting in ConfDataHelper, isIncludePip is true while
        // video is not stopped, and no tile id set is passed.
        return getGalleryUsers(
                layoutCount,
                pageIndex,
                pageUserCount,
                confDataHelper.ismIsShowMyVideoInGalleryView(),
                !MeetingUtils.isVideoStopped(),
                null
        );
    }

    /**
     * Get users to display for page
     *
     * @param pageIndex       may be 0 if all users count is not larger page size
     * @param pageUserCount   max page size
     * @param isIncludeMyself true includes user self
     * @param isIncludePip    true includes first active user
     * @param tileUserIds layout unique user ids
     *
     * @return users for the page
     */
    public List<CmmUser> getGalleryUsers(
            int layoutCount,
            int pageIndex,
            int pageUserCount,
            boolean isIncludeMyself,
            boolean isIncludePip,
            HashSet<Long> tileUserIds
    ) {
        ZmNativeUIMgr uiMgr =
                ZmNativeUIMgr.getInstance();

        // The parameters go straight to ZmNativeUIMgr, which orders the users; only the slicing
        // happens here.
        ArrayList<CmmUser> videoUserIds =
                uiMgr.getOrderedUsersForGalleryView(
                        layoutCount,
                        isIncludeMyself,
                        isIncludePip,
                        tileUserIds
                );

        return getPageUsers(
                pageIndex,
                pageUserCount,
                videoUserIds
        );
    }

    /**
     * Calculate layout params of every gallery page tile
     *
     * @param pageInfo page info
     */
    public void calcGalleryPageInfo2(ZmGalleryPageInfo pageInfo) {
        ZMLog.d(TAG, "calcGalleryPageInfo() called with: info = [" + pageInfo.toString() + "]");

        // The minimum gaps are subtracted from the video area when unit sizes are computed below,
        // not stored back into pageInfo.
        int gapHorizontal  = pageInfo.minGapHorizontal;
        int gapVertical = pageInfo.minGapVertical;

        // black margin
        int spaceW = pageInfo.viewWidth - (pageInfo.marginLeft + pageInfo.marginRight);
        int spaceH = pageInfo.viewHeight - (pageInfo.marginTop + pageInfo.marginBottom);

        // Reports and substitutes 1 so the ratio below stays finite.
        if (spaceH == 0) {
            spaceH = 1;
            IllegalStateReporter.report("[calcGalleryPageInfo] spaceH = 0 error");
        }

        // the full video stream policy or a 9:16 camera selects the 9:16 ratio
        ZMPolicyDataHelper.BooleanQueryResult result =
                ZMPolicyDataHelper.getInstance().queryBooleanPolicy(64);
        boolean full = result.isSuccess() && result.getResult();

        boolean vertical = VideoCapturer.getInstance().getCameraRatioMode() == 2;

        float reqRatio = (full || vertical) ? RATIO_9_16 : RATIO_3_4;
        float ratio = spaceW * 1f / spaceH;
        int videoWidth;
        int videoHeight;
        // The branches follow calcFixLayoutForOriginalVideo, except the first two use the chosen
        // portrait ratio. Example: a 1080 by 1920 space with neither condition set uses 3:4, ratio
        // 0.5625, so the video area is 1080 by 1440; with either set, 9:16 keeps it at 1080 by
        // 1920.
        if (ratio <= reqRatio) {
            // keep the width, crop the height
            videoWidth = spaceW;
            videoHeight = (int) (spaceW / reqRatio);
        } else if (ratio > reqRatio && ratio <= RATIO_1_1) {
            // crop the width, keep the height
            videoHeight = spaceH;
            videoWidth = (int) (spaceH * reqRatio);
        } else if (ratio > RATIO_1_1 && ratio < RATIO_16_9) {
            // keep the width, crop the height
            videoWidth = spaceW;
            videoHeight = (int) (spaceW / RATIO_16_9);
        } else if (ratio >= RATIO_16_9) {
            // crop the width, keep the height
            videoHeight = spaceH;
            videoWidth = (int) (spaceH * RATIO_16_9);
        } else {
            videoWidth = spaceW;
            videoHeight = spaceH;
        }

        // discard half of each direction, for video's align
        int discardW = spaceW - videoWidth;
        int discardH = spaceH - videoHeight;

        // In the 3:4 example discardH is 480, adding 240 to the top and bottom margins; an odd
        // discard loses one pixel because each side gets the floor of half.
        pageInfo.marginLeft += discardW / 2;
        pageInfo.marginRight += discardW / 2;
        pageInfo.marginTop += discardH / 2;
        pageInfo.marginBottom += discardH / 2;

        int videoCount = pageInfo.videoCountInCurrentPage;
        // Counts below 2, 2 to 4, 5 to 9 and 10 to 16 map to square grids of 1, 2, 3 and 4; in the
        // 3:4 example with 8px gaps and 5 videos, units are (1080 - 16) / 3 = 354 wide and (1440 -
        // 16) / 3 = 474 high.
        if (videoCount < 2) {
            pageInfo.rows = 1;
            pageInfo.cols = 1;
            pageInfo.unitWidth = videoWidth - gapHorizontal;
            pageInfo.unitHeight = videoHeight - gapVertical;
        } else if (videoCount < 5) {
            pageInfo.rows = 2;
            pageInfo.cols = 2;
            pageInfo.unitWidth = (videoWidth - gapHorizontal) / 2;
            pageInfo.unitHeight = (videoHeight - gapVertical) / 2;
        } else if (videoCount < 10) {
            pageInfo.rows = 3;
            pageInfo.cols = 3;
            pageInfo.unitWidth = (videoWidth - gapHorizontal * 2) / 3;
            pageInfo.unitHeight = (videoHeight - gapVertical * 2) / 3;
        } else if (videoCount < 17) {
            pageInfo.rows = 4;
            pageInfo.cols = 4;
            pageInfo.unitWidth = (videoWidth - gapHorizontal * 3) / 4;
            pageInfo.unitHeight = (videoHeight - gapVertical * 3) / 4;
        } else {
            // 17 or more videos is only reported; rows, cols and unit sizes keep their previous
            // values while the margins above have already been widened.
            ErrorReporter.reportNullPointer("calcGalleryPageInfo : videoCountInCurrentPage is invalid!");
        }
    }

    /**
     * Calculate layout params
     *
     * @param viewWidth     parent's width
     * @param viewHeight    parent's height
     * @param gapHorizontal min horizontal margin
     * @param gapVertical   min vertical margin
     * @param layoutInfo    results holder
     */
    public void calcLayout(
            int viewWidth,
            int viewHeight,
            int gapHorizontal,
            int gapVertical,
            ZmGalleryLayoutInfo layoutInfo
    ) {
        // Converted from 150dp only while still 0, so the first calcLayout fixes the value for
        // later calls.
        if (minVideoSize == 0) {
            minVideoSize = ZmUiUtils.dpToPx(VideoBoxApplication.getNonNullInstance(), 150.0F);
        }

        // Runs before getRowCount and getColumnCount below read the same settings.
        InstanceHolder.getInstance().getVideoSettings().calculateLayout();

        int renderPolicy = VideoRenderUnitHelper.getUnitRenderPolicy();
        // Policy 3 stretches the cells to fill; 2 crops to the original video ratio in the set
        // grid, and every other value searches for a grid that crops to the original video ratio.
        if (renderPolicy == 2) {
            this.calcFixLayoutForOriginalVideo(
                    viewWidth,
                    viewHeight,
                    gapHorizontal,
                    gapVertical,
                    getRowCount(),
                    getColumnCount(),
                    layoutInfo
            );
        } else if (renderPolicy == 3) {
            this.calcLayoutForScaleToFitVideo(
                    viewWidth,
                    viewHeight,
                    gapHorizontal,
                    gapVertical,
                    getRowCount(),
                    getColumnCount(),
                    layoutInfo
            );

        } else {
            this.calcAutoLayoutForOriginalVideo(
                    viewWidth,
                    viewHeight,
                    gapHorizontal,
                    gapVertical,
                    layoutInfo
            );
        }
    }

    /**
     * Gives 4 or 9, the square of the device level.
     */
    public int getMaxVideoCount() {
        int level = getDeviceLevel();

        return level * level;
    }
}
