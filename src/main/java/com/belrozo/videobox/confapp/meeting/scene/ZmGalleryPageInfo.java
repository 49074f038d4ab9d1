package com.belrozo.videobox.confapp.meeting.scene;

import androidx.annotation.NonNull;

/**
 * One gallery page: the view's size, the margins around the grid, the smallest gaps between
 * tiles, how many videos the page shows, and the grid worked out for them.
 */
public class ZmGalleryPageInfo {
    public int viewWidth;
    public int viewHeight;
    public int marginLeft;
    public int marginTop;
    public int marginRight;
    public int marginBottom;
    /**
     * Smallest gaps; the gaps the grid uses may be wider.
     */
    public int minGapHorizontal;
    public int minGapVertical;
    public int videoCountInCurrentPage;
    /**
     * rows, cols, unitWidth and unitHeight are the grid worked out from the fields above.
     */
    public int rows;
    public int cols;
    public int unitWidth;
    public int unitHeight;

    @NonNull
    @Override
    public String toString() {
        // Lists every field; keep it in step when a field is added.
        return "ZmGalleryPageInfo{viewWidth=" + viewWidth + ", viewHeight=" + viewHeight + ", marginLeft=" + marginLeft
                + ", marginTop=" + marginTop + ", marginRight=" + marginRight + ", marginBottom=" + marginBottom
                + ", minGapHorizontal=" + minGapHorizontal + ", minGapVertical=" + minGapVertical
                + ", videoCountInCurrentPage=" + videoCountInCurrentPage + ", rows=" + rows + ", cols=" + cols
                + ", unitWidth=" + unitWidth + ", unitHeight=" + unitHeight + '}';
    }
}
