package us.zoom.proguard;

/**
 * Where a render unit sits in its renderer window, in pixels.
 */
public class RenderRect {
    /**
     * Public and mutable; width and height are sizes, so the right edge is left plus width.
     */
    public int left;
    public int top;
    public int width;
    public int height;

    public RenderRect(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return "RenderRect{left=" + left + ", top=" + top + ", width=" + width + ", height=" + height + "}";
    }
}
