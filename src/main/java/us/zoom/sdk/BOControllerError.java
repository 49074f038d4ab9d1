package us.zoom.sdk;

/**
 * Why starting breakout rooms failed (native codes 0 to 6 in this order).
 */
public enum BOControllerError {
    BOControllerError_NULL_POINTER,
    BOControllerError_WRONG_CURRENT_STATUS,
    BOControllerError_TOKEN_NOT_READY,
    BOControllerError_NO_PRIVILEGE,
    BOControllerError_BO_LIST_IS_UPLOADING,
    BOControllerError_UPLOAD_FAIL,
    BOControllerError_NO_ONE_HAS_BEEN_ASSIGNED,
    /**
     * Holds no native code of its own, since the seven constants before it take 0 to 6.
     */
    BOControllerError_UNKNOWN
}
