/*
 * Wraps a native renderer value so that touch events reaching this button go to native code. It
 * also carries a unit name that callers set and read through the RendererUnitHandle type.
 */
package com.belrozo.videobox.confapp;

import android.view.MotionEvent;
import us.zoom.proguard.RenderRect;
import us.zoom.proguard.RendererUnitHandle;

public class GLButton implements RendererUnitHandle {
    private native boolean onTouchEventImpl(long rendererInfo, MotionEvent event);

    private final long mRendererInfo;
    private final int mConfInstType;
    private RenderRect mRenderRect;
    private String mUnitName;

    public GLButton(long rendererInfo, int confInstType, RenderRect renderRect) {
        mRendererInfo = rendererInfo;
        mConfInstType = confInstType;
        mRenderRect = renderRect;
    }

    public long getRendererInfo() {
        return mRendererInfo;
    }

    public String getUnitName() {
        return mUnitName;
    }

    public void setUnitName(String unitName) {
        mUnitName = unitName;
    }

    /**
     * Returns the native result unchanged, so native code decides whether the event counts as
     * consumed.
     */
    public boolean onTouchEvent(MotionEvent event) {
        return onTouchEventImpl(mRendererInfo, event);
    }
}
