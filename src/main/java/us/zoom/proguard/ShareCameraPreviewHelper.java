/*
 * Replaces the shared-camera content view in the container with a new view for the given camera
 * id. handleAction returns false and changes nothing when the context or the container is unset.
 * Otherwise it clears active, stops any previous view, swaps in the new one and returns true.
 */
package us.zoom.proguard;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.belrozo.videobox.conference.ui.view.share.ZmBaseShareCameraContentView;
import com.belrozo.videobox.conference.ui.view.share.ZmNewShareCameraContentView;

public class ShareCameraPreviewHelper extends ShareCameraContentController {

    @Override
    public boolean handleAction(String cameraId) {
        if (context == null || container == null) {
            return false;
        }
        active = false;
        ZmNewShareCameraContentView newContentView = new ZmNewShareCameraContentView(context);
        newContentView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ZmBaseShareCameraContentView oldContentView = this.contentView;
        if (oldContentView != null) {
            // The old view is stopped before it loses its place, so it does not keep running after
            // being replaced.
            oldContentView.stop();
        }
        this.contentView = newContentView;
        newContentView.setCameraId(cameraId);
        // Clearing the container first leaves the new view as its only child.
        container.removeAllViews();
        container.addView(contentView);

        return true;
    }

}
