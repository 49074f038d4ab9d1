/*
 * Base view owning one ConfRenderUnit through its GL surface lifecycle. The unit is built when the
 * surface first becomes available, and later size changes update its surface size and area.
 * onStopRunning stops it, and onRelease releases it and clears the field. Subclasses choose the
 * unit type and how the GL view area maps to the unit's area.
 */
package us.zoom.common.meeting.render.views;

import android.content.Context;
import android.util.AttributeSet;

import us.zoom.proguard.ConfRenderUnit;
import us.zoom.proguard.RenderViewUnit;
import us.zoom.proguard.RendererArea;
import us.zoom.proguard.VideoRenderUnitHelper;

public abstract class ZmSingleRenderView extends ZmAbsMeetingRenderView {
    /**
     * Null before the first surface callback and after onRelease; every method checks for null
     * before using it.
     */
    protected ConfRenderUnit mRenderingUnit;

    public ZmSingleRenderView(Context context) {
        super(context);
    }

    public ZmSingleRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZmSingleRenderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract ConfRenderUnit createRenderUnit(int groupIndex, int width, int height);

    public abstract RendererArea createRenderUnitArea(RendererArea area);

    /**
     * Returns 0 when no unit exists, so callers get a value instead of a NullPointerException.
     */
    public long getRenderInfo() {
        return this.mRenderingUnit == null ? 0L : this.mRenderingUnit.getRenderInfo();
    }

    public ConfRenderUnit getRenderingUnit() {
        return this.mRenderingUnit;
    }

    /**
     * Empty hook, run once right after a new unit is initialised and given its aspect mode.
     */
    protected void onRenderUnitInited(RenderViewUnit renderUnit) {
    }

    @Override
    public void onGLSurfaceFirstAvaliable(int width, int height) {
        // If a unit already exists, a repeated first-available event is handled as a resize so a
        // second unit is never built.
        if (this.mRenderingUnit != null) {
            this.onGLSurfaceSizeChanged(width, height);
        } else {
            this.mRenderingUnit = this.createRenderUnit(this.mGroupIndex, width, height);
            // The unit must be initialised with this view and its area before the aspect mode is
            // set on it.
            this.mRenderingUnit.init(this, this.createRenderUnitArea(this.mGLViewArea), 1);
            this.mRenderingUnit.setAspectMode(VideoRenderUnitHelper.getUnitRenderPolicy());
            this.onRenderUnitInited(this.mRenderingUnit);
        }
    }

    @Override
    public void onGLSurfaceSizeChanged(int width, int height) {
        if (this.mRenderingUnit != null) {
            this.mRenderingUnit.associatedSurfaceSizeChanged(width, height);
            // The area is rebuilt from mGLViewArea after the surface size is passed on, so the
            // unit gets the current view bounds.
            this.mRenderingUnit.updateRenderInfo(this.createRenderUnitArea(this.mGLViewArea));
        }

    }

    @Override
    public void onStopRunning(boolean clearRender) {
        if (this.mRenderingUnit != null) {
            this.mRenderingUnit.stopRunning(clearRender);
        }

    }

    @Override
    public void onRelease() {
        if (this.mRenderingUnit != null) {
            this.mRenderingUnit.release();
            // Clearing the field lets the next onGLSurfaceFirstAvaliable build a fresh unit.
            this.mRenderingUnit = null;
        }

    }
}
