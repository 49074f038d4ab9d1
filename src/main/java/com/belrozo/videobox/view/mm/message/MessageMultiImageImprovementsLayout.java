/*
 * Lays out a message's image attachments as a grid of up to three rows inside a rounded vertical
 * container. setMessageItem keeps file types 1, 4 and 5 that may be downloaded, collects known
 * pixel sizes from the message's font style items, picks per-row column counts from the portrait
 * or landscape table, and wraps each file in an ImageItemBean. rebuildViews then creates one
 * MultiImageImprovementsView per cell, and bindImageViews gives each cell its bean and this layout
 * as click target. onMeasure sizes each visible row exactly: a single image uses
 * imageWidth/imageHeight, while several images use 4:3 cells across availableWidth. Cell clicks
 * are passed on to the listener set through setOnItemClickListener.
 */
package com.belrozo.videobox.view.mm.message;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belrozo.videobox.ptapp.ZMsgProtos;
import com.belrozo.videobox.ptapp.mm.ZoomMessage;
import com.belrozo.videobox.view.mm.MMMessageItem;
import com.belrozo.videobox.view.mm.MMZoomFile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.CollectionUtils;
import us.zoom.proguard.DeviceUtils;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.TabletUtils;
import us.zoom.proguard.ZmUiUtils;
import us.zoom.videomeetings.R;

/**
 * Shows the images of a message in up to three rows.
 *
 * The number of images in each row comes from a fixed table that depends on the image count
 * (at most 9 are laid out) and on whether the landscape layout is used.
 */
public class MessageMultiImageImprovementsLayout extends ImprovementRoundLinearLayout implements MultiFileClickListener {

    private static final String TAG = "MessageMultiImageImprovementsLayout";

    /**
     * Indexed by image count, capped at 9; each entry holds the column count of rows 0 to 2. Zeros
     * only trail, so the non-zero rows are always keys 0, 1, 2 in order. Example: 7 images gives
     * rows of 2, 3 and 2.
     */
    private final int[][] layoutsPortrait = {
            {0, 0, 0},
            {1, 0, 0},
            {2, 0, 0},
            {3, 0, 0},
            {2, 2, 0},
            {3, 2, 0},
            {3, 3, 0},
            {2, 3, 2},
            {3, 3, 2},
            {3, 3, 3},
    };

    /**
     * Landscape variant of the table, with up to 5 columns and never a third row. Example: 9
     * images gives rows of 5 and 4.
     */
    private final int[][] layoutsLandscape = {
            {0, 0, 0},
            {1, 0, 0},
            {2, 0, 0},
            {3, 0, 0},
            {4, 0, 0},
            {5, 0, 0},
            {3, 3, 0},
            {4, 3, 0},
            {4, 4, 0},
            {5, 4, 0},
    };

    /**
     * Width shared by all rows of a multi-image grid: the display width minus 110dp. It is fixed
     * when the view is constructed and does not follow later display changes.
     */
    private final int availableWidth = getDisplayWidth() - ZmUiUtils.dpToPx(getContext(), 110);

    private final int dividerWidth = ZmUiUtils.dpToPx(getContext(), 1);
    private final List<ImageItemBean> imageItems = new ArrayList<>();
    /**
     * Maps row index to column count. It stays null until the first buildRowLayout, and
     * rebuildViews and onMeasure do nothing useful before then.
     */
    private SparseIntArray rowColumnCounts;
    List<MultiImageImprovementsView> imageViews = new ArrayList<>();
    MultiFileClickListener clickListener;
    /**
     * Pixel size used only when exactly one image is shown. computeImageSize overwrites it, so the
     * 200 defaults apply only when no size can be found.
     */
    int imageWidth = 200;
    int imageHeight = 200;

    /**
     * Limit in dp, applied to both sides, at or below which an image counts as small; small images
     * are padded to sit centred in their cell.
     */
    private static final int SMALL_IMAGE_THRESHOLD = 44;

    public MessageMultiImageImprovementsLayout(Context context) {
        super(context);
        init();
    }

    public MessageMultiImageImprovementsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MessageMultiImageImprovementsLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
    /**
     * The view count is the table total, at most 9, while imageItems can hold more. Items past the
     * last view are never bound.
     */
    private void bindImageViews() {
        int count = imageViews.size();
        for (int i = 0; i < count; i++) {
            ImageItemBean bean = imageItems.get(i);
            MultiImageImprovementsView imageView = imageViews.get(i);
            imageView.setMultiImageViewBean(bean);
            imageView.setMultiImageViewClick(this);
        }
    }

    private void buildRowLayout(int size) {
        // Caps the index so that counts above 9 use the 9-image row, which keeps the table lookup
        // in range.
        size = Math.min(9, size);
        int[] layout;
        if (DeviceUtils.isLandscape(getContext())) {
            layout = layoutsLandscape[size];
        } else {
            layout = layoutsPortrait[size];
        }
        // Reuses one SparseIntArray across calls, clearing it so that rows from a larger earlier
        // count do not survive.
        if (rowColumnCounts == null) {
            rowColumnCounts = new SparseIntArray();
        } else {
            rowColumnCounts.clear();
        }
        // Skips zero entries, so rowColumnCounts.size() equals the number of rows actually shown.
        for (int i = 0; i < 3; i++) {
            if (layout[i] != 0) {
                rowColumnCounts.put(i, layout[i]);
            }
        }
    }

    /**
     * Compute image size for one to show one image.
     */
    private void computeImageSize(ImageItemBean bean) {
        // With no size from the message, the file is read from disk. inJustDecodeBounds reads only
        // the dimensions, and the width is fixed at 150dp with the height following the aspect
        // ratio. Example: a 400x300 file at 3x density gives 450px wide and 450 / 1.333 = 337px
        // high.
        if (bean.imageSize == null && bean.file != null) {
            String localPath = bean.file.getLocalPath();
            if (!StringUtils.isEmptyOrNull(localPath)) {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inJustDecodeBounds = true;
                opts.inSampleSize = 1;
                try {
                    BitmapFactory.decodeFile(localPath, opts);
                    if (opts.outHeight > 0 && opts.outWidth > 0) {
                        imageWidth = ZmUiUtils.dpToPx(getContext(), 150);
                        imageHeight = (int) (imageWidth / (opts.outWidth * 1.0f / opts.outHeight));
                    }
                } catch (Exception e) {
                    ZMLog.w(TAG, e, "isValidImageFile, decode image bounds exception. pathName=%s", localPath);
                }
            }
            // Returns even when the path is empty or decoding fails, so the previous
            // imageWidth/imageHeight stay in effect.
            return;
        }

        if (bean.imageSize != null) {
            float widthLimit = availableWidth;
            // The height limit is 4/3 of the display width less 94dp, so tall images may grow
            // beyond the width limit before they are scaled.
            float heightLimit = (getDisplayWidth() - ZmUiUtils.dpToPx(getContext(), 94)) * 4.0f / 3;
            imageWidth = bean.imageSize.getCx();
            imageHeight = bean.imageSize.getCy();
            // The larger overflow ratio sets the scale for both sides, which keeps the aspect
            // ratio. Example: 2000x1000 against a width limit of 1000 gives ratio 2 and 1000x500.
            // The compound divisions truncate back to int.
            float ratio = Math.max(1.0f * imageWidth / widthLimit, 1.0f * imageHeight / heightLimit);
            if (ratio > 1) {
                imageWidth /= ratio;
                imageHeight /= ratio;
            }
        }
    }

    /**
     * Returns true as soon as any file has type 100, or is restricted while the message does not
     * allow restricted downloads. An empty file list gives false.
     */
    private boolean hasDownloadableFile(MMMessageItem messageItem) {
        for (MMZoomFile mmZoomFile : messageItem.zoomFiles) {
            if (100 == mmZoomFile.getFileType()) {
                return true;
            }

            if (!messageItem.allowRestrictedDownload && mmZoomFile.isRestrictionDownload()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Get width for one of multi-image view.
     */
    private int getItemWidth(int index) {
        // Walks the rows, adding up column counts until the running total reaches index + 1.
        // Example, 5 images in portrait with rows 3 and 2: index 3 passes row 0 at total 3 and
        // lands in row 1 at total 5, so it gets availableWidth / 2. Returns 0 before any layout
        // has been built.
        if (rowColumnCounts != null) {
            int count = 0;
            int size = rowColumnCounts.size();
            for (int i = 0; i < size; i++) {
                count += rowColumnCounts.get(i);
                if ((index + 1) <= count) {
                    return availableWidth / rowColumnCounts.get(i);
                }
            }
        }
        return 0;
    }

    /**
     * Builds the view tree from rowColumnCounts, so buildRowLayout must run first. Old views are
     * discarded, and imageViews ends up holding the cells in row-major order, matching imageItems
     * indexes.
     */
    private void rebuildViews() {
        if (rowColumnCounts == null) {
            return;
        }

        int rowCount = rowColumnCounts.size();
        int imageCount = imageItems.size();
        removeAllViews();
        imageViews.clear();
        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            LinearLayout rowLayout = new LinearLayout(getContext());

            int colCount = rowColumnCounts.get(rowIndex);
            for (int colIndex = 0; colIndex < colCount; colIndex++) {

                MultiImageImprovementsView imageView = new MultiImageImprovementsView(getContext());
                imageViews.add(imageView);

                LinearLayout.LayoutParams lp;
                // A single image fills its row, and its pixel size is computed here for onMeasure.
                // Several images share the row through equal weights with zero base width.
                if (imageCount == 1) {
                    computeImageSize(imageItems.get(0));
                    lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                } else {
                    lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
                }

                // Each cell but the last in a row gets a right margin of dividerWidth, giving 1dp
                // gaps between cells.
                if (colCount > 1 && colIndex != (colCount - 1)) {
                    lp.rightMargin = dividerWidth;
                }

                imageView.setLayoutParams(lp);
                rowLayout.addView(imageView);
            }
            MessageMultiImageImprovementsLayout.this.addView(rowLayout);

            // The layout params can only be read after addView, because addView creates them. Rows
            // after the first get a 1dp top gap.
            if (rowIndex > 0) {
                LinearLayout.LayoutParams rlp = (LinearLayout.LayoutParams)rowLayout.getLayoutParams();
                rlp.topMargin = dividerWidth;
            }
        }
    }

    /**
     * On tablets the width comes from the computed tablet bounds: the bottom inset value, less the
     * left inset in landscape. Phones use the screen width.
     */
    private int getDisplayWidth() {
        if (DeviceUtils.isTablet(getContext())) {
            boolean isLandscape = ZmUiUtils.isLandscape(getContext());
            ZmUiUtils.Insets insets = TabletUtils.calculateTabletBounds(getContext(), isLandscape);
            int SWidth = insets.getBottom() ;
            if (isLandscape) {
                SWidth -= insets.getLeft();
            }
            return SWidth;
        } else {
            return ZmUiUtils.getScreenWidth(getContext());
        }
    }

    private void init() {
        this.setOrientation(VERTICAL);
    }

    /**
     * Ignores indexes beyond the current cells, so a progress update for an image past the 9th, or
     * arriving before the views exist, is dropped.
     */
    public void updateItemProgress(int index, int progress) {
        if (imageViews.size() > index) {
            MultiImageImprovementsView imageView = imageViews.get(index);
            imageView.updateDownloadProgress(index, progress);
        }
    }

    @Override
    public void onItemClick(MMZoomFile fileItem) {
        if (clickListener != null) {
            clickListener.onItemClick(fileItem);
        }
    }

    @Override
    public void onItemLongClick(MMZoomFile fileItem) {
        if (clickListener != null) {
            clickListener.onItemLongClick(fileItem);
        }
    }

    /**
     * Calls reset on each existing cell; the beans and the row structure stay as they are.
     */
    public void reloadImages() {
        for (MultiImageImprovementsView imageView : imageViews) {
            imageView.reset();
        }
    }

    /**
     * Measures each row with an exact size and centers small images inside their cells.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no rows built, the layout takes no space at all and skips the 44dp minimum applied
        // below.
        if (getChildCount() == 0 || rowColumnCounts == null) {
            setMeasuredDimension(0, 0);
            return ;
        }

        int exactlyWidthSpec;
        int exactlyHeightSpec;
        
        // Only the 1-image table entry has a single column in row 0, so this branch means one
        // image. It is drawn at 44dp if small, or else at the computed imageWidth. Several images
        // use the full availableWidth.
        float currentWidth = rowColumnCounts.get(0) == 1 ? 
                (isSmallImage(0) ? ZmUiUtils.dpToPx(SMALL_IMAGE_THRESHOLD) : imageWidth) 
                : availableWidth;
        float currentHeight = 0;
        int totalHeight = 0;
        
        boolean forOneImage = rowColumnCounts.get(0) == 1;
        for (int i = 0; i < rowColumnCounts.size(); i++) {
            LinearLayout rowLayout = (LinearLayout)getChildAt(i);
            if (rowLayout == null || rowLayout.getVisibility() == GONE) {
                continue;
            }
            exactlyWidthSpec = MeasureSpec.makeMeasureSpec((int)currentWidth, MeasureSpec.EXACTLY);
            if (forOneImage) {
                currentHeight = isSmallImage(i) ? ZmUiUtils.dpToPx(SMALL_IMAGE_THRESHOLD) : imageHeight;
            } else {
                // The cell width divided by 4/3 gives 4:3 cells. Example: 960px across 3 columns
                // gives 320px cells, each 240px high.
                currentHeight = currentWidth / rowLayout.getChildCount() / (4.0f / 3.0f);
            }
            exactlyHeightSpec = MeasureSpec.makeMeasureSpec((int)currentHeight, MeasureSpec.EXACTLY);
            rowLayout.measure(exactlyWidthSpec, exactlyHeightSpec);

            for (int j = 0; j < rowLayout.getChildCount(); j++) {
                int childIndex = getItemCountBefore(i) + j;
                // Cells with no bean, or whose known size is above the small limit, keep their
                // padding as it was.
                if (childIndex >= imageItems.size() || !isSmallImage(childIndex)) {
                    continue;
                }
                View childAt = rowLayout.getChildAt(j);
                
                // Equal padding on both sides centres the image's pixel size in its cell. Example:
                // a 30x30 image in a 320x240 cell gets 145px left and right and 105px top and
                // bottom.
                int offsetY = ((int)currentHeight - imageItems.get(childIndex).imageSize.getCy()) / 2;
                int offsetX = ((int)currentWidth / rowLayout.getChildCount() - imageItems.get(childIndex).imageSize.getCx()) / 2;

                childAt.setPadding(offsetX, offsetY, offsetX, offsetY);
            }
            totalHeight = (int) (totalHeight + currentHeight);
        }

        // Both sides are at least 44dp, so a tiny single image still gets a minimum hit area.
        setMeasuredDimension((int)Math.max(currentWidth, ZmUiUtils.dpToPx(SMALL_IMAGE_THRESHOLD)),
                Math.max(totalHeight, ZmUiUtils.dpToPx(SMALL_IMAGE_THRESHOLD)));
    }
    
    /**
     * Despite the parameter name, this takes an item index. It needs a known size with both sides
     * at most SMALL_IMAGE_THRESHOLD, and these are compared as raw numbers, not converted from dp.
     */
    private boolean isSmallImage(int rowIndex) {
        return rowIndex < imageItems.size() && imageItems.get(rowIndex) != null && imageItems.get(rowIndex).imageSize != null
                && imageItems.get(rowIndex).imageSize.getCx() <= SMALL_IMAGE_THRESHOLD && imageItems.get(rowIndex).imageSize.getCy() <= SMALL_IMAGE_THRESHOLD;
    }
    
    /**
     * Counts the cells in the rows before rowIndex, which turns a row/column pair into an item
     * index.
     */
    private int getItemCountBefore(int rowIndex) {
        int result = 0;
        for (int i = 0; i < rowIndex; i++) {
            LinearLayout rowLayout = (LinearLayout)getChildAt(i);
            result += rowLayout.getChildCount();
        }
        return result;
    }

    /**
     * Set multiple image file view bean list.
     */
    public void setMessageItem(MMMessageItem messageItem) {
        // The corner rounding and background depend on whether the message carries text, files,
        // downloadable files or whiteboard previews. The upper-left corner is squared whenever any
        // of the first three is present.
        boolean hasFiles = !CollectionUtils.isEmpty(messageItem.zoomFiles);
        boolean hasText = messageItem.content != null && messageItem.content.length() > 0;
        boolean isMultipleDownload = hasDownloadableFile(messageItem);
        boolean hasWhiteBoard = !CollectionUtils.isEmpty(messageItem.whiteboardFiles);
        this.setRoundLowerLeftCorner(!hasWhiteBoard);
        int bgResource;
        if (hasText || hasFiles || isMultipleDownload) {
            this.setRoundUpperLeftCorner(false);
            bgResource = hasWhiteBoard ? R.drawable.ic_multi_image_layout_background
                    : R.drawable.ic_multi_image_layout_background_no_whiteboard_previews;
        } else {
            this.setRoundUpperLeftCorner(true);
            bgResource = hasWhiteBoard ? R.drawable.ic_multi_image_layout_only_images_background
                    : R.drawable.ic_multi_image_layout_only_images_background_with_whiteboard_previews;
        }
        this.setBackgroundResource(bgResource);
        
        HashMap<Long, Integer> mapCountInstances = messageItem.fileCountMap;
        List<MMZoomFile> list = messageItem.zoomFiles;
        ZMsgProtos.FontStyle fontStyle = messageItem.fontStyle;
        HashMap<String, ZMsgProtos.zImageSize> mapImageSize = new HashMap<>();
        List<MMZoomFile> imageInfoList = new ArrayList<>();
        // The count before clearing decides later whether the cells must be rebuilt or only
        // rebound.
        int previousSize = imageItems.size();
        imageItems.clear();

        for (int i = 0; i < list.size(); i++) {
            MMZoomFile fileItem = list.get(i);
            // Files that are restricted are skipped unless the message allows restricted
            // downloads, so they never get a cell.
            if (messageItem.allowRestrictedDownload || !fileItem.isRestrictionDownload()) {
                int fileType = fileItem.getFileType();
                if (4 == fileType || 5 == fileType || 1 == fileType) {
                    imageInfoList.add(fileItem);
                }
            }
        }
        // Hiding the layout and returning early leaves the previous views in place, but imageItems
        // has already been cleared.
        if (imageInfoList.isEmpty()) {
            setVisibility(View.GONE);
            return;
        } else {
            setVisibility(View.VISIBLE);
        }

        // Only style items whose type is one of the listed values supply sizes, keyed by file id.
        // Later lookups use each file's web id.
        if (fontStyle != null && fontStyle.getItemCount() > 0) {
            int itemCount = fontStyle.getItemCount();
            for (int index = 0; index < itemCount; index++) {
                ZMsgProtos.FontStyleItem styleItem = fontStyle.getItem(index);
                if (styleItem == null || styleItem.getImageSize() == null) {
                    continue;
                }
                long filterType = styleItem.getType();
                if (filterType == 1048576L || filterType == 8388608L
                        || filterType == 16777216L || filterType == 537919488L
                        || filterType == 545259520L) {
                    mapImageSize.put(styleItem.getFileId(), styleItem.getImageSize());
                }
            }
        }
        
        buildRowLayout(imageInfoList.size());
        // Sizes are used only when the number of collected sizes equals the number of images;
        // otherwise no bean gets an imageSize.
        boolean hasImageSize = imageInfoList.size() == mapImageSize.size();
        boolean isTabletLayout = DeviceUtils.isLandscape(getContext());
        for (int i = 0; i < imageInfoList.size(); i++) {
            MMZoomFile file = imageInfoList.get(i);
            long fileIndex = file.getFileIndex();

            ImageItemBean item = new ImageItemBean();
            item.file = file;

            // The count comes from the message's map keyed by file index and stays 0 when the file
            // is missing from it.
            Integer fileInstances = mapCountInstances.get(file.getFileIndex());
            if (fileInstances != null) {
                item.fileCount = fileInstances;
            }
            if (hasImageSize) {
                ZMsgProtos.zImageSize imageSize = mapImageSize.get(file.getWebID());
                if (imageSize != null) {
                    item.imageSize = imageSize;
                    int imageWidth = imageSize.getCx();
                    int imageHeight = imageSize.getCy();
                    int width = getItemWidth(i);
                    int height = width * 3 / 4;
                    // An image smaller than its cell along its shorter side is shown with
                    // CENTER_INSIDE rather than cropped. Example: a 200x400 image in a 320px cell
                    // has width 200 < 320, so it is not enlarged.
                    if ((imageWidth < imageHeight && imageWidth < width)
                            || (imageWidth > imageHeight && imageHeight < height)) {
                        item.scaleType = ImageView.ScaleType.CENTER_INSIDE;
                    }
                }
            }
            item.fileState = messageItem.getFileState(fileIndex);
            ZoomMessage.FileTransferInfo transferInfo = messageItem.getFileTransferInfo(fileIndex);
            if (transferInfo != null) {
                item.errorCode = transferInfo.prevError;
                // Progress is a whole percentage. Example: 512 of 2048 bytes gives 25; a file of
                // size 0 gives 0.
                item.progress = file.getFileSize() > 0 ? (int) (transferInfo.transferredSize * 100 / file.getFileSize()) : 0;
            }
            // In portrait, the 9th cell, the last one shown, gets the number of images that do not
            // fit. Example: 12 images gives remainingCount 3.
            if (i == 8 && imageInfoList.size() > 9 && !isTabletLayout) {
                item.remainingCount = imageInfoList.size() - (i + 1);
            }
            imageItems.add(item);
        }

        // Cells are recreated only for a single image, whose size must be recomputed, or when the
        // count changed. Otherwise the existing cells are rebound to the new beans.
        if (imageItems.size() == 1 || previousSize != imageItems.size()) {
            rebuildViews();
            requestLayout();
        }
        bindImageViews();
    }

    /**
     * image bean.
     */
    static class ImageItemBean {
        MMZoomFile file;
        int fileCount;
        int fileState;
        int progress;
        int errorCode;
        int remainingCount;
        ZMsgProtos.zImageSize imageSize;
        ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
    }

    public void setOnItemClickListener(MultiFileClickListener listener) {
        clickListener = listener;
    }
}
