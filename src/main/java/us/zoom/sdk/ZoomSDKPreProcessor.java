package us.zoom.sdk;

/**
 * Sees each camera frame before it is sent.
 */
public interface ZoomSDKPreProcessor {
    /**
     * Called with one ZoomSDKPreProcessRawData for each camera frame.
     */
    void onPreProcessRawData(ZoomSDKPreProcessRawData rawData);
}
