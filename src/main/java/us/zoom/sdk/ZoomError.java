package us.zoom.sdk;

/**
 * the list of all the error code.
 */
public interface ZoomError {
    /**
     * The error code indicates success.
     */
    int ZOOM_ERROR_SUCCESS = 0;
    /**
     * The invalid argument.
     */
    int ZOOM_ERROR_INVALID_ARGUMENTS = 1;
    /**
     * The App key or secret is illegal.
     */
    int ZOOM_ERROR_ILLEGAL_APP_KEY_OR_SECRET = 2;
    /**
     * The network is unavailable.
     */
    int ZOOM_ERROR_NETWORK_UNAVAILABLE = 3;
    /**
     * The client is incompatible.
     */
    int ZOOM_ERROR_AUTHRET_CLIENT_INCOMPATIBLEE = 4;
    /**
     * The token is incorrect.
     */
    int ZOOM_ERROR_AUTHRET_TOKENWRONG = 5;
    /**
     * The key or secret is incorrect.
     */
    int ZOOM_ERROR_AUTHRET_KEY_OR_SECRET_ERROR = 6;
    /**
     * The account is not supported.
     */
    int ZOOM_ERROR_AUTHRET_ACCOUNT_NOT_SUPPORT = 7;
    /**
     * The account has not enabled the SDK.
     */
    int ZOOM_ERROR_AUTHRET_ACCOUNT_NOT_ENABLE_SDK = 8;
    /**
     * The device is not supported.
     */
    int ZOOM_ERROR_DEVICE_NOT_SUPPORTED = 99;
    /**
     * Unfortunately, unknown error occurred.
     */
    int ZOOM_ERROR_UNKNOWN = 100;
}
