package com.belrozo.videobox.confapp.meeting.scene;

/**
 * The layout of one page of a scrollable video gallery: the parent's size and margins, the grid's
 * limits, and the page's rows, columns and video size.
 */
public class ZmRenderScrollItemInfo {
    public int pageIndex;
    public int parentWidth;
    public int parentHeight;
    public int marginLeft;
    public int marginTop;
    public int marginRight;
    public int marginBottom;
    public int minGapHorizontal;
    public int minGapVertical;
    /**
     * The limits the page's grid must keep within.
     */
    public int maxCols;
    public int maxRows;
    public int maxVideoCount;
    public int baseUnitWidth;
    public int baseUnitHeight;
    public int videoCountInCurrentPage;
    /**
     * From here down: the rows, columns and sizes worked out for this page.
     */
    public int rows;
    public int cols;
    public int viewWidth;
    public int viewHeight;
    public int unitWidth;
    public int unitHeight;
    public int unitAspectMode;
}
