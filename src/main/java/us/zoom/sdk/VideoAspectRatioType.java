package us.zoom.sdk;

/**
 * How video fills its view.
 */
public enum VideoAspectRatioType {
    /**
     * Original has ordinal 0 and ScaleToFit has ordinal 1.
     */
    Original,
    ScaleToFit
}
