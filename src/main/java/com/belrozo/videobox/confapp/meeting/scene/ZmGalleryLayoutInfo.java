package com.belrozo.videobox.confapp.meeting.scene;

import androidx.annotation.NonNull;

/**
 * A gallery grid fitted into a view: the view's size, the grid's rows and columns, each tile's
 * size and margins, and the gaps between tiles.
 */
public class ZmGalleryLayoutInfo {
    public int width;
    public int height;
    public int rows;
    public int cols;
    public int unitWidth;
    public int unitHeight;
    public int unitMarginHorizontal;
    public int unitMarginVertical;
    public int gapHorizontal;
    public int gapVertical;

    public ZmGalleryLayoutInfo() {
    }

    /**
     * All fields are ints, so the copy shares nothing with other.
     */
    public ZmGalleryLayoutInfo(@NonNull ZmGalleryLayoutInfo other) {
        deepCopy(other);
    }

    /**
     * Overwrites every field from other; a new field must be added here too.
     */
    public void deepCopy(@NonNull ZmGalleryLayoutInfo other) {
        width = other.width;
        height = other.height;
        rows = other.rows;
        cols = other.cols;
        unitWidth = other.unitWidth;
        unitHeight = other.unitHeight;
        unitMarginHorizontal = other.unitMarginHorizontal;
        unitMarginVertical = other.unitMarginVertical;
        gapHorizontal = other.gapHorizontal;
        gapVertical = other.gapVertical;
    }

    /** How many tiles the grid holds. */
    public int getCount() {
        // Tile slots, not users: e.g. 3 rows by 4 cols gives 12; zero when either is zero.
        return rows * cols;
    }
}
