/*
 * An immutable set of four ints, passed in the order top margin, right margin, width, height; none
 * is checked, so zero or negative values stay as given.
 */
package us.zoom.sdk;

/**
 * Size and place of the mini meeting window, in dp.
 */
public class CustomizedMiniMeetingViewSize {
    private final int topMargin;
    private final int rightMargin;
    private final int width;
    private final int height;

    public CustomizedMiniMeetingViewSize(int topMargin, int rightMargin, int width, int height) {
        this.topMargin = topMargin;
        this.rightMargin = rightMargin;
        this.width = width;
        this.height = height;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public int getRightMargin() {
        return rightMargin;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
