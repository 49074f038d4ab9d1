/*
 * Declares virtual background controls: check support, add an image from a Bitmap, list, remove or
 * apply image entries, or clear the background with useNoneImage.
 */
package us.zoom.sdk;

import android.graphics.Bitmap;
import java.util.List;

public interface InMeetingVirtualBackgroundController {
    MobileRTCSDKError addBGImage(Bitmap bitmap);
    List<IVirtualBGImageInfo> getBGImageList();
    boolean isSupportVirtualBG();
    MobileRTCSDKError removeBGImage(IVirtualBGImageInfo iVirtualBGImageInfo);
    MobileRTCSDKError useBGImage(IVirtualBGImageInfo iVirtualBGImageInfo);
    MobileRTCSDKError useNoneImage();
}

