package us.zoom.internal.impl;

import android.text.TextUtils;

import us.zoom.internal.jni.helper.ZoomMeetingSDKBridgeHelper;
import us.zoom.sdk.MobileRTCSDKError;
import us.zoom.sdk.ZoomSDKAuthenticationListener;

/**
 * The notification service (push notifications and meeting transfer) of the signed-in user. It
 * starts only after the app authenticated, and only when auto registration was enabled.
 */
public class NotificationServiceHelper {
    private static NotificationServiceHelper instance;
    private boolean notificationServiceEnabled;
    private boolean serviceStarted;
    private ZoomSDKAuthenticationListener authenticationListener;

    public static NotificationServiceHelper getInstance() {
        // Built on the first call with no locking.
        if (instance == null) {
            instance = new NotificationServiceHelper();
        }
        return instance;
    }

    /**
     * The value is only stored. It takes effect at the next registerListeners call, and turning it
     * off does not stop a service that has already started.
     */
    public void setNotificationServiceEnabled(boolean enable) {
        notificationServiceEnabled = enable;
    }

    /**
     * Called once authentication succeeded: starts the service when auto registration is on.
     */
    public void registerListeners() {
        if (notificationServiceEnabled && !serviceStarted) {
            // The flag comes from the start result, so a failed start is tried again on the next
            // call.
            serviceStarted = ZoomMeetingSDKBridgeHelper.getInstance().initZpnsServiceWithLogin();
        }
    }

    public void setAuthenticationListener(ZoomSDKAuthenticationListener listener) {
        authenticationListener = listener;
    }

    public boolean canTransferMeeting() {
        return ZoomMeetingSDKBridgeHelper.getInstance().isTransferMeetingEnabled();
    }

    /**
     * Registers the device's push token for meeting transfer.
     */
    public MobileRTCSDKError initTransferMeetingService(String token) {
        // A null or empty token is turned away before the bridge is reached.
        if (TextUtils.isEmpty(token)) {
            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }
        // The bridge returns 0 on success; any other value becomes SDKERR_SERVICE_FAILED.
        return ZoomMeetingSDKBridgeHelper.getInstance().initTransferMeetingService(token) == 0
                ? MobileRTCSDKError.SDKERR_SUCCESS : MobileRTCSDKError.SDKERR_SERVICE_FAILED;
    }

    public MobileRTCSDKError unInitNotificationService() {
        if (!ZoomMeetingSDKBridgeHelper.getInstance().unInitZpnsService()) {
            return MobileRTCSDKError.SDKERR_SERVICE_FAILED;
        }
        // The flag is cleared only after the bridge confirms the stop. On failure the service
        // still counts as started.
        serviceStarted = false;
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    /**
     * Forgets the service state when the SDK is uninitialized.
     */
    public void resetServiceStatus() {
        // notificationServiceEnabled is left as it is, so it carries over to the next start.
        serviceStarted = false;
        authenticationListener = null;
    }

    /**
     * An authentication listener that ignores every event; subclasses pick the ones they need.
     */
    public static class EmptyAuthenticationListener implements ZoomSDKAuthenticationListener {
        @Override
        public void onZoomSDKLoginResult(long result) {
        }

        @Override
        public void onZoomSDKLogoutResult(long result) {
        }

        @Override
        public void onZoomIdentityExpired() {
        }

        @Override
        public void onZoomAuthIdentityExpired() {
        }

        @Override
        public void onNotificationServiceStatus(SDKNotificationServiceStatus status) {
        }
    }
}
