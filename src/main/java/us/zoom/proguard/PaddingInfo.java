/*
 * Immutable: the four insets are set once, in the constructor, in left, top, right, bottom order,
 * and are only read back, so an instance never changes once it is handed out.
 */
package us.zoom.proguard;

/**
 * Padding, in pixels, that the meeting's containers keep clear around their content.
 */
public class PaddingInfo {
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public PaddingInfo(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }
}
