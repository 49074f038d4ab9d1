package us.zoom.sdk;

/**
 * Sets an external video source.
 */
public interface ZoomSDKVideoSourceHelper {
}
