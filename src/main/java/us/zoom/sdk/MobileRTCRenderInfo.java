package us.zoom.sdk;

/**
 * Where a video unit sits in its view, in percent of the view.
 */
public class MobileRTCRenderInfo {
    /**
     * The fields are ints, so a unit sits only on whole percents, for example 33 rather than 33.3.
     */
    public int xPercent;
    public int yPercent;
    public int widthPercent;
    public int heightPercent;

    public MobileRTCRenderInfo(int xPercent, int yPercent, int widthPercent, int heightPercent) {
        this.xPercent = xPercent;
        this.yPercent = yPercent;
        this.widthPercent = widthPercent;
        this.heightPercent = heightPercent;
    }
}
