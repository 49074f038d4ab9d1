/*
 * Checks for and runs a direct share, and reports its progress to the single
 * IDirectShareServiceHelperEvent given to setEvent.
 */
package us.zoom.sdk;

public interface IDirectShareServiceHelper {
    boolean canStartDirectShare();
    boolean isDirectShareInProgress();
    void setEvent(IDirectShareServiceHelperEvent event);
    MobileRTCSDKError startDirectShare();
    MobileRTCSDKError stopDirectShare();
}

