package us.zoom.proguard;

import us.zoom.sdk.MobileRTCRawDataError;

/**
 * Turns the engine's raw data result codes into the SDK's raw data errors; the codes are the
 * errors' ordinals, and a code outside them reads as an invalid parameter.
 */
public class ErrorCodeMapping {
    public static MobileRTCRawDataError mapToRawDataError(int code) {
        MobileRTCRawDataError[] errors = MobileRTCRawDataError.values();
        // The bounds check keeps a bad code from throwing. For example, -1 or values().length
        // gives Invalid_Param.
        return code >= 0 && code < errors.length ? errors[code] : MobileRTCRawDataError.MobileRTCRawData_Invalid_Param;
    }
}
