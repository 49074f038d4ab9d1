package us.zoom.feature.video.views;

import android.content.Context;
import android.util.AttributeSet;

import us.zoom.common.meeting.render.views.ZmSingleCameraSubscribingView;
import us.zoom.proguard.BaseRenderUnit;
import us.zoom.proguard.ConfRenderUnit;
import us.zoom.proguard.PreviewVideoRenderUnit;

/**
 * Shows the local camera's preview (before joining, in the video effects screen, in the own video tile).
 */
public class ZmPreviewVideoView extends ZmSingleCameraSubscribingView {

    public ZmPreviewVideoView(Context context) {
        super(context);
    }

    public ZmPreviewVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZmPreviewVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public ConfRenderUnit createRenderUnit(int groupIndex, int width, int height) {
        // Each render group gets a preview unit, sized as the view asks.
        return new PreviewVideoRenderUnit(groupIndex, width, height);
    }

    /**
     * Starts the camera once the renderer is ready, so a start made before the unit exists is not
     * lost.
     */
    public void startRunning(final String cameraId) {
        runWhenRendererReady(new Runnable() {
            @Override
            public void run() {
                // Only a BaseRenderUnit can be started. With any other unit the camera start is
                // dropped without notice.
                if (mRenderingUnit instanceof BaseRenderUnit) {
                    ((BaseRenderUnit) mRenderingUnit).startRunning(cameraId);
                }
            }
        });
    }
}
