/*
 * Receives login and logout results as long codes, two expiry notices, and changes in notification
 * service status.
 */
package us.zoom.sdk;

import us.zoom.core.interfaces.IListener;

/**
 * Login, logout and identity callbacks.
 */
public interface ZoomSDKAuthenticationListener extends IListener {
    void onZoomSDKLoginResult(long result);

    void onZoomSDKLogoutResult(long result);

    void onZoomIdentityExpired();

    void onZoomAuthIdentityExpired();

    void onNotificationServiceStatus(SDKNotificationServiceStatus status);

    /**
     * State of the notification service.
     */
    enum SDKNotificationServiceStatus {
        /**
         * This is the only constant, so any non-null status passed to onNotificationServiceStatus
         * is this one.
         */
        SDK_Notification_Service_Starting
    }
}
