package us.zoom.sdk;

/**
 * An external share source.
 */
public interface ZoomSDKShareSource {
    /**
     * Frames go out through the sender handed over here.
     */
    void onStartSend(ZoomSDKShareSender sender);

    void onStopSend();
}
