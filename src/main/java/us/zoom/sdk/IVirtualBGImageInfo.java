package us.zoom.sdk;

/**
 * A virtual background.
 */
public interface IVirtualBGImageInfo {
    VBType getVbType();

    /**
     * Path of the image file. getVbType says which kind of background it is.
     */
    String getImagePath();
}
