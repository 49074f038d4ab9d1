/*
 * Single render view that lets callers subscribe its render unit to a camera by id and forwards
 * rotation changes to it. Both act only when the unit is a BaseRenderUnit; otherwise they do
 * nothing.
 */
package us.zoom.common.meeting.render.views;

import android.content.Context;
import android.util.AttributeSet;

import us.zoom.proguard.BaseRenderUnit;
import us.zoom.proguard.CameraSubscribing;
import us.zoom.proguard.RendererArea;

public abstract class ZmSingleCameraSubscribingView extends ZmSingleRenderView implements CameraSubscribing {
    public ZmSingleCameraSubscribingView(Context context) {
        super(context);
    }

    public ZmSingleCameraSubscribingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZmSingleCameraSubscribingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Gives the unit the result of area.clone() instead of the view's own area object.
     */
    @Override
    public RendererArea createRenderUnitArea(RendererArea area) {
        return area.clone();
    }

    /**
     * A null unit fails the instanceof check, so calling this before the GL surface has created
     * the unit is silently ignored.
     */
    public void applyCameraSubscription(final String cameraId) {
        if (this.mRenderingUnit instanceof BaseRenderUnit) {
            ((BaseRenderUnit)this.mRenderingUnit).startRunning(cameraId);
        }
    }

    @Override
    public void onMyVideoRotationChanged(int rotation) {
        if (this.mRenderingUnit instanceof BaseRenderUnit) {
            ((BaseRenderUnit)this.mRenderingUnit).onMyVideoRotationChanged(rotation);
        }

    }

    /**
     * Hands applyCameraSubscription to runWhenRendererReady inside a Runnable; cameraId is final
     * so the anonymous class can capture it.
     */
    public void applyCameraSubscriptionWhenReady(final String cameraId) {
        this.runWhenRendererReady(new Runnable() {
            @Override
            public void run() {
                ZmSingleCameraSubscribingView.this.applyCameraSubscription(cameraId);
            }
        });
    }
}
