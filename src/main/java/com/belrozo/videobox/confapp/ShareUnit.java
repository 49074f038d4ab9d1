/*
 * Holds one shared-content rendering unit: a renderer-info value, an instance type and a render
 * rectangle fixed at construction, plus a name set later; only the renderer-info value and the
 * name can be read back.
 */
package com.belrozo.videobox.confapp;

import us.zoom.proguard.RenderRect;
import us.zoom.proguard.RendererUnitHandle;

public class ShareUnit implements RendererUnitHandle {
    private final long mRendererInfo;
    private final int mConfInstType;
    private RenderRect mRenderRect;
    /**
     * Stays null until setUnitName is called, because the constructor never assigns it.
     */
    private String mUnitName;

    public ShareUnit(int confInstType, long rendererInfo, RenderRect renderRect) {
        mConfInstType = confInstType;
        mRendererInfo = rendererInfo;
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
}
