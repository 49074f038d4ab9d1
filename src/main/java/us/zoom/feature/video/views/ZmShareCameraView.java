/*
 * A camera view for the shared camera. It keeps all the behaviour of the single-camera subscribing
 * base and differs only in the render unit it builds: a ShareCameraRenderUnit for the given group
 * index, width and height.
 */
package us.zoom.feature.video.views;

import android.content.Context;
import android.util.AttributeSet;

import us.zoom.common.meeting.render.views.ZmSingleCameraSubscribingView;
import us.zoom.proguard.ConfRenderUnit;
import us.zoom.proguard.ShareCameraRenderUnit;

/**
 * Shows the camera whose picture is being shared into the meeting.
 */
public class ZmShareCameraView extends ZmSingleCameraSubscribingView {

    public ZmShareCameraView(Context context) {
        super(context);
    }

    public ZmShareCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZmShareCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public ConfRenderUnit createRenderUnit(int groupIndex, int width, int height) {
        return new ShareCameraRenderUnit(groupIndex, width, height);
    }
}
