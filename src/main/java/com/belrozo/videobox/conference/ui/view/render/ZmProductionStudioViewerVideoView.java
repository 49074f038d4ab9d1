/*
 * Renders one subscribed user's video at full size for production-studio viewers, building its
 * render unit and area the same way as the main active-user view.
 */
package com.belrozo.videobox.conference.ui.view.render;

import android.content.Context;
import android.util.AttributeSet;

import com.belrozo.videobox.confapp.meeting.scene.uservideo.ZmUserVideoRenderUnit;

import us.zoom.common.meeting.render.views.ZmSingleUserSubscribingView;
import us.zoom.proguard.ConfRenderUnit;
import us.zoom.proguard.RendererArea;

/** The production studio's program video, full size, for viewers. */
public class ZmProductionStudioViewerVideoView extends ZmSingleUserSubscribingView {
    public ZmProductionStudioViewerVideoView(Context context) {
        super(context);
    }

    public ZmProductionStudioViewerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ConfRenderUnit createRenderUnit(int groupIndex, int width, int height) {
        // The false flag matches the one the main active-user view passes, while the floating
        // thumbnail passes true.
        return new ZmUserVideoRenderUnit(groupIndex, width, height, false);
    }

    @Override
    public RendererArea createRenderUnitArea(RendererArea area) {
        return area.clone();
    }
}
