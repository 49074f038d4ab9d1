package com.belrozo.videobox;

import us.zoom.proguard.ConfUiPreloader;

/**
 * Which meeting UI runs: the SDK's own screens (zoom UI) or the app's customized ones.
 */
public class ZoomUiModeHelper {
    public static boolean isSDKMode() {
        VideoBoxApplication app = VideoBoxApplication.getInstance();
        // False while the application instance is null, so isSDKZoomUIMode is false then too.
        return app != null && app.isSDKMode();
    }

    public static boolean isSDKCustomizeUIMode() {
        return ConfUiPreloader.isSdkCustomUi();
    }

    public static boolean isSDKZoomUIMode() {
        return isSDKMode() && !isSDKCustomizeUIMode();
    }
}
