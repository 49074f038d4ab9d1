/*
 * Sets an external ZoomSDKShareSource and reports a MobileRTCSDKError, or reapplies the external
 * source.
 */
package us.zoom.sdk;

public interface ZoomSDKShareSourceHelper {
    void reapplyExternalShareSource();
    MobileRTCSDKError setExternalShareSource(ZoomSDKShareSource shareSource);
}

