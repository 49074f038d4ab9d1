package us.zoom.proguard;

import android.widget.FrameLayout;

import com.belrozo.videobox.conference.ui.view.share.ZmNewShareCameraContentView;

/**
 * Camera share controller that shows a ZmNewShareCameraContentView for the given camera ID.
 */
public class NewShareCameraContentController extends ShareCameraContentController {

    /**
     * Returns false and changes nothing if context or container is not set. Otherwise it replaces
     * the current content with a new view for camera cameraId and returns true.
     */
    @Override
    public boolean handleAction(String cameraId) {
        if (context == null || container == null) {
            return false;
        }
        active = false;
        ZmNewShareCameraContentView shareCameraContentView = new ZmNewShareCameraContentView(context);
        // The view fills the container.
        shareCameraContentView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The previous view is stopped before it is dropped, so only one view holds the camera at
        // a time.
        if (contentView != null) {
            contentView.stop();
        }
        contentView = shareCameraContentView;
        shareCameraContentView.setCameraId(cameraId);
        // The container is cleared first, so it holds only the new view.
        container.removeAllViews();
        container.addView(contentView);
        return true;
    }
}
