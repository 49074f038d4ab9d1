package us.zoom.sdk;

/**
 * Here is the enum list of api error code.
 */
public interface ZoomApiError {
    /**
     * Codes are not contiguous (0, 1, 6, 8, 9, 101). Compare against these constants rather than
     * ranges.
     */
    int ZOOM_API_ERROR_SUCCESS = 0;
    int ZOOM_API_ERROR_FAILED_NULLPOINTER = 1;
    int ZOOM_API_ERROR_FAILED_WRONGPARAMETERS = 6;
    /**
     * The client version cannot be used for this request.
     */
    int ZOOM_API_ERROR_FAILED_CLIENT_INCOMPATIBLE = 8;
    /**
     * The email login is disabled.
     * This is just used to for email login. For Single Sign-On (SSO) login, the return value of the method will be sent to you with {@link ZoomSDKAuthenticationListener#onLoginRet(ZoomAuthenticationError, LoginStatus)}.
     */
    int ZOOM_API_ERROR_EMAIL_LOGIN_IS_DISABLED = 9;
    /**
     * The user's status is invalid, such as inviting status, the interface cannot be called, you need to ensure that the user's status must be logged in before calling.
     */
    int ZOOM_API_INVALID_STATUS = 101;

}
