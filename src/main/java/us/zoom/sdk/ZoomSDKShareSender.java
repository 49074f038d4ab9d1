package us.zoom.sdk;

/**
 * Sends frames of an external share source.
 */
public interface ZoomSDKShareSender {
}
