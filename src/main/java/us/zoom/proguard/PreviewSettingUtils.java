package us.zoom.proguard;

import com.belrozo.videobox.common.user.PTSettingHelper;

/**
 * Whether the video preview is shown before joining, as the user set it.
 */
public class PreviewSettingUtils {

    public static boolean isAlwaysShowPreview() {
        // True unless the user turned the preview off.
        return !PTSettingHelper.isVideoPreviewDisabled();
    }
}
