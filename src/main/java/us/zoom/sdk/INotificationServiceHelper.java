package us.zoom.sdk;

/**
 * The notification service, see {@link ZoomSDK#getNotificationServiceHelper()}.
 */
public interface INotificationServiceHelper {
}
