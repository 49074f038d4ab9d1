/*
 * Mutable integer rectangle stored as left, top, width and height. Right and bottom are derived as
 * left+width and top+height and are exclusive edges; the last column and row are one less. zoomAt
 * and offset return new areas. set, copyFrom, clear and the setters change this one in place.
 * equals and hashCode use all four fields.
 */
package us.zoom.proguard;

import java.util.Objects;

public class RendererArea {
    private int mLeft;
    private int mTop;
    private int mWidth;
    private int mHeight;

    public RendererArea() {

    }

    public RendererArea(int left, int top, int width, int height) {
        set(left, top, width, height);
    }

    @Override
    public RendererArea clone() {
        RendererArea newArea = new RendererArea();
        newArea.set(mLeft, mTop, mWidth, mHeight);
        return newArea;
    }

    /**
     * Scales about a pivot that is first clamped into [left, right] and [top, bottom], keeping the
     * pivot at the same point. For area (0,0,100,100), ratio 2 and pivot (50,50): left = 0 - 1*50
     * = -50, top = -50, size 200x200, so (50,50) stays the centre. The int casts truncate toward
     * zero.
     */
    public RendererArea zoomAt(double zoomRatio, float zoomX, float zoomY) {
        RendererArea ret = new RendererArea();

        int left = getLeft();
        int top = getTop();
        int right = getRight();
        int bottom = getBottom();
        if (zoomX <= left) {
            zoomX = left;
        } else if (zoomX >= right) {
            zoomX = right;
        }
        if (zoomY <= top) {
            zoomY = top;
        } else if (zoomY >= bottom) {
            zoomY = bottom;
        }

        ret.set((int) (left - (zoomRatio - 1.0) * (zoomX - left)), (int) (top - (zoomRatio - 1.0) * (zoomY - top)),
                (int) (getWidth() * zoomRatio), (int) (getHeight() * zoomRatio));
        return ret;
    }

    /**
     * Each argument is added to its field, so width and height change by a delta rather than being
     * replaced; this instance is not modified.
     */
    public RendererArea offset(int left, int top, int width, int height) {
        RendererArea ret = new RendererArea();
        ret.set(mLeft + left, mTop + top, mWidth + width, mHeight + height);
        return ret;
    }

    public void setHeight(int height) {
        this.mHeight = height;
    }

    /**
     * other must be non-null; only its four values are copied, so later changes to other do not
     * affect this area.
     */
    public void copyFrom(RendererArea other) {
        mLeft = other.getLeft();
        mTop = other.getTop();
        mWidth = other.getWidth();
        mHeight = other.getHeight();
    }

    public boolean contains(int x, int y) {
        // Rejects areas with non-positive width or height, and also sums that overflow int, before
        // testing the half-open ranges [left, right) and [top, bottom).
        if (this.mLeft < this.mLeft + this.mWidth && this.mTop < this.mTop + this.mHeight) {
            return x >= this.mLeft && x < this.mLeft + this.mWidth && y >= this.mTop && y < this.mTop + this.mHeight;
        } else {
            return false;
        }
    }

    /**
     * The last pixel column inside the area (right edge minus one).
     */
    public int getLastColumn() {
        return mLeft + mWidth - 1;
    }

    /**
     * The last pixel row inside the area (bottom edge minus one).
     */
    public int getLastRow() {
        return mTop + mHeight - 1;
    }

    public int getBottom() {
        return mTop + mHeight;
    }

    public void setLeft(int left) {
        this.mLeft = left;
    }

    public void set(int left, int top, int width, int height) {
        this.mLeft = left;
        this.mTop = top;
        this.mWidth = width;
        this.mHeight = height;
    }

    public int getHeight() {
        return mHeight;
    }

    public void setTop(int top) {
        this.mTop = top;
    }

    public int getLeft() {
        return mLeft;
    }

    public void setWidth(int width) {
        this.mWidth = width;
    }

    public int getRight() {
        return mLeft + mWidth;
    }

    public int getTop() {
        return mTop;
    }

    public int getWidth() {
        return mWidth;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RendererArea rendererArea = (RendererArea) o;
        return mLeft == rendererArea.mLeft &&
                mTop == rendererArea.mTop &&
                mWidth == rendererArea.mWidth &&
                mHeight == rendererArea.mHeight;
    }

    public boolean isEmpty() {
        // A zero-size area at a non-zero position is not empty; all four fields must be zero, as
        // after clear() or the no-argument constructor.
        return mLeft == 0 && mTop == 0 && mWidth == 0 && mHeight == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(mLeft, mTop, mWidth, mHeight);
    }

    public void clear() {
        this.mLeft = 0;
        this.mTop = 0;
        this.mWidth = 0;
        this.mHeight = 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ZmRendererArea{");
        sb.append("mLeft=").append(mLeft);
        sb.append(", mTop=").append(mTop);
        sb.append(", mWidth=").append(mWidth);
        sb.append(", mHeight=").append(mHeight);
        sb.append('}');
        return sb.toString();
    }
}
