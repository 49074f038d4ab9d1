/*
 * Computes grid geometry for a scrollable page of video render units from a shared
 * RenderScrollLayoutConfig. fillLayoutInfo writes margins, gaps, the column count, the base unit
 * size and the rows and units one screen can hold into a ZmRenderScrollItemInfo, then posts an
 * item count update. layoutPage then reads those values, plus videoCountInCurrentPage and
 * pageIndex, to size the page and its units, so fillLayoutInfo must run on the same info object
 * first. The border style provider reads the same config object.
 */
package us.zoom.proguard;

import android.graphics.Point;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.meeting.scene.ZmRenderScrollItemInfo;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

public class RenderScrollLayoutHelper {
    private static final String TAG = "RenderScrollLayoutHelper";
    private static RenderScrollLayoutHelper instance = new RenderScrollLayoutHelper();
    private RenderScrollLayoutConfig layoutConfig = new RenderScrollLayoutConfig();
    /**
     * Reads layoutConfig on every call instead of copying values, so it always reflects the config
     * object held at that moment.
     */
    private BaseRenderUnitExtension.ParamProvider borderStyleProvider = new BaseRenderUnitExtension.ParamProvider() {
        @Override
        public int getBorderActiveColor() {
            return RenderScrollLayoutHelper.this.layoutConfig.getBorderActiveColor();
        }

        @Override
        public int getBorderNormalColor() {
            return RenderScrollLayoutHelper.this.layoutConfig.getBorderNormalColor();
        }

        @Override
        public int getBorderRoundRadius() {
            return RenderScrollLayoutHelper.this.layoutConfig.getBorderRoundRadius();
        }

        @Override
        public int getBorderStrokeWidth() {
            return RenderScrollLayoutHelper.this.layoutConfig.getBorderStrokeWidth();
        }
    };

    private RenderScrollLayoutHelper() {
    }

    public static RenderScrollLayoutHelper getInstance() {
        return instance;
    }

    /**
     * Measures a full-screen grid by filling a throwaway info with the screen size. It returns
     * maxVideoCount, or -1 when the screen size is unavailable or the count is not positive.
     * Because it goes through fillLayoutInfo, each call also dispatches the item count update.
     */
    public int getMaxVideoCount() {
        Point screenSize = ZmUiUtils.getScreenSize(VideoBoxApplication.getNonNullInstance());
        if (screenSize != null) {
            ZmRenderScrollItemInfo zmRenderScrollItemInfo = new ZmRenderScrollItemInfo();
            getInstance().fillLayoutInfo(zmRenderScrollItemInfo, screenSize.x, screenSize.y);
            if (zmRenderScrollItemInfo.maxVideoCount > 0) {
                return zmRenderScrollItemInfo.maxVideoCount;
            }
            return -1;
        }
        return -1;
    }

    public void fillLayoutInfo(ZmRenderScrollItemInfo zmRenderScrollItemInfo, int parentWidth, int parentHeight) {
        boolean isLandscape;
        zmRenderScrollItemInfo.marginLeft = this.layoutConfig.getMargins().left;
        zmRenderScrollItemInfo.marginTop = this.layoutConfig.getMargins().top;
        zmRenderScrollItemInfo.marginRight = this.layoutConfig.getMargins().right;
        zmRenderScrollItemInfo.marginBottom = this.layoutConfig.getMargins().bottom;
        zmRenderScrollItemInfo.minGapHorizontal = this.layoutConfig.getMinGapHorizontal();
        zmRenderScrollItemInfo.minGapVertical = this.layoutConfig.getMinGapVertical();
        zmRenderScrollItemInfo.parentWidth = parentWidth;
        zmRenderScrollItemInfo.parentHeight = parentHeight;
        // A parent whose width equals its height counts as portrait and uses the portrait column
        // limit.
        if (zmRenderScrollItemInfo.parentWidth > zmRenderScrollItemInfo.parentHeight) {
            isLandscape = true;
        } else {
            isLandscape = false;
        }
        zmRenderScrollItemInfo.maxCols = this.layoutConfig.getMaxCols(isLandscape);
        float aspectRatio = this.layoutConfig.getUnitAspectRatio();
        // Example with margins of 8, both gaps 8, two columns and aspect ratio 1.0 on a 1080x1920
        // parent: (1080 - 8 - 8 - 1*8) / 2 = 528. The integer division drops any leftover pixels.
        zmRenderScrollItemInfo.baseUnitWidth = (zmRenderScrollItemInfo.parentWidth - zmRenderScrollItemInfo.marginLeft) - zmRenderScrollItemInfo.marginRight;
        int gapCount = zmRenderScrollItemInfo.maxCols - 1;
        int gapHorizontal = zmRenderScrollItemInfo.minGapHorizontal;
        zmRenderScrollItemInfo.baseUnitWidth = (zmRenderScrollItemInfo.baseUnitWidth - (gapCount * gapHorizontal)) / zmRenderScrollItemInfo.maxCols;
        // Height is width divided by the width-to-height ratio, truncated; in the example above it
        // is 528.
        int unitHeight = (int) ((zmRenderScrollItemInfo.baseUnitWidth * 1.0f) / aspectRatio);
        zmRenderScrollItemInfo.baseUnitHeight = unitHeight;
        int availableHeight = (zmRenderScrollItemInfo.parentHeight - zmRenderScrollItemInfo.marginTop) - zmRenderScrollItemInfo.marginBottom;
        int gapVertical = zmRenderScrollItemInfo.minGapVertical;
        // Adding one gap to the available height lets n units with n-1 gaps fit exactly, and ceil
        // then counts a row that fits only partly. In the example, ceil((1904 + 8) / (528 + 8)) =
        // ceil(3.57) = 4, so maxVideoCount is 2 * 4 = 8.
        zmRenderScrollItemInfo.maxRows = (int) Math.ceil(((availableHeight + gapVertical) * 1.0d) / (unitHeight + gapVertical));
        zmRenderScrollItemInfo.maxVideoCount = zmRenderScrollItemInfo.maxCols * zmRenderScrollItemInfo.maxRows;
        // Notify the UI that the number of render items per page was recalculated.
        ConfStateManager.getInstance().getStatusHolder().dispatchUICmd(new ConfUICmd(new ConfUICmdData(ConfInstTypeKt.getConfInstType(), ZmConfUICmdType.RENDER_SCROLL_ITEM_COUNT_UPDATE), Boolean.TRUE));
    }

    public BaseRenderUnitExtension.ParamProvider getBorderStyleProvider() {
        return this.borderStyleProvider;
    }

    /**
     * Chooses between an empty page, a single video on page 0, and a regular grid. The padding
     * arguments are used only in the single-video case.
     */
    public void layoutPage(ZmRenderScrollItemInfo zmRenderScrollItemInfo, int heightPadding, int widthPadding) {
        int videoCount = zmRenderScrollItemInfo.videoCountInCurrentPage;
        if (videoCount <= 0) {
            zmRenderScrollItemInfo.rows = 0;
            zmRenderScrollItemInfo.cols = 0;
            zmRenderScrollItemInfo.viewHeight = 0;
            zmRenderScrollItemInfo.viewWidth = 0;
            zmRenderScrollItemInfo.unitWidth = zmRenderScrollItemInfo.baseUnitWidth;
            zmRenderScrollItemInfo.unitHeight = zmRenderScrollItemInfo.baseUnitHeight;
            zmRenderScrollItemInfo.unitAspectMode = 3;
        } else if (zmRenderScrollItemInfo.pageIndex == 0 && videoCount == 1) {
            zmRenderScrollItemInfo.rows = 1;
            zmRenderScrollItemInfo.cols = 1;
            zmRenderScrollItemInfo.viewWidth = zmRenderScrollItemInfo.parentWidth;
            zmRenderScrollItemInfo.viewHeight = zmRenderScrollItemInfo.parentHeight;
            zmRenderScrollItemInfo.unitAspectMode = VideoRenderUnitHelper.getUnitRenderPolicy();
            float aspectRatio = this.layoutConfig.getUnitAspectRatio();
            int availableWidth = ((zmRenderScrollItemInfo.parentWidth - zmRenderScrollItemInfo.marginLeft) - zmRenderScrollItemInfo.marginRight) - widthPadding;
            int availableHeight = ((zmRenderScrollItemInfo.parentHeight - zmRenderScrollItemInfo.marginTop) - zmRenderScrollItemInfo.marginBottom) - heightPadding;
            int fittedHeight = (int) ((availableWidth * 1.0f) / aspectRatio);
            if (fittedHeight > availableHeight) {
                availableWidth = (int) (availableHeight * 1.0f * aspectRatio);
                fittedHeight = availableHeight;
            }
            zmRenderScrollItemInfo.unitWidth = availableWidth;
            zmRenderScrollItemInfo.unitHeight = fittedHeight;
        } else {
            zmRenderScrollItemInfo.cols = zmRenderScrollItemInfo.maxCols;
            // Rows round up: 5 videos in 2 columns give 5 / 2 = 2, plus 1 for the remainder, so 3
            // rows.
            int rows = zmRenderScrollItemInfo.videoCountInCurrentPage / zmRenderScrollItemInfo.cols;
            if (zmRenderScrollItemInfo.videoCountInCurrentPage % zmRenderScrollItemInfo.cols != 0) {
                rows++;
            }
            zmRenderScrollItemInfo.rows = rows;
            zmRenderScrollItemInfo.unitWidth = zmRenderScrollItemInfo.baseUnitWidth;
            zmRenderScrollItemInfo.unitHeight = zmRenderScrollItemInfo.baseUnitHeight;
            zmRenderScrollItemInfo.unitAspectMode = 3;
            zmRenderScrollItemInfo.viewWidth = zmRenderScrollItemInfo.parentWidth;
            // With 3 rows of 528 plus the example gaps and margins: 1584 + 16 + 16 = 1616.
            zmRenderScrollItemInfo.viewHeight = (zmRenderScrollItemInfo.unitHeight * zmRenderScrollItemInfo.rows) + ((zmRenderScrollItemInfo.rows - 1) * zmRenderScrollItemInfo.minGapVertical) + zmRenderScrollItemInfo.marginTop + zmRenderScrollItemInfo.marginBottom;
            // Only page 0 is stretched to at least the parent height, so a short first page still
            // fills the screen while later pages keep their computed height; 1616 on a 1920-high
            // parent becomes 1920.
            if (zmRenderScrollItemInfo.pageIndex == 0 && zmRenderScrollItemInfo.viewHeight <= zmRenderScrollItemInfo.parentHeight) {
                zmRenderScrollItemInfo.viewHeight = zmRenderScrollItemInfo.parentHeight;
            }
        }
    }

    public RenderScrollLayoutConfig getLayoutConfig() {
        return this.layoutConfig;
    }
}
