package us.zoom.proguard;

import us.zoom.sdk.INotificationServiceHelper;

/**
 * The SDK's INotificationServiceHelper, created on first use by ZoomSdkManager.
 */
public class NotificationServiceHelperImpl implements INotificationServiceHelper {
}
