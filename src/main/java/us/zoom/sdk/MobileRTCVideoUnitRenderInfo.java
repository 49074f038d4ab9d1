package us.zoom.sdk;

/**
 * Where a video unit sits in its view and how it looks.
 */
public class MobileRTCVideoUnitRenderInfo extends MobileRTCRenderInfo {
    /**
     * aspect_mode and backgroud_color stay 0, and the booleans false, until set.
     */
    public int aspect_mode;
    public int backgroud_color;
    public boolean is_border_visible;
    public boolean is_show_audio_off;
    public boolean is_username_visible;

    public MobileRTCVideoUnitRenderInfo(int xPercent, int yPercent, int widthPercent, int heightPercent) {
        super(xPercent, yPercent, widthPercent, heightPercent);
    }
}
