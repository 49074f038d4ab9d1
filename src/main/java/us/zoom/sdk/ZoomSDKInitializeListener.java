package us.zoom.sdk;

/**
 * Callbacks of {@link ZoomSDK#initialize}.
 */
public interface ZoomSDKInitializeListener {
    /**
     * @param errorCode         one of {@link ZoomError}
     * @param internalErrorCode the engine's own code
     */
    void onZoomSDKInitializeResult(int errorCode, int internalErrorCode);

    /**
     * The app's authentication has expired.
     */
    void onZoomAuthIdentityExpired();
}
