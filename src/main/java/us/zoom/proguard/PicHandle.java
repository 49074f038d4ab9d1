package us.zoom.proguard;

/**
 * A picture layer added to a renderer: the engine's data handle and the bitmap's size.
 */
public class PicHandle {
    /**
     * Handle the engine gave the layer; width and height are the bitmap's pixels.
     */
    public final long dataHandle;
    public final int width;
    public final int height;

    public PicHandle(long dataHandle, int width, int height) {
        this.dataHandle = dataHandle;
        this.width = width;
        this.height = height;
    }
}
