package us.zoom.proguard;

import us.zoom.sdk.ZoomSDKVideoSourceHelper;

/**
 * The SDK's ZoomSDKVideoSourceHelper, created on first use by ZoomSdkManager.
 */
public class VideoSourceHelperImpl implements ZoomSDKVideoSourceHelper {
}
