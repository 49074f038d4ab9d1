package us.zoom.sdk;

/**
 * Results of SDK calls. Native codes are read by position: 0 is success, and the codes that
 * follow SDKERR_OTHER_ERROR map onto the constants after it.
 */
public enum MobileRTCSDKError {
    /**
     * Keep this order. Native codes map by ordinal, so inserting a constant shifts every later
     * code.
     */
    SDKERR_SUCCESS,
    SDKERR_WRONG_USEAGE,
    SDKERR_INVALID_PARAMETER,
    SDKERR_SERVICE_FAILED,
    SDKERR_UNINITIALIZE,
    SDKERR_UNAUTHENTICATION,
    SDKERR_NO_PERMISSION,
    SDKERR_OTHER_ERROR,
    SDKERR_TOO_FREQUENT_CALL,
    SDKERR_MEETING_DONT_SUPPORT_FEATURE,
    SDKERR_NEED_USER_CONFIRM_RECORD_DISCLAIMER
}
