package us.zoom.sdk;

/**
 * Results of raw data calls; the ordinal is the native code.
 */
public enum MobileRTCRawDataError {
    /**
     * Success has ordinal 0. Keep this order so ordinals match the native codes.
     */
    MobileRTCRawData_Success,
    MobileRTCRawData_Uninitialized,
    MobileRTCRawData_Invalid_Param
}
