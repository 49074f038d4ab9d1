/*
 * Translates integer bridge status codes into MobileRTCSDKError values: zero means success, ten
 * listed codes map one-to-one, and any other code is logged at debug level and reported as
 * SDKERR_OTHER_ERROR.
 */
package us.zoom.proguard;

import us.zoom.core.helper.ZMLog;
import us.zoom.sdk.MobileRTCSDKError;

public class BridgeErrorCodeHelper {
    private static final String TAG = "BridgeErrorCodeHelper";

    /**
     * Only 0 counts as success, the same code that toSdkError maps to SDKERR_SUCCESS.
     */
    public static boolean isSuccess(int bridgeError) {
        return bridgeError == 0;
    }

    public static MobileRTCSDKError toSdkError(int bridgeError) {
        switch (bridgeError) {
            case 0:
                return MobileRTCSDKError.SDKERR_SUCCESS;
            case 2:
                return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
            case 3:
                return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
            case 12:
                return MobileRTCSDKError.SDKERR_NO_PERMISSION;
            case 17:
                return MobileRTCSDKError.SDKERR_TOO_FREQUENT_CALL;
            case 19:
                return MobileRTCSDKError.SDKERR_MEETING_DONT_SUPPORT_FEATURE;
            case 27:
                return MobileRTCSDKError.SDKERR_NEED_USER_CONFIRM_RECORD_DISCLAIMER;
            case 6:
                return MobileRTCSDKError.SDKERR_SERVICE_FAILED;
            case 7:
                return MobileRTCSDKError.SDKERR_UNINITIALIZE;
            case 8:
                return MobileRTCSDKError.SDKERR_UNAUTHENTICATION;
        }
        // Reached for any code without a case, for example 5 or a negative value; the raw code is
        // logged before the generic error is returned.
        ZMLog.d(TAG, StringHelper.concat("bridgeError not mapping : ", bridgeError), new Object[0]);
        return MobileRTCSDKError.SDKERR_OTHER_ERROR;
    }
}
