package us.zoom.sdk;

/**
 * A size and frame rate a video source can send.
 */
public class ZoomSDKVideoCapability {
    /**
     * These are mutable public fields; frame is a frame rate, e.g. 1280x720 at 30.
     */
    public int width;
    public int height;
    public int frame;

    public ZoomSDKVideoCapability(int width, int height, int frame) {
        this.width = width;
        this.height = height;
        this.frame = frame;
    }
}
