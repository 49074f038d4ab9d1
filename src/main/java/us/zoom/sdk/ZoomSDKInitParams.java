package us.zoom.sdk;

/**
 * Parameters of {@link ZoomSDK#initialize}.
 */
public class ZoomSDKInitParams {
    /**
     * The JWT token; with it, appKey and appSecret may stay null.
     */
    public String jwtToken;
    /**
     * Only needed when jwtToken is null.
     */
    public String appKey;
    public String appSecret;
    /**
     * The web domain, e.g. "zoom.us".
     */
    public String domain;
    public boolean enableLog;
    /**
     * The log file size in MB.
     */
    public int logSize;
    public boolean enableGenerateDump;
    /**
     * Authenticates the app again by itself when its authentication expires.
     */
    public boolean autoRetryVerifyApp;
    /**
     * The ordinal of this value goes to the native setup, so the order of ZoomAppLocal matters.
     */
    public ZoomAppLocal appLocal;
    /**
     * Video, audio and share each take their own memory mode.
     */
    public ZoomSDKRawDataMemoryMode videoRawDataMemoryMode;
    public ZoomSDKRawDataMemoryMode audioRawDataMemoryMode;
    public ZoomSDKRawDataMemoryMode shareRawDataMemoryMode;
}
