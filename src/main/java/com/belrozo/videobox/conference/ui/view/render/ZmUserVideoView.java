/*
 * Shows one user's video through a ZmUserVideoRenderUnit and keeps a chosen aspect mode so it
 * reaches the render unit whichever comes first, the setter or the unit. setAspectMode applies the
 * mode at once when mRenderingUnit exists, and onRenderUnitInited applies the stored value to a
 * unit created later.
 */
package com.belrozo.videobox.conference.ui.view.render;

import android.content.Context;
import android.util.AttributeSet;

import com.belrozo.videobox.confapp.meeting.scene.uservideo.ZmUserVideoRenderUnit;

import us.zoom.common.meeting.render.views.ZmSingleUserSubscribingView;
import us.zoom.proguard.ConfRenderUnit;
import us.zoom.proguard.RendererArea;
import us.zoom.proguard.RenderViewUnit;

/** One user's video in a small view (e.g. over the video menu), in the aspect mode set. */
public class ZmUserVideoView extends ZmSingleUserSubscribingView {
    /**
     * -1 means no mode has been chosen, so onRenderUnitInited leaves the unit's own default in
     * place.
     */
    private int aspectMode = -1;

    public ZmUserVideoView(Context context) {
        super(context);
    }

    public ZmUserVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ConfRenderUnit createRenderUnit(int groupIndex, int width, int height) {
        return new ZmUserVideoRenderUnit(groupIndex, width, height, true);
    }

    @Override
    public RendererArea createRenderUnitArea(RendererArea area) {
        return area.clone();
    }

    /** Applies now, or once the render unit exists. */
    public void setAspectMode(int aspectMode) {
        this.aspectMode = aspectMode;
        if (mRenderingUnit != null) {
            mRenderingUnit.setAspectMode(aspectMode);
        }
    }

    @Override
    protected void onRenderUnitInited(RenderViewUnit renderUnit) {
        // Only values of 0 or more are passed on here. A negative mode set before the unit exists
        // is dropped, while the same call made after the unit exists reaches it through
        // setAspectMode.
        if (aspectMode >= 0) {
            renderUnit.setAspectMode(aspectMode);
        }
    }
}
